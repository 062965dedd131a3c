/*
 * Volley request that asks a prize-calculation endpoint what a set of numbers won in a given draw.
 * create wires one PrizeResponseListener for success and another for errors, both bound to the
 * caller's QueryResponseHandler and draw number. It also stores the numbers and options that
 * buildRequestJson turns into the POST body. getHeaders rotates the User-Agent through
 * SgLotteryUtil.userAgents using a counter shared by all requests.
 */
package com.evtaren.app.sglottery.toto;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evtaren.app.sglottery.SgLotteryUtil;
import com.evtaren.app.sglottery.network.AbstractQueryRequest;

import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.PrizeResponseListener;

public class TotoCheckPrizeRequest extends AbstractQueryRequest {
    public Collection numbers;
    public int drawNumber;
    public TotoCheckPrizeRequestParam params;
    /**
     * getAndIncrement gives each header build a distinct index, so user agents are used in turn:
     * with 3 agents, calls 0, 1, 2, 3 use agents 0, 1, 2, 0.
     */
    public static final AtomicInteger userAgentIndex = new AtomicInteger(0);

    public TotoCheckPrizeRequest(String url, Response.Listener responseListener, Response.ErrorListener errorListener, boolean shouldCache) {
        super(url, responseListener, errorListener, shouldCache);
    }

    public static TotoCheckPrizeRequest create(int drawNumber, Collection<Integer> numbers, TotoCheckPrizeRequestParam params, QueryResponseHandler responseHandler) {
        // Two separate listeners with the same arguments, one registered for responses and one for
        // errors.
        PrizeResponseListener responseListener = new PrizeResponseListener(responseHandler, drawNumber);
        PrizeResponseListener errorListener = new PrizeResponseListener(responseHandler, drawNumber);
        // shouldCache is false, so replies are not cached.
        TotoCheckPrizeRequest request = new TotoCheckPrizeRequest("https://www.singaporepools.com.sg/_layouts/15/TotoApplication/TotoCommonPage.aspx/CalculatePrizeForTOTO",
                responseListener, errorListener, false);
        request.drawNumber = drawNumber;
        request.numbers = numbers;
        request.params = params;
        return request;
    }

    @Override
    public byte[] doGetBody() {
        try {
            return buildRequestJson().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 support is required on every Java platform, so this branch is not reached in
            // practice. It would give a null body.
            Log.e("TotoCheckPrizeRequest", "Unable to getBody", e);
            return null;
        }
    }

    /**
     * Numbers are formatted by TotoUtil.formatTotoNum and joined by commas with no spaces, in the
     * collection's iteration order. An empty collection gives an empty string.
     */
    public final String buildRequestJson() {
        Collection<Integer> selected = this.numbers;
        StringBuilder numbersStr = new StringBuilder();
        Iterator<Integer> iterator = selected.iterator();

        while (iterator.hasNext()) {
            Integer number = iterator.next();
            if (numbersStr.length() > 0) {
                numbersStr.append(",");
            }

            numbersStr.append(TotoUtil.formatTotoNum(number));
        }
        // Every value is sent as a quoted string. For example, draw 3900 with default params gives
        // "drawNumber": "3900", "isHalfBet": "false", and "1" for both part counts.
        return String.format("{\"numbers\": \"%s\", \"drawNumber\": \"%d\",\"isHalfBet\": \"%s\" , \"totalNumberOfParts\":\"%s\" , \"partsPurchased\":\"%s\"}", numbersStr.toString(), this.drawNumber, this.params.isHalfBet, this.params.totalNumberOfParts, this.params.partsPurchased);
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap();
        int index = userAgentIndex.getAndIncrement();
        headers.put("User-Agent", SgLotteryUtil.userAgents[index % SgLotteryUtil.userAgents.length]);
        headers.put("Accept-Encoding", "gzip");
        headers.put("Referer", "application/json; charset=utf-8");
        return headers;
    }

    /**
     * Callbacks for the outcome of a prize check. The two failure callbacks carry the draw number
     * that was asked about.
     */
    public interface QueryResponseHandler {
        public void noPrize();
        public void wonPrize(double prize);
        public void onRequestCompleted();
        void onUnableToGetData(int drawNumber, Exception exception);
        void handleErrorReponse(int drawNumber, VolleyError error);
    }

    public enum BetType {
        TOTO(1),
        ITOTO(2),
        GROUP_TOTO(3);

        /**
         * Integer code kept for each bet type.
         */
        public final int betTypeInt;

        BetType(int betTypeInt) {
            this.betTypeInt = betTypeInt;
        }
    }
}
