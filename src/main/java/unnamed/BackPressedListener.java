package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.OnBackPressedCallback;

import com.evtaren.app.sglottery.toto.TotoFavActivity;

/**
 * Back on the Toto favourites screen (kind 4): finishes with RESULT_OK, as Up does, so the caller
 * reloads its favourites.
 */
public final class BackPressedListener extends OnBackPressedCallback {
    public final TotoFavActivity activity;
    public final int kind;

    public BackPressedListener(TotoFavActivity activity, int kind) {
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
