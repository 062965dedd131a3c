/*
 * Turns the Toto lottery's published HTML pages into app data using regular expressions, and saves
 * parsed results through the database helper. parseDrawDates reads the option entries of the
 * draw-list page into Draw objects. parseResult reads one result page in stages: seven numbers,
 * then draw number, then draw date, then the prize/share table cells between the last "Winning
 * Shares" marker and the last outlets block, and finally the outlets block itself. Each stage that
 * fails to find its data throws a RuntimeException, except the share table and outlets, which fall
 * back to empty values. One shared instance is created when the class loads and returned by get().
 */
package com.evtaren.app.sglottery.toto;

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

import unnamed.StringHelper;

public class TotoHandler extends SgpoolsLotteryHandler<TotoResult> {
    public static final TotoHandler instance;
    public static final Pattern drawDatePattern;
    public static final Pattern drawNumberPattern;
    public static final Pattern drawListPattern;
    public static final Pattern winningNumberPattern;
    public static final Pattern winningSharePattern;
    public static final Pattern winningOutletsPattern;

    static {
        instance = new TotoHandler();
        drawDatePattern = Pattern.compile("class='drawDate'.*?>(.*?)</th>");
        drawNumberPattern = Pattern.compile("class='drawNumber'.*?>(Draw No.)?\\s*(.*?)</th>");
        // Group 1 is the quoted query-string value after "sppl=", group 2 the numeric value used
        // as the draw number, and group 3 the option text passed on as the draw date.
        drawListPattern = Pattern.compile("<option queryString=['\"]sppl=(.*?)['\"] value=['\"](\\d+)['\"].*?>\\s*(.*?)</option>");
        // Groups 1 and 2 are optional class names, so group 3 always holds the one- or two-digit
        // number; the character class also accepts a '|' in place of a quote.
        winningNumberPattern = Pattern.compile("class=['|\"](win[1-6])?(additional)?['|\"]>\\s*?(\\d{1,2})\\s*?</td>");
        winningSharePattern = Pattern.compile("<td align='center'>(.*?)</td>");
        // With DOTALL and a lazy group followed by $, group 1 captures everything from the outlets
        // tag to the end of the response, newlines included.
        winningOutletsPattern = Pattern.compile("class=['|\"]divWinningOutlets['|\"].*?>(.*?)$", Pattern.DOTALL);
    }

    /**
     * Returns an empty string when the page has no outlets block, so callers always get a non-null
     * value.
     */
    public static String extractWinningOutlets(String response) {
        Matcher matcher = winningOutletsPattern.matcher(response);

        if (matcher.find()) {
            String outlets = matcher.group(1);
            int end = outlets.indexOf("by the Tote Board.");

            // The kept text ends just after the closing sentence, which is included; without that
            // sentence the whole tail of the page is kept.
            if (end > -1) {
                end += "by the Tote Board.".length();
                outlets = outlets.substring(0, end);
            }

            // List, paragraph and div tags become line breaks, so "<ul><li>A</li></ul>" turns into
            // "<br><br>A<br><br>".
            return outlets.replaceAll("<li>", "<br><br>")
                    .replaceAll("</li>", "")
                    .replaceAll("<ul>", "")
                    .replaceAll("</ul>", "<br><br>")
                    .replaceAll("<p>", "<br>")
                    .replaceAll("</p>", "")
                    .replaceAll("<div>", "")
                    .replaceAll("</div>", "<br>");
        }

        return "";
    }

    public static TotoHandler get() {
        return instance;
    }

    public String getDrawDatesURL() {
        return "https://www.singaporepools.com.sg/DataFileArchive/Lottery/Output/toto_result_draw_list_en.html";
    }

    public String getResultsURL() {
        return "https://www.singaporepools.com.sg/en/product/sr/Pages/toto_results.aspx";
    }

    @Override
    public String preProcessResultsResponse(String response) {
        return response;
    }

