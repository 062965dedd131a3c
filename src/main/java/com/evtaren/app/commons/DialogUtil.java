package com.evtaren.app.commons;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Ready-made dialogs.
 */
public final class DialogUtil {

    /**
     * Shows a yes/no question. Either button closes the dialog after its listener has run.
     */
    public static AlertDialog promptDialog(Context context, String message, String positiveText,
            String negativeText, DialogInterface.OnClickListener positiveListener,
            DialogInterface.OnClickListener negativeListener) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener)
                .show();
    }
}
