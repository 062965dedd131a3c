/*
 * Receives a raw touch event; AbstractGameFragment answers with its swipe helper's result.
 */
package com.evtaren.app.sglottery.core;

import android.view.MotionEvent;

public interface MotionEventListener {
    boolean onMotion(MotionEvent ev);
}
