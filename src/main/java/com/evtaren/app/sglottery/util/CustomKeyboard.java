/*
 * Shows an in-app KeyboardView in place of the system soft keyboard for registered EditTexts. The
 * constructor loads the key layout from an XML resource, attaches a CustomKeyboardActionListener
 * that is given this object, and asks the window to keep the system keyboard hidden.
 * registerEditText then makes each field show the custom keyboard on focus or click and hide it
 * when focus leaves. inputListener is only stored here and may stay null.
 */
package com.evtaren.app.sglottery.util;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.XmlRes;

public class CustomKeyboard {
    public interface CustomInputListener {
        void performAdd();
    }

    public final KeyboardView keyboardView;
    public final Activity activity;
    public CustomInputListener inputListener;

    public CustomKeyboard(Activity activity, KeyboardView kv, @XmlRes int kbd) {
        this.activity = activity;

        Keyboard keyboard = new Keyboard(activity, kbd);
        keyboardView = kv;
        keyboardView.setKeyboard(keyboard);
        keyboardView.setPreviewEnabled(false); // NOTE Do not show the preview balloons
        keyboardView.setOnKeyboardActionListener(new CustomKeyboardActionListener(this));
        // Hide the standard keyboard initially
        activity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED |
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * GONE also frees the layout space, and disabling the view stops key input while it is hidden.
     */
    public void hideCustomKeyboard() {
        keyboardView.setVisibility(View.GONE);
        keyboardView.setEnabled(false);
    }

    public boolean isCustomKeyboardVisible() {
        return keyboardView.getVisibility() == View.VISIBLE;
    }

    /**
     * Call once per field. Each call sets the field's focus, click and touch listeners, replacing
     * any it had. onAddListener may be null.
     */
    public void registerEditText(EditText editText, Runnable onAddListener) {
        // Make the custom keyboard appear
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                keyboardView.setVisibility(View.VISIBLE);
                keyboardView.setEnabled(true);
            } else {
                hideCustomKeyboard();
            }
        });

        // Also respond to click events
        editText.setOnClickListener(v -> {
            keyboardView.setVisibility(View.VISIBLE);
            keyboardView.setEnabled(true);
        });

        // Disable standard keyboard hard way
        editText.setOnTouchListener((v, event) -> {
            EditText edittext = (EditText) v;
            int inType = edittext.getInputType();
            edittext.setInputType(InputType.TYPE_NULL);
            edittext.onTouchEvent(event);
            edittext.setInputType(inType);
            // onAddListener, when given, runs once per touch, on finger-up.
            if (event.getAction() == MotionEvent.ACTION_UP && onAddListener != null) {
                onAddListener.run();
            }
            return true;
        });

        // Disable spell check
        editText.setInputType(editText.getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    }

    public void setCustomInputListener(CustomInputListener inputListener) {
        this.inputListener = inputListener;
    }
}
