/*
 * Supplies one shared DownloadListener whose callback reads a static field of zzm and takes no
 * other action on the offered download.
 */
package unnamed;

import android.webkit.DownloadListener;

import com.google.android.gms.ads.internal.overlay.zzm;

// Ignores all download requests.
public final class NoOpDownloadListener implements DownloadListener {
    public static final NoOpDownloadListener INSTANCE = new NoOpDownloadListener();

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        int ignored = zzm.w;
    }
}
