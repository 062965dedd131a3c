/*
 * Per-game contract for fetching draw dates and results, turning responses into result objects,
 * and storing them through the database helper. getDrawDates and loadDraw return Single values,
 * and useWebViewForResult tells whether a result is shown as a page.
 */
package com.evtaren.app.sglottery.core;

import com.evtaren.app.rx.Single;
import com.evtaren.app.sglottery.SgLotteryActivity;
import com.evtaren.app.sglottery.util.DatabaseHelper;

import java.util.ArrayList;

public interface LotteryHandler<T extends LotteryResult> {

    void createOrUpdate(DatabaseHelper helper, T result);

    String getCacheFileName(int drawNum);

    Single<ArrayList<Draw>> getDrawDates();

    String getDrawDatesURL();

    String getResultsURL();

    Single<T> loadDraw(SgLotteryActivity activity, int drawNum, LotteryType type);

    ArrayList<Draw> parseDrawDates(String responseText);

    T parseResult(String postProcessedResponse);

    String preProcessResultsResponse(String textResponse);

    boolean useWebViewForResult();
}
