/*
 * Shows the outcome of a prize check for one set of numbers. checkResult hands this object, the
 * draw number and the chosen numbers to a TotoCheckPrizeDialog through a PrizeCheckCallback. The
 * request's replies then arrive at the QueryResponseHandler methods here. A win or a loss opens an
 * OK dialog, and a failure shows a short toast.
 */
package com.evtaren.app.sglottery.toto;

import android.app.Activity;
import android.app.AlertDialog;

import com.android.volley.VolleyError;
import com.evtaren.app.sglottery.R;
import com.evtaren.app.sglottery.SgLotteryUtil;
import com.evtaren.app.sglottery.toto.popup.TotoCheckPrizeDialog;

import java.util.List;

import unnamed.DismissClickListener;
import unnamed.PrizeCheckCallback;

public class TotoCheckOneResult implements TotoCheckPrizeRequest.QueryResponseHandler {
    public final Activity activity;

    public TotoCheckOneResult(Activity fragmentActivity) {
        this.activity = fragmentActivity;
    }

    /**
     * Starts the check first and logs the analytics event afterwards, so the event is logged even
     * if the check later fails.
     */
    public void checkResult(int drawNumber, List<Integer> selectedNumbers) {
        new TotoCheckPrizeDialog(activity).check(new PrizeCheckCallback(this, drawNumber, selectedNumbers));
        SgLotteryUtil.logSelectContentFirebaseEvent(activity, "totoPrizeCheck");
    }

    /**
     * Toasts are only shown while an activity is held. The drawNumber and the error itself are not
     * shown to the user.
     */
    @Override
    public void handleErrorReponse(int drawNumber, VolleyError error) {
        if (activity != null) {
            SgLotteryUtil.shortToast(activity, R.string.error_not_available);
        }
    }

    @Override
    public void noPrize() {
        // The builder is prepared first. It is only shown while the activity is not finishing, so
        // no dialog is attached to a closing window.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
            .setTitle(activity.getString(R.string.won_no_prize_dialog_title))
            .setMessage(activity.getString(R.string.won_no_prize_toto))
            .setPositiveButton(android.R.string.ok, new DismissClickListener(0));
        if (activity != null && !activity.isFinishing()) {
            builder.show();
        }
    }

    @Override
    public void onUnableToGetData(int drawNumber, Exception e) {
        if (activity != null) {
            SgLotteryUtil.shortToast(activity, R.string.error_no_internet);
        }
    }

    @Override
    public void onRequestCompleted() {
    }

    @Override
    public void wonPrize(double prize) {
        // The prize amount is formatted by SgLotteryUtil.formatAmount and put into the won_prize1
        // message.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
            .setTitle(activity.getString(R.string.won_prize_dialog_title))
            .setMessage(activity.getString(R.string.won_prize1, SgLotteryUtil.formatAmount(prize)))
            .setPositiveButton(android.R.string.ok, new DismissClickListener(0));
        if (activity != null && !activity.isFinishing()) {
            builder.show();
        }
    }
}
