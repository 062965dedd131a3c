/*
 * Shows one banner ad in a BannerAdsContainer, choosing between Facebook Audience Network and
 * AdMob. initBanner uses Audience Network when the remote config enables it and gives a banner id,
 * and otherwise AdMob; an Audience Network onError falls back to AdMob in the same container, and
 * showAdMobBanner removes the Audience Network view before adding the AdMob one. Use create to
 * build an instance, because initBanner and loadFanBanner read remoteConfig, which the constructor
 * leaves unset. onPause, onResume and onDestroy pass the lifecycle on to whichever banner views
 * were created.
 */
package com.evtaren.app.sglottery.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.evtaren.app.commons.AbstractPreferences;
import com.evtaren.app.commons.AppHelper;
import com.evtaren.app.commons.DisplayUtil;
import com.evtaren.app.commons.ads.AdsHelper;
import com.evtaren.app.commons.ads.BannerAdsContainer;
import com.evtaren.app.commons.ads.ExitDialog;
import com.evtaren.app.sglottery.util.RemoteConfigHelper;

public class MediatedAdsHelper extends AdsHelper {

    public static final String TAG = "MediatedAdsHelper";

    public Context context;
    public AdView fanBannerView;
    public com.google.android.gms.ads.AdView adMobBannerView;
    /**
     * Read with no null check by initBanner and loadFanBanner, so it must be set through create
     * before a banner is requested.
     */
    public RemoteConfigHelper remoteConfig;

    public MediatedAdsHelper(Activity activity, AbstractPreferences preferences, boolean configureBanner, boolean configureInterstitial) {
        super(activity, preferences, configureBanner, configureInterstitial);
        context = activity;
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Besides constructing, sets exitDialog and remoteConfig, which the constructor does not
     * assign.
     */
    public static MediatedAdsHelper create(Activity activity, AbstractPreferences preferences, boolean configureBanner, boolean configureInterstitial, ExitDialog exitDialog, RemoteConfigHelper remoteConfig) {
        MediatedAdsHelper ads = new MediatedAdsHelper(activity, preferences, configureBanner, configureInterstitial);
        ads.exitDialog = exitDialog;
        ads.remoteConfig = remoteConfig;

        return ads;
    }

    public static void fallbackToAdMobBanner(MediatedAdsHelper ads, BannerAdsContainer bannerAdsContainer, String adUnitId) {
        ads.loadAdMobBanner(bannerAdsContainer, adUnitId);
    }

    public final AdSize getBannerAdSize() {
        int screenHeightPx = DisplayUtil.getScreenHeight(context);
        int screenHeightDp = DisplayUtil.pxToDp(context, screenHeightPx);

        // The comparison is strict: an 800 dp screen gets BANNER_HEIGHT_90, while exactly 720 dp
        // gets BANNER_HEIGHT_50.
        if (screenHeightDp > 720) {
            return AdSize.BANNER_HEIGHT_90;
        } else {
            return AdSize.BANNER_HEIGHT_50;
        }
    }

    public final void loadAdMobBanner(BannerAdsContainer bannerAdsContainer, String adUnitId) {
        // useAds comes from the superclass; when it is false no view is made, adMobBannerView
        // stays null and the lifecycle methods skip it.
        if (useAds) {
            adMobBannerView = new com.google.android.gms.ads.AdView(activity);
            adMobBannerView.setAdUnitId(adUnitId);

            AdRequest adRequest = createAdRequest(activity);

            adMobBannerView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                }
            });

            // Posting defers adding and loading the view to the UI thread's message queue, after
            // the current call or ad callback has returned.
            bannerAdsContainer.post(() -> showAdMobBanner(bannerAdsContainer, adRequest));
        }
    }

    public final void loadFanBanner(BannerAdsContainer bannerAdsContainer, String adUnitId) {
        // The ad id comes from remoteConfig rather than adUnitId; adUnitId is kept only so the
        // AdMob fallback can use it.
        fanBannerView = new AdView(activity, remoteConfig.getFanBannerId(), getBannerAdSize());

        com.facebook.ads.AdListener fanBannerListener = new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(MediatedAdsHelper.getTag(), "onError: " + adError.getErrorCode() + ", " + adError.getErrorMessage());

                // Switches the same container to AdMob, and showAdMobBanner then removes this
                // Audience Network view.
                MediatedAdsHelper.fallbackToAdMobBanner(MediatedAdsHelper.this, bannerAdsContainer, adUnitId);
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

        };

        AdView.AdViewLoadConfig loadAdConfig = fanBannerView.buildLoadAdConfig().withAdListener(fanBannerListener).build();
        // The view is added before loading so it already sits in the container; the fallback
        // relies on it being there to remove.
        bannerAdsContainer.addView(fanBannerView);

        try {
            fanBannerView.loadAd(loadAdConfig);
        } catch (Throwable error) {
            // A throw here is only logged and does not start the AdMob fallback, which runs only
            // from onError.
            Log.e(TAG, "error.", error);
        }
    }

    public final void showAdMobBanner(BannerAdsContainer bannerAdsContainer, AdRequest adRequest) {
        try {
            // fanBannerView is null when AdMob was chosen directly; any failure to remove it is
            // logged so the AdMob banner still loads.
            bannerAdsContainer.removeView(fanBannerView);
        } catch (Throwable error) {
            Log.e(TAG, "error.", error);
        }

        try {
            bannerAdsContainer.addView(adMobBannerView);

            // The size is set before loadAd because an AdMob AdView needs a size before it can
            // load.
            com.google.android.gms.ads.AdSize adSize = getAdaptiveBannerAdSize(activity);
            adMobBannerView.setAdSize(adSize);

            adMobBannerView.loadAd(adRequest);
        } catch (Throwable t) {
            Log.e(TAG, "error: ", t);
        }
    }

    @Override
    public void initBanner(BannerAdsContainer bannerAdsContainer, String adUnitId) {
        if (!useAds) return;

        if (remoteConfig.isFanEnabled() && !AppHelper.isNullOrEmpty(remoteConfig.getFanBannerId())) {
            loadFanBanner(bannerAdsContainer, adUnitId);
        } else {
            loadAdMobBanner(bannerAdsContainer, adUnitId);
        }
    }

    @Override
    public void onDestroy() {
        // Each view is destroyed only if its network was used, since the other field stays null.
        if (fanBannerView != null) {
            fanBannerView.destroy();
        }
        if (adMobBannerView != null) {
            adMobBannerView.destroy();
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Only the AdMob view is paused and resumed; the Audience Network view gets no pause or
        // resume calls here.
        if (adMobBannerView != null) {
            adMobBannerView.pause();
        }
    }

    @Override
    public void onResume() {
        if (adMobBannerView != null) {
            adMobBannerView.resume();
        }
    }
}
