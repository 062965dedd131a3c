/*
 * Operations a game screen exposes for choosing, showing, reloading and caching draw results;
 * AbstractGameFragment implements them using draw numbers and cache files.
 */
package com.evtaren.app.sglottery.core;

import java.util.ArrayList;

public interface LotteryDrawProvider<T extends LotteryResult> {

    int activeDrawNum();

    void displayDrawResult(int drawNum);

    void displayDrawResult(T result);

    ArrayList<Draw> getAvailableDraws();

    void reloadCurrentDraw();

    void selectDraw(int drawNum);

    void writeCacheFile(String cacheFileName, String result);
}
