package unnamed;

import android.view.View;
import android.widget.TextView;

import com.evtaren.app.sglottery.R;
import com.evtaren.app.sglottery.SgLotteryUtil;
import com.evtaren.app.sglottery.toto.TotoCheckOneResult;
import com.evtaren.app.sglottery.toto.TotoCheckOneResultViewHelper;
import com.evtaren.app.sglottery.toto.TotoFavActivity;
import com.evtaren.app.sglottery.toto.TotoFragment;
import com.evtaren.app.sglottery.toto.TotoUtil;
import com.evtaren.app.sglottery.toto.bulk.TotoBulkCheckRecyclerViewAdapter;
import com.evtaren.app.sglottery.toto.bulk.UserTotoNumbers;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Clicks that need a host and one more object, by kind: 0 a row of the outlet list (host is its
 * view holder), 1 the online prize check of one scanned entry, 2 a number of the "check one"
 * panel, 3 a number of the favourites grid, 5 the Toto screen's "more" button.
 */
public final class GenerateNumberClickListener implements View.OnClickListener {
    public final int kind;
    public final Object host;
    public final Object arg;

    public GenerateNumberClickListener(int kind, Object host, Object arg) {
        this.kind = kind;
        this.host = host;
        this.arg = arg;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                ((View.OnClickListener) host).onClick((View) arg);
                break;
            case 1: {
                TotoBulkCheckRecyclerViewAdapter adapter = (TotoBulkCheckRecyclerViewAdapter) host;
                // Nothing to check against once the screen is gone.
                if (adapter.activity != null && adapter.totoResult != null) {
                    new TotoCheckOneResult(adapter.activity).checkResult(adapter.totoResult.getDrawNum(),
                            new ArrayList<>(((UserTotoNumbers) arg).numbers));
                }
                break;
            }
            case 2:
                toggleCheckOneNumber((TotoCheckOneResultViewHelper) host, (TextView) arg);
                break;
            case 3:
                toggleFavNumber((TotoFavActivity) host, (TextView) arg);
                break;
            default:
                TotoFragment.showMoreOptions((TotoFragment) host, (View) arg);
                break;
        }
    }

    /**
     * The view id is the number. Up to TOTO_MAX_NUMBERS_TO_CHECK numbers can be selected; they are
     * kept ascending.
     */
    public static void toggleCheckOneNumber(TotoCheckOneResultViewHelper helper, TextView numberView) {
        int number = numberView.getId();
        if (numberView.isSelected()) {
            helper.removeNumber(number);
            return;
        }
        if (helper.selectedNumbers.size() >= TotoUtil.TOTO_MAX_NUMBERS_TO_CHECK) {
            SgLotteryUtil.shortToast(helper.activity, R.string.error_toto_fav_max);
            return;
        }
        numberView.setSelected(true);
        helper.selectedNumbers.add(number);
        Collections.sort(helper.selectedNumbers);
        helper.setInstructionVisible(false);
        helper.updateViews();
    }

    /**
     * The view id is the number. At most MAX_SELECTION_COUNT numbers can be selected.
     */
    public static void toggleFavNumber(TotoFavActivity activity, TextView numView) {
        int number = numView.getId();
        if (numView.isSelected()) {
            numView.setSelected(false);
            activity.selectedNumbers.remove(number);
            activity.selectedNumbersView.setText(TotoUtil.setToString(activity.selectedNumbers));
        } else if (activity.selectedNumbers.size() >= TotoFavActivity.MAX_SELECTION_COUNT) {
            SgLotteryUtil.shortToast(activity, R.string.error_toto_fav_max);
            return;
        } else {
            activity.selectNumber(number);
        }
        activity.updateAddButton();
    }
}
