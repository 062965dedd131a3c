/*
 * Extracts one TOTO draw result from an HTML page with regular expressions. The constructor points
 * a request at a fixed page and passes the caller's ResponseHandler into both the success and the
 * error listener. createTotoResult reads the draw number and date and keeps the result only if
 * that number equals the requested draw. It then fills in the six winning numbers and the
 * additional number.
 */
package com.evtaren.app.sglottery.network;

import android.util.Log;

import com.android.volley.VolleyError;
import com.evtaren.app.sglottery.toto.TotoResult;

import java.util.Objects;

import java.text.ParseException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.CallbackListener;
import unnamed.DateFormatHolder;
import unnamed.PrizeErrorListener;

public class LoadTotoResultOnlyRequest extends SimpleGetRequest {

  /**
   * None of these patterns use DOTALL, so each match must fit within one line of the page.
   */
  public static final Pattern drawNumPattern = Pattern.compile(">\\s*Draw No.*?(\\d+)\\s*<");
  public static final Pattern winningNumbersPattern =
      Pattern.compile("var\\s+winningNumbersString.*?(\\d+.*\\d+).*?;");
  public static final Pattern additionalNumberPattern =
      Pattern.compile("class=\"numbers\".*?>.*?(\\d{1,2}).*?<");
  public static final DateFormatHolder dateFormat = new DateFormatHolder(15);
  public static final Pattern drawDatePattern =
      Pattern.compile("spanDrawDate.*?>.*?(\\d{1,2}\\s+\\w+\\s+\\d{2,4})\\s*<");

  public LoadTotoResultOnlyRequest(int drawNum, ResponseHandler callback) {
    super(
        "http://www.singaporepools.com.sg/en/Documents/SPPL/homepagebodyen.html",
        new PrizeErrorListener(drawNum, Objects.requireNonNull(callback), 4),
        new CallbackListener(7, callback),
        false);
  }

  public static TotoResult createTotoResult(int drawNum, String value) {
    // find start
    final int startPos = value.indexOf("toto/Pages/results.aspx");
    String s = value;
    // When the marker is found, searching starts there, so draw numbers or dates earlier on the
    // page are not picked up.
    if (startPos != -1) {
      s = value.substring(startPos);
    }

    Matcher matcher = drawNumPattern.matcher(s);
    TotoResult result = null;

    if (matcher.find()) {
      Matcher dateMatcher = drawDatePattern.matcher(s);
      // Both the draw number and the date must match; a date that cannot be parsed is logged and
      // leaves result null.
      if (dateMatcher.find()) {
        try {
          result =
              new TotoResult(Integer.parseInt(matcher.group(1)),
                  dateFormat.get().parse(dateMatcher.group(1)));
        } catch (ParseException e) {
          Log.w(LoadTotoResultOnlyRequest.class.getSimpleName(), "Unable to parse toto result");
        }
      }
    }

    // only accept the result for the requested draw
    if (result != null && result.getDrawNum() == drawNum) {
      matcher = winningNumbersPattern.matcher(s);
      if (matcher.find()) {
        // The captured text runs from the first digit to the last one before the semicolon and is
        // split on whitespace, e.g. "3 11 19 25 36 44" gives six tokens for num1 to num6; any
        // tokens after the sixth are ignored.
        String[] numbers = matcher.group(1).trim().split("\\s+");
        // Fewer than six numbers discards the whole result, draw number and date included.
        if (numbers.length < 6) {
          return null;
        }
        result.num1 = Integer.parseInt(numbers[0]);
        result.num2 = Integer.parseInt(numbers[1]);
        result.num3 = Integer.parseInt(numbers[2]);
        result.num4 = Integer.parseInt(numbers[3]);
        result.num5 = Integer.parseInt(numbers[4]);
        result.num6 = Integer.parseInt(numbers[5]);
      }
      matcher = additionalNumberPattern.matcher(s);
      if (matcher.find()) {
        // The first one- or two-digit value after a numbers class attribute becomes num7; if the
        // winning-numbers pattern finds nothing, the result keeps only its draw number and date.
        result.num7 = Integer.parseInt(matcher.group(1));
      }
    } else {
      result = null;
    }
    return result;
  }

  public interface ResponseHandler {

    void handleResult(TotoResult result);

    void handleErrorReponse(VolleyError volleyError);
  }
}
