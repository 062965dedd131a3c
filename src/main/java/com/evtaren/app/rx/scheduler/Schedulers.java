package com.evtaren.app.rx.scheduler;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The threads a Single can run on: IO for network waits and parsing, MAIN for the UI.
 */
public final class Schedulers {

    /**
     * Grows as needed, so a step blocked on a network wait never holds up another. Its daemon
     * threads are named io-1, io-2 and so on.
     */
    public static final Executor IO = Executors.newCachedThreadPool(new RxThreadFactory("io"));

    /**
     * Posts each task to the main Looper, even when called on the main thread.
     */
    public static final Executor MAIN = task -> new Handler(Looper.getMainLooper()).post(task);
}
