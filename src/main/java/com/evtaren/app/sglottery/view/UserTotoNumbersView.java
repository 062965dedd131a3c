/*
 * Lays out a user's chosen numbers as rows of up to six bold cells and marks the cells that match
 * a TotoResult. update rebuilds every child view and stores the numbers and result it was given.
 * add and remove change the stored UserTotoNumbers and call update again with the stored result,
 * so update must run before either of them. After enableEditMode, tapping a number asks for
 * confirmation and hands that number to the EditTotoNumberHandler, and each update adds an empty
 * row below the numbers.
 */
package com.evtaren.app.sglottery.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evtaren.app.commons.DialogUtil;
import com.evtaren.app.commons.DisplayUtil;
import com.evtaren.app.commons.toast.ToastCompat;
import com.evtaren.app.sglottery.R;
import com.evtaren.app.sglottery.toto.TotoResult;
import com.evtaren.app.sglottery.toto.TotoUtil;
import com.evtaren.app.sglottery.toto.bulk.UserTotoNumbers;

public class UserTotoNumbersView extends LinearLayout {
    public final Context context;
    public int horizontalPadding;
    public UserTotoNumbers userNumbers;
    public TotoResult result;
    public boolean editMode = false;
    public EditTotoNumberHandler editHandler;
    public int minTextHeight;

    public UserTotoNumbersView(Context context) {
        this(context, null);
    }

    public UserTotoNumbersView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserTotoNumbersView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        if (isInEditMode()) {
            return;
        }
        setOrientation(VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // 8dp in pixels, used as the left and right padding of each number cell.
        horizontalPadding = DisplayUtil.dpToPx(8);
        LayoutInflater.from(context).inflate(R.layout.user_toto_numbers, this, true);

        minTextHeight = getResources().getDimensionPixelSize(R.dimen.min_textview_height);
    }

    /**
     * The extra edit row appears only from the next update, but taps check editMode at the moment
     * they happen.
     */
    public void enableEditMode(EditTotoNumberHandler editHandler) {
        editMode = true;
        this.editHandler = editHandler;
    }

    public UserTotoNumbers getData() {
        return userNumbers;
    }

    /**
     * Zero width with weight 1 lets the spacers split the leftover width equally, so a row of n
     * cells holds n+1 spacers and the cells sit evenly apart.
     */
    public final void addSpacer(LinearLayout row) {
        View spacer = new View(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, -2);
        spacer.setLayoutParams(lp);
        lp.weight = 1.0f;
        row.addView(spacer);
    }

    /**
     * Height 0 with a weight makes rows share the view's height: number rows take weight 1 and the
     * edit row 5, so the edit row is five times as tall as each number row.
     */
    public final LinearLayout createRow(float weight) {
        LinearLayout row = new LinearLayout(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        layoutParams.weight = weight;
        row.setLayoutParams(layoutParams);
        row.setOrientation(LinearLayout.HORIZONTAL);
        return row;
    }

    public void add(int toAdd) {
        // The limit is checked before adding, so once the set is full a toast is shown and the
        // numbers are left unchanged.
        if (userNumbers.numbers.size() >= TotoUtil.TOTO_MAX_NUMBERS_TO_CHECK) {
            ToastCompat.makeText(context, context.getString(R.string.error_toto_fav_max), Toast.LENGTH_SHORT).show();
            return;
        }
        // The view is rebuilt only when add returns true.
        if(userNumbers.add(toAdd)) {
            update(result, userNumbers);
        }
    }

    public boolean isNumberSelected(int value) {
        // Returns false before the first update, while userNumbers is still null.
        return userNumbers != null && userNumbers.isNumberSelected(value);
    }

    public void remove(int toRemove) {
        if(userNumbers.remove(toRemove)) {
            update(result, userNumbers);
        }
    }

    public void update(final TotoResult result, final UserTotoNumbers newUserNumbers) {
        this.userNumbers = newUserNumbers;
        this.result = result;
        // Every call discards and recreates all cells, so nothing set on the old cells survives.
        removeAllViews();
        final int MAX_NUM_ROW = 6;
        int i = 0;
        LinearLayout r = null;
        for (int n : newUserNumbers.numbers) {
            // A new row opens at every sixth number with a leading spacer: 8 numbers give a row of
            // six and a row of two.
            if (i % MAX_NUM_ROW == 0) {
                r = createRow(1f);
                addView(r);
                addSpacer(r);
            }
            TextView tv = new TextView(context);
            tv.setText(TotoUtil.formatTotoNum(n));
            tv.setGravity(Gravity.CENTER);
            tv.setSelected(false);
            tv.setMinimumHeight(minTextHeight);
            // With no result, cells have no background. Otherwise a main-number match turns green,
            // and num7 turns yellow; the yellow check runs second, so it wins when a number equals
            // both.
            if (result == null) {
                tv.setBackgroundResource(0);
            } else {
                if (n == result.num1 || n == result.num2 ||
                    n == result.num3 || n == result.num4 ||
                    n == result.num5 || n == result.num6) {
                    tv.setBackgroundResource(R.drawable.toto_green_circle);
                }
                if (n == result.num7) {
                    tv.setBackgroundResource(R.drawable.toto_yellow_circle);
                }
            }
            tv.setPadding(horizontalPadding, 0, horizontalPadding, 0);
            tv.setTextAppearance(context, android.R.style.TextAppearance_Medium);
            // This comes after setTextAppearance, so the dimension, taken in pixels, replaces the
            // appearance's text size.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.toto_user_number));
            tv.setTypeface(null, Typeface.BOLD);
            tv.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!editMode) {
                        return;
                    }
                    // Prompt the user to delete the number
                    DialogUtil.promptDialog(context,
                        context.getString(R.string.dialog_delete_toto_num),
                        context.getString(R.string.yes),
                        context.getString(R.string.no),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface v, int which) {
                                // The number is only passed on; removing it and refreshing the
                                // view is up to the handler.
                                editHandler.onDelete(n);
                            }
                        },
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface v, int which) {
                            }
                        });
                }
            });
            r.addView(tv);
            addSpacer(r);
            i++;
        }
        // The empty edit row has weight 5, so it takes most of the height when there are few
        // number rows.
        if (editMode) {
            LinearLayout eRow = createRow(5f);
            addSpacer(eRow);
            addView(eRow);
        }
    }
}
