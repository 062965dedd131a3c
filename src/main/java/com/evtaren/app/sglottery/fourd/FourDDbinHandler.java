/*
 * Serves 4D results for DBinLotteryHandler. Draw dates and single draws both come from
 * DrawCallable instances wrapped in Single.fromCallable, and results are saved through the FourD
 * result DAO. generateDrawDates builds placeholder draws from weekdays. The regex patterns are
 * compiled once in the static block; parseResult uses numberPattern to collect 23 four-digit
 * numbers that follow the tdFirstPrize marker.
 */
package com.evtaren.app.sglottery.fourd;

import android.util.Log;

import com.evtaren.app.rx.Single;
import com.evtaren.app.sglottery.DBinUtil;
import com.evtaren.app.sglottery.SgLotteryActivity;
import com.evtaren.app.sglottery.SgLotteryUtil;
import com.evtaren.app.sglottery.core.DBinLotteryHandler;
import com.evtaren.app.sglottery.core.Draw;
import com.evtaren.app.sglottery.core.LotteryType;
import com.evtaren.app.sglottery.util.DatabaseHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.DateFormatHolder;
import unnamed.DrawCallable;
import unnamed.StringHelper;

public class FourDDbinHandler extends DBinLotteryHandler<FourDResult> {
    static final String TAG = "FourDDbinHandler";

    private static final DateFormatHolder drawDateFormat;
    private static final Pattern drawOptionsPattern;
    public static final Pattern numberPattern;
    private static final Pattern drawDatePattern;
    private static final Pattern drawNumPattern;

    static {
        drawDateFormat = new DateFormatHolder(11);
        // Group 1 is the option's numeric value, group 2 the text after sppl= in queryString, and
        // group 3 the option's label.
        drawOptionsPattern = Pattern.compile("<option value=['\"](\\d+)['\"] queryString=['\"]sppl=(.*?)['\"].*?>\\s*(.*?)</option>");
        // Matches any four digits in a row, so a longer run is split: "12345678" yields "1234"
        // then "5678".
        numberPattern = Pattern.compile("(\\d{4})");
        drawDatePattern = Pattern.compile("class='drawDate'.*?>(.*?)</th>");
        // Group 2 is the header text with any leading "Draw No." prefix and spaces removed.
        drawNumPattern = Pattern.compile("class='drawNumber'.*?>(Draw No.)?\\s*(.*?)</th>");
    }

    /**
     * Walks back one day at a time from today, adding a Draw numbered -1 for each day whose
     * Calendar.DAY_OF_WEEK value is in drawDays, until there are DRAW_DATES_COUNT draws.
     */
    public static ArrayList<Draw> generateDrawDates(Set<Integer> drawDays) {
        // With an empty set no day would ever match, and the loop below would never end.
        if (drawDays == null || drawDays.size() == 0) {
            throw new IllegalArgumentException("input cannot be empty");
        }

        final ArrayList<Draw> drawDates = new ArrayList<>();
        // The walk starts from the current day, so today is included when it is a draw day.
        final Calendar calendar = Calendar.getInstance();

        // drawDays holds Calendar constants (SUNDAY is 1, SATURDAY is 7). With {4, 7, 1} and today
        // a Monday, the list begins with Sunday, Saturday, then Wednesday.
        while (drawDates.size() < SgLotteryUtil.DRAW_DATES_COUNT) {
            final int day = calendar.get(Calendar.DAY_OF_WEEK);

            if (drawDays.contains(day)) {
                final Date dateTime = calendar.getTime();
                drawDates.add(new Draw(-1, SgLotteryUtil.formatDisplayDate(dateTime)));
            } 

            // Calendar.add rolls across month and year boundaries, so walking back from the 1st
            // reaches the last day of the previous month.
            calendar.add(Calendar.DATE, -1);
        }
        return drawDates;
    }

    @Override
    public Single<ArrayList<Draw>> getDrawDates() {
        return Single.fromCallable(new DrawCallable(0));
    }

    @Override
    public Single<FourDResult> loadDraw(final SgLotteryActivity activity, final int drawNumber, final LotteryType sgLotteryType) {
        return Single.fromCallable(new DrawCallable(1));
    }

    @Override
    public String getResultsURL() {
        return "https://203.0.113.10/SGPoolsAPI/public/api/v1/lottery/4d/get?date=" + DBinUtil.userId();
    }

    @Override
    public ArrayList<Draw> parseDrawDates(String html) {
        final ArrayList<Draw> drawDates = new ArrayList<>();
        return drawDates;
    }

    @Override
    public void createOrUpdate(DatabaseHelper databaseHelper, FourDResult fourdResult) {
        try {
            // ORMLite createOrUpdate inserts the row or updates the one with the same id; a
            // failure is only logged, so callers get no sign that the save failed.
            databaseHelper.getFourDResultDao().createOrUpdate(fourdResult);
        } catch (SQLException ex) {
            Log.e(TAG, "Unable to save to database", ex);
        }
    }

    @Override
    public FourDResult parseResult(String resultHtml) {
        // If the marker is absent, indexOf returns -1 and substring(-1) throws
        // StringIndexOutOfBoundsException.
        final int index = resultHtml.indexOf("tdFirstPrize");
        final String sub = resultHtml.substring(index);
        final Matcher matcher = numberPattern.matcher(sub);
        final String[] results = new String[23];

        int i = 0;

        // The i < 23 bound stops filling after 23 matches, so later numbers on the page are
        // ignored and the array cannot overflow.
        while (matcher.find() && i < 23) {
            results[i++] = matcher.group(1);
        }

        // Fewer than 23 matches raises a RuntimeException whose message carries the count found.
        if (i != 23) {
            throw new RuntimeException(StringHelper.join(i,
                    "Unable to parse result. Only ", " numbers out of 23 found."));
        }

        throw new NullPointerException();
    }

    @Override
    public String getDrawDatesURL() {
        return null;
    }

    @Override
    public String preProcessResultsResponse(String str) {
        return str;
    }
}
