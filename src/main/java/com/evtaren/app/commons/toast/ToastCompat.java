package com.evtaren.app.commons.toast;

import android.content.Context;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

/**
 * A toast whose show() survives the window token of its context going away (as when the activity
 * finishes while the toast is queued), instead of crashing.
 */
public final class ToastCompat {
    public final Toast toast;

    public ToastCompat(Toast toast) {
        this.toast = toast;
    }

    public static ToastCompat makeText(Context context, CharSequence text, int duration) {
        return new ToastCompat(Toast.makeText(context, text, duration));
    }

    public void show() {
        try {
            toast.show();
        } catch (WindowManager.BadTokenException e) {
            Log.w("ToastCompat", "show: ", e);
        }
    }
}
