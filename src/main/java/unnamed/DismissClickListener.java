package unnamed;

import android.content.DialogInterface;

/**
 * OK button of the prize dialogs (kind 0 Toto and Big Sweep, won or not; kind 1 4D): closes the
 * dialog. The kind does not change the behaviour.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
