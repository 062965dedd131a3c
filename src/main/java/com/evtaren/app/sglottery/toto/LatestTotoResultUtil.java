/*
 * Finds the draw with the highest draw number that has results in a JSON response, and builds a
 * TotoResult from it. It scans the "data" array and skips entries whose "results" is missing or
 * null. It cuts any time part off the draw date before parsing it as yyyy-MM-dd. getPick then
 * fills six winning numbers from the first result entry and the additional number from the second.
 * Any failure, including a checked exception, is rethrown unchanged.
 */
package com.evtaren.app.sglottery.toto;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LatestTotoResultUtil {
	public static TotoResult parseLatestTotoJson(String jsonStr) {
		try {
			JSONObject json = new JSONObject(jsonStr);
			JSONArray allArr = json.getJSONArray("data");

			JSONArray resultsArr = null;
			int highestDrawNo = 0;
			String drawDateStr = null;
			for (int i = 0; i < allArr.length(); i++) {
				JSONObject resultJson = allArr.getJSONObject(i);
				if (!resultJson.has("results") || resultJson.isNull("results")) {
					continue;
				}
				int drawNo = Integer.parseInt(resultJson.getString("drawNo"));
				// Strict greater-than keeps the first of two entries with equal draw numbers. If
				// no entry has results, drawDateStr stays null and the date handling below throws,
				// which is rethrown like any other failure.
				if (drawNo > highestDrawNo) {
					highestDrawNo = drawNo;
					drawDateStr = resultJson.getString("drawDate");
					resultsArr = resultJson.getJSONObject("results").getJSONArray("result");
				}
			}
			System.out.println(highestDrawNo + " \n" + resultsArr);
			
			// Strip the time part, if any
			int timeDelimIdx = drawDateStr.indexOf('T');
			if (timeDelimIdx != -1) {
				drawDateStr = drawDateStr.substring(0, timeDelimIdx);
			}
			SimpleDateFormat drawDateFormatter = new SimpleDateFormat("yyyy-MM-dd");
			Date drawDate = drawDateFormatter.parse(drawDateStr);

			TotoResult r = new TotoResult(highestDrawNo, drawDate);
			// Picks 0 to 5 of result entry 0 become num1 to num6, and pick 0 of result entry 1
			// becomes num7.
			r.num1 = getPick(resultsArr.getJSONObject(0), 0);
			r.num2 = getPick(resultsArr.getJSONObject(0), 1);
			r.num3 = getPick(resultsArr.getJSONObject(0), 2);
			r.num4 = getPick(resultsArr.getJSONObject(0), 3);
			r.num5 = getPick(resultsArr.getJSONObject(0), 4);
			r.num6 = getPick(resultsArr.getJSONObject(0), 5);
			r.num7 = getPick(resultsArr.getJSONObject(1), 0);
			return r;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public static int getPick(JSONObject resultJson, int idx) throws JSONException {
		if (resultJson == null) {
			return 0;
		}
		JSONArray numArr = resultJson.getJSONObject("outcome").getJSONArray("pick");
		// An index past the end of the pick array gives 0 instead of throwing.
		if (idx >= numArr.length()) {
			return 0;
		}
		return Integer.parseInt(numArr.getJSONObject(idx).getString("pick"));
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		// Generic casts are erased at runtime, so t is thrown as it is. The RuntimeException
		// return type only lets callers write "throw sneakyThrow(t)".
		throw (T) t;
	}
}
