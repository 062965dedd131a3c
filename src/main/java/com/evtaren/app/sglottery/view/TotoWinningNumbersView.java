/*
 * A horizontal strip of six text views, inflated from a layout, that shows the six main numbers of
 * a TotoResult. update writes num1 to num6 into the matching views through TotoUtil.setTotoText.
 * onDestroy clears the references, so update must not run after it. In the layout editor nothing
 * is inflated.
 */
package com.evtaren.app.sglottery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaren.app.commons.AppHelper;
import com.evtaren.app.sglottery.R;
import com.evtaren.app.sglottery.toto.TotoResult;
import com.evtaren.app.sglottery.toto.TotoUtil;

public class TotoWinningNumbersView extends LinearLayout {
    public TextView num1View, num2View, num3View, num4View, num5View, num6View;

    public TotoWinningNumbersView(Context context) {
        this(context, null);
    }

    public void onDestroy() {
        num1View = null;
        num2View = null;
        num3View = null;
        num4View = null;
        num5View = null;
        num6View = null;
    }

    public TotoWinningNumbersView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TotoWinningNumbersView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (isInEditMode()) {
            return;
        }
        setOrientation(LinearLayout.HORIZONTAL);
        View v = LayoutInflater.from(context).inflate(R.layout.toto_winning_numbers, this, true);
        num1View = AppHelper.findById(v, R.id.num1);
        num2View = AppHelper.findById(v, R.id.num2);
        num3View = AppHelper.findById(v, R.id.num3);
        num4View = AppHelper.findById(v, R.id.num4);
        num5View = AppHelper.findById(v, R.id.num5);
        num6View = AppHelper.findById(v, R.id.num6);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    /**
     * result must be non-null, and the views must have been inflated.
     */
    public void update(TotoResult result) {
        TotoUtil.setTotoText(num1View, result.num1);
        TotoUtil.setTotoText(num2View, result.num2);
        TotoUtil.setTotoText(num3View, result.num3);
        TotoUtil.setTotoText(num4View, result.num4);
        TotoUtil.setTotoText(num5View, result.num5);
        TotoUtil.setTotoText(num6View, result.num6);
    }
}
