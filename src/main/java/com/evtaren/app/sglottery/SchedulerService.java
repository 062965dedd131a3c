package com.evtaren.app.sglottery;

import android.app.Activity;

import com.google.firebase.messaging.FirebaseMessaging;

import unnamed.MultiCallbackAdapter;

/**
 * The start-up work that SgLotteryActivity defers until just after it is created: registering for
 * push messages by fetching the FCM registration token. The answer goes to MultiCallbackAdapter,
 * which logs a failed fetch; messages then arrive at SglotteryFCMService.
 */
public final class SchedulerService {

    public static void schedule(Activity activity) {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(activity, new MultiCallbackAdapter(0));
    }
}
