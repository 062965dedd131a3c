package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evtaren.app.sglottery.bigsweep.BigSweepCheckPrizeRequest;
import com.evtaren.app.sglottery.fourd.FourDCheckPrizeRequest;
import com.evtaren.app.sglottery.network.LoadTotoResultOnlyRequest;

/**
 * Kinds 1 (Big Sweep) and 3 (4D) are the error listeners of the prize checks: the handler gets
 * handleErrorReponse(drawNum, error), then onRequestCompleted. Kind 4 is the success listener of
 * LoadTotoResultOnlyRequest (its error listener is CallbackListener(7)): the page is scraped for
 * drawNum and the result, null if that draw is not on it, goes to handleResult.
 */
public final class PrizeErrorListener implements Response.ErrorListener, Response.Listener<String> {
    public final Object handler;
    public final int drawNum;
    public final int kind;

    /**
     * Kinds 1 and 3: handler is the prize check's QueryResponseHandler.
     */
    public PrizeErrorListener(Object handler, int drawNum, int kind) {
        this.handler = handler;
        this.drawNum = drawNum;
        this.kind = kind;
    }

    public PrizeErrorListener(int drawNum, LoadTotoResultOnlyRequest.ResponseHandler handler, int kind) {
        this.handler = handler;
        this.drawNum = drawNum;
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (kind == 1) {
            BigSweepCheckPrizeRequest.QueryResponseHandler h = (BigSweepCheckPrizeRequest.QueryResponseHandler) handler;
            h.handleErrorReponse(drawNum, error);
            h.onRequestCompleted();
        } else {
            FourDCheckPrizeRequest.QueryResponseHandler h = (FourDCheckPrizeRequest.QueryResponseHandler) handler;
            h.handleErrorReponse(drawNum, error);
            h.onRequestCompleted();
        }
    }

    @Override
    public void onResponse(String response) {
        ((LoadTotoResultOnlyRequest.ResponseHandler) handler).handleResult(
                LoadTotoResultOnlyRequest.createTotoResult(drawNum, response));
    }
}
