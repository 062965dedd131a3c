package unnamed;

import android.widget.Filter;

import com.evtaren.app.sglottery.adapter.DrawDatesAdapter;
import com.evtaren.app.sglottery.core.Draw;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Narrows the adapter to the draws whose number or date text contains the typed text (case
 * ignored, surrounding blanks dropped). Empty text brings back every draw, in list order.
 */
public final class DrawDatesFilter extends Filter {
    public final DrawDatesAdapter adapter;

    public DrawDatesFilter(DrawDatesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        String text = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ENGLISH);
        ArrayList<Draw> matches = new ArrayList<>();
        for (Draw draw : adapter.allDraws) {
            String date = draw.getDrawDate();
            if (text.isEmpty() || String.valueOf(draw.getDrawNum()).contains(text)
                    || (date != null && date.toLowerCase(Locale.ENGLISH).contains(text))) {
                matches.add(draw);
            }
        }
        FilterResults results = new FilterResults();
        results.values = matches;
        results.count = matches.size();
        return results;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // The adapter shows its draws list, which ArrayAdapter holds as its own items.
        adapter.setNotifyOnChange(false);
        adapter.clear();
        adapter.addAll((ArrayList<Draw>) results.values);
        adapter.notifyDataSetChanged();
    }
}
