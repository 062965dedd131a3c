/*
 * Image view that shows the night-mode setting and flips it. Each constructor calls init, which
 * copies the stored preference into nightMode, draws the matching crescent icon and sets a
 * BackClickListener as the click handler. toggle flips the flag, redraws the icon, saves the new
 * value and posts a NightModeChangeEvent on the default EventBus. SgLotteryActivity's
 * onNightModeChanged is indexed to receive that event.
 */
package com.evtaren.app.sglottery.core.nightmode;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.evtaren.app.commons.CompatHelper;
import com.evtaren.app.commons.event.NightModeChangeEvent;
import com.evtaren.app.sglottery.R;
import com.evtaren.app.sglottery.core.SgLotteryPreferences;

import org.greenrobot.eventbus.EventBus;

import unnamed.BackClickListener;

public class NightModeToggler extends AppCompatImageView {

    public static final int DEFAULT_STATE;
    /**
     * Local copy of the preference, read in init and changed here by toggle.
     */
    public boolean nightMode;

    public NightModeToggler(Context context) {
        super(context);
        init();
    }

    public NightModeToggler(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NightModeToggler(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        this.nightMode = SgLotteryPreferences.get().nightMode();
        updateIcon();

        this.setOnClickListener(new BackClickListener(5, this));
    }

    public final void updateIcon() {
        if (this.nightMode) {
            // Night mode shows the filled crescent tinted yellow; day mode shows the outline
            // tinted with icon_tint_dark.
            Drawable drawable = CompatHelper.getDrawable(getContext(), R.drawable.ic_crescent);
            this.setImageDrawable(drawable);
            CompatHelper.setTint(drawable, CompatHelper.getColor(getContext(), R.color.yellow));
        } else {
            Drawable icon = CompatHelper.getDrawable(getContext(), R.drawable.ic_crescent_outline);
            this.setImageDrawable(icon);
            CompatHelper.setTint(icon, CompatHelper.getColor(getContext(), R.color.icon_tint_dark));
        }
    }

    public void toggle() {
        this.nightMode = !this.nightMode;
        updateIcon();
        // Saving the value lets toggles created later start in the same state through init.
        SgLotteryPreferences.get().setNightMode(this.nightMode);

        // Fire event
        EventBus.getDefault().post(new NightModeChangeEvent(this.nightMode));
    }


    static {
        DEFAULT_STATE = 0;
    }


}
