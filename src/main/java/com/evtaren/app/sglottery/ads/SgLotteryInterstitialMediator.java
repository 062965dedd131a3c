/*
 * Chooses between an Audience Network interstitial and the shared IntervalInterstitial for the
 * activity. The constructor activates the interval interstitial at once when remote config
 * disables the Audience Network or gives it no id. Otherwise, when ads are enabled, it starts
 * loading the Audience Network ad with a FanInterstitialListener bound to this mediator. show uses
 * the Audience Network ad when it has loaded and the interval check allows it, and otherwise falls
 * back to the interval interstitial. onDestroy releases the Audience Network ad.
 */
package com.evtaren.app.sglottery.ads;

import android.util.Log;

import com.facebook.ads.InterstitialAd;
import com.evtaren.app.commons.AppHelper;
import com.evtaren.app.commons.ads.AdsHelper;
import com.evtaren.app.commons.ads.IntervalInterstitial;
import com.evtaren.app.sglottery.SgLotteryActivity;
import com.evtaren.app.sglottery.core.SgLotteryPreferences;
import com.evtaren.app.sglottery.util.RemoteConfigHelper;

import unnamed.ActivityDelayedTask;
import unnamed.FanInterstitialListener;

public final class SgLotteryInterstitialMediator {

    public final InterstitialAd interstitialAd;
    public final IntervalInterstitial intervalInterstitial;
    public final SgLotteryActivity activity;

    public SgLotteryInterstitialMediator(SgLotteryActivity activity, boolean adsEnabled,
                                         RemoteConfigHelper configHelper) {
        this.activity = activity;
        interstitialAd = new InterstitialAd(activity, configHelper.getFanInterstitialId());
        SgLotteryAdsHelper adsHelper = new SgLotteryAdsHelper();
        // The interval interstitial is created inactive, and in this constructor only the first
        // branch below activates it.
        intervalInterstitial = IntervalInterstitial.inactive(activity, SgLotteryPreferences.get(),
                adsEnabled, adsHelper.getInterstitialAdsId(activity));

        if (!configHelper.isFanEnabled() || AppHelper.isNullOrEmpty(configHelper.getFanInterstitialId())) {
            intervalInterstitial.activate();
        } else if (adsEnabled) {
            FanInterstitialListener fanListener = new FanInterstitialListener(this);
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()
                    .withAdListener(fanListener).build());
        }
    }

    public void forceShowInterstitial(Runnable onDismissListener) {
        // Passes an interval of 0, where show passes DEFAULT_INTERVAL_MS.
        intervalInterstitial.show(onDismissListener, 0);
    }

    public void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    public void show(Runnable onDismissListener) {
        // The Audience Network ad is used only when it has loaded and AdsHelper finds that the
        // last interstitial was not shown within DEFAULT_INTERVAL_MS. The dismiss callback is then
        // handed over with an ActivityDelayedTask that holds this mediator.
        if (interstitialAd != null && interstitialAd.isAdLoaded() && !AdsHelper
                .isShowingInterstitialTooOften(SgLotteryPreferences.get(), IntervalInterstitial.DEFAULT_INTERVAL_MS)) {
            AdsHelper.showInterstitialUsingCallback(activity, SgLotteryPreferences.get(),
                    new ActivityDelayedTask(29, this), onDismissListener);
        } else {
            Log.d("adsMediator", "showing g-ads");
            intervalInterstitial.show(onDismissListener, IntervalInterstitial.DEFAULT_INTERVAL_MS);
        }
    }
}
