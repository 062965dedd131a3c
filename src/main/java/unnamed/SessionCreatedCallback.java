package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evtaren.app.sglottery.core.AbstractGameFragment;
import com.evtaren.app.sglottery.core.CheckSessionListener;
import com.evtaren.app.sglottery.core.DrawResponseListener;
import com.evtaren.app.sglottery.network.MyVolley;
import com.evtaren.app.sglottery.network.SimpleGetRequest;

/**
 * Serves a web-view game screen. Once a session is ready it requests the draw list, which
 * DrawResponseListener mode 1 parses; a pull on the refresh layout refreshes the screen; and a
 * failed request stops the loading indicator and offers the Singapore Pools website.
 */
public final class SessionCreatedCallback implements CheckSessionListener, SwipeRefreshLayout.OnRefreshListener, Response.ErrorListener {
    public final AbstractGameFragment fragment;

    public SessionCreatedCallback(AbstractGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void sessionReady() {
        MyVolley.addRequestToQueue(new SimpleGetRequest(fragment.getDrawDatesPage(),
                new DrawResponseListener(fragment, 1), this, false));
    }

    @Override
    public void onRefresh() {
        fragment.refresh();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.setLoadingState(false);
        fragment.handleLoadFailure(error);
    }
}
