/*
 * Builds a GET request for draws of one lottery type in a two-week window around the current time.
 * The constructor gets its URL from urlFor, which fills in the window from getDateRange, and the
 * constructor flag decides whether the reply may be cached. StringRequest's default parsing turns
 * the reply into a string, and the key header is the only header sent.
 */
package com.evtaren.app.sglottery.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.evtaren.app.sglottery.core.LotteryType;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.DateFormatHolder;
import unnamed.StringConcat;

public class LatestResultGetRequest extends StringRequest {

  private static final AtomicInteger error = new AtomicInteger(0);
  public static final DateFormatHolder dateFormat = new DateFormatHolder(14);

  public LatestResultGetRequest(LotteryType lotteryType, Response.Listener<String> listener, Response.ErrorListener errorListener, boolean shouldCache) {
    super(Method.GET, urlFor(lotteryType), listener, errorListener);
    this.setShouldCache(shouldCache);
  }

  /**
   * Only FOUR_D and TOTO get a URL, and the two differ only in the gameRef value; every other type
   * yields null.
   */
  @Nullable private static String urlFor(LotteryType lotteryType) {
    String url;
    String[] dateRange;
    switch (lotteryType) {
      case FOUR_D:
        dateRange = getDateRange();
        url =
          StringConcat.concat(
            "https://api.singaporepools.com/lottery-service/api/v1/draws?gameRef=SP4D&startDate=",
            dateRange[0],
            "&endDate=",
            dateRange[1],
            "&isActive=false"
          );
        break;
      case TOTO:
        dateRange = getDateRange();
        url =
          StringConcat.concat(
            "https://api.singaporepools.com/lottery-service/api/v1/draws?gameRef=SPTOTO49&startDate=",
            dateRange[0],
            "&endDate=",
            dateRange[1],
            "&isActive=false"
          );
        break;
      default:
        url = null;
    }
    return url;
  }

  @NonNull public static String[] getDateRange() {
    String[] dateRange = new String[2];
    Calendar calendar = Calendar.getInstance();
    // The start is seven days before now, and adding 14 days from there puts the end seven days
    // after now.
    calendar.add(Calendar.DAY_OF_MONTH, -7);
    Date startDate = calendar.getTime();
    calendar.add(Calendar.DAY_OF_MONTH, 14);
    Date endDate = calendar.getTime();
    // For a call at noon, the range before formatting runs from noon seven days earlier to noon
    // seven days later, which is fourteen days in all.
    dateRange[0] = dateFormat.get().format(startDate);
    dateRange[1] = dateFormat.get().format(endDate);
    return dateRange;
  }

  @Override public Map<String, String> getHeaders() {
    Map<String, String> headers = new HashMap<>(1);
    headers.put("KeyId", "YOUR_KEY_ID");
    return headers;
  }

}
