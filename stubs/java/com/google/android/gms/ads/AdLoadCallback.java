// Plain stand-in for the unavailable Google Mobile Ads SDK: the outcome of loading a full-screen
// ad. The stand-in only ever reports onAdFailedToLoad.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
