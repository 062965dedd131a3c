package com.evtaren.app.sglottery;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtaren.stubs.server.SgPoolsServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): Robolectric is the app's host here. Starts the replacement Singapore Pools
 * server of stubs/server, points the app at it through the sglottery.server setting, then lets
 * Robolectric create the Application of the manifest and create, start and resume
 * SgLotteryActivity as Android would, and prints the text of the visible screen.
 * Not a test: its name keeps it out of the normal test run; run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    static SgPoolsServer server;

    @BeforeClass
    public static void startServer() {
        server = SgPoolsServer.start(0);
        System.setProperty("sglottery.server", "http://127.0.0.1:" + server.port());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws InterruptedException {
        SgLotteryActivity activity = Robolectric.buildActivity(SgLotteryActivity.class).setup().get();
        // Lets the start-up requests and posted work finish.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        StringBuilder text = new StringBuilder();
        visibleText(activity.getWindow().getDecorView(), text);
        System.out.println("== " + activity.getTitle() + " ==\n" + text);
    }

    /** Each visible text, or the description of a visible control without text, on its own line. */
    static void visibleText(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        } else if (view.getContentDescription() != null) {
            out.append('[').append(view.getContentDescription()).append("]\n");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                visibleText(group.getChildAt(i), out);
            }
        }
    }
}
