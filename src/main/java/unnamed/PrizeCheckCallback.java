package unnamed;

import com.android.volley.Response;
import com.evtaren.app.commons.functional.Consumer;
import com.evtaren.app.sglottery.bigsweep.BigSweepCheckPrizeRequest;
import com.evtaren.app.sglottery.network.MyVolley;
import com.evtaren.app.sglottery.toto.TotoCheckPrizeRequest;
import com.evtaren.app.sglottery.toto.TotoCheckPrizeRequestParam;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * Two prize checks. For Toto it takes the bet chosen in the check-prize dialog and queues the prize
 * request for the numbers. For Big Sweep it reads the prize response of one number range.
 */
public final class PrizeCheckCallback implements Consumer<TotoCheckPrizeRequestParam>, Response.Listener<String> {
    public final TotoCheckPrizeRequest.QueryResponseHandler totoHandler;
    public final List<Integer> numbers;
    public final BigSweepCheckPrizeRequest.QueryResponseHandler sweepHandler;
    public final String rangeFrom;
    public final int drawNum;

    public PrizeCheckCallback(TotoCheckPrizeRequest.QueryResponseHandler handler, int drawNum, List<Integer> numbers) {
        this.totoHandler = handler;
        this.drawNum = drawNum;
        this.numbers = numbers;
        this.sweepHandler = null;
        this.rangeFrom = null;
    }

    public PrizeCheckCallback(int drawNum, String rangeFrom, BigSweepCheckPrizeRequest.QueryResponseHandler handler) {
        this.drawNum = drawNum;
        this.rangeFrom = rangeFrom;
        this.sweepHandler = handler;
        this.totoHandler = null;
        this.numbers = null;
    }

    /**
     * Toto: the outcome comes back to the handler through PrizeResponseListener.
     */
    @Override
    public void accept(TotoCheckPrizeRequestParam param) {
        MyVolley.addRequestToQueue(TotoCheckPrizeRequest.create(drawNum, numbers, param, totoHandler));
    }

    /**
     * Big Sweep: field "d" holds a JSON string whose "Prizes" totals are summed. A sum above 0 is a
     * win of that amount; an empty list is no prize.
     */
    @Override
    public void onResponse(String response) {
        BigSweepCheckPrizeRequest.QueryResponseHandler handler = this.sweepHandler;
        try {
            JSONArray prizes = new JSONObject(new JSONObject(response).getString("d")).getJSONArray("Prizes");
            double total = 0.0d;
            for (int i = 0; i < prizes.length(); i++) {
                total += prizes.getJSONObject(i).getDouble("Total");
            }
            if (total > 0.0d) {
                handler.wonPrize(rangeFrom, (int) total);
            } else {
                handler.noPrize(rangeFrom);
            }
        } catch (Exception e) {
            handler.onUnableToGetData(drawNum, e);
        } finally {
            handler.onRequestCompleted();
        }
    }
}
