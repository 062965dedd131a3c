package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.OnBackPressedCallback;

/**
 * Always-enabled back handler (kind 0 FourDFavActivity, kind 1 FourDPrizeCheckerActivity, kind 4
 * TotoFavActivity): back leaves the screen the way Up does, with RESULT_OK and an empty intent, so
 * the caller's result callback runs.
 */
public final class ActivityBackPressedCallback extends OnBackPressedCallback {
    public final Activity activity;
    public final int kind;

    public ActivityBackPressedCallback(Activity activity, int kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        activity.setResult(Activity.RESULT_OK, new Intent());
        activity.finish();
    }
}
