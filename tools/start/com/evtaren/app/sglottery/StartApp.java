package com.evtaren.app.sglottery;

import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): Robolectric is the app's host here (AppHost: the replacement server, the
 * setting, the manifest's Application and providers). Creates, starts and resumes
 * SgLotteryActivity as Android would, and prints the text of the visible screen.
 * Not a test: its name keeps it out of the normal test run; run it with -Dtest=StartApp.
 */
public class StartApp extends AppHost {

    @Test
    public void start() throws InterruptedException {
        SgLotteryActivity activity = Robolectric.buildActivity(SgLotteryActivity.class).setup().get();
        // Lets the start-up requests and posted work finish, the clock going on as it would.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        StringBuilder text = new StringBuilder();
        visibleText(activity.getWindow().getDecorView(), text);
        System.out.println("== " + activity.getTitle() + " ==\n" + text);
    }
}
