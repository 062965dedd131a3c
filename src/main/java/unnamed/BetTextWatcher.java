/*
 * Each edit of a bet count field runs afterTextChanged, which parses the field and stores the
 * result in the activity's big or small count before the check button is refreshed.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.evtaren.app.sglottery.fourd.FourDPrizeCheckerActivity;

/**
 * Keeps FourDPrizeCheckerActivity's big (big true) or small bet count in step with its field and
 * refreshes the check button.
 */
public final class BetTextWatcher implements TextWatcher {
    public final FourDPrizeCheckerActivity activity;
    public final EditText editText;
    public final boolean big;

    public BetTextWatcher(FourDPrizeCheckerActivity activity, EditText editText, boolean big) {
        this.activity = activity;
        this.editText = editText;
        this.big = big;
    }

    /**
     * Only the finished text matters, so nothing happens before or during the change.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // These stored counts are the ones BackClickListener kind 2 sends with the prize check.
        int count = FourDPrizeCheckerActivity.parseEditInt(editText);
        if (big) {
            activity.bigBetCount = count;
        } else {
            activity.smallBetCount = count;
        }
        activity.updateCheckButton();
    }
}
