/*
 * Robolectric tests for the app's start screen, options menu and bottom bar. They cover the home
 * fragment's labels and links, the VIP mode menu item whose state outlives the activity, and
 * switching between games through the tabs and coming home again. Each test starts the app through
 * the shared base class, clicks views, and reads back the current fragment, view styles and menu
 * titles.
 */
package com.evtaren.app.sglottery;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.evtaren.app.sglottery.fragment.ChooseGameFragment;
import com.evtaren.app.sglottery.outlet.OutletActivity;
import com.evtaren.app.sglottery.toto.TotoFragment;

import org.junit.Test;
import org.robolectric.fakes.RoboMenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LauncherTest extends AppTest {

    @Test
    public void startsOnTheHomeScreen() {
        SgLotteryActivity activity = startApp();

        assertTrue(activity.currentFragment instanceof ChooseGameFragment);
        String text = visibleText(activity.findViewById(R.id.fragment_container));
        // Each label is checked on its own, so the message names the missing one and shows the
        // whole text.
        for (String label : new String[]{"4D", "Toto", "Big Sweep", "Settings", "Outlets", "More apps"}) {
            assertTrue(label + " in " + text, text.contains(label));
        }

        View home = activity.currentFragment.getView();
        home.findViewById(R.id.settings).performClick();
        SettingsActivity settings = startNext(activity, SettingsActivity.class);
        // Selecting the home item, as Up does, must finish Settings.
        shadowOf(settings).clickMenuItem(android.R.id.home);
        assertTrue("Up closes Settings", settings.isFinishing());
        home.findViewById(R.id.outlets).performClick();
        startNext(activity, OutletActivity.class);
    }

    @Test
    public void menuShowsItsItemsAndVipModeIsKept() {
        SgLotteryActivity activity = startApp();
        // The activity fills a RoboMenu built by the test, so its items can be counted and looked
        // up.
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        assertEquals(7, menu.size());
        assertEquals("Turn on VIP mode", menu.findItem(R.id.action_vip).getTitle().toString());

        // Turning VIP mode on must persist: a fresh activity's menu then offers to turn it off.
        activity.onOptionsItemSelected(menu.findItem(R.id.action_vip));

        RoboMenu next = new RoboMenu(activity);
        start(SgLotteryActivity.class).onCreateOptionsMenu(next);
        assertEquals("Turn off VIP mode", next.findItem(R.id.action_vip).getTitle().toString());
    }

    @Test
    public void aTabOpensItsGameAndHomeReturns() {
        SgLotteryActivity activity = startApp();

        // Opens 4D first, so the Toto click is a switch between games rather than a start from
        // home.
        activity.findViewById(R.id.bottom_bar).findViewById(R.id.fourd).performClick();
        idle();
        activity.findViewById(R.id.bottom_bar).findViewById(R.id.toto).performClick();
        idle();

        assertTrue(activity.currentFragment instanceof TotoFragment);
        // The bar's colour is compared as a packed ARGB integer.
        assertEquals(0xFFD32F2F, ((ColorDrawable) activity.bottomBar.getBackground()).getColor());
        TextView tab = activity.totoTab;
        // The chosen tab's text is bold and the other tabs' is not; masking with BOLD ignores any
        // italic bit.
        assertEquals(Typeface.BOLD, tab.getTypeface().getStyle() & Typeface.BOLD);
        assertEquals(0, activity.fourDTab.getTypeface().getStyle() & Typeface.BOLD);

        // The home button brings back the game chooser.
        activity.goHomeButton.performClick();
        idle();
        assertTrue(activity.currentFragment instanceof ChooseGameFragment);

        // Back on the home screen finishes the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue("Back on home leaves the app", activity.isFinishing());
    }
}
