package com.evtaren.app.commons.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.evtaren.app.commons.DestroyUtil;

/**
 * Recognises flings that start on the target view and tells the listener their direction. It is
 * fed the activity's touch events through onMotionEvent, in window coordinates.
 */
public class SwipeHelper implements DestroyUtil.Destroyable {
    /**
     * Shortest travel, in dp, that counts as a swipe.
     */
    public static final int MIN_DISTANCE_DP = 60;

    public View target;
    public SwipeListener listener;
    public final GestureDetector detector;
    public final int minDistance;
    public final int minVelocity;
    /**
     * False when the current gesture began outside the target or uses a second finger; its events
     * are then ignored.
     */
    public boolean tracking;
    /**
     * Set while the event being handled completes a swipe.
     */
    public boolean swiped;

    public SwipeHelper(Context context, View target, SwipeListener listener) {
        this.target = target;
        this.listener = listener;
        this.minDistance = (int) (MIN_DISTANCE_DP * context.getResources().getDisplayMetrics().density);
        this.minVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        this.detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                swiped = e1 != null && onSwipe(e2.getRawX() - e1.getRawX(), e2.getRawY() - e1.getRawY(),
                        velocityX, velocityY);
                return swiped;
            }
        });
    }

    /**
     * Returns true only when this event completed a swipe that was passed to the listener, so
     * other helpers still see the rest of the gesture.
     */
    public boolean onMotionEvent(MotionEvent event) {
        if (listener == null) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            tracking = isOnTarget(target, event);
        } else if (action == MotionEvent.ACTION_POINTER_DOWN) {
            // A two-finger gesture is a pinch or zoom, never a swipe.
            tracking = false;
        }
        if (!tracking) {
            return false;
        }
        swiped = false;
        detector.onTouchEvent(event);
        return swiped;
    }

    /**
     * The dominant axis decides the direction; a move shorter than minDistance or slower than
     * minVelocity along that axis is no swipe.
     */
    public final boolean onSwipe(float dx, float dy, float velocityX, float velocityY) {
        if (Math.abs(dx) > Math.abs(dy)) {
            if (Math.abs(dx) < minDistance || Math.abs(velocityX) < minVelocity) {
                return false;
            }
            if (dx > 0) {
                listener.onLeftToRight();
            } else {
                listener.onRightToLeft();
            }
        } else {
            if (Math.abs(dy) < minDistance || Math.abs(velocityY) < minVelocity) {
                return false;
            }
            if (dy > 0) {
                listener.onUpToDown();
            } else {
                listener.onDownToUp();
            }
        }
        return true;
    }

    /**
     * A null target takes the whole screen; a hidden one takes nothing.
     */
    public static boolean isOnTarget(View target, MotionEvent event) {
        if (target == null) {
            return true;
        }
        if (!target.isShown()) {
            return false;
        }
        int[] location = new int[2];
        target.getLocationOnScreen(location);
        float x = event.getRawX();
        float y = event.getRawY();
        return x >= location[0] && x < location[0] + target.getWidth()
                && y >= location[1] && y < location[1] + target.getHeight();
    }

    @Override
    public void destroy() {
        target = null;
        listener = null;
        tracking = false;
    }
}
