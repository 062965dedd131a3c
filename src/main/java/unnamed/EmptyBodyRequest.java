/*
 * Volley query request whose body is always empty: doGetBody encodes the empty string, which gives
 * a zero-length byte array.
 */
package unnamed;

import android.util.Log;

import com.android.volley.Response;
import com.evtaren.app.sglottery.network.AbstractQueryRequest;

import java.io.UnsupportedEncodingException;

public final class EmptyBodyRequest extends AbstractQueryRequest {

    public EmptyBodyRequest(String url, Response.Listener listener, Response.ErrorListener errorListener, boolean enableCache) {
        super(url, listener, errorListener, enableCache);
    }

    @Override
    public final byte[] doGetBody() {
        // Every Java platform must support UTF-8, so the branch that logs and returns null is
        // reached only if that encoding lookup fails.
        try {
            return "".getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e("AbstractGameFragment", "Unable to getBody", e);
            return null;
        }
    }
}
