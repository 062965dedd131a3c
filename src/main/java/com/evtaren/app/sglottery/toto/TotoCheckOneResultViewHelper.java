/*
 * Builds and drives the number picker for checking one draw result: a panel of 49 number cells in
 * rows of ten, plus delete and check-prize buttons. Selected numbers are kept in one list that is
 * also handed to a NumberGridAdapter shown in checkResultGrid. updateViews pushes the list and the
 * current result to the adapter and sets the button visibility. onCreateView must run before
 * updateViews, show or doBack, because it creates or finds every view they use. destroy drops the
 * view, activity and fragment references and empties the shared collections.
 */
package com.evtaren.app.sglottery.toto;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaren.app.commons.AppHelper;
import com.evtaren.app.commons.CompatHelper;
import com.evtaren.app.commons.DestroyUtil;
import com.evtaren.app.sglottery.R;

import java.util.ArrayList;

import unnamed.ButtonClickListener;
import unnamed.GenerateNumberClickListener;
import unnamed.NumberGridAdapter;

public class TotoCheckOneResultViewHelper implements DestroyUtil.Destroyable {
    /**
     * With 49 numbers and 10 columns the panel has five rows: 1-10, 11-20, 21-30, 31-40 and 41-49.
     */
    static final int MAX_NUM = 49;
    static final int NUM_COLS = 10;
    public Activity activity;
    public TotoFragment fragment;
    public NumberGridAdapter adapter;
    public GridView checkResultGrid;
    public ImageView checkPrizeButton;
    public ImageView deleteButton;
    public TextView errorText;
    public TextView instructionText;
    public TotoResult result;
    /**
     * This same list instance is given to the adapter, so changes here show in the grid after
     * notifyDataSetChanged.
     */
    public final ArrayList<Integer> selectedNumbers = new ArrayList();
    public ViewGroup numberPanel;
    /**
     * Keyed by the number itself, which is also the cell's view id.
     */
    public final SparseArray<TextView> numberViews = new SparseArray(MAX_NUM);
    public int minTextHeight;
    public final int textColor;

    public TotoCheckOneResultViewHelper(Activity activity, TotoFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        this.textColor = activity.getResources().getColor(R.color.text);
    }