    @Override
    public ArrayList<Draw> parseDrawDates(String response) {
        ArrayList<Draw> draws = new ArrayList<>();
        Matcher matcher = drawListPattern.matcher(response);
        // At most 100 draws are read
        int remaining = SgLotteryUtil.DRAW_DATES_COUNT;

        // Draws are added in page order, and the loop stops early once the counter reaches zero.
        while (matcher.find()) {
            draws.add(new Draw(Integer.parseInt(matcher.group(2)), parseDrawDate(matcher.group(3)),
                    matcher.group(1).trim()));
            if (--remaining == 0) {
                break;
            }
        }

        return draws;
    }

    @Override
    public void createOrUpdate(DatabaseHelper dbHelper, TotoResult result) {
        // A SQLException is logged and swallowed, so the caller is not told that the result was
        // not saved.
        try {
            dbHelper.getTotoResultDao().createOrUpdate(result);
        } catch (SQLException e) {
            Log.e("TotoHandler", "Unable to save to database", e);
        }
    }

    @Override
    public TotoResult parseResult(String response) {
        String[] winningShares;
        Matcher winningNumberMatcher = winningNumberPattern.matcher(response);
        int i = 0;
        int[] numbers = new int[7];

        // find() runs before the bound check, so an eighth match may be searched for but is never
        // stored; the first six numbers go to indexes 0 to 5 and the seventh to index 6.
        while (winningNumberMatcher.find() && i < numbers.length) {
            try {
                // groupCount() is 3 for this pattern, so the digits group is read; i is
                // incremented before the parse runs, so a failed parse would still use up its slot
                // and leave it 0.
                numbers[i++] = Integer.parseInt(winningNumberMatcher.group(winningNumberMatcher.groupCount()));
            } catch (Exception e) {
                Log.e("TotoHandler", "", e);
            }
        }

        // Fewer than seven matched numbers means the page is not a usable result, so parsing stops
        // here.
        if (i != numbers.length) {
            throw new RuntimeException(StringHelper.join(i, "Unable to parse result. Only ", " numbers out of 7 found."));
        }

        Matcher drawNumberMatcher = drawNumberPattern.matcher(response);
        Matcher drawDateMatcher = drawDatePattern.matcher(response);

        if (!drawNumberMatcher.find()) {
            throw new RuntimeException("Unable to parse draw number.");
        }

        // groupCount() reports the pattern's group count, which is 2 here, so group(2), the text
        // after any "Draw No." prefix, is parsed; non-digit text throws NumberFormatException.
        int drawNum = (drawNumberMatcher.groupCount() == 2) ? Integer.parseInt(drawNumberMatcher.group(2)) : Integer.parseInt(drawNumberMatcher.group(1));

        if (!drawDateMatcher.find()) {
            throw new RuntimeException("Unable to parse draw date.");
        }

        Date drawDate = parseDrawDateObj(drawDateMatcher.group(1));
        TotoResult result = new TotoResult(drawNum, drawDate);
        result.setNumbers(numbers);

        // lastIndexOf picks the final occurrence of each marker; if the outlets marker comes
        // before "Winning Shares", substring throws StringIndexOutOfBoundsException.
        int startShares = response.lastIndexOf("Winning Shares");
        int endShares = response.lastIndexOf("divWinningOutlets");

        if (startShares != -1 && endShares != -1) {
            String winningShareSection = response.substring(startShares, endShares);
            Matcher winningShareMatcher = winningSharePattern.matcher(winningShareSection);

            // Fourteen slots hold seven prize/share pairs in table order; slots not reached by a
            // match stay null.
            winningShares = new String[14];
            i = 0;

            while (winningShareMatcher.find() && i < winningShares.length) {
                winningShares[i++] = winningShareMatcher.group(1);
            }
        } else {
            // An empty array leaves every prize field null, so the result reports isComplete() as
            // false.
            winningShares = new String[0];
        }

        result.setWinningShares(winningShares);
        result.winningOutlets = extractWinningOutlets(response);
        return result;
    }
}
