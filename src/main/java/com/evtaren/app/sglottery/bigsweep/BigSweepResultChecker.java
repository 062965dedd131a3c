/*
 * Checks whether a typed Big Sweep number won a prize in the draw shown by the fragment.
 * onCreateView must run first, since it sets numToCheck and bottomSection and wires the field's
 * editor action and the check button to checkPrize. checkPrize zero-pads the number, queues a
 * network request with this object as its response handler, and disables the bottom section. The
 * handler methods then show a win or no-prize dialog or an error toast, and onRequestCompleted
 * re-enables the section. onDestroy drops every reference, so no callback may run after it.
 */
package com.evtaren.app.sglottery.bigsweep;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.evtaren.app.sglottery.R;
import com.evtaren.app.sglottery.SgLotteryActivity;
import com.evtaren.app.sglottery.SgLotteryUtil;
import com.evtaren.app.sglottery.network.MyVolley;

import unnamed.DismissClickListener;
import unnamed.NumberEditorActionListener;

public class BigSweepResultChecker implements BigSweepCheckPrizeRequest.QueryResponseHandler {

    public SgLotteryActivity activity;
    public BigSweepFragment fragment;
    public TextView numToCheck;
    public ViewGroup bottomSection;

    public BigSweepResultChecker(SgLotteryActivity mainActivity, BigSweepFragment bigSweepFragment) {
        activity = mainActivity;
        fragment = bigSweepFragment;
    }

    /**
     * Left-pads the decimal text with zeros to seven characters, so 1234 becomes "0001234". Text
     * of seven or more characters gives a padding of zero or less, so the loop never runs and the
     * text is returned unchanged.
     */
    public static String convertBigSweepNumberToString(int value) {
        String original = String.valueOf(value);
        int padding = 7 - original.length();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < padding; i++) {
            builder.append("0");
        }

        builder.append(original);
        return builder.toString();
    }

    /**
     * Adds one leading zero only to a five-digit number, so 12345 becomes "012345". Any other
     * length is returned unchanged.
     */
    public static String getWebQueryDrawNumber(int activeDrawNum) {
        String text = String.valueOf(activeDrawNum);
        if (text.length() == 5) {
            text = "0" + text;
        }
        return text;
    }

    public final void checkPrize() {
        int activeDrawNum = fragment.displayedDrawNum;
        String numberToCheck = null;
        try {
            // Concatenating with "" turns the CharSequence into a String. Empty or non-numeric
            // text makes parseInt throw, which is logged and leaves numberToCheck null.
            numberToCheck = numToCheck.getText() + "";
            int number = Integer.parseInt(numberToCheck);
            String original = String.valueOf(number);
            numberToCheck = convertBigSweepNumberToString(number);
            // The field is rewritten only when padding changed the text. Typing "42" makes the
            // field show "0000042", while a seven-digit entry such as "1234567" is left as typed.
            if (!original.equals(numberToCheck)) {
                numToCheck.setText(numberToCheck);
            }
        } catch (Exception e) {
            Log.e("BigSweepResultChecker", "error", e);
            numberToCheck = null;
        }

        if (numberToCheck == null)
            SgLotteryUtil.showShortToast(activity, activity.getString(R.string.error_missing_number_to_check));

        // A request needs both a displayed draw (a positive number, so the unset draw is excluded)
        // and a parsed number. A null number has already produced the toast above.
        if (activeDrawNum > 0 && numberToCheck != null) {
            Request request = BigSweepCheckPrizeRequest.create(activeDrawNum, numberToCheck, this);
            MyVolley.addRequestToQueue(request);
            SgLotteryUtil.logSelectContentFirebaseEvent(activity, "bigSweepPrizeCheck");
            // Prevents a second check while this one is in flight; onRequestCompleted turns the
            // section back on.
            bottomSection.setEnabled(false);
        }
    }

    public void handleErrorReponse(int drawNum, VolleyError error) {
        SgLotteryUtil.showShortToast(activity, activity.getString(R.string.error_not_available));
    }

    public void noPrize(String numberToCheck) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.won_no_prize_dialog_title))
                .setMessage(activity.getString(R.string.won_no_prize, numberToCheck)).setPositiveButton(android.R.string.ok, new DismissClickListener(0));
        // Building the dialog is harmless, but showing it on a finishing activity is skipped.
        if (!activity.isFinishing())
            builder.show();
    }

    public void onCreateView(View view) {
        bottomSection = view.findViewById(R.id.bottom_section);
        numToCheck = view.findViewById(R.id.num_to_check);
        numToCheck.setOnEditorActionListener(new NumberEditorActionListener(this));

        Button button = view.findViewById(R.id.num_check_button);
        button.setOnClickListener(v -> checkPrize());
    }

    public void onDestroy() {
        activity = null;
        fragment = null;
        numToCheck = null;
        bottomSection = null;
    }

    public void onRequestCompleted() {
        bottomSection.setEnabled(true);
    }

    public void onUnableToGetData(int drawNum, Exception e) {
        SgLotteryUtil.showShortToast(activity, activity.getString(R.string.error_no_internet));
    }

    public void wonPrize(String numberToCheck, int prizeAmount) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.won_prize_dialog_title))
                .setMessage(activity.getString(R.string.won_prize, numberToCheck, SgLotteryUtil.formatAmount(prizeAmount)))
                .setPositiveButton(android.R.string.ok, new DismissClickListener(0));
        if (!activity.isFinishing())
            builder.show();
    }
}
