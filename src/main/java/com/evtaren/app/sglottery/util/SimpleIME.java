/*
 * Input method service that shows a keyboard built from fourd_ime_keys and turns its key presses
 * into edits of the focused field. onCreateInputView inflates the view and registers this service
 * as its key listener. onKey then deletes, toggles shift, sends Enter, or commits the key's
 * character. Shift state lives in shifted and is pushed to the Keyboard whenever it toggles.
 */
package com.evtaren.app.sglottery.util;

import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputConnection;

import com.evtaren.app.sglottery.R;

public class SimpleIME extends InputMethodService
        implements KeyboardView.OnKeyboardActionListener {
    public boolean shifted = false;
    public Keyboard keyboard;
    public KeyboardView keyboardView;

    @Override
    public View onCreateInputView() {
        // keyboard and keyboardView are replaced each time the system asks for an input view, and
        // onKey uses the latest ones.
        keyboardView = (KeyboardView) getLayoutInflater().inflate(
                R.layout.keyboard_view, null);
        keyboard = new Keyboard(this, R.xml.fourd_ime_keys);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(this);
        return keyboardView;
    }

    @Override public void onKey(int primaryCode, int[] keyCodes) {
        InputConnection ic = getCurrentInputConnection();

        switch (primaryCode) {
            case Keyboard.KEYCODE_DELETE:
                // Removes one character before the cursor and none after it.
                ic.deleteSurroundingText(1, 0);
                break;
            case Keyboard.KEYCODE_SHIFT:
                this.shifted = !this.shifted;
                keyboard.setShifted(this.shifted);
                // Redrawn so key labels show the new shift state.
                keyboardView.invalidateAllKeys();
                break;
            case Keyboard.KEYCODE_DONE:
                // DONE is delivered to the editor as an Enter key press and release.
                ic.sendKeyEvent(new KeyEvent(
                        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                ic.sendKeyEvent(new KeyEvent(
                        KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
                break;
            default:
                // The key code is used directly as a character, e.g. code 97 commits "a", or "A"
                // with shift on. Non-letters such as digits are committed unchanged.
                char code = (char) primaryCode;
                if(Character.isLetter(code) && this.shifted) {
                    code = Character.toUpperCase(code);
                }
                // The value 1 places the cursor just after the committed text.
                ic.commitText(String.valueOf(code),1);
        }
    }

    @Override public void onPress(int primaryCode) {
    }

    @Override public void onRelease(int primaryCode) {
    }

    @Override public void onText(CharSequence text) {
    }

    @Override public void swipeDown() {
    }

    @Override public void swipeLeft() {
    }

    @Override public void swipeRight() {
    }

    @Override public void swipeUp() {
    }
}
