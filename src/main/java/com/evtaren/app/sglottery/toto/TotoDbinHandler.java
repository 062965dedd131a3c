/*
 * TOTO variant of the DBin lottery handler. It builds the draw-dates and results URLs with the
 * DBinUtil user id appended as a query value. Draw dates and single draws are both loaded through
 * DrawCallable instances wrapped in Single. The parse methods return null, the preprocessing step
 * passes the response through unchanged, and createOrUpdate stores nothing.
 */
package com.evtaren.app.sglottery.toto;

import com.evtaren.app.rx.Single;
import com.evtaren.app.sglottery.DBinUtil;
import com.evtaren.app.sglottery.SgLotteryActivity;
import com.evtaren.app.sglottery.core.DBinLotteryHandler;
import com.evtaren.app.sglottery.core.Draw;
import com.evtaren.app.sglottery.core.LotteryType;
import com.evtaren.app.sglottery.util.DatabaseHelper;

import java.util.ArrayList;

import unnamed.DrawCallable;

public class TotoDbinHandler extends DBinLotteryHandler<TotoResult> {
    @Override
    public String getDrawDatesURL() {
        // The user id is read on each call, so the URL follows any change to it.
        return "https://203.0.113.10:80/SGPoolsAPI/public/api/v1/lottery/toto/getDates?page=0&userID=" + DBinUtil.userId();
    }

    @Override
    public String getResultsURL() {
        return "https://203.0.113.10/SGPoolsAPI/public/api/v1/lottery/toto/get?remark=" + DBinUtil.userId();
    }

    @Override
    public String preProcessResultsResponse(String response) {
        return response;
    }

    @Override
    public TotoResult parseResult(String response) {
        return null;
    }

    @Override
    public ArrayList<Draw> parseDrawDates(String response) {
        return null;
    }

    @Override
    public Single<ArrayList<Draw>> getDrawDates() {
        return Single.fromCallable(new DrawCallable(0));
    }

    @Override
    public Single<TotoResult> loadDraw(SgLotteryActivity activity, int drawNum, LotteryType lotteryType) {
        // The activity, drawNum and lotteryType arguments are not passed to the callable.
        return Single.fromCallable(new DrawCallable(2));
    }

    @Override
    public void createOrUpdate(DatabaseHelper helper, TotoResult r) {
    }
}
