/*
 * Calls sessionReady at once when InitSgPoolSessionRequest reports a valid session. Otherwise the
 * listener goes into a holder, which is given both to a session init request and to a task
 * scheduled on the main thread three seconds later.
 */
package com.evtaren.app.sglottery.core;

import com.evtaren.app.commons.AppHelper;
import com.evtaren.app.sglottery.SgLotteryActivity;
import com.evtaren.app.sglottery.network.InitSgPoolSessionRequest;

import unnamed.PendingSessionCallback;
import unnamed.SessionFallbackTask;

public class CheckSessionHelper {

    public void ensureSessionReady(SgLotteryActivity activity, CheckSessionListener listener) {
        if (InitSgPoolSessionRequest.hasValidSession()) {
            listener.sessionReady();
        } else {
            final PendingSessionCallback holder = new PendingSessionCallback();
            holder.listener = listener;
            AppHelper.runOnMainThreadDelayed(activity, 3000L, new SessionFallbackTask(21, holder));
            InitSgPoolSessionRequest.init(activity, holder);
        }
    }
}
