/*
 * Builds daemon threads for schedulers, each named from a fixed prefix plus a running count kept
 * in the inherited AtomicLong, at one set priority. When nonBlocking is set each thread is an
 * RxWorkerThread, which also implements NonBlockingThread; otherwise a plain Thread is made.
 */
package com.evtaren.app.rx.scheduler;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class RxThreadFactory extends AtomicLong implements ThreadFactory {
    private static final long serialVersionUID = -7789753024099756196L;

    public final String namePrefix;

    public final int priority;

    public final boolean nonBlocking;

    public RxThreadFactory(String namePrefix) {
        this(namePrefix, Thread.NORM_PRIORITY, false);
    }

    public RxThreadFactory(String namePrefix, int priority) {
        this(namePrefix, priority, false);
    }

    public RxThreadFactory(String namePrefix, int priority, boolean nonBlocking) {
        this.namePrefix = namePrefix;
        this.priority = priority;
        this.nonBlocking = nonBlocking;
    }

    @Override
    public Thread newThread(Runnable r) {
        // The counter starts at zero and is incremented before use, so the first thread of prefix
        // "io" is "io-1" and the next "io-2"; AtomicLong keeps numbers distinct under concurrent
        // calls.
        String name = namePrefix + '-' + incrementAndGet();
        Thread t;
        if (nonBlocking) {
            t = new RxWorkerThread(r, name);
        } else {
            t = new Thread(r, name);
        }
        t.setPriority(priority);
        // Daemon threads do not keep the JVM running once only they remain.
        t.setDaemon(true);
        return t;
    }

    @Override
    public String toString() {
        return "RxThreadFactory[" + namePrefix + "]";
    }

    public static final class RxWorkerThread extends Thread implements NonBlockingThread {
        public RxWorkerThread(Runnable run, String name) {
            super(run, name);
        }
    }
}
