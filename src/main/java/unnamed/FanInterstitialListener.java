/*
 * Only two Facebook interstitial events are acted on. An error is logged and hands over to the
 * mediator's interval interstitial, and a load is only logged. The display, dismissal, click and
 * impression callbacks are empty.
 */
package unnamed;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.evtaren.app.sglottery.ads.SgLotteryInterstitialMediator;

/**
 * Facebook interstitial events of the mediator: when the Facebook ad fails, the AdMob interval
 * interstitial is activated as the fallback.
 */
public final class FanInterstitialListener implements InterstitialAdListener {
    public final SgLotteryInterstitialMediator mediator;

    public FanInterstitialListener(SgLotteryInterstitialMediator mediator) {
        this.mediator = mediator;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // adError may be null; the message then logs as "null" instead of throwing.
        Log.d("adsMediator", "fan interstitial error: "
                + (adError == null ? null : adError.getErrorMessage()));
        // The fallback is activated on every error reported to this listener.
        mediator.intervalInterstitial.activate();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // A successful load changes no mediator state.
        Log.d("adsMediator", "fan interstitial loaded");
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
