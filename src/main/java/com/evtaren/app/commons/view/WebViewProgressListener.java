package com.evtaren.app.commons.view;

/**
 * Told the loading progress of a WebViewSupport page, from 0 to 100 (finished).
 */
public interface WebViewProgressListener {
    void onProgressChanged(int progress);
}
