package com.evtaren.app.sglottery;

import android.app.Activity;

/**
 * The hook SgLotteryActivity calls once, shortly after it is created, for work the app schedules
 * in the background. The app holds no such work: no job, alarm, worker or receiver, and every
 * periodic step it has is started elsewhere (the session on each resume, the draw lists by the
 * game screens, push messages by the system). So there is nothing to schedule.
 */
public final class SchedulerService {

    public static void schedule(Activity activity) {
        // Nothing in the app is scheduled from here; see the class comment.
    }
}
