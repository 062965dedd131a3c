/*
 * A table row that inflates three text cells: a group label taken from the custom label attribute,
 * a share and a prize. It offers setters for the two values and one text size applied to all three
 * cells. destroy drops the cell references, so no setter may be called after it.
 */
package com.evtaren.app.sglottery.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import com.evtaren.app.commons.AppHelper;
import com.evtaren.app.commons.DestroyUtil;
import com.evtaren.app.sglottery.R;

public class TotoPrizeTableRow extends TableRow implements DestroyUtil.Destroyable {
    public TextView groupLabel;
    public TextView share;
    public TextView prize;

    public TotoPrizeTableRow(Context context) {
        this(context, null);
    }

    public TotoPrizeTableRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor nothing is inflated, so the cell fields stay null.
        if (isInEditMode()) {
            return;
        }
        String label = null;
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
            attrs,
            R.styleable.TotoPrizeTableRow,
            0, 0);
        try {
            // When the label attribute is missing the label shows empty.
            label = typedArray.getString(R.styleable.TotoPrizeTableRow_label);
        } finally {
            typedArray.recycle();
        }
        // With attachToRoot true the layout's views go under this row, and the returned view is
        // this row.
        View row = LayoutInflater.from(context).inflate(R.layout.toto_prize_table_row, this, true);
        groupLabel = AppHelper.findById(row, R.id.group_label);
        groupLabel.setText(label != null ? label : "");
        share = AppHelper.findById(row, R.id.share);
        prize = AppHelper.findById(row, R.id.prize);
    }

    public void setShareAndPrize(String share, String prize) {
        this.share.setText(share);
        this.prize.setText(prize);
    }

    /**
     * The size is read as dp, so 14 gives every cell 14dp text whatever the screen density.
     */
    public void updateTextSize(float dynamicTextSize) {
        final int unit = TypedValue.COMPLEX_UNIT_DIP;
        groupLabel.setTextSize(unit, dynamicTextSize);
        share.setTextSize(unit, dynamicTextSize);
        prize.setTextSize(unit, dynamicTextSize);
    }

    @Override
    public void destroy() {
        share = null;
        prize = null;
        groupLabel = null;
    }
}
