package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evtaren.app.sglottery.core.CheckSessionListener;
import com.evtaren.app.sglottery.network.InitSgPoolSessionRequest;
import com.evtaren.app.sglottery.network.LoadTotoResultOnlyRequest;

/**
 * Kind 3 is the success listener of InitSgPoolSessionRequest: it marks the session as fresh and
 * tells the callback, if any. Kind 7 is the error listener of LoadTotoResultOnlyRequest and
 * hands the error to its ResponseHandler.
 */
public final class CallbackListener implements Response.Listener, Response.ErrorListener {
    public final int kind;
    public final Object callback;

    public CallbackListener(int kind, Object callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        // The page body is ignored; only the cookies it set matter.
        InitSgPoolSessionRequest.lastUpdatedMs = System.currentTimeMillis();
        if (callback != null) {
            ((CheckSessionListener) callback).sessionReady();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ((LoadTotoResultOnlyRequest.ResponseHandler) callback).handleErrorReponse(error);
    }
}
