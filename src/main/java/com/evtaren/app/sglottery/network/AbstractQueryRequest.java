/*
 * Base class for POST requests that send a JSON body supplied by a subclass, ask for gzip, and
 * read the reply back as a string. Volley calls getBody and getHeaders when it sends the request
 * and parseNetworkResponse when the reply arrives. The decoded text goes to the listener, and a
 * broken gzip body goes to the error listener. The constructor flag decides whether replies may be
 * cached.
 */
package com.evtaren.app.sglottery.network;

import android.util.Log;

import androidx.annotation.NonNull;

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
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public abstract class AbstractQueryRequest extends StringRequest {

  public AbstractQueryRequest(String url, Response.Listener<String> listener,
    Response.ErrorListener errorListener, boolean shouldCache) {
    super(Method.POST, url, listener, errorListener);
    this.setShouldCache(shouldCache);
  }

  /**
   * Accepts null, so the finally block can close streams that were never opened; a failing close
   * is only logged.
   */
  public static void closeQuietly(Closeable closeable) {
    if (closeable != null) {
      try {
        closeable.close();
      } catch (IOException e) {
        Log.w(AbstractQueryRequest.class.getSimpleName(), "", e);
      }
    }
  }

  @Override public byte[] getBody() {
    // Subclasses must return a non-null body, which is sent with the content type below.
    return doGetBody();
  }

  @NonNull
  public abstract byte[] doGetBody();

  @Override public String getBodyContentType() {
    return "application/json; charset=utf-8";
  }

  @Override public Map<String, String> getHeaders() {
    Map<String, String> headers = new HashMap<>();
    headers.put("Accept-Encoding", "gzip");
    return headers;
  }

  @Override
  public Response<String> parseNetworkResponse(NetworkResponse response) {
    String parsed;
    String charset = HttpHeaderParser.parseCharset(response.headers);
    String contentEncoding = response.headers.get("Content-Encoding");
    // The check ignores case and accepts any Content-Encoding value that contains gzip, so
    // "x-gzip" also takes this branch.
    boolean isGZipResponse = contentEncoding != null && contentEncoding.toLowerCase().contains("gzip");
    if (isGZipResponse) {
      ByteArrayOutputStream stream = null;
      GZIPInputStream gzipInputStream = null;
      try {
        gzipInputStream =
          new GZIPInputStream(new ByteArrayInputStream(response.data), 1024);
        // available() is only a starting size hint; the output buffer grows as chunks are written.
        stream = new ByteArrayOutputStream(gzipInputStream.available());
        byte[] buff = new byte[1024];

        int readBytes = 0;
        // Reads 1024-byte chunks until read returns -1 at the end of the inflated data.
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
        Log.e(AbstractQueryRequest.class.getSimpleName(), "unexpected error", e);
        // A broken gzip body goes to the error listener.
        return Response.error(new ParseError(e));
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
    // The response's cache headers are attached so Volley can store the entry when caching is on
    // for this request.
    return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
  }
}
