package com.evtaren.app.commons;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * Settings every app of this kind keeps in the default shared preferences: VIP mode, whether ads
 * are to be skipped and when an interstitial was last shown.
 */
public abstract class AbstractPreferences {
    public static final String KEY_VIP_MODE = "vip_mode";
    public static final String KEY_SKIP_ADS = "skip_ads";
    /**
     * Also set ahead of time by a reward, which holds interstitials back until then.
     */
    public static final String KEY_LAST_INTERSTITIAL_SHOWN = "last_i_shown_ms";

    public final SharedPreferences sharedPreferences;

    public AbstractPreferences(Context context) {
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public boolean getVipMode() {
        return sharedPreferences.getBoolean(KEY_VIP_MODE, false);
    }

    public void saveVipMode(boolean vipMode) {
        sharedPreferences.edit().putBoolean(KEY_VIP_MODE, vipMode).commit();
    }

    /**
     * False unless something that removes ads (a purchase) stored it; the VIP mode of the menu does
     * not.
     */
    public boolean skipAds() {
        return sharedPreferences.getBoolean(KEY_SKIP_ADS, false);
    }

    /**
     * Milliseconds since the epoch, or 0 if none was shown yet.
     */
    public long getLastInterstitialShownTime() {
        return sharedPreferences.getLong(KEY_LAST_INTERSTITIAL_SHOWN, 0L);
    }

    public void setLastInterstitialShownTime(long timeMs) {
        sharedPreferences.edit().putLong(KEY_LAST_INTERSTITIAL_SHOWN, timeMs).commit();
    }
}
