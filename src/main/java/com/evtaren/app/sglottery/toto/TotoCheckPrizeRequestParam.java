/*
 * Options sent with a prize check; defaults mean one whole, non-half bet.
 */
package com.evtaren.app.sglottery.toto;

public class TotoCheckPrizeRequestParam {
    public int partsPurchased = 1;
    public int totalNumberOfParts = 1;
    public boolean isHalfBet = false;
}
