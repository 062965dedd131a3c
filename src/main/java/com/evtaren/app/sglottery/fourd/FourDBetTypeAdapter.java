/*
 * Supplies the four 4D bet types to an adapter view: each Item pairs a localised label with its
 * BetType, and ArrayAdapter shows the label through Item.toString. A caller reads the chosen
 * position's Item to get the BetType for a prize check.
 */
package com.evtaren.app.sglottery.fourd;

import android.content.Context;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import com.evtaren.app.sglottery.R;

import java.util.Arrays;
import java.util.List;

public class FourDBetTypeAdapter extends ArrayAdapter<FourDBetTypeAdapter.Item> {

    public static class Item {
        public final FourDCheckPrizeRequest.BetType betType;
        public final String displayStr;

        public Item(String displayStr, FourDCheckPrizeRequest.BetType betType) {
            this.displayStr = displayStr;
            this.betType = betType;
        }

        /**
         * ArrayAdapter renders each entry with toString, so this label is the text shown in the
         * row.
         */
        @NonNull
        @Override
        public String toString() {
            return displayStr;
        }
    }

    public static FourDBetTypeAdapter create(Context context) {
        final String ordinary = context.getString(R.string.bet_type_ordinary);
        final String systemBet = context.getString(R.string.bet_type_system_bet);
        final String iBet = context.getString(R.string.bet_type_ibet);
        final String fourDRoll = context.getString(R.string.bet_type_4d_roll);
        // The order here (ordinary, system bet, iBet, 4D Roll) is the display order, so position 2
        // maps to IBET.
        final Item[] items = Arrays.asList(
                new Item(ordinary, FourDCheckPrizeRequest.BetType.ORDINARY),
                new Item(systemBet, FourDCheckPrizeRequest.BetType.SYSTEM_BET),
                new Item(iBet, FourDCheckPrizeRequest.BetType.IBET),
                new Item(fourDRoll, FourDCheckPrizeRequest.BetType.FOURD_ROLL)
        ).toArray(new Item[4]);

        // Arrays.asList returns a fixed-size list, so calling add, remove or clear on this adapter
        // throws UnsupportedOperationException; simple_list_item_1 shows each label in a single
        // TextView.
        return new FourDBetTypeAdapter(context, android.R.layout.simple_list_item_1, Arrays.asList(items));
    }

    public FourDBetTypeAdapter(Context context, final int layout, final List<Item> items) {
        super(context, layout, items);
    }
}
