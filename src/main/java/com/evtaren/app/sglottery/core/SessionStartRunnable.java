package com.evtaren.app.sglottery.core;

import unnamed.SessionCreatedCallback;

public final class SessionStartRunnable implements Runnable {

    public final AbstractGameFragment fragment;

    public SessionStartRunnable(AbstractGameFragment fragment) {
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
