/*
 * The "d" field of the response holds a JSON string that contains a "Prizes" array. The listener
 * sums each prize's "Total" and reports a win or no prize. onRequestCompleted follows every
 * response that reaches onResponse, including failed ones, but it is not called on the Volley
 * error path.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evtaren.app.sglottery.toto.TotoCheckPrizeRequest;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Receives one Volley result and forwards it to the handler, tagged with the draw number.
 */
public final class PrizeResponseListener implements Response.ErrorListener, Response.Listener<String> {
    public final TotoCheckPrizeRequest.QueryResponseHandler handler;
    public final int drawNum;

    public PrizeResponseListener(TotoCheckPrizeRequest.QueryResponseHandler handler, int drawNum) {
        this.handler = handler;
        this.drawNum = drawNum;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        this.handler.handleErrorReponse(this.drawNum, volleyError);
    }

    @Override
    public void onResponse(String response) {
        try {
            // "d" is read as a string and parsed a second time, since it holds JSON text rather
            // than a nested object.
            JSONArray prizes = new JSONObject(new JSONObject(response).getString("d")).getJSONArray("Prizes");
            double total = 0.0d;
            int length = prizes.length();
            if (length > 0) {
                for (int i = 0; i < length; i++) {
                    total += prizes.getJSONObject(i).getDouble("Total");
                }
            }
            // For example, totals 0 and 12.5 give wonPrize(12.5), while an empty array or all-zero
            // totals give noPrize.
            if (total > 0.0d) {
                handler.wonPrize(total);
            } else {
                handler.noPrize();
            }
        } catch (Exception e) {
            // Any parse failure, including a missing key, is reported with the draw number.
            handler.onUnableToGetData(drawNum, e);
        } finally {
            // An exception thrown by wonPrize or noPrize is also caught above and reported through
            // onUnableToGetData before this runs.
            handler.onRequestCompleted();
        }
    }
}
