package com.evtaren.app.sglottery.toto;

/**
 * The defaults describe one full, non-half bet bought as one part of one.
 */
public class TotoCheckPrizeRequestParam {
    public int partsPurchased = 1;
    public int totalNumberOfParts = 1;
    public boolean isHalfBet = false;

    public TotoCheckPrizeRequestParam() {
    }

    /**
     * iTOTO buys unitsPurchased of totalUnits parts, Group TOTO one part of totalUnits; both are
     * half bets. TOTO keeps the defaults.
     */
    public TotoCheckPrizeRequestParam(TotoCheckPrizeRequest.BetType betType, int unitsPurchased, int totalUnits) {
        if (betType == TotoCheckPrizeRequest.BetType.ITOTO || betType == TotoCheckPrizeRequest.BetType.GROUP_TOTO) {
            isHalfBet = true;
            partsPurchased = betType == TotoCheckPrizeRequest.BetType.ITOTO ? unitsPurchased : 1;
            totalNumberOfParts = totalUnits;
        }
    }
}
