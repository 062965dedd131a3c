/*
 * Loads an AdMob interstitial once activate() is called and keeps it in interstitialAd until show
 * uses it. show displays it only when one is loaded, the activity is not finishing and the
 * last-shown time stored in AbstractPreferences is at least the interval old; AdsHelper's
 * interstitial checks read the same stored time. The afterAd runnable runs at once when no ad is
 * shown, otherwise from the dismissal callback, which then loads the next ad.
 */
package com.evtaren.app.commons.ads;

import android.app.Activity;
import android.util.Log;

import com.evtaren.app.commons.AbstractPreferences;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * An AdMob interstitial shown at most once per interval. Whatever happens, the runnable given to
 * show runs: after the ad is closed, or at once when no ad is shown.
 */
public final class IntervalInterstitial {
    private static final String TAG = "IntervalInterstitial";
    /**
     * 50 seconds: with an ad last shown at 10,000 ms and now at 40,000 ms, 30,000 < 50,000, so
     * show skips the ad.
     */
    public static final long DEFAULT_INTERVAL_MS = 50000L;

    public final Activity activity;
    public final AbstractPreferences preferences;
    public final boolean adsEnabled;
    public final String adUnitId;
    /**
     * Nothing loads until activate().
     */
    public boolean active;
    public InterstitialAd interstitialAd;

    public IntervalInterstitial(Activity activity, AbstractPreferences preferences, boolean adsEnabled, String adUnitId) {
        this.activity = activity;
        this.preferences = preferences;
        this.adsEnabled = adsEnabled;
        this.adUnitId = adUnitId;
    }

    public static IntervalInterstitial inactive(Activity activity, AbstractPreferences preferences,
            boolean adsEnabled, String adUnitId) {
        return new IntervalInterstitial(activity, preferences, adsEnabled, adUnitId);
    }

    public void activate() {
        active = true;
        load();
    }

    public void load() {
        // Before activate() this returns, so calling load alone requests nothing.
        if (!active || !adsEnabled || activity.isFinishing()) {
            return;
        }
        InterstitialAd.load(activity, adUnitId, AdsHelper.createAdRequest(activity), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.i(TAG, "onAdFailedToLoad: " + error);
                interstitialAd = null;
            }
        });
    }

    public void show(Runnable afterAd) {
        show(afterAd, DEFAULT_INTERVAL_MS);
    }

    /**
     * The ad is shown only if one is loaded and none was shown in the last intervalMs.
     */
    public void show(Runnable afterAd, long intervalMs) {
        InterstitialAd ad = interstitialAd;
        if (ad == null || activity.isFinishing()
                || AdsHelper.isShowingInterstitialTooOften(preferences, intervalMs)) {
            afterAd.run();
            return;
        }
        // Cleared before showing so the same ad is never shown twice; the next one comes from load
        // after dismissal.
        interstitialAd = null;
        // Stored before the ad appears, so the interval counts from this moment.
        preferences.setLastInterstitialShownTime(System.currentTimeMillis());
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                afterAd.run();
                load();
            }
        });
        ad.show(activity);
    }
}
