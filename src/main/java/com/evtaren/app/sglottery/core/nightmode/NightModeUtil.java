/*
 * Static helpers that apply night or day colours. Each one resolves a colour resource through the
 * target view's own context and sets it: background_night or background for any view, text_night
 * or text for text views. No state is kept between calls, so the caller must pass the current
 * night-mode flag.
 */
package com.evtaren.app.sglottery.core.nightmode;

import android.view.View;
import android.widget.TextView;

import com.evtaren.app.commons.CompatHelper;
import com.evtaren.app.sglottery.R;

public class NightModeUtil {

    public static void updateBackground(boolean nightMode, View view) {
        final int backgroundColour;

        if (nightMode) {
            backgroundColour = CompatHelper.getColor(view.getContext(), R.color.background_night);
        } else {
            backgroundColour = CompatHelper.getColor(view.getContext(), R.color.background);
        }

        view.setBackgroundColor(backgroundColour);
    }

    public static void updateTextColour(boolean nightMode, TextView textView) {
        final int textColour;

        if (nightMode) {
            textColour = CompatHelper.getColor(textView.getContext(), R.color.text_night);
        } else {
            textColour = CompatHelper.getColor(textView.getContext(), R.color.text);
        }

        textView.setTextColor(textColour);
    }
}
