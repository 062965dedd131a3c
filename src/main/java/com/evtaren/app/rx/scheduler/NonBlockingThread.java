package com.evtaren.app.rx.scheduler;

/**
 * Marks threads made by RxThreadFactory with nonBlocking set, on which no work should wait.
 */
public interface NonBlockingThread {
}
