package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;

import com.evtaren.app.sglottery.SgLotteryUtil;
import com.evtaren.app.sglottery.fourd.FourDFragment;

/**
 * 4D quick check field: shows the clear icon while there is text, highlights the prizes matching
 * a complete 4-character number and clears the highlights otherwise, as doDisplayDrawResult does.
 */
public final class ClearViewWatcher implements TextWatcher {
    public final FourDFragment fragment;
    public final ImageView clearView;

    public ClearViewWatcher(FourDFragment fragment, ImageView clearView) {
        this.fragment = fragment;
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
        if (fragment.quickCheckInput == null) {
            return;
        }
        SgLotteryUtil.updateClearViewVisibility(fragment.quickCheckInput, clearView);
        if (s.length() == 4) {
            fragment.matchNumber(s.toString(), fragment.ibetChecked, true);
        } else {
            fragment.resetMatches();
        }
    }
}
