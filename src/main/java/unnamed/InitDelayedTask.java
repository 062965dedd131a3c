/*
 * Runs one of two deferred set-up steps chosen by kind. target and arg arrive as plain Object and
 * are cast in run, so they must match the kind or a ClassCastException is thrown.
 */
package unnamed;

import android.content.Context;

import com.facebook.ads.AdView;
import com.google.android.gms.location.LocationServices;
import com.evtaren.app.sglottery.ads.MediatedExitDialog;
import com.evtaren.app.sglottery.outlet.FusedLocationHelper;

/**
 * Delayed start-up work: kind 6 creates the location client of FusedLocationHelper, kind 21 loads
 * the exit dialog's Facebook ad with its load config.
 */
public final class InitDelayedTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public InitDelayedTask(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (kind) {
            // For kind 6, arg must be a Context, and the created client is stored on the helper.
            case 6:
                ((FusedLocationHelper) target).locationClient =
                        LocationServices.getFusedLocationProviderClient((Context) arg);
                break;
            // Every kind except 6 is treated as the ad load, so target must be a
            // MediatedExitDialog with facebookAdView set and arg an AdViewLoadConfig.
            default:
                MediatedExitDialog dialog = (MediatedExitDialog) target;
                dialog.facebookAdView.loadAd((AdView.AdViewLoadConfig) arg);
                break;
        }
    }
}
