package com.evtaren.app.sglottery.network;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * Plain GET whose body is delivered as text. Whether Volley may answer it from its cache is the
 * caller's choice.
 */
public class SimpleGetRequest extends StringRequest {

    public SimpleGetRequest(String url, Response.Listener<String> listener,
                            Response.ErrorListener errorListener, boolean shouldCache) {
        super(Method.GET, url, listener, errorListener);
        this.setShouldCache(shouldCache);
    }
}
