/*
 * Turns key codes from a KeyboardView into edits on whichever EditText has focus in the
 * CustomKeyboard's activity. onKey reads the focused field and its cursor on every press. It then
 * edits the text, moves the cursor or the focus, hides the keyboard, or passes an add request to
 * the keyboard's input listener. The other callbacks are left empty.
 */
package com.evtaren.app.sglottery.util;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

public final class CustomKeyboardActionListener implements KeyboardView.OnKeyboardActionListener {
    public final CustomKeyboard keyboard;

    public CustomKeyboardActionListener(CustomKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        View focusCurrent = keyboard.activity.getWindow().getCurrentFocus();
        // Presses are dropped when nothing has focus or the focused view is not an EditText, so
        // the keyboard never writes into other widgets.
        if (focusCurrent == null || !(focusCurrent instanceof EditText)) return;
        EditText edittext = (EditText) focusCurrent;
        Editable editable = edittext.getText();
        // Only the selection start is used, so with a range selected, delete and insert act at its
        // start and leave the range itself in place.
        int start = edittext.getSelectionStart();
        if (primaryCode == -99999) {
            // NO OP.
        } else if (primaryCode == Keyboard.KEYCODE_DELETE) {
            if (editable != null) {
                // At position 0 the last character is removed instead: for "123" with the cursor
                // at 0 the result is "12".
                if (start > 0) editable.delete(start - 1, start);
                else if (editable.length() > 0) editable.delete(editable.length() - 1, editable.length());
            }
        } else if (primaryCode == 55001) {
            // Move cursor to the start.
            edittext.setSelection(0);
        } else if (primaryCode == 55004) {
            // Move cursor to the end.
            edittext.setSelection(edittext.length());
        } else if (primaryCode == 55002) {
            // Move cursor one position left.
            if (start > 0) edittext.setSelection(start - 1);
        } else if (primaryCode == 55003) {
            // Move cursor one position right.
            if (start < edittext.length()) edittext.setSelection(start + 1);
        } else if (primaryCode == 55000) {
            // Move focus to the field on the left.
            View focus = edittext.focusSearch(View.FOCUS_LEFT);
            // focusSearch returns null when no field lies in that direction, and the press is then
            // ignored.
            if (focus != null) focus.requestFocus();
        } else if (primaryCode == 55005) {
            // Move focus to the field on the right.
            View focus = edittext.focusSearch(View.FOCUS_RIGHT);
            if (focus != null) focus.requestFocus();
        } else if (primaryCode == 55006) {
            // Clear the field.
            if (editable != null) editable.clear();
        } else if (primaryCode == Keyboard.KEYCODE_CANCEL) {
            keyboard.hideCustomKeyboard();
        } else if (primaryCode == 60000) {
            // Add key.
            CustomKeyboard.CustomInputListener inputListener = keyboard.inputListener;
            // The add key does nothing when no input listener has been set.
            if (inputListener != null) inputListener.performAdd();
        } else {
            // Any other code is inserted as the single char with that value, so 49 inserts "1". A
            // failed insert, such as on a null Editable, is logged and swallowed rather than
            // thrown.
            try {
                // Insert character.
                editable.insert(start, Character.toString((char) primaryCode));
            } catch (Throwable t) {
                Log.e("CustomKeyboard", "error", t);
            }
        }
    }

    /**
     * All input is handled in onKey, so press, release, text and swipe events are ignored.
     */
    @Override
    public void onPress(int primaryCode) {

    }

    @Override
    public void onRelease(int primaryCode) {

    }

    @Override
    public void onText(CharSequence text) {

    }

    @Override
    public void swipeLeft() {

    }

    @Override
    public void swipeRight() {

    }

    @Override
    public void swipeDown() {

    }

    @Override
    public void swipeUp() {

    }
}
