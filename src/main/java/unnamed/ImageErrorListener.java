/*
 * Volley error listener bound to one image URL: on failure it passes that URL and the error to the
 * loader's onGetImageError.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

public final class ImageErrorListener implements Response.ErrorListener {

    public final ImageLoader imageLoader;
    public final String url;

    public ImageErrorListener(String url, ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        this.url = url;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        imageLoader.onGetImageError(url, error);
    }
}
