/*
 * Keyboard view for the 4D number pad that keeps the platform constructors and adds a way to
 * attach an animation with a KeyboardAnimationListener.
 */
package com.evtaren.app.sglottery.fourd;

import android.annotation.TargetApi;
import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.view.animation.Animation;

import unnamed.KeyboardAnimationListener;

public class FourDKeyboardView extends KeyboardView {
	public static final int DEFAULT_MODE = 0;

    public FourDKeyboardView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public FourDKeyboardView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@TargetApi(21)
	public FourDKeyboardView( Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
	}

    public void showWithAnimation(Animation animation) {
        // The listener is attached before setAnimation so it is in place when the animation runs.
        animation.setAnimationListener(new KeyboardAnimationListener(0, this));
        setAnimation(animation);
    }
}
