package unnamed;

import android.view.View;
import android.widget.EditText;

import com.evtaren.app.sglottery.fourd.FourDPrizeCheckerActivity;

/**
 * A ±1/±5 button of FourDPrizeCheckerActivity: adds incr to the bet count in editText, never going
 * below 0. The field's BetTextWatcher then updates the count and the check button.
 */
public final class BetAdjustClickListener implements View.OnClickListener {
    public final FourDPrizeCheckerActivity activity;
    public final EditText editText;
    public final int incr;

    public BetAdjustClickListener(FourDPrizeCheckerActivity activity, EditText editText, int incr) {
        this.activity = activity;
        this.editText = editText;
        this.incr = incr;
    }

    @Override
    public void onClick(View v) {
        int count = Math.max(0, FourDPrizeCheckerActivity.parseEditInt(editText) + incr);
        String text = String.valueOf(count);
        editText.setText(text);
        editText.setSelection(text.length());
    }
}
