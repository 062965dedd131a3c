package unnamed;

import com.android.volley.VolleyError;
import com.evtaren.app.sglottery.network.LoadTotoResultOnlyRequest;
import com.evtaren.app.sglottery.toto.TotoFragment;
import com.evtaren.app.sglottery.toto.TotoResult;
import com.evtaren.app.sglottery.util.DatabaseHelper;

/**
 * Receives the latest Toto draw from the result-only fallback page: saves and shows it. Its errors
 * get the fragment's plain error handling, so they start no further fallback.
 */
public final class TotoResultResponseListener implements LoadTotoResultOnlyRequest.ResponseHandler {
    public final TotoFragment fragment;

    public TotoResultResponseListener(TotoFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A null result (the page held another draw, or did not parse) is reported by
     * displayDrawResult as unable to get data.
     */
    @Override
    public void handleResult(TotoResult result) {
        TotoFragment f = this.fragment;
        f.setRefreshing(false);
        if (result != null && f.handler != null) {
            f.handler.createOrUpdate(DatabaseHelper.get(), result);
        }
        f.displayDrawResult(result);
    }

    @Override
    public void handleErrorReponse(VolleyError volleyError) {
        TotoFragment.invokeSuperErrorHandler(fragment, volleyError);
    }
}
