package unnamed;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.evtaren.app.sglottery.ads.MediatedExitDialog;

/**
 * Facebook banner events of the exit dialog: a loaded ad marks the dialog's Facebook ad as ready
 * to show.
 */
public final class FacebookAdListener implements AdListener {
    public final MediatedExitDialog dialog;

    public FacebookAdListener(MediatedExitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.w("MediatedExitDialog", "Facebook exit ad failed: "
                + (adError == null ? null : adError.getErrorMessage()));
    }

    @Override
    public void onAdLoaded(Ad ad) {
        dialog.facebookLoaded = true;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
