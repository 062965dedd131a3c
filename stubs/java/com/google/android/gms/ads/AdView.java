// Plain stand-in for the unavailable Google Mobile Ads SDK: a banner view that stays empty.
// loadAd reports "no fill" to its listener on the main looper, unless the view was destroyed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener adListener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        // No ad is ever requested, so the unit is not kept.
    }

    public void setAdSize(AdSize adSize) {
        // The view stays empty, so the size is not kept.
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener listener = adListener;
            if (!destroyed && listener != null) {
                listener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", MobileAds.ERROR_DOMAIN));
            }
        });
    }

    public void pause() {
        // Nothing is shown, so there is nothing to pause.
    }

    public void resume() {
        // Nothing is shown, so there is nothing to resume.
    }

    public void destroy() {
        destroyed = true;
        adListener = null;
    }
}
