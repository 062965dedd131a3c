package com.evtaren.app.commons;

import android.os.SystemClock;

/**
 * Marks when the process started its setup.
 */
public final class Timer {
    /**
     * SystemClock.elapsedRealtime() at start(), or 0 before it.
     */
    public static long startTime;

    public static void start() {
        startTime = SystemClock.elapsedRealtime();
    }
}
