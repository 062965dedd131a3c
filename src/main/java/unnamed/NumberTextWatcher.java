/*
 * Reacts only after an edit finishes: the two earlier callbacks do nothing, and afterTextChanged
 * first syncs the clear icon with the activity's number field, then asks the activity to
 * re-evaluate its check button.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;

import com.evtaren.app.sglottery.SgLotteryUtil;
import com.evtaren.app.sglottery.fourd.FourDPrizeCheckerActivity;

/**
 * Number field of FourDPrizeCheckerActivity: shows the clear icon while there is text and
 * refreshes the check button.
 */
public final class NumberTextWatcher implements TextWatcher {
    public final FourDPrizeCheckerActivity activity;
    public final ImageView clearView;

    public NumberTextWatcher(FourDPrizeCheckerActivity activity, ImageView clearView) {
        this.activity = activity;
        this.clearView = clearView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The field can be null; the icon update is then skipped, but the button refresh still
        // runs.
        if (activity.numberField != null) {
            SgLotteryUtil.updateClearViewVisibility(activity.numberField, clearView);
        }
        activity.updateCheckButton();
    }
}
