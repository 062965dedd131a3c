package unnamed;

import android.view.View;
import android.widget.TextView;

import com.evtaren.app.sglottery.toto.TotoCheckOneResult;
import com.evtaren.app.sglottery.toto.TotoCheckOneResultViewHelper;

import java.util.ArrayList;

/**
 * Buttons of the Toto "check one" number panel: kind 0 clears the selection, kind 1 checks the
 * prize of the selected numbers online.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final TotoCheckOneResultViewHelper helper;
    public final int kind;

    public ButtonClickListener(TotoCheckOneResultViewHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        TotoCheckOneResultViewHelper helper = this.helper;
        switch (kind) {
            case 0:
                for (Integer number : helper.selectedNumbers) {
                    TextView numberView = helper.numberViews.get(number);
                    if (numberView != null) {
                        numberView.setSelected(false);
                    }
                }
                helper.selectedNumbers.clear();
                helper.updateViews();
                helper.setInstructionVisible(true);
                break;
            default:
                // The button shows only for a complete result, so result is set here. The numbers
                // are copied, since the selection may change while the dialog is open.
                if (helper.result != null) {
                    new TotoCheckOneResult(helper.activity).checkResult(helper.result.getDrawNum(),
                            new ArrayList<>(helper.selectedNumbers));
                }
                break;
        }
    }
}
