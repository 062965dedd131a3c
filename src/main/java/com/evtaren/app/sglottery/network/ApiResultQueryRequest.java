/*
 * Builds and parses a GET request for recent 4D draws from a lottery results API, sending a key
 * header and accepting gzip. fourDRequest is the entry point: it computes a four-month window that
 * ends now and puts both ends into the query string. When the reply arrives, parseNetworkResponse
 * inflates it through parseGZippedResponseData if it was gzipped and otherwise decodes the raw
 * bytes. It then hands the text to the listener, and a body that cannot be inflated goes to the
 * error listener.
 */
package com.evtaren.app.sglottery.network;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import unnamed.DateFormatHolder;
import unnamed.StringConcat;

public class ApiResultQueryRequest extends StringRequest {

  /**
   * Shared by every call of fourDRequest; each use calls get() instead of keeping a formatter.
   */
  public static final DateFormatHolder dateFormat = new DateFormatHolder(1);

  public ApiResultQueryRequest(
      String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
    super(Method.GET, url, listener, errorListener);
  }

  /**
   * Accepts null and only logs a failing close, so cleanup in the finally block never throws.
   */
  public static void closeQuietly(Closeable closeable) {
    if (closeable != null) {
      try {
        closeable.close();
      } catch (IOException e) {
        Log.w(ApiResultQueryRequest.class.getSimpleName(), "", e);
      }
    }
  }

  public static ApiResultQueryRequest fourDRequest(
      Response.Listener<String> listener, Response.ErrorListener errorListener) {
    // The end date is formatted before the calendar is moved back, so it is the current time.
    Calendar cal = Calendar.getInstance();
    String endDate = dateFormat.get().format(cal.getTime());
    // Going back four months keeps the day of month where it exists; in a shorter month the day is
    // clamped to that month's last day.
    cal.add(Calendar.MONTH, -4);
    String startDate = dateFormat.get().format(cal.getTime());
    // The literal ":00Z" is appended right after each formatted date.
    String url =
        StringConcat.concat(
            "https://api.singaporepools.com/lottery-service/api/v1/draws?gameRef=SP4D&endDate=",
            endDate,
            ":00Z&startDate=",
            startDate,
            ":00Z&isActive=false");
    return new ApiResultQueryRequest(url, listener, errorListener);
  }

  @Override public Map<String, String> getHeaders() {
    Map<String, String> headers = new HashMap<>();
    headers.put("KeyId", "YOUR_KEY_ID");
    headers.put("Accept-Encoding", "gzip");
    headers.put("Accept", "application/json");
    headers.put("Content-Type", "application/json");
    return headers;
  }

  /**
   * Inflates the body in 1024-byte chunks and decodes it with charset. An unknown charset falls
   * back to the platform default. Any IOException gives null.
   */
  public String parseGZippedResponseData(NetworkResponse response, String charset) {
    ByteArrayOutputStream stream = null;
    GZIPInputStream gzipInputStream = null;
    String parsed;
    try {
      gzipInputStream = new GZIPInputStream(new ByteArrayInputStream(response.data), 1024);
      // available() is only a size hint; the buffer grows as chunks arrive.
      stream = new ByteArrayOutputStream(gzipInputStream.available());
      byte[] buff = new byte[1024];

      int readBytes = 0;
      // Loops on 1024-byte reads until read returns -1 at the end of the inflated data.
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
      Log.e(ApiResultQueryRequest.class.getSimpleName(), "unexpected error", e);
      parsed = null;
    } finally {
      closeQuietly(gzipInputStream);
      closeQuietly(stream);
    }
    return parsed;
  }

  @Override public Response<String> parseNetworkResponse(NetworkResponse response) {
    String parsed;
    String charset = HttpHeaderParser.parseCharset(response.headers);
    String contentEncoding = response.headers.get("Content-Encoding");
    // The check ignores case and accepts any Content-Encoding value that contains gzip.
    boolean isGZipResponse =
        contentEncoding != null && contentEncoding.toLowerCase().contains("gzip");
    if (isGZipResponse) {
      parsed = parseGZippedResponseData(response, charset);
      // A failed inflate goes to the error listener.
      if (parsed == null) {
        return Response.error(new ParseError(response));
      }
    } else {
      try {
        parsed = new String(response.data, charset);
      } catch (UnsupportedEncodingException e) {
        // An unknown charset falls back to the platform default.
        parsed = new String(response.data);
      }
    }
    // The cache headers are passed on so Volley can apply its usual cache rules to the reply.
    return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
  }
}
