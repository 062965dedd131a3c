package com.evtaren.app.sglottery.network;

import androidx.annotation.NonNull;

import com.android.volley.Response;
import com.evtaren.app.sglottery.core.LotteryType;

/**
 * Fetches a draw's result page, whose URL already ends in "?sppl=" and the draw's query string.
 * Like the Big Sweep result page it is a POST with an empty JSON body, asks for gzip and is never
 * served from Volley's cache.
 */
public class ResultByQueryStringRequest extends AbstractQueryRequest {

    public ResultByQueryStringRequest(String url, int drawNum, String queryString,
                                      LotteryType lotteryType, Response.Listener<String> listener,
                                      Response.ErrorListener errorListener) {
        super(url, listener, errorListener, false);
    }

    @NonNull
    @Override
    public byte[] doGetBody() {
        return new byte[0];
    }
}
