// Plain stand-in for the unavailable Google Mobile Ads SDK: a full-screen interstitial ad. No ad
// ever fills: load reports "no fill" on the main looper, so no InterstitialAd exists.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public final class InterstitialAd {
    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(
                new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", MobileAds.ERROR_DOMAIN)));
    }

    /**
     * Unreachable, as no instance is ever made.
     */
    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    }

    /**
     * Unreachable, as no instance is ever made.
     */
    public void show(Activity activity) {
    }
}
