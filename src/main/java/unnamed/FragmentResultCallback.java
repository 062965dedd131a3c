package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.evtaren.app.commons.ActivityHelper;
import com.evtaren.app.commons.AppHelper;
import com.evtaren.app.sglottery.toto.TotoFragment;
import com.evtaren.app.sglottery.toto.bulk.TotoBulkCheckActivity;

/**
 * Activity results of the Toto screen. Kinds 0 and 4 take the text of a ticket scan and open the
 * bulk check with it, kind 1 scans again when the bulk check asks for a retake, and kind 3 reloads
 * the favourites after they were managed.
 */
public final class FragmentResultCallback implements ActivityResultCallback<ActivityResult>,
        ActivityHelper.ResultCallback {
    public final TotoFragment fragment;
    public final int kind;

    public FragmentResultCallback(TotoFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    /**
     * Kinds 0 and 4: a scan that ends without RESULT_OK or without text opens nothing.
     */
    @Override
    public void onActivityResult(ActivityResult result) {
        TotoFragment f = this.fragment;
        Intent data = result.getData();
        if (result.getResultCode() != Activity.RESULT_OK || data == null || f.result == null) {
            return;
        }
        String ocrText = data.getStringExtra(TotoBulkCheckActivity.PARAM_OCR_RESULT);
        if (ocrText == null || f.getContext() == null) {
            return;
        }
        Intent intent = AppHelper.noAnimationActivityIntent(f.getContext(), TotoBulkCheckActivity.class);
        intent.putExtra(TotoBulkCheckActivity.PARAM_OCR_RESULT, ocrText);
        intent.putExtra(TotoBulkCheckActivity.PARAM_TOTO_RESULT, f.result);
        // Launched for a result, so a retake (RESULT_RETAKE) comes back to kind 1.
        if (f.settingsLauncher != null) {
            f.settingsLauncher.launch(intent);
        }
    }

    /**
     * Kinds 1 and 3, registered with the result code they wait for.
     */
    @Override
    public void onResult(boolean success, int value) {
        if (!success) {
            return;
        }
        TotoFragment f = this.fragment;
        switch (kind) {
            case 1:
                f.startOcrDetection();
                break;
            default:
                f.loadFavourites();
                // A favourite check on screen is redone with the edited favourites.
                if (f.mode == 3) {
                    f.checkFavourites();
                }
                break;
        }
    }
}
