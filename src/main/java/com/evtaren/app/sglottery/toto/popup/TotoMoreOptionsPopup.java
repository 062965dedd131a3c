/*
 * Popup of extra TOTO actions, built on RelativePopupWindow. Its one wired entry, generate_number,
 * closes the popup and opens a TotoNumberGeneratorDialog for the same activity.
 */
package com.evtaren.app.sglottery.toto.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.labo.kaji.relativepopupwindow.RelativePopupWindow;
import com.evtaren.app.commons.AppHelper;
import com.evtaren.app.sglottery.R;

public class TotoMoreOptionsPopup extends RelativePopupWindow {
    /**
     * Passed to setAnimationStyle. The value 0 selects no animation style.
     */
    public static final int NO_ANIMATION = 0;

    public TotoMoreOptionsPopup(Activity activity) {
        super();

        View contentView = LayoutInflater.from(activity).inflate(R.layout.toto_popup, null);
        setContentView(contentView);

        // Set content width and height
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Closes the popup window when touch outside.
        setFocusable(true);
        setOutsideTouchable(true);
        // A transparent background, color 0, goes with focusable and outside-touchable so a touch
        // outside the popup dismisses it.
        setBackgroundDrawable(new ColorDrawable(0));
        // Removes default animation.
        setAnimationStyle(NO_ANIMATION);

        TextView generateNumbers = AppHelper.findById(contentView, R.id.generate_number);
        generateNumbers.setOnClickListener(v -> {
            // The popup is dismissed before the dialog opens, so it does not stay over the new
            // dialog.
            dismiss();
            new TotoNumberGeneratorDialog(activity).generate();
        });
    }
}
