/*
 * Pairs the object that could not get data with its throwable; SgLotteryActivity's onEvent
 * receives it.
 */
package com.evtaren.app.sglottery.event;

public final class UnableToGetDataEvent {

    public final Object source;
    public final Throwable throwable;

    public UnableToGetDataEvent(Object source, Throwable throwable) {
        this.source = source;
        this.throwable = throwable;
    }
}
