package com.evtaren.app.commons.gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.evtaren.app.commons.DestroyUtil;

/**
 * Recognises two-finger gestures that start on the target view: spreading the fingers is a zoom,
 * bringing them together a pinch. One gesture can give several steps, one per STEP of scale.
 */
public class PinchZoomGestureHelper implements DestroyUtil.Destroyable {
    /**
     * Scale change, as a factor, that makes one zoom step (its inverse one pinch step).
     */
    public static final float STEP = 1.25f;

    /**
     * Receives the steps of a PinchZoomGestureHelper.
     */
    public interface PinchZoomListener {
        /**
         * The fingers moved apart by one step.
         */
        void onZoom();

        /**
         * The fingers moved together by one step.
         */
        void onPinch();
    }

    public View target;
    public PinchZoomListener listener;
    public final ScaleGestureDetector detector;
    public boolean tracking;
    /**
     * Scale gathered since the gesture began or since the last step.
     */
    public float scale = 1f;

    public PinchZoomGestureHelper(Context context, View target, PinchZoomListener listener) {
        this.target = target;
        this.listener = listener;
        this.detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector d) {
                scale = 1f;
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector d) {
                onScaleChanged(d.getScaleFactor());
                return true;
            }
        });
    }

    /**
     * Returns true while a two-finger gesture is in progress.
     */
    public boolean onMotionEvent(MotionEvent event) {
        if (listener == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            tracking = SwipeHelper.isOnTarget(target, event);
        }
        if (!tracking) {
            return false;
        }
        detector.onTouchEvent(event);
        return detector.isInProgress();
    }

    public final void onScaleChanged(float factor) {
        scale *= factor;
        if (scale >= STEP) {
            scale = 1f;
            listener.onZoom();
        } else if (scale <= 1f / STEP) {
            scale = 1f;
            listener.onPinch();
        }
    }

    @Override
    public void destroy() {
        target = null;
        listener = null;
        tracking = false;
    }
}
