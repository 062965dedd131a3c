/*
 * Fetches two web pages through uncached GET requests whenever the shared lastUpdatedMs stamp is
 * missing or more than fifteen minutes old. init asks hasValidSession first and queues both
 * requests through MyVolley only when it reports false, so MyVolley.init must have run before that
 * or the queueing throws. Each reply is decoded, and inflated when it was gzipped, then delivered
 * as a success.
 */
package com.evtaren.app.sglottery.network;

import android.content.Context;
import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.evtaren.app.sglottery.SgLotteryUtil;
import com.evtaren.app.sglottery.core.CheckSessionListener;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import unnamed.CallbackListener;
import unnamed.ResultHandler;

public class InitSgPoolSessionRequest extends StringRequest {
  /**
   * Epoch milliseconds of the last session update, with 0 meaning none was recorded; volatile so a
   * value written on one thread is seen by hasValidSession on another.
   */
  public static volatile long lastUpdatedMs;

  public InitSgPoolSessionRequest(String url, CheckSessionListener callback) {
    // The three-argument StringRequest constructor sends a GET.
    super(url, new CallbackListener(3, callback), new ResultHandler(5));
    // With caching off, each request goes to the network instead of being answered from Volley's
    // cache.
    this.setShouldCache(false);
  }

  public static void closeQuietly(Closeable closeable) {
    if (closeable != null) {
      try {
        closeable.close();
      } catch (IOException e) {
        Log.w(InitSgPoolSessionRequest.class.getSimpleName(), "", e);
      }
    }
  }

  public static boolean hasValidSession() {
    long currentTimeMillis = System.currentTimeMillis();
    // 15 * 60 * 1000 = 900000 ms: a stamp that is 899999 ms old passes, and one that is 900001 ms
    // old does not.
    long thresholdMs = 15 * 60 * 1000;
    boolean thresholdCheck = (currentTimeMillis - lastUpdatedMs) <= thresholdMs;
    SgLotteryUtil.debugLog("lastUpdatedMs: "+lastUpdatedMs+"; thresholdCheck: "+thresholdCheck);
    // A stamp of 0 always counts as no session, whatever the threshold check returned.
    return lastUpdatedMs != 0 && thresholdCheck;
  }

  public static void init(Context context) {
    init(context, null);
  }

  public static void init(Context context, CheckSessionListener callback) {
    if (!hasValidSession()) {
      String landingUrl = "https://www.singaporepools.com.sg/en/Pages/default.aspx";
      String resultsUrl = "https://www.singaporepools.com.sg/landing/en/Pages/index.html";
      // Both requests carry the same callback; while a session is still valid nothing is queued
      // and the callback is not used.
      MyVolley.addRequestToQueue(new InitSgPoolSessionRequest(landingUrl, callback));
      MyVolley.addRequestToQueue(new InitSgPoolSessionRequest(resultsUrl, callback));
    }
  }

  @Override public Map<String, String> getHeaders() {
    Map<String, String> headers = new HashMap<>();
    headers.put("Accept-Encoding", "gzip");
    return headers;
  }

  @Override public Response<String> parseNetworkResponse(NetworkResponse response) {
    String parsed;
    String charset = HttpHeaderParser.parseCharset(response.headers);
    String contentEncoding = response.headers.get("Content-Encoding");
    boolean isGZipResponse =
        contentEncoding != null && contentEncoding.toLowerCase().contains("gzip");
    if (isGZipResponse) {
      ByteArrayOutputStream stream = null;
      GZIPInputStream gzipInputStream = null;
      try {
        gzipInputStream = new GZIPInputStream(new ByteArrayInputStream(response.data), 1024);
        // available() is only a size hint; the buffer grows as chunks are written.
        stream = new ByteArrayOutputStream(gzipInputStream.available());
        byte[] buff = new byte[1024];

        int readBytes = 0;
        while (readBytes != -1) {
          readBytes = gzipInputStream.read(buff, 0, buff.length);
          if (readBytes != -1) {
            stream.write(buff, 0, readBytes);
          }
        }
        byte[] responseBytes = stream.toByteArray();
        try {
          parsed = new String(responseBytes, charset);
        } catch (UnsupportedEncodingException e) {
          parsed = new String(responseBytes);
        }
      } catch (IOException e) {
        Log.e(InitSgPoolSessionRequest.class.getSimpleName(), "unexpected error", e);
        // A broken gzip body is not reported as an error: the listener receives an empty string as
        // a success.
        parsed = "";
      } finally {
        closeQuietly(gzipInputStream);
        closeQuietly(stream);
      }
    } else {
      try {
        parsed = new String(response.data, charset);
      } catch (UnsupportedEncodingException e) {
        parsed = new String(response.data);
      }
    }
    return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
  }
}
