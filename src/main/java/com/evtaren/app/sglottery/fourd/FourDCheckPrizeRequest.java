/*
 * Describes one 4D prize check. create wires a PrizeListener and a PrizeErrorListener to the
 * caller's QueryResponseHandler and stores the draw number, digits, bet type and stake counts on
 * the request. doGetBody and getHeaders turn those fields into the request body and headers.
 * userAgentIndex is shared by every instance, so successive requests take successive User-Agent
 * strings.
 */
package com.evtaren.app.sglottery.fourd;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evtaren.app.sglottery.SgLotteryUtil;
import com.evtaren.app.sglottery.network.AbstractQueryRequest;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.PrizeErrorListener;
import unnamed.PrizeListener;

public class FourDCheckPrizeRequest extends AbstractQueryRequest {
    /**
     * betTypeInt is the number written into the body: ORDINARY sends 1 and FOURD_ROLL sends 4,
     * whatever order the constants are declared in.
     */
    public enum BetType {
        ORDINARY(1), SYSTEM_BET(2), IBET(3), FOURD_ROLL(4);

        public final int betTypeInt;

        BetType(int betType) {
            betTypeInt = betType;
        }
    }

    public interface QueryResponseHandler {
        void noPrize(String num);
        void wonPrize(String prizeName, int prizeAmount);
        void onUnableToGetData(int drawNumber, Exception ex);
        void handleErrorReponse(int drawNumber, VolleyError error);
        void onRequestCompleted();
    }

    private static final String TAG = "FourDCheckPrizeRequest";

    public int drawNumber;
    public String digits;
    public BetType betType;
    public int smallBet;
    public int bigBet;

    /**
     * Static and atomic, so concurrent header building across all requests still hands out a
     * distinct index per call.
     */
    public static final AtomicInteger userAgentIndex = new AtomicInteger(0);

    public static FourDCheckPrizeRequest create(final int drawNumber, final String digits,
                final BetType betType, final int smallBet, final int bigBet, final QueryResponseHandler responseHandler) {

        final Response.Listener<String> prizeListener =
                new PrizeListener(smallBet, bigBet, responseHandler, digits, drawNumber);

        final Response.ErrorListener errorListener =
                new PrizeErrorListener(responseHandler,drawNumber,3);

        final FourDCheckPrizeRequest request = new FourDCheckPrizeRequest(
                "https://www.singaporepools.com.sg/_layouts/15/FourD/FourDCommon.aspx/GetPrizeCalculationResults",
                prizeListener, errorListener, false);

        // These fields are set after construction and read by buildRequestBody, so they must be
        // assigned before the request is sent.
        request.drawNumber = drawNumber;
        request.digits = digits;
        request.betType = betType;
        request.smallBet = smallBet;
        request.bigBet = bigBet;
        return request;
    }

    public FourDCheckPrizeRequest(
            final String url, Response.Listener<String> listener,
            Response.ErrorListener errorListener, boolean shouldCache) {
        super(url, listener, errorListener, shouldCache);
    }

    @Override
    public byte[] doGetBody() {
        try {
            // The JVM always supports UTF-8, so the catch branch returns null only in theory.
            return buildRequestBody().getBytes("UTF-8");
        } catch (UnsupportedEncodingException ex) {
            Log.e(TAG, "Unable to getBody", ex);
            return null;
        }
    }

    /**
     * digits needs at least four characters: only the first four are sent, and a shorter string
     * throws StringIndexOutOfBoundsException. For example, draw 4500, ORDINARY, bigBet 1, smallBet
     * 0 and "1234" give {drawNumber: "4500", betType: "1", bigBet: "1", smallBet: "0", digits:
     * ["1" ,"2" ,"3" ,"4"]}.
     */
    public final String buildRequestBody() {
        final char digit0 = digits.charAt(0), digit1 = digits.charAt(1),
                digit2 = digits.charAt(2), digit3 = digits.charAt(3);
        final String digitsStr = String.format("[\"%c\" ,\"%c\" ,\"%c\" ,\"%c\"]",
                digit0, digit1, digit2, digit3);

        return String.format("{drawNumber: \"%d\", betType: \"%d\", bigBet: \"%d\", smallBet: \"%d\", digits: %s}",
                drawNumber, betType.betTypeInt, bigBet, smallBet, digitsStr);
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // The counter wraps through the array: with three agents, calls 0, 1, 2 and 3 pick agents
        // 0, 1, 2 and 0.
        headers.put("User-Agent", SgLotteryUtil.userAgents[userAgentIndex.getAndIncrement() % SgLotteryUtil.userAgents.length]);
        headers.put("Accept-Encoding", "gzip");
        headers.put("Referer", "application/json; charset=utf-8");
        return headers;
    }

}
