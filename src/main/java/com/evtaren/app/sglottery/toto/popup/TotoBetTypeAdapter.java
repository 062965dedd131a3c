/*
 * Supplies the prize-check spinner with three bet-type choices, each pairing a localized label
 * with a TotoCheckPrizeRequest.BetType. create builds the fixed list, and the selection listener
 * reads items back by position to get their bet type.
 */
package com.evtaren.app.sglottery.toto.popup;

import android.content.Context;
import android.widget.ArrayAdapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.evtaren.app.sglottery.R;
import com.evtaren.app.sglottery.toto.TotoCheckPrizeRequest;

import java.util.Arrays;
import java.util.List;

public class TotoBetTypeAdapter extends ArrayAdapter<TotoBetTypeAdapter.Item> {
    /**
     * One spinner entry. ArrayAdapter renders it through toString, so displayStr is the text the
     * user sees.
     */
    public static class Item {
        public final String displayStr;
        public final TotoCheckPrizeRequest.BetType betType;

        public Item(String displayStr, TotoCheckPrizeRequest.BetType betType) {
            this.displayStr = displayStr;
            this.betType = betType;
        }

        @Override
        public String toString() {
            return displayStr;
        }
    }

    public static TotoBetTypeAdapter create(Context context) {
        // Array order sets spinner positions. Position 0, TOTO, is shown first, which matches the
        // dialog's default betType.
        final Item[] list = new Item[] {
                new Item(context.getString(R.string.bet_type_toto),
                        TotoCheckPrizeRequest.BetType.TOTO),
                new Item(context.getString(R.string.bet_type_itoto),
                        TotoCheckPrizeRequest.BetType.ITOTO),
                new Item(context.getString(R.string.bet_type_group_toto),
                        TotoCheckPrizeRequest.BetType.GROUP_TOTO),
        };

        // Arrays.asList gives a fixed-size list, so adding or removing items through this adapter
        // throws UnsupportedOperationException.
        return new TotoBetTypeAdapter(context, R.layout.simple_list_item_1,
                Arrays.asList(list));
    }

    public TotoBetTypeAdapter(@NonNull Context context,
                              @LayoutRes int resource,
                              @NonNull List<Item> objects) {
        super(context, resource, objects);
    }
}
