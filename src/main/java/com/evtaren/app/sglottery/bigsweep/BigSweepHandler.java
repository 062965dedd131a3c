/*
 * Parses the Big Sweep pages of the lottery results site for the shared SgpoolsLotteryHandler
 * flow. parseDrawDates takes up to 100 draws from the option list on the draw dates page.
 * parseResult reads the draw number and date from a results page. preProcessResultsResponse
 * rewrites the results HTML for display, and useWebViewForResult returns true. Cached pages are
 * named per draw.
 */
package com.evtaren.app.sglottery.bigsweep;

import com.evtaren.app.rx.Single;
import com.evtaren.app.sglottery.core.Draw;
import com.evtaren.app.sglottery.core.SgpoolsLotteryHandler;
import com.evtaren.app.sglottery.util.DatabaseHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.DateFormatHolder;

public class BigSweepHandler extends SgpoolsLotteryHandler<BigSweepResult> {
    private static final String DRAW_DATES_URL = "https://www.singaporepools.com.sg/DataFileArchive/Lottery/Output/sweep_result_draw_list_en.html";
    private static final String RESULTS_URL = "https://www.singaporepools.com.sg/en/product/Pages/sweep_results.aspx";

	/**
	 * Group 1 is the queryString value after sppl=, group 2 the numeric option value used as the
	 * draw number, and group 3 the visible option text parsed as the date.
	 */
	public static final Pattern drawDatesPattern = Pattern.compile("<option queryString=['\"]sppl=(.*?)['\"] value=['\"](\\d+)['\"].*?>\\s*(.*?)</option>");
    private static final Pattern drawNumberPattern = Pattern.compile("<td.*?class=\"sweep_results_toprow\".*?>(.{12}).*?Draw No.\\s*(.{2})/(.{4})");

	private static final DateFormatHolder drawDateFormat = new DateFormatHolder(3);

	/**
	 * Group 1 is the text of the element with class drawDate, up to the next closing tag.
	 */
	public static final Pattern drawDatePattern = Pattern.compile("class='drawDate'.*?>(.*?)</");

	/**
	 * Group 1 is an optional "Draw No." prefix and group 2 the number text up to the next closing
	 * tag; for example, "Draw No. 05/1234" gives "05/1234" in group 2.
	 */
	public static final Pattern drawNumberPattern2 = Pattern.compile("class='drawNumber'.*?>(Draw No.)?\\s*(.*?)</");

	@Override
    public String preProcessResultsResponse(String htmlData) {
        // Every "<a " opening becomes "<span ", so those elements are no longer links in the
        // rendered page.
        htmlData = htmlData.replaceAll("<a ", "<span ");
        htmlData = htmlData.replaceAll("</a ", "</span");

        final String START_TAG = "</title>";
        int startIndex = htmlData.indexOf(START_TAG);

        // If there is no </title>, or no results-row marker after it, the HTML comes back with
        // only the tag rewrite applied.
        if (startIndex != -1) {
            startIndex += START_TAG.length();
            final String END_TAG = "sweep_results_toprow";
            int endIndex = htmlData.indexOf(END_TAG, startIndex);

            if (endIndex != -1) {
                // This span must contain "<table", or lastIndexOf returns -1 and substring throws
                // StringIndexOutOfBoundsException.
                String headerStyle = htmlData.substring(startIndex, endIndex);
                // keep only the last table opened before the results row
                headerStyle = headerStyle.substring(headerStyle.lastIndexOf("<table"));
                // Puts a minimal head in front, with a base href that resolves relative URLs and a
                // stylesheet from the app's assets; everything between </title> and the last
                // "<table" is dropped.
                headerStyle = "<html><head><base href=\"https://www.singaporepools.com.sg/\" />"
                        + "<link href=\"file:///android_asset/en/css/content.css\" rel=\"stylesheet\" "
                        + "type=\"text/css\" /></head><body>" + headerStyle;
                // headerStyle ends just before the marker and the rest of the page starts at it,
                // so the tag that contains the marker is joined back together intact.
                return  headerStyle + htmlData.substring(endIndex);
            }
        }

        return htmlData;
    }

	@Override
	public String getResultsURL() {
		return RESULTS_URL;
	}

	@Override
	public String getDrawDatesURL() {
		return DRAW_DATES_URL;
	}

	@Override
	public String getCacheFileName(int drawNum) {
		// For example, draw 3912 is cached as bigsweep_3912.html.
		return "bigsweep_" + drawNum + ".html";
	}

	@Override
	public Single<ArrayList<Draw>> getDrawDates() {
		return null;
	}

	@Override
	public ArrayList<Draw> parseDrawDates(String responseData) {
		ArrayList<Draw> dates = new ArrayList<>();
		Matcher matcher = drawDatesPattern.matcher(responseData);
		Draw draw;
		int count = 0;

		// at most 100 draws are listed
		while (matcher.find() && count++ < 100) {
			// Group 2 matches only digits, so parseInt fails only when the value overflows int;
			// the sppl value is trimmed before it is stored.
			draw = new Draw(Integer.parseInt(matcher.group(2)), parseDrawDate(matcher.group(3)),
					matcher.group(1).trim());
			dates.add(draw);
		}

		return dates;
	}

	@Override
	public BigSweepResult parseResult(String responseData) {
		Matcher drawNumberMatcher = drawNumberPattern2.matcher(responseData);
		Matcher matcher = drawDatePattern.matcher(responseData);
		int drawNum;

		if (drawNumberMatcher.find()) {
            if (drawNumberMatcher.groupCount() == 2) {
                // Slashes are removed and one leading zero is dropped; for example, "05/1234"
                // becomes "051234", then "51234", which parses as 51234. Empty number text makes
                // parseInt throw.
                String drawNumStr = drawNumberMatcher.group(2).replace("/", "");

                if (drawNumStr.startsWith("0")) {
                    drawNumStr = drawNumStr.substring(1);
                }

                drawNum = Integer.parseInt(drawNumStr);
            } else {
                String drawNumStr = drawNumberMatcher.group(1).replace("/", "");

                if (drawNumStr.startsWith("0")) {
                    drawNumStr = drawNumStr.substring(1);
                }

                drawNum = Integer.parseInt(drawNumStr);
            }
		} else {
            // A page without a drawNumber element fails with a RuntimeException instead of
            // returning a partial result.
            throw new RuntimeException("Unable to parse draw number.");
		}

		if (matcher.find()) {
			// Only the first drawDate match is used, and the inherited parseDrawDateObj turns its
			// text into a Date.
			final Date date = parseDrawDateObj(matcher.group(1));

			return new BigSweepResult(drawNum, date);
		} else {
            throw new RuntimeException("Unable to parse draw date.");
		}
	}

	@Override
	public void createOrUpdate(DatabaseHelper databaseHelper, BigSweepResult result) {
	}

	@Override
    public boolean useWebViewForResult() {
        return true;
    }
}
