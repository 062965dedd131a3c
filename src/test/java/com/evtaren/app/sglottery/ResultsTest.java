/*
 * Robolectric tests for the results screens: each game's latest draw, the draw picker, swiping
 * between draws, refreshing, and the prompt to visit the website when the server can't be reached.
 * Tests start the app, tap a game's tab, and wait for the draw number or the web view's loaded
 * page before asserting, because results come from a server. The pick helper chooses a draw in
 * SelectDrawActivity and hands its result back by hand, drag sends a quick swipe through the
 * activity, and spinnerSettled ends the pull-to-refresh animation that Robolectric never draws.
 * The Before hook resets Big Sweep's shared draw list, so the tests don't depend on their order.
 */
package com.evtaren.app.sglottery;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evtaren.app.sglottery.bigsweep.BigSweepFragment;
import com.evtaren.app.sglottery.fourd.FourDFragment;
import com.evtaren.app.sglottery.toto.TotoFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

import unnamed.LottoFragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ResultsTest extends AppTest {

    /**
     * As in a new process: the Big Sweep screen's one instance would otherwise keep the draw list
     * of an earlier test, while the preferences that name its last draw start empty.
     */
    @Before
    public void forgetBigSweepDraws() {
        LottoFragments.BIGSWEEP.availableDraws = null;
    }

    @Test
    public void fourDTabShowsTheLatestDraw() {
        SgLotteryActivity activity = startApp();
        activity.fourDTab.performClick();
        FourDFragment fourD = (FourDFragment) activity.currentFragment;

        // The draw number is shown in brackets.
        waitFor("the 4D result", () -> shows(fourD.drawNumView, "[5454]"));

        // draws.txt dates draw 5454 three days before the server's start
        Date drawDate = Date.from(LocalDate.now().minusDays(3).atStartOfDay(ZoneId.systemDefault()).toInstant());
        // The expected date is today minus three days at local midnight, formatted with the app's
        // own display format, so the test holds on any day and in any time zone.
        assertEquals(SgLotteryUtil.formatDisplayDate(drawDate), fourD.drawDateView.getText().toString());
        assertEquals("9358", fourD.firstPrizeView.getText().toString());
        // 9411 is the tenth consolation prize.
        assertEquals("9411", fourD.consolPrizeView10.getText().toString());
    }

    @Test
    public void totoTabShowsTheLatestDrawAndItsSections() {
        SgLotteryActivity activity = startApp();
        activity.totoTab.performClick();
        TotoFragment toto = (TotoFragment) activity.currentFragment;

        waitFor("the Toto result", () -> shows(toto.drawNumView, "[4143]"));

        // Winning numbers are two zero-padded digits, and the additional number is shown in
        // brackets.
        assertEquals("03", toto.num1View.getText().toString());
        assertEquals("(32)", toto.num7View.getText().toString());
        String breakdown = visibleText(toto.getView());
        // The breakdown shows group, prize amount and number of winners as consecutive lines, with
        // the count grouped by commas.
        assertTrue(breakdown, breakdown.contains("Group 1\n$2,418,530\n1\n"));
        assertTrue(breakdown, breakdown.contains("Group 7\n$10\n112,456\n"));
        // Outlet names must be absent while the breakdown is shown.
        assertFalse(breakdown, breakdown.contains("Tampines"));

        // The outlets button swaps the breakdown for the winning outlets, and the breakdown button
        // swaps back.
        toto.outletsButton.performClick();
        String outlets = visibleText(toto.getView());
        assertTrue(outlets, outlets.contains("Singapore Pools Tampines Branch"));
        assertFalse(outlets, outlets.contains("$2,418,530"));

        toto.breakdownButton.performClick();
        assertTrue(visibleText(toto.getView()).contains("$2,418,530"));
        assertFalse(visibleText(toto.getView()).contains("Tampines"));
    }

    @Test
    public void bigSweepTabShowsTheDrawPage() {
        SgLotteryActivity activity = startApp();
        activity.bigSweepTab.performClick();
        BigSweepFragment sweep = (BigSweepFragment) activity.currentFragment;

        waitFor("the Big Sweep page", () -> shadowOf(sweep.webView).getLastLoadedUrl() != null);
        // The page name carries the draw's code, and by default it is the newest draw's.
        assertTrue(shadowOf(sweep.webView).getLastLoadedUrl().endsWith("/bigsweep_112026.html"));
    }

    @Test
    public void drawPickerShowsTheChosenDrawInEachGame() {
        SgLotteryActivity activity = startApp();
        activity.fourDTab.performClick();
        FourDFragment fourD = (FourDFragment) activity.currentFragment;
        waitFor("the 4D result", () -> shows(fourD.drawNumView, "[5454]"));
        // 4D's draw is chosen through the activity's button, Toto's through its date view, and Big
        // Sweep's through the button again.
        activity.chooseDrawButton.performClick();
        pick(activity, "5453");
        waitFor("4D draw 5453", () -> shows(fourD.drawNumView, "[5453]"));
        // Draw 5453's first prize differs from the latest one, which proves the content changed
        // and not only the number.
        assertEquals("2028", fourD.firstPrizeView.getText().toString());

        activity.totoTab.performClick();
        TotoFragment toto = (TotoFragment) activity.currentFragment;
        waitFor("the Toto result", () -> shows(toto.drawNumView, "[4143]"));
        toto.drawDateView.performClick();
        pick(activity, "4141");
        waitFor("Toto draw 4141", () -> shows(toto.drawNumView, "[4141]"));

        activity.bigSweepTab.performClick();
        BigSweepFragment sweep = (BigSweepFragment) activity.currentFragment;
        waitFor("the Big Sweep page", () -> shadowOf(sweep.webView).getLastLoadedUrl() != null);
        activity.chooseDrawButton.performClick();
        // The Big Sweep picker filters on the draw's code as listed.
        pick(activity, "1020");
        waitFor("Big Sweep draw 10/2026", () -> shadowOf(sweep.webView).getLastLoadedUrl().endsWith("/bigsweep_102026.html"));
    }

    /**
     * In the picker just opened with the game's three draws: filters them down to one, taps it and
     * hands its result back to the activity.
     */
    private void pick(SgLotteryActivity activity, String filter) {
        SelectDrawActivity picker = startNext(activity, SelectDrawActivity.class);
        ListView list = picker.getListView();
        assertEquals(3, list.getAdapter().getCount());
        picker.filterText.setText(filter);
        waitFor("the filtered list", () -> list.getAdapter().getCount() == 1);
        assertTrue(visibleText(list).contains(filter));
        // Clicks the one remaining row with its view, position and id, as a real tap would.
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        assertTrue(picker.isFinishing());
        // Robolectric does not hand the picker's result back by itself, so the picker's intent,
        // result code and result data are passed to the activity here.
        shadowOf(activity).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    @Test
    public void swipesMoveBetweenDrawsAndRefreshesReload() throws Exception {
        SgLotteryActivity activity = startApp();
        activity.fourDTab.performClick();
        FourDFragment fourD = (FourDFragment) activity.currentFragment;
        waitFor("the 4D result", () -> shows(fourD.drawNumView, "[5454]"));

        // A rightward drag shows the older draw and a leftward drag the newer one.
        drag(activity, fourD.getView(), 200, 0);
        waitFor("the older 4D draw", () -> shows(fourD.drawNumView, "[5453]"));
        drag(activity, fourD.getView(), -200, 0);
        waitFor("the newer 4D draw", () -> shows(fourD.drawNumView, "[5454]"));
        drag(activity, fourD.getView(), 200, 0);
        waitFor("the older 4D draw again", () -> shows(fourD.drawNumView, "[5453]"));
        // Refresh returns to the latest draw instead of reloading the one shown.
        activity.refreshButton.performClick();
        waitFor("the latest 4D draw on refresh", () -> shows(fourD.drawNumView, "[5454]"));

        // pull-to-refresh is a setting, off by default
        assertFalse(fourD.swipeRefresh.isEnabled());
        // The setting is switched on directly in the app's static field before Big Sweep opens.
        SgLotteryApp.swipeToRefresh = true;
        activity.bigSweepTab.performClick();
        BigSweepFragment sweep = (BigSweepFragment) activity.currentFragment;
        waitFor("the Big Sweep page", () -> shadowOf(sweep.webView).getLastLoadedUrl() != null);
        // Big Sweep swipes the same way, between the pages of its two draws.
        drag(activity, sweep.getView(), 200, 0);
        waitFor("the older Big Sweep draw", () -> shadowOf(sweep.webView).getLastLoadedUrl().endsWith("/bigsweep_102026.html"));
        drag(activity, sweep.getView(), -200, 0);
        waitFor("the newer Big Sweep draw", () -> shadowOf(sweep.webView).getLastLoadedUrl().endsWith("/bigsweep_112026.html"));
        drag(activity, sweep.getView(), 200, 0);
        waitFor("the older Big Sweep draw again", () -> shadowOf(sweep.webView).getLastLoadedUrl().endsWith("/bigsweep_102026.html"));
        // A 300-pixel downward drag pulls the refresh spinner into its refreshing state.
        drag(activity, sweep.getView(), 0, 300);
        assertTrue(sweep.swipeRefreshLayout.isRefreshing());
        spinnerSettled(sweep.swipeRefreshLayout);
        // A pull, like the refresh button, returns to the latest draw.
        waitFor("the latest Big Sweep draw on pull", () -> shadowOf(sweep.webView).getLastLoadedUrl().endsWith("/bigsweep_112026.html"));
    }

    /** A fast one-finger drag by (dx, dy) from near the top of the view, centred on it across. */
    private static void drag(SgLotteryActivity activity, View view, int dx, int dy) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // x starts half of dx left of centre so the drag stays centred across the view; for dx 200
        // on a view 480 wide, x runs from 140 to 340 past the view's left edge, and y sits 20
        // pixels below its top.
        float x = at[0] + (view.getWidth() - dx) / 2f, y = at[1] + 20;
        long down = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Six steps 10 ms apart, five moves and then the up at the full offset, make the drag
        // fast.
        for (int i = 1; i <= 6; i++) {
            activity.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, i < 6 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP,
                    x + dx * i / 6f, y + dy * i / 6f, 0));
        }
    }

    /**
     * Runs the spinner's animation to its end. Robolectric draws no frames, and the layout calls its
     * refresh listener when a drawn frame tells its spinner view that the animation has ended.
     */
    private static void spinnerSettled(SwipeRefreshLayout layout) throws Exception {
        // Idles a second before forcing the end of the animation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // mCircleView is the layout's private spinner view and onAnimationEnd is protected on
        // View, so both are reached by reflection.
        Field circle = SwipeRefreshLayout.class.getDeclaredField("mCircleView");
        circle.setAccessible(true);
        Method ended = View.class.getDeclaredMethod("onAnimationEnd");
        ended.setAccessible(true);
        ended.invoke(circle.get(layout));
    }

    @Test
    public void withTheServerDownTheAppOffersTheWebsite() throws Exception {
        // Keeps the server address so it can be restored afterwards, since other tests read the
        // same property.
        String server = System.getProperty("sglottery.server");
        // Binding port 0 gets a free port; closing the socket at once leaves an address where
        // nothing listens, so connections are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("sglottery.server", "http://127.0.0.1:" + closed.getLocalPort());
        }
        try {
            SgLotteryActivity activity = startApp();
            activity.totoTab.performClick();
            // Each game tab that needs the server must offer the website in turn.
            expectWebsitePrompt(activity);
            activity.bigSweepTab.performClick();
            expectWebsitePrompt(activity);
        } finally {
            System.setProperty("sglottery.server", server);
        }
    }

    private static void expectWebsitePrompt(SgLotteryActivity activity) {
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        // past the 3 s that the session's set-up is given
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The prompt is recognised as any dialog newer than the one before.
        waitFor("the website prompt", () -> ShadowDialog.getLatestDialog() != before);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The message view's text is trimmed before it is compared with the string resource.
        assertEquals(activity.getString(R.string.ask_goto_sgpool_too), visibleText(dialog.findViewById(android.R.id.message)).trim());
        // Accepting must start an activity for the website address.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://www.singaporepools.com.sg/", intent.getDataString());
    }

    private static boolean shows(TextView view, String text) {
        // Compares the whole text, so "[5454]" won't match a longer draw number.
        return text.equals(view.getText().toString());
    }
}
