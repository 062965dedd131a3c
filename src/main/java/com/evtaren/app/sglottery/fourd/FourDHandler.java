/*
 * Turns the remote 4D draw-list and results pages into Draw lists and FourDResult objects by
 * running regular expressions over raw HTML. get() hands out the single shared INSTANCE.
 * parseDrawDates reads option tags from the draw list. parseResult collects the 23 winning numbers
 * plus the draw number and date from a results page, throwing RuntimeException when any part is
 * missing, and createOrUpdate stores a result through the DAO.
 */
package com.evtaren.app.sglottery.fourd;

import android.util.Log;

import com.evtaren.app.sglottery.SgLotteryUtil;
import com.evtaren.app.sglottery.core.Draw;
import com.evtaren.app.sglottery.core.SgpoolsLotteryHandler;
import com.evtaren.app.sglottery.util.DatabaseHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.CacheFileNames;
import unnamed.StringHelper;

public class FourDHandler extends SgpoolsLotteryHandler<FourDResult> {
    static {
        new CacheFileNames(12);
    }

    /**
     * Group 1 is the draw number from value, group 2 the sppl query-string value and group 3 the
     * option text holding the date.
     */
    public final static Pattern DRAW_LIST_PATTERN = Pattern.compile(
            "<option value=['\"](\\d+)['\"] queryString=['\"]sppl=(.*?)['\"].*?>\\s*(.*?)</option>");

    public final static Pattern NUMBER_PATTERN = Pattern.compile("(\\d{4})");
    public final static Pattern DRAW_DATE_PATTERN = Pattern.compile("class='drawDate'.*?>(.*?)</th>");
    public final static Pattern DRAW_NUMBER_PATTERN = Pattern.compile("class='drawNumber'.*?>(Draw No.)?\\s*(.*?)</th>");

    public final static FourDHandler INSTANCE = new FourDHandler();

    public static FourDHandler get() {
        return INSTANCE;
    }

    @Override
    public String getDrawDatesURL() {
        return "https://www.singaporepools.com.sg/DataFileArchive/Lottery/Output/fourd_result_draw_list_en.html";
    }

    @Override
    public String getResultsURL() {
        return "https://www.singaporepools.com.sg/en/product/Pages/4d_results.aspx";
    }

    @Override
    public ArrayList<Draw> parseDrawDates(String data) {
        ArrayList<Draw> result = new ArrayList<>();
        Matcher matcher = DRAW_LIST_PATTERN.matcher(data);
        Draw draw;

        int count = SgLotteryUtil.DRAW_DATES_COUNT;
        while (matcher.find()) {
            draw = new Draw(Integer.parseInt(matcher.group(1)), parseDrawDate(matcher.group(3)), matcher.group(2).trim());
            result.add(draw);
            // Stops after DRAW_DATES_COUNT entries; a page with fewer options just gives a shorter
            // list.
            if (--count == 0) {
                break;
            }
        }
        return result;
    }

    @Override
    public void createOrUpdate(DatabaseHelper dbHelper, FourDResult result) {
        try {
            dbHelper.getFourDResultDao().createOrUpdate(result);
        } catch (SQLException ex) {
            Log.e("FourDHandler", "Unable to save to database", ex);
        }
    }

    @Override
    public String preProcessResultsResponse(String data) { return data; }

    @Override
    public FourDResult parseResult(String data) {
        if (data == null || data.length() == 0) {
            throw new RuntimeException("empty response received for 4d");
        }

        // trim top data
        String tempData = data.indexOf("tdFirstPrize") == -1 ? data : data.substring(data.indexOf("tdFirstPrize"));

        // Matching starts at the first tdFirstPrize, when present, so four-digit runs earlier in
        // the page are not taken as prizes. \d{4} also matches inside longer digit runs: "12345"
        // yields only "1234".
        Matcher matcher = NUMBER_PATTERN.matcher(tempData);

        // 4-digit numbers:
        // first prize(1), second prize(1), third prize(1), starter prizes(10), consolation prizes(10)
        String[] numbers = new String[23];
        int count = 0;
        while (matcher.find() && count < 23) {
            numbers[count++] = matcher.group(1);
        }

        // Fewer than 23 numbers means the page did not have the expected layout, and no result is
        // returned.
        if (count != 23) {
            throw new RuntimeException(StringHelper.join(count, "Unable to parse result. Only ", " numbers out of 23 found."));
        }

        FourDResult result;
        // The draw number and date are searched in the full data, not the trimmed copy.
        Matcher drawNumMatcher = DRAW_NUMBER_PATTERN.matcher(data);
        Matcher drawDateMatcher = DRAW_DATE_PATTERN.matcher(data);

        if (drawNumMatcher.find()) {
            // DRAW_NUMBER_PATTERN has two groups, so group 2 is read: "Draw No. 4567</th>" gives
            // 4567. Non-numeric text there makes parseInt throw NumberFormatException.
            final int drawNumGroup = drawNumMatcher.groupCount() == 2 ? 2 : 1;
            int drawNum = Integer.parseInt(drawNumMatcher.group(drawNumGroup));
            if (drawDateMatcher.find()) {
                Date drawDate = parseDrawDateObj(drawDateMatcher.group(1));
                result = new FourDResult(drawNum, drawDate);
            } else {
                throw new RuntimeException("Unable to parse draw date.");
            }
        } else {
            throw new RuntimeException("Unable to parse draw number.");
        }

        result.setNumbers(numbers);
        return result;
    }
}
