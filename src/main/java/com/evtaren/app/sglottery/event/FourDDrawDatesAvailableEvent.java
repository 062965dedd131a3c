/*
 * Event whose constructor takes an availability flag but stores nothing.
 */
package com.evtaren.app.sglottery.event;

public final class FourDDrawDatesAvailableEvent {
    public FourDDrawDatesAvailableEvent(boolean available) {
    }
}