    public final void updateViews() {
        this.adapter.selectedNumbers = this.selectedNumbers;
        this.adapter.result = this.result;
        this.adapter.notifyDataSetChanged();
        // Invisible rather than gone, so the button keeps its cell in the last row.
        this.deleteButton.setVisibility(this.selectedNumbers.size() > 0 ? View.VISIBLE : View.INVISIBLE);
        if (this.result != null) {
            if (this.result.isComplete()) {
                boolean hasPrize = this.result.hasPrize(this.selectedNumbers);
                // The check-prize button is visible only when the result is complete, the
                // selection has a prize, and at least five numbers are picked. For example, four
                // numbers with a prize still hide it. When the result is incomplete, this button
                // keeps its last visibility and the error text is shown instead.
                this.checkPrizeButton.setVisibility(!hasPrize || this.selectedNumbers.size() < 5 ? View.INVISIBLE : View.VISIBLE);
                this.errorText.setVisibility(View.GONE);
            } else {
                String msg = this.activity.getString(R.string.msg_prize_check_not_available);
                this.errorText.setText(msg);
                this.errorText.setTextColor(Color.BLACK);
                this.errorText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * buttonId is the number, because each cell's id was set to its number.
     */
    public final void removeNumber(int buttonId) {
        TextView numberView = this.numberViews.get(buttonId);
        if (numberView != null) {
            numberView.setSelected(false);
        }

        // Boxing makes this remove the value, not the element at that position. Removing 12 from
        // [3, 12] must not call remove(12) by index.
        this.selectedNumbers.remove(Integer.valueOf(buttonId));
        this.updateViews();
        // Once nothing is selected, the instruction text replaces the grid again.
        if (this.selectedNumbers.size() == 0) {
            this.setInstructionVisible(true);
        }
    }

    public final void setInstructionVisible(boolean visible) {
        if (visible) {
            this.instructionText.setVisibility(View.VISIBLE);
            this.checkResultGrid.setVisibility(View.GONE);
        } else {
            this.instructionText.setVisibility(View.GONE);
            this.checkResultGrid.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void destroy() {
        this.activity = null;
        this.fragment = null;
        this.errorText = null;
        this.deleteButton = null;
        this.checkPrizeButton = null;
        this.numberPanel = null;
        // Only references are dropped here. The adapter object itself is kept, with its
        // back-reference and result cleared.
        this.selectedNumbers.clear();
        this.numberViews.clear();
        if (this.adapter != null) {
            this.adapter.viewHelper = null;
            ArrayList adapterNumbers = this.adapter.selectedNumbers;
            if (adapterNumbers != null) {
                adapterNumbers.clear();
            }
            this.adapter.result = null;
        }

        this.instructionText = null;
        this.checkResultGrid = null;
        this.result = null;
    }

    /**
     * Hides the panel either way and returns whether it had been visible, so the caller can tell
     * whether the back press was used.
     */
    public boolean doBack() {
        boolean wasVisible = this.numberPanel.getVisibility() == View.VISIBLE;
        this.numberPanel.setVisibility(View.GONE);
        return wasVisible;
    }

    /**
     * The container must hold the number_panel, error_text, instruction and check_one_result_grid
     * views.
     */
    public void onCreateView(ViewGroup containerViewGroup) {
        this.minTextHeight = this.activity.getResources().getDimensionPixelSize(R.dimen.min_textview_height);
        this.activity.getResources().getDimensionPixelSize(R.dimen.edge_margin);
        this.numberPanel = AppHelper.findById(containerViewGroup, R.id.number_panel);
        int num = 0;

        LinearLayout row;
        // The last row is still in row after the loop ends, and the buttons are added to it below.
        // In the final row, cells 41 to 49 are made. The next check raises num to 50, which ends
        // both loops.
        do {
            row = new LinearLayout(this.activity);
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            row.setLayoutParams(rowParams);
            row.setOrientation(LinearLayout.HORIZONTAL);

            // num only advances while the row still has room
            for (int col = 0; col < NUM_COLS && ++num <= MAX_NUM; ++col) {
                TextView numberView = new TextView(this.activity);
                this.numberViews.put(num, numberView);
                numberView.setText(TotoUtil.formatTotoNum(num));
                numberView.setGravity(Gravity.CENTER);
                // The view id matches the key used in numberViews, which removeNumber relies on.
                numberView.setId(num);
                numberView.setSelected(false);
                numberView.setMinimumHeight(this.minTextHeight);
                numberView.setBackgroundResource(R.drawable.num_checker_button);
                numberView.setPadding(0, 5, 0, 5);
                numberView.setTextAppearance(this.activity, android.R.style.TextAppearance_Medium);
                numberView.setTypeface(null, Typeface.BOLD);
                numberView.setTextColor(this.textColor);
                // Zero width with weight 1 splits each row into equal cells. The last row has 9
                // numbers plus 2 buttons, so it has 11 cells.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.weight = 1.0F;
                numberView.setLayoutParams(params);
                numberView.setOnClickListener(new GenerateNumberClickListener(2, this, numberView));
                row.addView(numberView);
            }

            this.numberPanel.addView(row);
        } while (num < MAX_NUM);

        // The last row also holds the delete and check prize buttons
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Both image buttons share this one LayoutParams instance.
        buttonParams.gravity = Gravity.CENTER;
        buttonParams.weight = 1.0F;
        this.deleteButton = new ImageView(this.activity);
        this.deleteButton.setVisibility(View.INVISIBLE);
        this.deleteButton.setImageDrawable(CompatHelper.getDrawable(this.activity, R.drawable.ic_delete_sweep_black_24dp));
        CompatHelper.setTint(this.deleteButton.getDrawable(), this.textColor);
        this.deleteButton.setLayoutParams(buttonParams);
        this.deleteButton.setContentDescription("Delete all");
        this.deleteButton.setOnClickListener(new ButtonClickListener(this, 0));
        row.addView(this.deleteButton);
        this.checkPrizeButton = new ImageView(this.activity);
        this.checkPrizeButton.setImageDrawable(CompatHelper.getDrawable(this.activity, R.drawable.ic_monetization_on_black_24dp));
        CompatHelper.setTint(this.checkPrizeButton.getDrawable(), this.textColor);
        this.checkPrizeButton.setVisibility(View.INVISIBLE);
        this.checkPrizeButton.setLayoutParams(buttonParams);
        this.checkPrizeButton.setContentDescription("Check prize");
        this.checkPrizeButton.setOnClickListener(new ButtonClickListener(this, 1));
        row.addView(this.checkPrizeButton);

        this.errorText = AppHelper.findById(containerViewGroup, R.id.error_text);
        this.instructionText = AppHelper.findById(containerViewGroup, R.id.instruction);
        this.checkResultGrid = AppHelper.findById(containerViewGroup, R.id.check_one_result_grid);
        // The adapter gets the application context, the same selectedNumbers list, and the current
        // result, which may still be null here.
        this.adapter = new NumberGridAdapter(this.activity.getApplicationContext(), this, this.selectedNumbers, this.result);
        this.checkResultGrid.setAdapter(this.adapter);
    }

    /**
     * The adapter and buttons are updated at once from the new result.
     */
    public void refresh(TotoResult totoResult) {
        this.result = totoResult;
        this.updateViews();
    }

    /**
     * The panel and the grid are shown or hidden together.
     */
    public void show(boolean visible) {
        this.numberPanel.setVisibility(visible ? View.VISIBLE : View.GONE);
        this.checkResultGrid.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
