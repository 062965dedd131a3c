/*
 * Backs a grid with one TextView cell per entry of selectedNumbers. Each cell's background is
 * recomputed against result on every bind. A null list gives an empty grid, and a null result
 * leaves every cell unmarked.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evtaren.app.sglottery.R;
import com.evtaren.app.sglottery.toto.TotoCheckOneResultViewHelper;
import com.evtaren.app.sglottery.toto.TotoResult;
import com.evtaren.app.sglottery.toto.TotoUtil;

import java.util.ArrayList;

/**
 * Result grid of the Toto "check one" panel: one cell per selected number, marked green when it is
 * a winning number and yellow when it is the additional number of result.
 */
public final class NumberGridAdapter extends BaseAdapter {
    public final Context context;
    public TotoCheckOneResultViewHelper viewHelper;
    public ArrayList<Integer> selectedNumbers;
    public TotoResult result;

    public NumberGridAdapter(Context context, TotoCheckOneResultViewHelper viewHelper, ArrayList<Integer> selectedNumbers, TotoResult result) {
        this.context = context;
        this.viewHelper = viewHelper;
        this.selectedNumbers = selectedNumbers;
        this.result = result;
    }

    @Override
    public int getCount() {
        return selectedNumbers == null ? 0 : selectedNumbers.size();
    }

    @Override
    public Object getItem(int position) {
        return selectedNumbers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The number itself serves as the item id, so ids are unique only while the list holds no
        // duplicates.
        return selectedNumbers.get(position).longValue();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = (TextView) convertView;
        // A new cell is styled only here. A recycled convertView keeps its earlier styling, and
        // only its text and background are rebound below.
        if (cell == null) {
            cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTypeface(null, Typeface.BOLD);
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // Without a view helper the cell keeps the TextView default minimum height and text
            // colour.
            if (viewHelper != null) {
                cell.setMinimumHeight(viewHelper.minTextHeight);
                cell.setTextColor(viewHelper.textColor);
            }
        }
        int number = selectedNumbers.get(position);
        cell.setText(TotoUtil.formatTotoNum(number));
        // Winning numbers are tested first, so a number that is both winning and additional shows
        // green.
        if (result != null && result.isWinningNum(number)) {
            cell.setBackgroundResource(R.drawable.toto_green_circle);
        } else if (result != null && result.isExtraNum(number)) {
            cell.setBackgroundResource(R.drawable.toto_yellow_circle);
        } else {
            // Resetting to 0 clears a circle left on a recycled cell by the number it showed
            // before.
            cell.setBackgroundResource(0);
        }
        return cell;
    }
}
