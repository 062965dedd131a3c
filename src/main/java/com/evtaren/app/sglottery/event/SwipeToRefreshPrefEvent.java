/*
 * Event carrying one flag, received by SgLotteryApp's onSwipeToRefreshPrefChanged.
 */
package com.evtaren.app.sglottery.event;

public final class SwipeToRefreshPrefEvent {

    public final boolean enable;

    public SwipeToRefreshPrefEvent(boolean enable) {
        this.enable = enable;
    }
}
