/*
 * Holds the AdMob unit ids and picks the banner id an instance uses. With one banner id the index
 * is 0; with several, a random index is chosen once at construction. The interstitial id is always
 * the first entry of its array.
 */
package com.evtaren.app.sglottery.ads;

import android.content.Context;

import java.util.Random;

public final class SgLotteryAdsHelper {
	public static final String INTERSTITIAL_ADS_ID = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";

	public static final String[] interstitialAdsIds = {
			INTERSTITIAL_ADS_ID
			};

	public final String[] bannerAdsIds = {
			"YOUR_ADMOB_BANNER_AD_UNIT_ID_1",
			"YOUR_ADMOB_BANNER_AD_UNIT_ID_2"};

    public final int bannerIndex;

	public SgLotteryAdsHelper() {
		if (bannerAdsIds.length == 1) {
			bannerIndex = 0;
		} else {
		    Random random = new Random();
		    // nextInt(2) yields 0 or 1, so each instance settles on one of the two banner ids.
		    bannerIndex = random.nextInt(bannerAdsIds.length);
		}
	}

	public String getBannerAdsId() {
		int size = bannerAdsIds.length;
		return bannerAdsIds[bannerIndex % size];
	}

	public String getInterstitialAdsId(Context context) {
		new Random();
		return interstitialAdsIds[0];
	}
}
