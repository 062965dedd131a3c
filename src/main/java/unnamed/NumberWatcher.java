package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.ImageView;

import com.evtaren.app.sglottery.SgLotteryUtil;
import com.evtaren.app.sglottery.fourd.FourDFavActivity;

/**
 * Number field of FourDFavActivity: shows the clear icon and enables the add button while there
 * is text; the add button itself rejects lengths other than 4 to 6.
 */
public final class NumberWatcher implements TextWatcher {
    public final FourDFavActivity activity;
    public final ImageView clearView;
    public final Button addButton;

    public NumberWatcher(FourDFavActivity activity, ImageView clearView, Button addButton) {
        this.activity = activity;
        this.clearView = clearView;
        this.addButton = addButton;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (activity.numberEdit != null) {
            SgLotteryUtil.updateClearViewVisibility(activity.numberEdit, clearView);
        }
        addButton.setEnabled(s.length() > 0);
    }
}
