/*
 * Empty interface with no methods declared.
 */
package com.evtaren.app.sglottery.dbin;

public interface LotteryService {
}
