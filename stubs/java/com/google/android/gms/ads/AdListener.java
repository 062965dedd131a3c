// Plain stand-in for the unavailable Google Mobile Ads SDK: events of a banner AdView. The
// stand-in only ever reports onAdFailedToLoad.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
