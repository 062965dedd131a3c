package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evtaren.app.sglottery.toto.TotoCheckPrizeRequest;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Receives one Volley result and forwards it to the handler, tagged with requestId.
 */
public final class PrizeResponseListener implements Response.ErrorListener, Response.Listener<String> {
    public final TotoCheckPrizeRequest.QueryResponseHandler handler;
    public final int requestId;

    public PrizeResponseListener(TotoCheckPrizeRequest.QueryResponseHandler queryResponseHandler, int i) {
        this.handler = queryResponseHandler;
        this.requestId = i;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        this.handler.handleErrorReponse(this.requestId, volleyError);
    }

    @Override
    public void onResponse(String response) {
        try {
            // Field "d" holds a JSON string that must be parsed again to reach the "Prizes" array.
            JSONArray jSONArray = new JSONObject(new JSONObject(response).getString("d")).getJSONArray("Prizes");
            double d = 0.0d;
            int length = jSONArray.length();
            if (length > 0) {
                for (int i2 = 0; i2 < length; i2++) {
                    d += jSONArray.getJSONObject(i2).getDouble("Total");
                }
            }
            // Example: totals 10.0 and 0.0 give wonPrize(10.0). An empty array sums to 0 and gives
            // noPrize.
            if (d > 0.0d) {
                handler.wonPrize(d);
            } else {
                handler.noPrize();
            }
        } catch (Exception e) {
            // Any parse failure, including a missing key, is reported with the request id.
            handler.onUnableToGetData(requestId, e);
        } finally {
            // Runs after every parsed response, whether it succeeded or failed.
            handler.onRequestCompleted();
        }
    }
}
