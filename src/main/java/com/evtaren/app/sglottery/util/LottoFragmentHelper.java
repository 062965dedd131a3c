/*
 * Maps navigation positions to fragments. Position 0 is a choose-game fragment created once per
 * helper, and 4D, TOTO and Big Sweep come from LottoFragments. The *_CHOICE constants equal the
 * positions, so setFragment choices and getFragment positions use the same numbers.
 */
package com.evtaren.app.sglottery.util;

import androidx.fragment.app.Fragment;

import com.evtaren.app.sglottery.SgLotteryActivity;
import com.evtaren.app.sglottery.fragment.ChooseGameFragment;

import unnamed.LottoFragments;

public class LottoFragmentHelper {
    public static final int POSITION_CHOOSE_LOTTO = 0;
    public static final int POSITION_FOUR_D = 1;
    public static final int POSITION_TOTO = 2;
    public static final int POSITION_BIGSWEEP = 3;

    /**
     * The choices SgLotteryActivity.setFragment takes, one per position.
     */
    public static final int CHOOSE_GAME_CHOICE = POSITION_CHOOSE_LOTTO;
    public static final int FOURD_CHOICE = POSITION_FOUR_D;
    public static final int TOTO_CHOICE = POSITION_TOTO;
    public static final int BIG_SWEEP_CHOICE = POSITION_BIGSWEEP;

    public final ChooseGameFragment chooseGameFragment;

    public LottoFragmentHelper(final SgLotteryActivity activity) {
        // One instance per helper, so each lookup of position 0 returns the same fragment.
        chooseGameFragment = new ChooseGameFragment();
    }

    public Fragment getFragment(final int position) {
        switch (position) {
            case POSITION_CHOOSE_LOTTO:
                return chooseGameFragment;
            case POSITION_BIGSWEEP:
                return LottoFragments.BIGSWEEP;
            case POSITION_FOUR_D:
                return LottoFragments.FOUR_D;
            case POSITION_TOTO:
                return LottoFragments.TOTO;
            // Any position outside 0..3 yields null, so callers must handle it.
            default:
                return null;
        }
    }

    /**
     * Returns the same instance as getFragment(POSITION_CHOOSE_LOTTO).
     */
    public Fragment getSelectLottoFragment() {
        return chooseGameFragment;
    }
}
