package com.evtaren.app.sglottery.network;


import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;

import java.io.IOException;
import java.net.CookieHandler;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.JavaNetCookieJar;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Volley's HTTP stack over OkHttp. Cookies are kept by the process-wide java.net.CookieHandler
 * that SgLotteryApp installs. When the system property sglottery.server is set (for example
 * http://127.0.0.1:8765), every request goes to that scheme, host and port instead of its own,
 * with path and query kept; unset, URLs are used as they are.
 */
public class OkHttp3Stack extends BaseHttpStack {

    private static final String SERVER_PROPERTY = "sglottery.server";

    /**
     * Volley's method codes, GET = 0 to PATCH = 7, as HTTP method names.
     */
    private static final String[] METHODS =
            {"GET", "POST", "PUT", "DELETE", "HEAD", "OPTIONS", "TRACE", "PATCH"};

    private final OkHttpClient client =
            new OkHttpClient.Builder().cookieJar(new JavaNetCookieJar(CookieHandler.getDefault())).build();

    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        int timeoutMs = request.getTimeoutMs();
        OkHttpClient timedClient = client.newBuilder()
                .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .build();

        okhttp3.Request.Builder builder = new okhttp3.Request.Builder()
                .url(serverUrl(request.getUrl()));
        // The request's own headers win over Volley's cache headers. A request that asks for gzip
        // itself gets the body still compressed, and inflates it in parseNetworkResponse.
        Map<String, String> headers = new HashMap<>(additionalHeaders);
        headers.putAll(request.getHeaders());
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }

        String method = METHODS[request.getMethod()];
        RequestBody body = null;
        if ("POST".equals(method) || "PUT".equals(method) || "PATCH".equals(method)) {
            byte[] content = request.getBody();
            body = RequestBody.create(content == null ? new byte[0] : content,
                    MediaType.parse(request.getBodyContentType()));
        }
        builder.method(method, body);

        Response response = timedClient.newCall(builder.build()).execute();
        List<Header> responseHeaders = new ArrayList<>();
        Headers received = response.headers();
        for (int i = 0; i < received.size(); i++) {
            responseHeaders.add(new Header(received.name(i), received.value(i)));
        }
        ResponseBody responseBody = response.body();
        if (responseBody == null) {
            return new HttpResponse(response.code(), responseHeaders);
        }
        // Volley reads the stream to its end and closes it, which frees the connection.
        return new HttpResponse(response.code(), responseHeaders,
                (int) responseBody.contentLength(), responseBody.byteStream());
    }

    /**
     * The URL with scheme, host and port taken from sglottery.server when that is set.
     */
    private static HttpUrl serverUrl(String url) {
        HttpUrl parsed = HttpUrl.get(url);
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return parsed;
        }
        HttpUrl target = HttpUrl.get(server);
        return parsed.newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build();
    }
}
