/*
 * Parses the 4D prize response, which is a JSON object whose "d" field holds another JSON string
 * with a "Prizes" array. Each entry's Total is summed and its PrizeName joined with ", ". A
 * positive sum reports a win with those names; otherwise noPrize gets the checked digits. A parse
 * error goes to onUnableToGetData, and onRequestCompleted runs last in every case.
 */
package unnamed;

import com.android.volley.Response;
import com.evtaren.app.sglottery.fourd.FourDCheckPrizeRequest;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the 4D prize calculation answer and forwards it to the handler.
 */
public final class PrizeListener implements Response.Listener<String> {
    public final int smallBet;
    public final int bigBet;
    public final FourDCheckPrizeRequest.QueryResponseHandler handler;
    /**
     * The checked number, reported back only when nothing is won.
     */
    public final String digits;
    public final int drawNum;

    public PrizeListener(int smallBet, int bigBet, FourDCheckPrizeRequest.QueryResponseHandler handler,
                         String digits, int drawNum) {
        this.smallBet = smallBet;
        this.bigBet = bigBet;
        this.handler = handler;
        this.digits = digits;
        this.drawNum = drawNum;
    }

    @Override
    public void onResponse(String response) {
        try {
            // The value of "d" is itself JSON text, so it is parsed a second time.
            JSONArray prizes = new JSONObject(new JSONObject(response).getString("d")).getJSONArray("Prizes");
            double total = 0.0d;
            StringBuilder names = new StringBuilder();
            for (int i = 0; i < prizes.length(); i++) {
                JSONObject prize = prizes.getJSONObject(i);
                total += prize.getDouble("Total");
                if (names.length() > 0) {
                    names.append(", ");
                }
                names.append(prize.optString("PrizeName"));
            }
            // Example: "1st Prize" with Total 2000.0 gives wonPrize("1st Prize", 2000). An empty
            // array sums to 0 and gives noPrize.
            if (total > 0.0d) {
                // The cast drops any fraction, so a total of 2000.75 is reported as 2000.
                handler.wonPrize(names.toString(), (int) total);
            } else {
                handler.noPrize(digits);
            }
        } catch (Exception e) {
            handler.onUnableToGetData(drawNum, e);
        } finally {
            // This runs after a win, a miss or an error, so the handler always learns the request
            // has ended.
            handler.onRequestCompleted();
        }
    }
}
