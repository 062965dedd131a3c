/*
 * Event carrying one subscription flag, delivered to ChooseGameFragment's newSubscriptionStatus.
 */
package com.evtaren.app.sglottery.event;

public final class SubscriptionStatusEvent {

    public final boolean isSubscribed;

    public SubscriptionStatusEvent(boolean isSubscribed) {
        this.isSubscribed = isSubscribed;
    }
}
