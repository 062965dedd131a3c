/*
 * Process-wide holder for one rewarded video ad and the activity that shows it. onCreate stores
 * the activity and starts a load whose callback sets or clears rewardedAd. showConfirmationDialog
 * asks the user and, on yes, calls showAds on the shared instance. onDestroy forgets the activity
 * only if it is the stored one, and onPause and onResume do nothing.
 */
package com.evtaren.app.sglottery.util;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.evtaren.app.commons.ads.AdsHelper;
import com.evtaren.app.sglottery.R;

public class RewardedVideoAdHelper {
    @Nullable
    public Activity activity;
    public static final RewardedVideoAdHelper INSTANCE = new RewardedVideoAdHelper();
    /**
     * Null until a load succeeds, after a failed load, and after a reward is earned.
     */
    public RewardedAd rewardedAd;

    public static RewardedVideoAdHelper get() {
        return INSTANCE;
    }

    /**
     * Back and outside touches cannot cancel the dialog, so the user must choose. Yes goes through
     * get() to the shared instance.
     */
    public static void showConfirmationDialog(Context context) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(context.getString(R.string.rewarded_ads_dialog_title));
        builder.setMessage(context.getString(R.string.rewarded_ads_dialog_message))
                .setCancelable(false)
                .setPositiveButton(context.getString(android.R.string.yes),
                        (dialogInterface, which) -> get().showAds())
                .setNegativeButton(context.getString(android.R.string.cancel),
                        (dialogInterface, which) -> dialogInterface.dismiss())
                .show();
    }

    public boolean isAdsLoaded() {
        return rewardedAd != null;
    }

    public void onCreate(@NonNull Activity activity) {
        this.activity = activity;

        final AdRequest adRequest = AdsHelper.createAdRequest(activity);

        // The load is asynchronous. Calling showAds before the callback finds no ad and does
        // nothing.
        RewardedAd.load(this.activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {
                        rewardedAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        rewardedAd = null;
                    }
                });
    }

    public void onPause(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onDestroy(Activity activity) {
        // The identity check keeps a newer activity from being cleared by an older activity's late
        // onDestroy.
        if (this.activity == activity) {
            this.activity = null;
        }
    }

    /**
     * Requires onCreate() first. Does nothing if the activity is gone or finishing, or no ad is
     * loaded.
     * After the reward, the ad is cleared so it cannot be shown twice, and a new one loads only on
     * the next onCreate().
     */
    public void showAds() {
        if (activity != null && !activity.isFinishing() && isAdsLoaded()) {
            rewardedAd.show(activity, rewardItem -> rewardedAd = null);
        }
    }
}
