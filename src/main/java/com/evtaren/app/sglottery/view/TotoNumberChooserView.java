/*
 * Builds a grid of toggle buttons for the numbers 1 to TotoUtil.TOTO_MAX, ten per row, and keeps
 * each button in numberViews under its number. init must be called once with a NumberOpsListener.
 * It reads each button's starting state from the listener and reports every tap as an add or a
 * remove. setNumberStatus changes a button's state later without calling the listener.
 */
package com.evtaren.app.sglottery.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaren.app.sglottery.R;
import com.evtaren.app.sglottery.toto.TotoUtil;

public class TotoNumberChooserView extends LinearLayout {
    public static final int initialIndex = 0;

    public interface NumberOpsListener {
        public boolean isNumberSelected(int value);

        public void onNumberRemoved(int value);

        public void onNumberAdded(int value);
    }

    /**
     * Keyed by the number itself, starting at 1, not by position in the grid.
     */
    public final SparseArray<TextView> numberViews = new SparseArray<>(TotoUtil.TOTO_MAX);
    public int minTextHeight;

    public TotoNumberChooserView(Context context) {
        this(context, null);
    }

    public TotoNumberChooserView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TotoNumberChooserView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // In the layout editor the constructor stops here, leaving orientation and minTextHeight
        // unset.
        if (isInEditMode()) {
            return;
        }
        setOrientation(VERTICAL);
        minTextHeight = getResources().getDimensionPixelSize(R.dimen.min_textview_height);
    }

    public void setNumberStatus(Integer num, boolean isSelected) {
        TextView tv = numberViews.get(num);
        if (tv != null) {
            tv.setSelected(isSelected);
        }
    }

    /**
     * Zero width with weight 1 makes every cell in a row share the row's width equally.
     */
    public final TextView createButton(String text) {
        final TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setMinimumHeight(minTextHeight);
        tv.setBackgroundResource(R.drawable.num_checker_button);
        tv.setPadding(0, 5, 0, 5);
        tv.setTextAppearance(getContext(), android.R.style.TextAppearance_Medium);
        tv.setTypeface(null, Typeface.BOLD);
        LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        lp.weight = 1;
        tv.setLayoutParams(lp);
        return tv;
    }

    /**
     * Rows are only appended, so a second call would add a second grid below the first.
     */
    public void init(final NumberOpsListener listener) {
        final int MAX_NUM_ROW = 10;
        int n = 0;
        LinearLayout r = null;
        do {
            r = new LinearLayout(getContext());
            r.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            r.setOrientation(LinearLayout.HORIZONTAL);
            // ++n runs only while i is under 10, so n counts exactly the buttons made. With a
            // TOTO_MAX of 45, this gives four full rows and a fifth of five.
            for (int i = 0; i < MAX_NUM_ROW && ++n <= TotoUtil.TOTO_MAX; i++) {
                final int val = n;
                final TextView tv = createButton(TotoUtil.formatTotoNum(n));
                numberViews.put(n, tv);
                tv.setSelected(listener.isNumberSelected(n));
                // The view id equals the number.
                tv.setId(val);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button flips before the listener is told, so the listener sees the
                        // new state.
                        boolean isSelected = !tv.isSelected();
                        tv.setSelected(isSelected);
                        if (isSelected) {
                            listener.onNumberAdded(val);
                        } else {
                            listener.onNumberRemoved(val);
                        }
                    }
                });
                r.addView(tv);
            }
            addView(r);
        } while (n < TotoUtil.TOTO_MAX);
        // Appends one blank cell after the final number in the last row.
        r.addView(createButton(""));
    }
}
