package unnamed;

import android.animation.ValueAnimator;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.activity.ComponentActivity;
import androidx.core.view.ViewCompat;
import androidx.core.widget.AutoScrollHelper;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.ListFragment;
import androidx.lifecycle.LiveData;
import androidx.preference.EditTextPreferenceDialogFragmentCompat;
import androidx.preference.PreferenceFragment;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceGroupAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.TileList;
import androidx.work.ListenableWorker;
import androidx.work.Logger;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;

import com.google.common.util.concurrent.AbstractScheduledService;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.evtaren.app.sglottery.ListActivityCompat;

import j$.util.Objects;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.android.HandlerDispatcherKt;

/**
 * Runs one posted action, chosen by kind. The type of target depends on kind.
 */
public final class CallbackRunnable implements Runnable {
	public final int kind;

	public final Object target;

	public CallbackRunnable(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void run() {
		switch (kind) {
		case 20:
			Object newValue;

			// The pending value is taken and reset to NOT_SET under the data lock, so a later post
			// queues again. setValue runs outside the lock.
			synchronized (((LiveData) target).mDataLock) {
				newValue = ((LiveData) target).mPendingData;
				((LiveData) target).mPendingData = LiveData.NOT_SET;
			}

			((LiveData) target).setValue(newValue);

			break;
		case 19: {
			ReferenceHolder holder = (ReferenceHolder) target;
			holder.second = null;
			holder.first = null;

			break;
		}
		case 21:
			((com.google.maps.android.collections.a) target).a();

			break;
		case 5: {
			AutoScrollHelper helper = (AutoScrollHelper) target;

			View mTarget = helper.mTarget;

			ScrollRamp mScroller = helper.mScroller;

			// Returning without reposting ends the frame loop.
			if (!helper.mAnimating) {
				return;
			}

			if (helper.mNeedsReset) {
				helper.mNeedsReset = false;
				long time = AnimationUtils.currentAnimationTimeMillis();
				mScroller.startTime = time;
				// A stopTime of -1 means no stop is requested yet.
				mScroller.stopTime = -1L;
				mScroller.deltaTime = time;
				mScroller.stopValue = 0.5f;
			}

			// Stops once the ramp-down time after stopTime has passed, or when scrolling is no
			// longer possible.
			if (mScroller.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis()
					> mScroller.stopTime + mScroller.effectiveRampDown || !helper.shouldAnimate()) {
				helper.mAnimating = false;
				return;
			}

			if (helper.mNeedsCancel) {
				helper.mNeedsCancel = false;
				long now = SystemClock.uptimeMillis();
				// Action 3 is ACTION_CANCEL. It is sent once so the target drops its own touch
				// handling.
				MotionEvent e = MotionEvent.obtain(now, now, 3, 0.0F, 0.0F, 0);
				mTarget.onTouchEvent(e);
				e.recycle();
			}

			if (mScroller.deltaTime == 0L) {
				throw new RuntimeException("Cannot compute scroll delta before calling start()");
			}

			long now = AnimationUtils.currentAnimationTimeMillis();
			float clampedRatio = mScroller.getValueAt(now);
			// The scale is elapsed * (4r - 4r^2), which peaks at r = 0.5. For example, 16 ms at r
			// = 0.5 gives 16, and at r = 0.25 gives 12.
			float f = (now - mScroller.deltaTime) * (clampedRatio * 4.0f + -4.0f * clampedRatio * clampedRatio);
			mScroller.deltaTime = now;
			helper.scrollTargetBy((int) (mScroller.targetVelocityX * f), (int) (f * mScroller.targetVelocityY));
			// Reposts itself for the next frame. Only the returns above end the loop.
			ViewCompat.postOnAnimation(mTarget, this);

			break;
		}
		case 6: {
			ComponentActivity mActivity = (ComponentActivity) target;

			// Known failures of a back press that arrives too late are ignored
			try {
				// Only these two exact messages are swallowed; any other exception is rethrown.
				ComponentActivity.a(mActivity);
			} catch (IllegalStateException e) {
				String msg = e.getMessage();
				if (!TextUtils.equals(msg,
						"Can not perform this action after onSaveInstanceState")) {
					throw e;
				}
			} catch (NullPointerException e) {
				String msg = e.getMessage();
				if (!TextUtils.equals(msg,
						"Attempt to invoke virtual method 'android.os.Handler android.app"
								+ ".FragmentHostCallback.getHandler()' on a null object "
								+ "reference")) {
					throw e;
				}
			}

			break;
		}
		case 26:
			ViewGroup mListContainer = ((PreferenceFragmentCompat) target).mList;
			mListContainer.focusableViewAvailable(mListContainer);

			break;
		case 25:
			mListContainer = ((PreferenceFragment) target).mList;
			mListContainer.focusableViewAvailable(mListContainer);

			break;
		case 28:
			((PreferenceGroupAdapter) target).updatePreferences();

			break;
		case 27:
			// Synchronizes on this runnable, not on the group.
			synchronized (this) {
				((PreferenceGroup) target).mIdRecycleCache.clear();
			}

			break;
		case 18:
			mListContainer = ((ListFragment) target).mList;
			mListContainer.focusableViewAvailable(mListContainer);

			break;
		case 17:
			mListContainer = ((ListActivityCompat) target).listView;
			mListContainer.focusableViewAvailable(mListContainer);

			break;
		case 24: {
			((View) target).setNestedScrollingEnabled(true);

			break;
		}
		case 23: {
			TileUpdateTask mTileLoader = (TileUpdateTask) target;

			androidx.recyclerview.widget.f loader =
				(androidx.recyclerview.widget.f) mTileLoader.callback;
			MessageQueue mQueue = (MessageQueue) mTileLoader.queue;

			// Handle the queued messages one after another
			while (true) {
				ThreadMessage message = mQueue.next();
				if (message == null) {
					break;
				}

				switch (message.what) {
					case 1:
						// Drops older queued refreshes, since the one just taken supersedes them.
						mQueue.removeMessages(1);
						loader.refresh(message.arg1);

						break;
					case 2: {
						// A new range makes queued range updates and tile loads obsolete.
						mQueue.removeMessages(2);
						mQueue.removeMessages(3);
						loader.updateRange(message.arg1, message.arg2, message.arg3, message.arg4, message.arg5);

						break;
					}
					case 3:
						loader.loadTile(message.arg1, message.arg2);

						break;
					case 4:
						loader.recycleTile((TileList.Tile) message.data);

						break;
					default:
						Log.e("ThreadUtil",
							"Unsupported message, what=" + message.what);
				}
			}

			// The queue is drained, so mark the loop as no longer running
			((AtomicBoolean) mTileLoader.running).set(false);

			break;
		}
		case 22: {
			BranchFilterState mState = (BranchFilterState) target;

			MessageQueue mQueue = (MessageQueue) mState.queue;
			androidx.recyclerview.widget.e mCallback =
				(androidx.recyclerview.widget.e) mState.callback;

			while (true) {
				// Go through the entire queue until there is no more updates

				ThreadMessage message = mQueue.next();
				if (message == null) {
					break;
				}

				int msgWhat = message.what;
				if (msgWhat == 1) {
					mCallback.updateItemCount(message.arg1, message.arg2);
				} else if (msgWhat == 2) {
					TileList.Tile tile = (TileList.Tile) message.data;
					mCallback.addTile(message.arg1, tile);
				} else if (msgWhat != 3) {
					Log.e("ThreadUtil",
						"Unsupported message, what=" + message.what);
				} else {
					mCallback.removeTile(message.arg1, message.arg2);
				}
			}

			break;
		}
		case 16:
			HandlerDispatcherKt._access$updateChoreographerAndPostFrameCallback(
				(CancellableContinuationImpl) target);

			break;
		case 15:
			((androidx.fragment.app.FragmentManager) target).execPendingActions(true);

			break;
		case 14: {
			androidx.fragment.app.SpecialEffectsController mFx =
				(androidx.fragment.app.SpecialEffectsController) target;

			if (mFx.isPendingExecute()) {
				mFx.executePendingOperations();
			}

			break;
		}
		case 13: {
			// Animate back to 0 over 500 ms
			androidx.recyclerview.widget.s mCallback =
				(androidx.recyclerview.widget.s) target;

			ValueAnimator mAnimation = mCallback.C;

			// State 1 cancels and falls through to 2. The value then animates from its current
			// point to 0 over 500 ms. Other states do nothing.
			switch (mCallback.D) {
			case 1:
				mAnimation.cancel();
			case 2:
				mCallback.D = 3;

				mAnimation.setFloatValues((Float) mAnimation.getAnimatedValue(), 0.0F);
				mAnimation.setDuration(500);
				mAnimation.start();
			}

			break;
		}
		case 12:
			((EditTextPreferenceDialogFragmentCompat) target).scheduleShowSoftInputInner();

			break;
		case 11: {
			// Peek the drawer at the edge being dragged
			androidx.drawerlayout.widget.b mCallback =
				(androidx.drawerlayout.widget.b) target;

			int edgeSize = mCallback.b.getEdgeSize();
			int absGravity = mCallback.a;

			DrawerLayout mDrawer = mCallback.d;

			boolean left;
			// 3 is Gravity.LEFT and 5 is Gravity.RIGHT.
			if (absGravity == 3) {
				left = true;
			} else {
				left = false;
			}

			// Gravity of the opposite drawer, which gets closed
			int gravity = absGravity == 3 ? 5 : 3;

			int childLeft;
			View toCollapse;
			if (left) {
				toCollapse = mDrawer.findDrawerWithGravity(3);
				// A left drawer peeks edgeSize pixels. For example, width 300 and edge 20 give a
				// left of -280.
				childLeft = (toCollapse != null ? -toCollapse.getWidth() : 0) + edgeSize;
			} else {
				toCollapse = mDrawer.findDrawerWithGravity(5);
				childLeft = mDrawer.getWidth() - edgeSize;
			}

			// Slides only if the drawer shows less than the peek amount and its lock mode is 0.
			if (toCollapse != null
					&& (left && toCollapse.getLeft() < childLeft || !left && toCollapse.getLeft() > childLeft)
					&& mDrawer.getDrawerLockMode(toCollapse) == 0) {
				androidx.drawerlayout.widget.DrawerLayout.LayoutParams layoutParams =
					(androidx.drawerlayout.widget.DrawerLayout.LayoutParams) toCollapse
						.getLayoutParams();
				mCallback.b.smoothSlideViewTo(toCollapse, childLeft, toCollapse.getTop());
				layoutParams.isPeeking = true;
				mDrawer.invalidate();

				View mInnerDrawer = mDrawer.findDrawerWithGravity(gravity);
				if (mInnerDrawer != null) {
					mDrawer.closeDrawer(mInnerDrawer);
				}

				// Cancel the children's touches only once
				if (!mDrawer.mChildrenCanceledTouch) {
					long now = SystemClock.uptimeMillis();
					MotionEvent cancelEvent = MotionEvent.obtain(now, now, 3, 0.0F, 0.0F, 0);
					int count = mDrawer.getChildCount();

					for (int i = 0; i < count; i++) {
						mDrawer.getChildAt(i).dispatchTouchEvent(cancelEvent);
					}

					cancelEvent.recycle();
					mDrawer.mChildrenCanceledTouch = true;
				}
			}

			break;
		}
		case 10:
			androidx.appcompat.graphics.drawable.StateListDrawableCompat mDrawable =
				(androidx.appcompat.graphics.drawable.StateListDrawableCompat) target;

			mDrawable.animate(true);
			mDrawable.invalidateSelf();

			break;
		case 9:
			androidx.fragment.app.DialogFragment mFragment =
				(androidx.fragment.app.DialogFragment) target;

			mFragment.mOnDismissListener.onDismiss(mFragment.mDialog);

			break;
		case 8: {
			androidx.work.impl.workers.ConstraintTrackingWorker mWorker =
				(androidx.work.impl.workers.ConstraintTrackingWorker) target;

			String mWorkerClassName = mWorker.getInputData().getString(
				"androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");

			// Every early exit completes the future with failure, so the worker never hangs.
			if (TextUtils.isEmpty(mWorkerClassName)) {
				Logger.get().error(androidx.work.impl.workers.ConstraintTrackingWorker.TAG, "No worker to delegate to.");
				mWorker.mFuture.set(ListenableWorker.Result.failure());

				return;
			}

			ListenableWorker mDelegate = mWorker.mDelegate =
				mWorker.getWorkerFactory().createWorkerWithDefaultFallback(
					mWorker.getApplicationContext(), mWorkerClassName, mWorker.mWorkerParameters);

			if (mDelegate == null) {
				Logger.get().debug(androidx.work.impl.workers.ConstraintTrackingWorker.TAG,
					"No worker to delegate to.");
				mWorker.mFuture.set(ListenableWorker.Result.failure());

				return;
			}

			androidx.work.impl.WorkDatabase mDatabase = mWorker.getWorkDatabase();
			WorkSpecDao mDao = mDatabase.workSpecDao();

			WorkSpec mWorkSpec = mDao.getWorkSpec(mWorker.getId().toString());

			if (mWorkSpec == null) {
				mWorker.mFuture.set(ListenableWorker.Result.failure());
				return;
			}

			androidx.work.impl.constraints.WorkConstraintsTracker mTracker =
				new androidx.work.impl.constraints.WorkConstraintsTracker(
				mWorker.getApplicationContext(), mWorker.getTaskExecutor(), mWorker);

			// Replace the tracked WorkSpec for this tracker
			mTracker.replace(Collections.singletonList(mWorkSpec));
			// Determine whether all constraints are met
			boolean allConstraintsMet = mTracker.areAllConstraintsMet(mWorker.getId()
				.toString());

			if (allConstraintsMet) {
				Logger.get().debug(androidx.work.impl.workers.ConstraintTrackingWorker.TAG,
					"Constraints met for delegate " + mWorkerClassName);

				try {
					// Delegate to the underlying worker
					ListenableFuture<ListenableWorker.Result> future =
						mWorker.mDelegate.startWork();
					future.addListener(new TaskWorkListener(
						mWorker, future, false, 8), mWorker.getBackgroundExecutor());
				} catch (Throwable error) {
					Logger logger = Logger.get();
					String tag = androidx.work.impl.workers.ConstraintTrackingWorker.TAG;

					StringBuilder builder = new StringBuilder();
					builder.append("Delegated worker ");
					builder.append(mWorkerClassName);
					builder.append(" threw exception in startWork.");
					logger.debug(tag, builder.toString(), error);

					// If constraints became unmet while starting, the work is retried instead of
					// failed.
					synchronized (mWorker.mLock) {
						if (mWorker.mAreConstraintsUnmet) {
							Logger.get().debug(tag,
								"Constraints were unmet, Retrying.");

							mWorker.mFuture.set(ListenableWorker.Result.retry());
						}
						else {
							mWorker.mFuture.set(ListenableWorker.Result.failure());
						}
					}
				}
			}
			else {
				Logger logger = Logger.get();
				String tag = androidx.work.impl.workers.ConstraintTrackingWorker.TAG;

				StringBuilder builder = new StringBuilder();
				builder.append("Constraints not met for delegate ");
				builder.append(mWorkerClassName);
				builder.append(". Requesting retry.");
				logger.debug(tag, builder.toString());
				// Unmet constraints request a retry instead of running the delegate.
				mWorker.mFuture.set(ListenableWorker.Result.retry());
			}

			break;
		}
		case 7: {
			((ConfigRealtimeHttpClient) target).beginRealtimeHttpStream();

			break;
		}
		case 4:
			com.android.volley.f mRequest = (com.android.volley.f) target;
			mRequest.d.c(mRequest.a);

			break;
		case 3:
			com.android.volley.AsyncRequestQueue queue = (com.android.volley.AsyncRequestQueue) target;
			queue.getCache().initialize();
			// The cache is initialized first. The follow-up action (kind 2) gets this runnable as
			// its target and reads the queue back through target.target.
			queue.mNonBlockingExecutor.execute(new CallbackRunnable(2, this));

			break;
		case 2:
			com.android.volley.AsyncRequestQueue.d((com.android.volley.AsyncRequestQueue) ((CallbackRunnable) target).target);

			break;
		case 1: {
			androidx.appcompat.app.e mDelegate =
				(androidx.appcompat.app.e) target;

			// Each set bit in b0 triggers n for its feature, then the pending flags are cleared.
			if ((mDelegate.b0 & 1) != 0) {
				mDelegate.n(0);
			}
			if ((mDelegate.b0 & 4096) != 0) {
				mDelegate.n(108);
			}
			mDelegate.a0 = false;
			mDelegate.b0 = 0;

			break;
		}
		case 0: {
			com.google.common.util.concurrent.g mService =
				(com.google.common.util.concurrent.g) target;

			// The lock is held across the cancel check and the iteration. A canceled task skips
			// the run.
			mService.r.lock();
			try {
				CancellableTask currentTask = mService.p;
				Objects.requireNonNull(currentTask);
				if (currentTask.isCancelled()) {
					return;
				}

				mService.t.runOneIteration();
			} catch (Throwable t) {
				// Restores the thread's interrupt flag if the failure was an interruption.
				InterruptHelper.restoreInterruptIfInterrupted(t);
				try {
					mService.t.shutDown();
				} catch (Exception e) {
					InterruptHelper.restoreInterruptIfInterrupted(e);
					AbstractScheduledService.logger.get().
							log(Level.WARNING, "Error while attempting to shut down the service after failure.", e
					);
				}

				// After a failed iteration, the service shuts down, reports the failure and
				// cancels its task so no further runs occur. The lock is released in every case.
				mService.notifyFailed(t);

				CancellableTask currentTask = mService.p;
				Objects.requireNonNull(currentTask);
				currentTask.cancel();
			} finally {
				mService.r.unlock();
			}

			break;
		}
		default: {
			RecyclerView recyclerView = (RecyclerView) target;
			// Acts only after the first layout and while no layout is pending. When detached it
			// requests layout; when suppressed it records the deferral.
			if (recyclerView.mFirstLayoutComplete && !recyclerView.isLayoutRequested()) {
				if (!recyclerView.mIsAttached) {
					recyclerView.requestLayout();
				} else if (recyclerView.mLayoutSuppressed) {
					recyclerView.mLayoutWasDefered = true;
				} else {
					recyclerView.consumePendingUpdateOperations();
				}
			}

			break;
		}
		}
	}
}
