/*
 * Wraps Firebase Remote Config for the ad-network settings. The constructor applies default
 * settings and in-app defaults from remote_config_defaults, starts a fetch, and activates the
 * fetched values only if it succeeds. The getters read active values, so before activation they
 * return the defaults.
 */
package com.evtaren.app.sglottery.util;

import android.app.Activity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.evtaren.app.sglottery.R;

public class RemoteConfigHelper {
    public final FirebaseRemoteConfig remoteConfig;

    public RemoteConfigHelper(Activity activity) {
        remoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        // 3600 is the cache expiration in seconds, so a fetch within an hour of the last
        // successful one may be served from cache.
        remoteConfig.fetch(3600)
                .addOnCompleteListener(activity, task -> {
                    if (task.isSuccessful()) {
                        remoteConfig.activate();
                    }
                });
    }

    public String getFanBannerId() {
        return remoteConfig.getString("sglottery_fan_ban_id");
    }

    public String getFanInterstitialId() {
        return remoteConfig.getString("sglottery_fan_i_id");
    }

    public boolean isFanEnabled() {
        return remoteConfig.getBoolean("sglottery_fan_on");
    }

}
