/*
 * Reacts to a bet-type pick in the prize-check dialog's spinner. It looks up the picked item,
 * records its bet type on the dialog, and resets both unit inputs to that type's defaults and
 * enabled states through setInputsState.
 */
package com.evtaren.app.sglottery.toto.popup;

import android.view.View;
import android.widget.AdapterView;

import com.evtaren.app.sglottery.toto.TotoCheckPrizeRequest;

public final class BetTypeItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final TotoCheckPrizeDialog dialog;
    public final TotoBetTypeAdapter adapter;

    public BetTypeItemSelectedListener(TotoCheckPrizeDialog dialog, TotoBetTypeAdapter adapter) {
        this.dialog = dialog;
        this.adapter = adapter;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        TotoBetTypeAdapter.Item item = adapter.getItem(pos);

        dialog.betType = item.betType;

        // TOTO locks both fields. ITOTO leaves both editable with a total of 28. GROUP_TOTO locks
        // units but lets the preset total of 28 be edited. Any other type only updates
        // dialog.betType.
        if (item.betType == TotoCheckPrizeRequest.BetType.TOTO) {
            TotoCheckPrizeDialog.setInputsState(dialog, false, "1", false);
        } else if (item.betType == TotoCheckPrizeRequest.BetType.ITOTO) {
            TotoCheckPrizeDialog.setInputsState(dialog, true, "28", true);
        } else if (item.betType == TotoCheckPrizeRequest.BetType.GROUP_TOTO) {
            TotoCheckPrizeDialog.setInputsState(dialog, false, "28", true);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
