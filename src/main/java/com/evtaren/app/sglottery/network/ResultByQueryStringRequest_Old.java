package com.evtaren.app.sglottery.network;

import com.android.volley.VolleyError;

/**
 * Holds the callbacks of the older result request, which reported to one handler instead of a
 * listener pair. The int passed to the error callbacks is the draw number that was asked for.
 */
public final class ResultByQueryStringRequest_Old {

    public interface QueryResponseHandler {

        void handleSuccessResponse(String responseBody);

        void handleErrorReponse(int drawNum, VolleyError error);

        void writeCacheFile(String fileName, String response);

        void onRequestCompleted();

        void onUnableToGetData(int drawNum, Exception e);
    }
}
