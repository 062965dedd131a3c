package com.evtaren.app.commons.ads;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.evtaren.app.commons.OnExitCancelListener;

/**
 * Asks whether to leave the activity, with an ad in the dialog when one is ready. Subclasses load
 * the ads in init and place one in doShowAds.
 */
public abstract class ExitDialog {
    public final Activity activity;
    public final boolean adsEnabled;
    public final OnExitCancelListener exitCancelListener;
    /**
     * The layout that holds the ad of the last dialog shown, so the ad can leave it for the next.
     */
    public RelativeLayout adsLayout;
    public AlertDialog dialog;

    public ExitDialog(Activity activity, boolean adsEnabled, OnExitCancelListener exitCancelListener) {
        this.activity = activity;
        this.adsEnabled = adsEnabled;
        this.exitCancelListener = exitCancelListener;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Starts loading the ads.
     */
    public abstract void init();

    public abstract boolean isAdsReady();

    /**
     * Moves a loaded ad into alertLayout; adContainer is the layout of the previous dialog, or
     * null.
     */
    public abstract void doShowAds(ViewGroup adContainer, RelativeLayout alertLayout);

    /**
     * "Yes" finishes the activity; "No" or cancelling tells the listener. Nothing is shown while
     * the activity is finishing.
     */
    public void show() {
        if (activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(activity.getApplicationInfo().loadLabel(activity.getPackageManager()))
                .setMessage("Exit?")
                .setPositiveButton(android.R.string.yes, (d, which) -> activity.finish())
                .setNegativeButton(android.R.string.no, (d, which) -> d.cancel())
                .setOnCancelListener(d -> {
                    if (exitCancelListener != null) {
                        exitCancelListener.onExitCancel();
                    }
                });
        if (adsEnabled && isAdsReady()) {
            RelativeLayout alertLayout = new RelativeLayout(activity);
            doShowAds(adsLayout, alertLayout);
            adsLayout = alertLayout;
            builder.setView(alertLayout);
        }
        dialog = builder.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
