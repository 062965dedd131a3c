package com.evtaren.app.commons.ads;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import com.evtaren.app.commons.AbstractPreferences;
import com.evtaren.app.commons.AppHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

/**
 * The ads of one activity: an AdMob banner in a BannerAdsContainer and the exit dialog. Forward
 * the activity's onPause, onResume and onDestroy to it.
 */
public class AdsHelper {
    /**
     * Delay before delayLoad starts loading, so the screen is drawn first.
     */
    public static final long LOAD_DELAY_MS = 1000L;

    public final Activity activity;
    public final AbstractPreferences preferences;
    /**
     * False turns every banner off.
     */
    public final boolean useAds;
    public final boolean useInterstitial;
    /**
     * Shown by showAdsBeforeExit; without one the activity just finishes.
     */
    public ExitDialog exitDialog;
    public AdView bannerView;

    public AdsHelper(Activity activity, AbstractPreferences preferences, boolean useAds, boolean useInterstitial) {
        this.activity = activity;
        this.preferences = preferences;
        this.useAds = useAds;
        this.useInterstitial = useInterstitial;
    }

    public static AdsHelper create(Activity activity, AbstractPreferences preferences, boolean useAds,
            boolean useInterstitial, ExitDialog exitDialog) {
        AdsHelper ads = new AdsHelper(activity, preferences, useAds, useInterstitial);
        ads.exitDialog = exitDialog;
        return ads;
    }

    /**
     * Applies to every ad requested afterwards, in the whole app.
     */
    public static void setAdsContentFilter(AdsContentFilter filter) {
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder()
                .setMaxAdContentRating(filter.maxAdContentRating).build());
    }

    public static AdRequest createAdRequest(Context context) {
        return new AdRequest.Builder().build();
    }

    /**
     * Loads LOAD_DELAY_MS later on the main thread, unless the activity is finishing by then.
     */
    public static void delayLoad(Activity activity, AdView adView, AdRequest adRequest) {
        AppHelper.runOnMainThreadDelayed(activity, LOAD_DELAY_MS, () -> {
            if (!activity.isFinishing()) {
                adView.loadAd(adRequest);
            }
        });
    }

    /**
     * True when an interstitial was shown less than intervalMs ago, or is held back until a time
     * still to come.
     */
    public static boolean isShowingInterstitialTooOften(AbstractPreferences preferences, long intervalMs) {
        return System.currentTimeMillis() - preferences.getLastInterstitialShownTime() < intervalMs;
    }

    /**
     * Records the time, runs showAd, then afterAd: the content goes on beneath the ad.
     */
    public static void showInterstitialUsingCallback(Activity activity, AbstractPreferences preferences,
            Runnable showAd, Runnable afterAd) {
        preferences.setLastInterstitialShownTime(System.currentTimeMillis());
        if (!activity.isFinishing()) {
            showAd.run();
        }
        afterAd.run();
    }

    /**
     * An anchored banner as wide as the screen.
     */
    public AdSize getAdaptiveBannerAdSize(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int widthDp = (int) (metrics.widthPixels / metrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, widthDp);
    }

    public final void initBannerIfPresent(BannerAdsContainer bannerAdsContainer, String adUnitId) {
        if (bannerAdsContainer != null) {
            initBanner(bannerAdsContainer, adUnitId);
        }
    }

    /**
     * Puts an AdMob banner of adUnitId in the container and loads it.
     */
    public void initBanner(BannerAdsContainer bannerAdsContainer, String adUnitId) {
        if (!useAds) {
            return;
        }
        bannerView = new AdView(activity);
        bannerView.setAdUnitId(adUnitId);
        bannerView.setAdSize(getAdaptiveBannerAdSize(activity));
        bannerAdsContainer.addView(bannerView);
        bannerView.loadAd(createAdRequest(activity));
    }

    /**
     * Called for a back press that nothing else took.
     */
    public void showAdsBeforeExit() {
        if (exitDialog != null) {
            exitDialog.show();
        } else {
            activity.finish();
        }
    }

    public void onPause() {
        if (bannerView != null) {
            bannerView.pause();
        }
    }

    public void onResume() {
        if (bannerView != null) {
            bannerView.resume();
        }
    }

    public void onDestroy() {
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
        if (exitDialog != null) {
            exitDialog.dismiss();
        }
    }
}
