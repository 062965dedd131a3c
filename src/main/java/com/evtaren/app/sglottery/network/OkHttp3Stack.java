package com.evtaren.app.sglottery.network;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;

import java.io.IOException;
import java.net.CookieHandler;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.Headers;
import okhttp3.HttpUrl;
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
    private static final String TAG = "OkHttp3Stack";

    public static final String SERVER_PROPERTY = "sglottery.server";

    /**
     * Volley's method codes, GET = 0 to PATCH = 7, as HTTP method names.
     */
    private static final String[] METHODS =
            {"GET", "POST", "PUT", "DELETE", "HEAD", "OPTIONS", "TRACE", "PATCH"};

    private final OkHttpClient client =
            new OkHttpClient.Builder().cookieJar(new CookieHandlerJar()).build();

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

    /**
     * Hands cookies to and from CookieHandler.getDefault(), read at each call; none is kept when
     * no handler is installed.
     */
    static final class CookieHandlerJar implements CookieJar {

        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            CookieHandler handler = CookieHandler.getDefault();
            if (handler == null) {
                return;
            }
            List<String> setCookies = new ArrayList<>();
            for (Cookie cookie : cookies) {
                setCookies.add(cookie.toString());
            }
            try {
                handler.put(url.uri(), Collections.singletonMap("Set-Cookie", setCookies));
            } catch (IOException e) {
                Log.w(TAG, "unable to save cookies", e);
            }
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> cookies = new ArrayList<>();
            CookieHandler handler = CookieHandler.getDefault();
            if (handler == null) {
                return cookies;
            }
            Map<String, List<String>> headers;
            try {
                headers = handler.get(url.uri(), Collections.<String, List<String>>emptyMap());
            } catch (IOException e) {
                Log.w(TAG, "unable to load cookies", e);
                return cookies;
            }
            for (Map.Entry<String, List<String>> header : headers.entrySet()) {
                if (!"Cookie".equalsIgnoreCase(header.getKey())) {
                    continue;
                }
                // Each value holds "name=value" pairs separated by ';'; "$Version" and the like
                // are attributes, not cookies.
                for (String value : header.getValue()) {
                    for (String pair : value.split(";")) {
                        int eq = pair.indexOf('=');
                        String name = (eq < 0 ? pair : pair.substring(0, eq)).trim();
                        if (name.isEmpty() || name.startsWith("$")) {
                            continue;
                        }
                        String cookieValue = eq < 0 ? "" : pair.substring(eq + 1).trim();
                        if (cookieValue.length() > 1 && cookieValue.startsWith("\"")
                                && cookieValue.endsWith("\"")) {
                            cookieValue = cookieValue.substring(1, cookieValue.length() - 1);
                        }
                        cookies.add(new Cookie.Builder().name(name).value(cookieValue)
                                .domain(url.host()).build());
                    }
                }
            }
            return cookies;
        }
    }
}
