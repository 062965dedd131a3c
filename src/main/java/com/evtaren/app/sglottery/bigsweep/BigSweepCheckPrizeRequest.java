/*
 * Builds a request to the web service's sweep number checker for one draw and a range of entry
 * numbers that spans one step. create wraps the caller's QueryResponseHandler in a
 * PrizeCheckCallback for responses and a PrizeErrorListener for errors. doGetBody serialises the
 * draw number and the range into the request body.
 */
package com.evtaren.app.sglottery.bigsweep;

import android.util.Log;

import com.android.volley.VolleyError;
import com.evtaren.app.sglottery.network.AbstractQueryRequest;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.PrizeCheckCallback;
import unnamed.PrizeErrorListener;

public class BigSweepCheckPrizeRequest extends AbstractQueryRequest {
    public static final int initialId = 0x0000_0000;
    private static final AtomicInteger globalId = new AtomicInteger(initialId);

    public final int drawNum;
    public final String rangeFrom;

    /**
     * Reports a prize check: noPrize or wonPrize give the outcome for an entry number,
     * onRequestCompleted marks the end, and the last two methods report a VolleyError or a data
     * exception together with the draw number.
     */
    public interface QueryResponseHandler {
        void noPrize(String entryNumber);
        void wonPrize(String entryNumber, int prizeAmount);
        void onRequestCompleted();
        void handleErrorReponse(int drawNum, VolleyError error);
        void onUnableToGetData(int drawNum, Exception e);
    }

    public static BigSweepCheckPrizeRequest create(int drawNum, String rangeFrom,
                                                   QueryResponseHandler handler) {
        PrizeCheckCallback callback = new PrizeCheckCallback(drawNum,
                rangeFrom, handler);
        PrizeErrorListener errorListener = new PrizeErrorListener(handler, drawNum, 1);

        return new BigSweepCheckPrizeRequest(drawNum, rangeFrom, callback, errorListener);
    }

    public BigSweepCheckPrizeRequest(int drawNum, String rangeFrom,
                                        PrizeCheckCallback listener,
                                        PrizeErrorListener prizeErrorListener) {
        super("https://www.singaporepools.com.sg/_layouts/15/SGSweep/SweepCommonPage.aspx/GetSweepNumberCheckerResults", listener,
                prizeErrorListener, false);

        this.drawNum = drawNum;
        this.rangeFrom = rangeFrom;
    }

    @Override
    public byte[] doGetBody() {
        try {
            String drawNumber = BigSweepResultChecker.getWebQueryDrawNumber(this.drawNum);
            String from = this.rangeFrom;
            // The upper bound is rangeFrom plus one, formatted by BigSweepResultChecker; for
            // example, "1234566" gives convertBigSweepNumberToString(1234567). rangeFrom must be a
            // decimal integer string, or parseInt throws a NumberFormatException that this method
            // does not catch.
            String to = BigSweepResultChecker.convertBigSweepNumberToString(Integer.parseInt(from) + 1);

            // The keys are unquoted, so the body is a JavaScript-style object literal, and
            // sweepNumbers is always an empty array.
            return ("{drawNumber: \""
                    + drawNumber
                    + "\", sweepRangeFrom: \""
                    + from
                    + "\", sweepRangeTo: \""
                    + to
                    + "\", sweepNumbers: []}").getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java guarantees UTF-8 support, so this branch is not expected to run; if it did, the
            // method would return null.
            Log.e("BigSweepCheckPrizeRequest", "Unable to getBody", e);
        }

        return null;
    }
}
