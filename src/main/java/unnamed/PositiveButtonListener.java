package unnamed;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

/**
 * OK button of a dialog fragment (kind 3, the Toto next-draw dialog): dismisses the fragment.
 */
public final class PositiveButtonListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final DialogFragment fragment;

    public PositiveButtonListener(int kind, DialogFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.dismiss();
    }
}
