/*
 * Holds the app-wide Volley request queue and a fixed pool of five threads for background tasks.
 * init must run before addRequestToQueue. addRequestToQueue gives every request a 10-second
 * timeout with Volley's default retry count and backoff, and this replaces any policy the request
 * already had.
 */
package com.evtaren.app.sglottery.network;

import android.app.ActivityManager;
import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MyVolley {
    public static final ExecutorService executor;
    public static RequestQueue requestQueue;

    static {
        // At most five submitted tasks run at once; extra tasks wait in the pool's queue.
        executor = Executors.newFixedThreadPool(5);
    }

    public static void addRequestToQueue(Request request) {
        request.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        if (requestQueue != null) {
            requestQueue.add(request);
        } else {
            throw new IllegalStateException("RequestQueue not initialized");
        }
    }

    public static void init(final Context context) {
      requestQueue = Volley.newRequestQueue(context, new OkHttp3Stack());
      ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
    }

    /**
     * Both submit methods use the same pool, so 4D parsing and URL work share the five threads.
     */
    public static void parse4dResult(Runnable runnable) {
        executor.submit(runnable);
    }

    public static void parseUrl(Runnable runnable) {
        executor.submit(runnable);
    }
}
