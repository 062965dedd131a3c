package com.evtaren.app.sglottery.core;

import unnamed.SessionCreatedCallback;

/**
 * Refreshes a web-view game: asks for a session again with the SessionCreatedCallback that
 * onCreateView uses, which loads the draw list.
 */
public final class RefreshCallback implements Runnable {

    public final AbstractGameFragment fragment;

    public RefreshCallback(AbstractGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Skipped when the fragment has no activity at the time this runs.
        if (this.fragment.activity != null) {
            this.fragment.activity.ensureSessionCreated(new SessionCreatedCallback(this.fragment));
        }
    }
}
