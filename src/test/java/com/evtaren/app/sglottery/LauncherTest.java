package com.evtaren.app.sglottery;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import com.evtaren.app.sglottery.fragment.ChooseGameFragment;
import com.evtaren.app.sglottery.toto.TotoFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LauncherTest extends AppTest {

    @Test
    public void startsOnTheHomeScreen() {
        SgLotteryActivity activity = startApp();

        assertTrue(activity.currentFragment instanceof ChooseGameFragment);
        String text = visibleText(activity.findViewById(R.id.fragment_container));
        for (String label : new String[]{"4D", "Toto", "Big Sweep", "Settings", "Outlets", "More apps"}) {
            assertTrue(label + " in " + text, text.contains(label));
        }
    }

    @Test
    public void aTabOpensItsGameAndHomeReturns() {
        SgLotteryActivity activity = startApp();

        activity.findViewById(R.id.bottom_bar).findViewById(R.id.toto).performClick();
        idle();

        assertTrue(activity.currentFragment instanceof TotoFragment);
        assertEquals(0xFFD32F2F, ((ColorDrawable) activity.bottomBar.getBackground()).getColor());
        TextView tab = activity.totoTab;
        assertEquals(Typeface.BOLD, tab.getTypeface().getStyle() & Typeface.BOLD);

        activity.goHomeButton.performClick();
        idle();
        assertTrue(activity.currentFragment instanceof ChooseGameFragment);
    }
}
