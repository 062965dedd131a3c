package unnamed;

import android.content.DialogInterface;

import com.evtaren.app.sglottery.bigsweep.BigSweepResultChecker;

/**
 * OK button of the Big Sweep win dialog (kind 0): closes the dialog.
 */
public final class PrizeDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final BigSweepResultChecker checker;

    public PrizeDialogClickListener(int kind, BigSweepResultChecker checker) {
        this.kind = kind;
        this.checker = checker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
