/*
 * A parsed draw result, exposing its draw number and whether it is complete.
 */
package com.evtaren.app.sglottery.core;

public interface LotteryResult {

    int getDrawNum();

    boolean isComplete();
}
