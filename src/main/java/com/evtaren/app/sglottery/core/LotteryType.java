/*
 * The three games the app handles.
 */
package com.evtaren.app.sglottery.core;

public enum LotteryType {
    FOUR_D,
    TOTO,
    BIG_SWEEP
}
