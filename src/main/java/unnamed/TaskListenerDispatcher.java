/*
 * Passes a task's completion to one of five targets, fixed by the constructor called and recorded
 * in kind: a canceled, complete, failure or success listener (kinds 0 to 3), or a success
 * continuation with a completion sink (kind 4). onComplete checks the task state and, under lock,
 * whether a listener is still set, then posts a runnable to the executor. zzb drops the listener
 * for kinds 0 to 3, so later completions post nothing. onSuccess, onFailure and onCanceled forward
 * a result, exception or cancellation to the sink.
 */
package unnamed;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/**
 * Forwards the outcome of a task to one listener, chosen by the constructor used.
 */
public final class TaskListenerDispatcher implements TaskStateListener, OnSuccessListener,
		OnFailureListener, OnCanceledListener {
	/**
	 * 0 canceled, 1 complete, 2 failure, 3 success, 4 continuation; set once by the constructor.
	 */
	public final int kind;

	public final Executor executor;
	// The monitor for the listener, or the success continuation for kind 4
	public final Object lock;
	// OnCanceledListener, OnCompleteListener, OnFailureListener, OnSuccessListener or TaskCompletionSink
	public Object listener;

	public TaskListenerDispatcher(Executor executor, OnCanceledListener listener) {
		this.kind = 0;
		this.lock = new Object();
		this.executor = executor;
		this.listener = listener;
	}

	private void dispatchComplete(Task<?> task) {
		synchronized (lock) {
			if ((OnCompleteListener) listener == null) {
				return;
			}
		}

		// The lock is released before posting, so the executor is never called while it is held.
		executor.execute(new CallbackTask(this, task, false, 25));
	}

	public TaskListenerDispatcher(Executor executor, OnCompleteListener listener) {
		this.kind = 1;
		this.lock = new Object();
		this.executor = executor;
		this.listener = listener;
	}

	private void dispatchFailure(Task<?> task) {
		// Example: a failed task has isSuccessful and isCanceled both false, so it passes this
		// check; a canceled task returns here, so the failure listener is not called on
		// cancellation.
		if (task.isSuccessful() || task.isCanceled()) {
			return;
		}

		synchronized (lock) {
			if ((OnFailureListener) listener == null) {
				return;
			}
		}

		executor.execute(new CallbackTask(this, task, false, 29));
	}

	public TaskListenerDispatcher(Executor executor, OnFailureListener listener) {
		this.kind = 2;
		this.lock = new Object();
		this.executor = executor;
		this.listener = listener;
	}

	private void dispatchSuccess(Task<?> task) {
		if (!task.isSuccessful()) {
			return;
		}

		synchronized (lock) {
			if ((OnSuccessListener) listener == null) {
				return;
			}
		}

		executor.execute(new TaskResultRunnable(2, this, task));
	}

	public TaskListenerDispatcher(Executor executor, OnSuccessListener listener) {
		this.kind = 3;
		this.lock = new Object();
		this.executor = executor;
		this.listener = listener;
	}

	public TaskListenerDispatcher(Executor executor, SuccessContinuation continuation,
			TaskCompletionSink sink) {
		this.kind = 4;
		this.executor = executor;
		// No fresh monitor is made here: the continuation object doubles as the lock.
		this.lock = continuation;
		this.listener = sink;
	}

	private void clearCompleteListener() {
		synchronized (lock) {
			listener = null;
		}
	}

	private void clearFailureListener() {
		synchronized (lock) {
			listener = null;
		}
	}

	private void clearSuccessListener() {
		synchronized (lock) {
			listener = null;
		}
	}

	@Override
	public void onComplete(Task task) {
		switch (kind) {
		case 0:
			if (task.isCanceled()) {
				synchronized (lock) {
					if ((OnCanceledListener) listener == null) {
						return;
					}
				}

				executor.execute(new CancelRunnable(20, this));
			}

			break;
		case 1: {
			dispatchComplete(task);
			break;
		}
		case 2: {
			dispatchFailure(task);
			break;
		}
		case 3: {
			dispatchSuccess(task);
			break;
		}
		default: {
			// Kind 4 posts for every outcome, with no task-state or listener check.
			Runnable runnable = new TaskResultRunnable(7, this, task);
			executor.execute(runnable);
		}
		}
	}

	/**
	 * Only the kind 4 constructor stores a TaskCompletionSink in listener, which these three casts
	 * require.
	 */
	@Override
	public void onCanceled() {
		((TaskCompletionSink) listener).setCanceled();
	}

	@Override
	public void onFailure(Exception e) {
		((TaskCompletionSink) listener).setException(e);
	}

	@Override
	public void onSuccess(Object o) {
		((TaskCompletionSink) listener).setResult(o);
	}

	@Override
	public void zzb() {
		switch (kind) {
		case 1:
			clearCompleteListener();
			break;
		case 2:
			clearFailureListener();
			break;
		case 3:
			clearSuccessListener();
			break;
		case 0:
			synchronized (lock) {
				listener = null;
			}

			break;
		// Kind 4 has no listener to remove, so zzb rejects it.
		default:
			throw new UnsupportedOperationException();
		}
	}
}
