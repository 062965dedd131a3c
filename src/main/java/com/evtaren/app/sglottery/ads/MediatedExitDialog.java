/*
 * Supplies the ad for an exit dialog from two networks: an Audience Network 250-high rectangle and
 * an AdMob medium rectangle. init starts loading both, and each network's listener is built with a
 * reference to this dialog. isAdsReady reports whether either load flag is set. doShowAds adds one
 * ad view, centred, to the alert layout and alternates between the two networks when both have
 * loaded.
 */
package com.evtaren.app.sglottery.ads;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.evtaren.app.commons.AppHelper;
import com.evtaren.app.commons.OnExitCancelListener;
import com.evtaren.app.commons.ads.AdsHelper;
import com.evtaren.app.commons.ads.ExitDialog;

import unnamed.AdMobAdListener;
import unnamed.FacebookAdListener;
import unnamed.InitDelayedTask;

public class MediatedExitDialog extends ExitDialog {
    public static final String FACEBOOK_320x250_ADS_ID = "YOUR_FACEBOOK_EXIT_DIALOG_PLACEMENT_ID";
    public static final String ADMOB_320x250_ADS_ID = "YOUR_ADMOB_EXIT_DIALOG_AD_UNIT_ID";

    public com.google.android.gms.ads.AdView adMobView;
	public AdView facebookAdView;
	public boolean adMobLoaded;
	public boolean facebookLoaded;

	public int adCounter;

	/**
	 * Passes no exit-cancel listener and calls init at once, so both ad loads begin as soon as the
	 * dialog exists.
	 */
	public static MediatedExitDialog create(Activity parentActivity, boolean adsEnabled) {
		MediatedExitDialog dialog = new MediatedExitDialog(parentActivity, adsEnabled, null);
		dialog.init();

		return dialog;
	}

    @Override
    public void doShowAds(ViewGroup adContainer, RelativeLayout alertLayout) {
        // Only the earlier contents of the container are removed, and a null container is skipped.
        if (adContainer != null) {
            adContainer.removeAllViews();
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);

        // When only one network has loaded, that one is used; when neither has loaded, the AdMob
        // view is added.
        boolean showFacebookAd = facebookLoaded;

		// alternate between both ads when both are loaded
		if (showFacebookAd && adMobLoaded) {
			// The post-increment shows the Audience Network ad when the counter is 0, the AdMob ad
			// at 1 and the Audience Network ad again at 2; the counter advances only while both
			// ads are loaded.
			showFacebookAd = adCounter++ % 2 == 0;
        }

        if (showFacebookAd) {
            alertLayout.addView(facebookAdView, params);
        } else {
            alertLayout.addView(adMobView, params);
        }
    }

    @Override
    public void init() {
        this.facebookAdView = new AdView(getActivity(), FACEBOOK_320x250_ADS_ID, AdSize.RECTANGLE_HEIGHT_250);
        FacebookAdListener facebookAdListener = new FacebookAdListener(this);

        AdView.AdViewLoadConfig config = facebookAdView.buildLoadAdConfig()
                .withAdListener(facebookAdListener).build();
        // The Audience Network load is postponed 500 ms on the main thread through
        // InitDelayedTask, which receives this dialog and the built config.
        AppHelper.runOnMainThreadDelayed(getActivity(), 500,
                new InitDelayedTask(21, this, config));

        this.adMobView = new com.google.android.gms.ads.AdView(getActivity());
        adMobView.setAdUnitId(ADMOB_320x250_ADS_ID);
        adMobView.setAdSize(com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE);
        adMobView.setAdListener(new AdMobAdListener(0, this));

        AdRequest adRequest = AdsHelper.createAdRequest(getActivity());
        // The AdMob request is built from the activity, and AdsHelper.delayLoad postpones the load
        // as well.
        AdsHelper.delayLoad(getActivity(), adMobView, adRequest);
    }

	@Override
	public boolean isAdsReady() {
		return adMobLoaded || facebookLoaded;
	}

    public MediatedExitDialog(Activity parentActivity, boolean adsEnabled,
                                 OnExitCancelListener exitCancelListener) {
        super(parentActivity, adsEnabled, exitCancelListener);
    }
}
