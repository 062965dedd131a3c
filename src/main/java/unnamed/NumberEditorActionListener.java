package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.evtaren.app.sglottery.bigsweep.BigSweepResultChecker;

/**
 * IME action on the Big Sweep number field: runs the same check as the check button, once per
 * action (the key-up of an Enter key is only consumed).
 */
public final class NumberEditorActionListener implements TextView.OnEditorActionListener {
    public final BigSweepResultChecker checker;

    public NumberEditorActionListener(BigSweepResultChecker checker) {
        this.checker = checker;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
            checker.checkPrize();
        }
        return true;
    }
}
