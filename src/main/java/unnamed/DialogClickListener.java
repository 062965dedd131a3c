/*
 * Turns a dialog button press into either a runtime permission request or a prize-check request,
 * depending on action. host and payload are stored untyped and cast in onClick to the types that
 * branch needs. On the prize path, the dialog's bet type decides which unit fields are parsed into
 * a TotoCheckPrizeRequestParam before it is passed to the consumer.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;

import com.evtaren.app.commons.functional.Consumer;
import com.evtaren.app.sglottery.R;
import com.evtaren.app.sglottery.SgLotteryUtil;
import com.evtaren.app.sglottery.ocr.OcrCaptureActivity;
import com.evtaren.app.sglottery.toto.TotoCheckPrizeRequest;
import com.evtaren.app.sglottery.toto.TotoCheckPrizeRequestParam;
import com.evtaren.app.sglottery.toto.popup.TotoCheckPrizeDialog;

/**
 * action 0 asks OcrCaptureActivity for permissions. Any other value builds a prize-check request
 * from TotoCheckPrizeDialog, or reports units that are not whole numbers.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    /**
     * Cast in onClick to OcrCaptureActivity for action 0 and to TotoCheckPrizeDialog otherwise; an
     * object of the wrong type throws ClassCastException.
     */
    public final Object host;
    /**
     * Holds the String[] of permissions for action 0, or the Consumer that receives the built
     * request otherwise.
     */
    public final Object payload;

    public DialogClickListener(int action, Object host, Object payload) {
        this.action = action;
        this.host = host;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                String[] permissions = (String[]) payload;
                ActivityCompat.requestPermissions((OcrCaptureActivity) host, permissions, OcrCaptureActivity.RC_HANDLE_CAMERA_PERM);
                return;
            default:
                TotoCheckPrizeDialog totoCheckPrizeDialog = (TotoCheckPrizeDialog) host;
                Consumer consumer = (Consumer) payload;
                EditText editText = totoCheckPrizeDialog.totalUnitsPurchased;
                TotoCheckPrizeRequestParam totoCheckPrizeRequestParam = new TotoCheckPrizeRequestParam();
                // For TOTO neither branch runs, so the consumer gets a param with only its default
                // field values.
                TotoCheckPrizeRequest.BetType betType = totoCheckPrizeDialog.betType;
                try {
                    if (betType != TotoCheckPrizeRequest.BetType.TOTO) {
                        if (betType == TotoCheckPrizeRequest.BetType.ITOTO) {
                            totoCheckPrizeRequestParam.isHalfBet = true;
                            // parseInt throws NumberFormatException on empty or non-numeric text,
                            // which is reported, and the consumer is then never called.
                            totoCheckPrizeRequestParam.partsPurchased = Integer.parseInt(totoCheckPrizeDialog.unitsPurchased.getText().toString());
                            // For ITOTO the purchased parts come from unitsPurchased and the total
                            // from totalUnitsPurchased, e.g. "2" and "4" give 2 of 4 parts.
                            totoCheckPrizeRequestParam.totalNumberOfParts = Integer.parseInt(editText.getText().toString());
                        } else if (betType == TotoCheckPrizeRequest.BetType.GROUP_TOTO) {
                            totoCheckPrizeRequestParam.isHalfBet = true;
                            // A group bet always counts as one part and only the total is read,
                            // e.g. text "10" gives partsPurchased 1 and totalNumberOfParts 10.
                            totoCheckPrizeRequestParam.partsPurchased = 1;
                            totoCheckPrizeRequestParam.totalNumberOfParts = Integer.parseInt(editText.getText().toString());
                        }
                    }
                } catch (NumberFormatException e) {
                    SgLotteryUtil.shortToast(totoCheckPrizeDialog.activity, R.string.error_invalid_units);
                    return;
                }
                // Reached only when every parse succeeded or none was needed.
                consumer.accept(totoCheckPrizeRequestParam);
                return;
        }
    }
}
