package com.evtaren.app.commons.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebView that keeps links inside itself and reports loading progress to a listener.
 */
public class WebViewSupport extends WebView {
    public WebViewProgressListener progressListener;

    public WebViewSupport(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Results are shown from cached files in the app's cache directory.
        getSettings().setAllowFileAccess(true);
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                WebViewProgressListener l = progressListener;
                if (l != null) {
                    l.onProgressChanged(newProgress);
                }
            }
        });
    }

    /**
     * Null stops the reports.
     */
    public void setProgressListener(WebViewProgressListener listener) {
        this.progressListener = listener;
    }
}
