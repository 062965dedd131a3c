/*
 * Sends the 4D results request on the shared Volley queue and returns its response as a Single
 * that waits on the request's future.
 */
package com.evtaren.app.sglottery.fourd;

import android.content.Context;

import com.android.volley.toolbox.RequestFuture;
import com.evtaren.app.rx.Single;
import com.evtaren.app.rx.scheduler.Schedulers;
import com.evtaren.app.sglottery.network.ApiResultQueryRequest;
import com.evtaren.app.sglottery.network.MyVolley;

import java.util.concurrent.TimeUnit;

public class FourDApi {

    public FourDApi(Context context) {
    }

    public Single<String> getResults() {
        // The same RequestFuture is both the success and the error listener, so it completes with
        // either the response string or the Volley error.
        RequestFuture<String> future = RequestFuture.newFuture();
        final ApiResultQueryRequest requestResults =
                                ApiResultQueryRequest.fourDRequest(future, future);
        // The request is queued when getResults is called, not when the Single is subscribed.
        MyVolley.addRequestToQueue(requestResults);

        // Waits at most five seconds for the queued request's response, once subscribed.
        return Single.<String>fromFuture(future, 5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.IO)
                .observeOn(Schedulers.IO);
    }
}
