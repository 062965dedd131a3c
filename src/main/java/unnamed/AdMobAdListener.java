package unnamed;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.evtaren.app.sglottery.ads.MediatedExitDialog;

/**
 * AdMob banner events of the exit dialog (kind 0): a loaded ad marks the dialog's AdMob ad as
 * ready to show.
 */
public final class AdMobAdListener extends AdListener {
    public final int kind;
    public final MediatedExitDialog dialog;

    public AdMobAdListener(int kind, MediatedExitDialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onAdLoaded() {
        dialog.adMobLoaded = true;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.w("MediatedExitDialog", "AdMob exit ad failed to load: " + error);
    }
}
