/*
 * Base LotteryHandler that loads draw lists and draw results over Volley. Each request's future is
 * wrapped in a Single with a 5-second timeout. getDrawDates parses the list on the IO scheduler,
 * then on the main thread records each draw's query string in drawQueryStrings before passing the
 * list on. loadDraw needs that map filled first, so getDrawDates must complete before any draw is
 * loaded. It builds the results URL from the stored query string, then preprocesses and parses the
 * response on IO. The defaults of no cache file and no web view send parsed results straight to
 * native display. The static helpers parse draw dates through a shared format holder.
 */
package com.evtaren.app.sglottery.core;

import android.util.Log;

import com.android.volley.toolbox.RequestFuture;
import com.evtaren.app.rx.Single;
import com.evtaren.app.rx.scheduler.Schedulers;
import com.evtaren.app.sglottery.SgLotteryActivity;
import com.evtaren.app.sglottery.SgLotteryUtil;
import com.evtaren.app.sglottery.network.MyVolley;
import com.evtaren.app.sglottery.network.ResultByQueryStringRequest;
import com.evtaren.app.sglottery.network.SimpleGetRequest;

import java.util.concurrent.ConcurrentHashMap;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import unnamed.DateFormatHolder;
import unnamed.ParserCallback;

public abstract class SgpoolsLotteryHandler<T extends LotteryResult> implements LotteryHandler<T> {

    public static final String OPEN_COMMENT = "<!--";
    public static final String CLOSE_COMMENT = "-->";

    public static final DateFormatHolder dateFormatHolder = new DateFormatHolder(20);
    public static final long DEFAULT_TIMEOUT_SECONDS = 5;

    @Override
    public String getCacheFileName(int drawNum) {
        // A null name makes ProcessResultAsyncTask skip writing a cache file.
        return null;
    }

    @Override
    public boolean useWebViewForResult() {
        return false;
    }

    /**
     * A concurrent map, because getDrawDates writes it on the main thread while loadDraw reads it
     * from whichever thread calls it.
     */
    public final ConcurrentHashMap<Integer, String> drawQueryStrings = new ConcurrentHashMap<>();

    @Override
    public Single<ArrayList<Draw>> getDrawDates() {
        String url = getDrawDatesURL();

        RequestFuture<String> future = RequestFuture.newFuture();
        MyVolley.addRequestToQueue(new SimpleGetRequest(url, future, future, false));

        // Each request waits at most DEFAULT_TIMEOUT_SECONDS for its future. Parsing runs on IO,
        // and the final mapping step runs on the main thread.
        return Single.fromFuture(future, DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.IO)
                .observeOn(Schedulers.IO)
                .map(response -> parseDrawDates(response))
                .observeOn(Schedulers.MAIN)
                .map(drawDates -> {
                    for (Draw date : drawDates) {
                        drawQueryStrings.put(date.getDrawNum(), date.getQueryString());
                    }
                    return drawDates;
                });
    }

    /**
     * Applied as the last mapping step in loadDraw, turning preprocessed HTML into a result.
     */
    public final ParserCallback resultParser = new ParserCallback(this, 3);

    @Override
    public Single<T> loadDraw(SgLotteryActivity activity, int drawNum,
                              LotteryType lotteryType) {
        String queryString = drawQueryStrings.get(drawNum);
        // A draw with no stored query string makes this method throw at once, before any Single is
        // returned, rather than emitting an error.
        if (drawQueryStrings.size() == 0 || queryString == null || queryString.length() == 0) {
            throw new RuntimeException("not initialized");
        }

        RequestFuture<String> future = RequestFuture.newFuture();

        // Appends the stored query string as the sppl parameter, exactly as stored, to the results
        // URL.
        StringBuilder urlBuilder = new StringBuilder(getResultsURL())
                .append("?sppl=").append(queryString);
        MyVolley.addRequestToQueue(new ResultByQueryStringRequest(urlBuilder.toString(),
                drawNum,
                queryString,
                lotteryType,
                future, future));

        return Single.fromFuture(future, DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.IO)
                .observeOn(Schedulers.IO)
                .map(html -> preProcessResultsResponse(html))
                .map(resultParser);
    }

    /**
     * Returns null when the text does not match the date format.
     */
    public static Date parseDrawDateObj(String drawDate) {
        try {
            return dateFormatHolder.get().parse(drawDate);
        } catch (ParseException e) {
            Log.e("SgpoolsLotteryHandler", "Unable to parse draw date", e);
            return null;
        }
    }

    /**
     * Returns an empty string when parsing fails, otherwise the date formatted for display.
     */
    public static String parseDrawDate(String drawDate) {
        String formattedDate = "";

        try {
            Date date = dateFormatHolder.get().parse(drawDate);

            formattedDate = SgLotteryUtil.formatDisplayDate(date);
        } catch (ParseException e) {
            Log.e("SgpoolsLotteryHandler", "Unable to parse draw date", e);
        }
        return formattedDate;
    }
}
