// Plain stand-in for the unavailable Google Mobile Ads SDK: a rewarded video ad. No ad ever
// fills: load reports "no fill" on the main looper, so no RewardedAd exists and none is shown.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public final class RewardedAd {
    private RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(
                new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", MobileAds.ERROR_DOMAIN)));
    }

    /**
     * Unreachable, as no instance is ever made. Nothing is shown, so the listener is never told
     * of a reward.
     */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        // no ad, no reward
    }
}
