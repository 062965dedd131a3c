package com.evtaren.app.sglottery;

import com.evtaren.app.sglottery.bigsweep.BigSweepFragment;
import com.evtaren.app.sglottery.fourd.FourDFragment;
import com.evtaren.app.sglottery.toto.TotoFragment;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ResultsTest extends AppTest {

    @Test
    public void fourDTabShowsTheLatestDraw() {
        SgLotteryActivity activity = startApp();
        activity.fourDTab.performClick();
        FourDFragment fourD = (FourDFragment) activity.currentFragment;

        waitFor("the 4D result", () -> fourD.resultShown);

        assertEquals("[5454]", fourD.drawNumView.getText().toString());
        assertEquals("9358", fourD.firstPrizeView.getText().toString());
        assertEquals("9411", fourD.consolPrizeView10.getText().toString());
    }

    @Test
    public void totoTabShowsTheLatestDraw() {
        SgLotteryActivity activity = startApp();
        activity.totoTab.performClick();
        TotoFragment toto = (TotoFragment) activity.currentFragment;

        waitFor("the Toto result", () -> toto.resultReady);

        assertEquals("03", toto.num1View.getText().toString());
        assertEquals("(32)", toto.num7View.getText().toString());
    }

    @Test
    public void bigSweepTabShowsTheDrawPage() {
        SgLotteryActivity activity = startApp();
        activity.bigSweepTab.performClick();
        BigSweepFragment sweep = (BigSweepFragment) activity.currentFragment;

        waitFor("the Big Sweep page", () -> shadowOf(sweep.webView).getLastLoadedUrl() != null);
        assertTrue(shadowOf(sweep.webView).getLastLoadedUrl().endsWith("/bigsweep_112026.html"));
    }
}
