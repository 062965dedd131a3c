/*
 * Event whose constructor takes an availability flag but stores nothing.
 */
package com.evtaren.app.sglottery.event;

public final class TotoDrawDatesAvailableEvent {
    public TotoDrawDatesAvailableEvent(boolean available) {
    }
}
