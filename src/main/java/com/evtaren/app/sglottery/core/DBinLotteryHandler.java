/*
 * Base for handlers that fetch the draw list with a blocking-style future: getDrawDates queues a
 * GET request and returns a Single that waits on it and maps the response text through
 * drawDatesParser. Like the other base handler, it defaults to no cache file name and no web view
 * for results.
 */
package com.evtaren.app.sglottery.core;

import com.android.volley.toolbox.RequestFuture;
import com.evtaren.app.rx.Single;
import com.evtaren.app.sglottery.network.MyVolley;
import com.evtaren.app.sglottery.network.SimpleGetRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import unnamed.DrawDatesOrSettingsListener;

public abstract class DBinLotteryHandler<T extends LotteryResult> implements LotteryHandler<T> {

    public final DrawDatesOrSettingsListener drawDatesParser = new DrawDatesOrSettingsListener(23, this);

    /**
     * Compares the deprecated Date fields with today's Calendar in the default time zone. getYear
     * counts from 1900, so 1900 is added back, for example 124 becomes 2024; both month values are
     * zero-based.
     */
    public static boolean isToday(Date date) {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR) == date.getYear() + 1900 && calendar.get(Calendar.MONTH) == date.getMonth() && calendar.get(Calendar.DATE) == date.getDate();
    }

    @Override
    public Single<ArrayList<Draw>> getDrawDates() {
        final String drawDatesURL = getDrawDatesURL();
        RequestFuture<String> future = RequestFuture.newFuture();
        // The future is passed as both the success and the error listener, so either outcome
        // completes it.
        SimpleGetRequest request = new SimpleGetRequest(drawDatesURL, future, future, false);
        MyVolley.addRequestToQueue(request);
        // The response is awaited for at most five seconds before drawDatesParser turns it into
        // the draw list.
        return Single.fromFuture(future, 5L, TimeUnit.SECONDS).map(drawDatesParser);
    }

    @Override
    public String getCacheFileName(int drawNum) {
        return null;
    }

    @Override
    public boolean useWebViewForResult() {
        return false;
    }
}
