/*
 * Builds and shows the dialog where the user picks a bet type and enters units purchased and total
 * units before a TOTO prize check. The constructor inflates the layout, wires the spinner to
 * BetTypeItemSelectedListener and puts a text watcher on both unit fields. check then wraps the
 * view in an AlertDialog whose positive button goes to DialogClickListener with this dialog and
 * the caller's consumer. The spinner listener and the watchers share this object's state: betType,
 * the two EditTexts and positiveButton, which stays null until check has shown the dialog.
 */
package com.evtaren.app.sglottery.toto.popup;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.evtaren.app.commons.functional.Consumer;
import com.evtaren.app.sglottery.R;
import com.evtaren.app.sglottery.toto.TotoCheckPrizeRequest;
import com.evtaren.app.sglottery.toto.TotoCheckPrizeRequestParam;

import unnamed.DialogClickListener;

public class TotoCheckPrizeDialog {
    public final Activity activity;
    public final View view;
    public final EditText unitsPurchased;
    public final EditText totalUnitsPurchased;
    /**
     * Set only by check after the dialog is shown. Until then the text watchers leave the button
     * alone.
     */
    public Button positiveButton;
    /**
     * Matches the spinner's first item. The spinner's selection listener overwrites it on each
     * pick.
     */
    public TotoCheckPrizeRequest.BetType betType = TotoCheckPrizeRequest.BetType.TOTO;

    public TotoCheckPrizeDialog(Activity activity) {
        this.activity = activity;
        this.view = activity.getLayoutInflater().inflate(R.layout.toto_check_prize_dialog, null);

        final Spinner spinner = view.findViewById(R.id.bet_type_spinner);
        final TotoBetTypeAdapter adapter = TotoBetTypeAdapter.create(activity);
        spinner.setAdapter(adapter);
        adapter.setDropDownViewResource(R.layout.simple_list_item);
        spinner.setOnItemSelectedListener(new BetTypeItemSelectedListener(this, adapter));

        unitsPurchased = view.findViewById(R.id.units_purchased);
        unitsPurchased.addTextChangedListener(new UnitsTextWatcher());

        totalUnitsPurchased = view.findViewById(R.id.total_units_purchased);
        totalUnitsPurchased.addTextChangedListener(new UnitsTextWatcher());
    }

    /**
     * Called by the bet-type listener. Units is always reset to 1 and the total to the given
     * value. Each setText fires a UnitsTextWatcher, so the positive button follows the new values.
     */
    public static void setInputsState(TotoCheckPrizeDialog dialog,
                                      boolean unitsEnabled,
                                      String totalUnitsValue,
                                      boolean totalUnitsEnabled) {
        EditText units = dialog.unitsPurchased;
        units.setText("1");
        units.setEnabled(unitsEnabled);

        EditText totalUnits = dialog.totalUnitsPurchased;
        totalUnits.setText(totalUnitsValue);
        totalUnits.setEnabled(totalUnitsEnabled);

        // Set after both texts change, so each caret sits after its new value, e.g. after "28".
        units.setSelection(units.getText().length());
        totalUnits.setSelection(totalUnits.getText().length());
    }

    public void check(Consumer<TotoCheckPrizeRequestParam> consumer) {
        final AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.cal_prize))
                .setView(view)
                .setPositiveButton(activity.getString(R.string.check_label),
                        new DialogClickListener(1, this, consumer))
                .setNegativeButton(activity.getString(android.R.string.cancel),
                        (dialogInterface, which) -> dialogInterface.dismiss())
                .create();

        // On a finishing activity nothing is shown, positiveButton stays null and the consumer is
        // never reached.
        if (!activity.isFinishing()) {
            alertDialog.show();
            // Fetched after show so the watchers have the real button to toggle.
            positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        }
    }

    // Only allows checking when both unit fields have a value
    private final class UnitsTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Text changes before the dialog is shown, such as those from setInputsState, have no
            // button to update.
            if (positiveButton != null) {
                positiveButton.setEnabled(unitsPurchased.getText().length() > 0
                        && totalUnitsPurchased.getText().length() > 0);
            }
        }
    }
}
