/*
 * Carries one outcome of loading an image: a bitmap or a URI, each with the sample size used, or
 * an error. Each constructor sets exactly one of bitmap, uri and error, and the error form fixes
 * the sample size at 1.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

public final class ImageResult {
    public final Bitmap bitmap;
    public final Exception error;
    public final int sampleSize;
    public final Uri uri;

    public ImageResult(Bitmap bitmap, int i) {
        this.bitmap = bitmap;
        this.uri = null;
        this.error = null;
        this.sampleSize = i;
    }

    public ImageResult(Uri uri, int i) {
        this.bitmap = null;
        this.uri = uri;
        this.error = null;
        this.sampleSize = i;
    }

    public ImageResult(Exception exc) {
        this.bitmap = null;
        this.uri = null;
        this.error = exc;
        this.sampleSize = 1;
    }
}
