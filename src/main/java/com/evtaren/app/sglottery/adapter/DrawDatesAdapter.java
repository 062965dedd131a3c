/*
 * Adapts a list of Draw objects into rows that show a draw number and date, and highlights the row
 * whose number equals the selectedDrawNum passed in. The caller's list is kept as draws and backs
 * getCount, getItem, getPosition and getView, while allDraws is a separate copy taken at
 * construction. The DrawDatesFilter is created on first request and receives the adapter itself.
 * Rows reuse their child views through a DrawDatesViewHolder stored as the view's tag.
 */
package com.evtaren.app.sglottery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.evtaren.app.commons.AppHelper;
import com.evtaren.app.commons.DestroyUtil;
import com.evtaren.app.commons.view.AdapterDestroySupport;
import com.evtaren.app.sglottery.R;
import com.evtaren.app.sglottery.core.Draw;

import java.util.ArrayList;
import java.util.List;

import unnamed.DrawDatesFilter;
import unnamed.DrawDatesViewHolder;

public class DrawDatesAdapter extends ArrayAdapter<Draw> implements Filterable, AdapterDestroySupport {
	public final int selectedDrawNum;
	public final List<Draw> draws;
    /**
     * Copied once in the constructor, so later changes to draws, such as clear() in
     * onDestroyAdapter, leave it unchanged.
     */
    public final ArrayList<Draw> allDraws;
    public DrawDatesFilter filter;

	public DrawDatesAdapter(Context context, List<Draw> results, int selectedDrawNum) {
		super(context, R.layout.draw_dates_list, results);
		this.selectedDrawNum = selectedDrawNum;
        this.draws = results;
        this.allDraws = new ArrayList<>(results);
	}

    @Override
    public int getCount() {
        // Reads the shared list directly, so the count follows whatever draws holds at that
        // moment; a null list counts as empty.
        return draws == null ? 0 : draws.size();
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            // Built on the first call and reused afterwards, so every caller gets the same filter
            // instance.
            filter = new DrawDatesFilter(this);
        }

        return filter;
    }

    @Override
    @NonNull
	public View getView(int position, View convertView, @NonNull ViewGroup parent) {
		DrawDatesViewHolder holder;

		// Inflation and child lookups happen only for new views; recycled views bring back their
		// holder through the tag set below.
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(R.layout.draw_dates_list_item, parent, false);

			holder = new DrawDatesViewHolder();
			holder.row = AppHelper.findById(convertView, R.id.draw_dates_list_item_row);
            holder.drawNum = AppHelper.findById(convertView, R.id.draw_num);
            holder.drawDate = AppHelper.findById(convertView, android.R.id.text1);

			convertView.setTag(holder);
		} else {
            holder = (DrawDatesViewHolder) convertView.getTag();
        }

        Draw draw = draws.get(position);

        // Only positive draw numbers show the number label, and only they can be highlighted; for
        // example, with selectedDrawNum 3890 only the row for draw 3890 gets selected_row. Both
        // branches set the background because a recycled row may still carry the previous row's
        // highlight.
        if (draw.getDrawNum() > 0) {
            int colorResource = draw.getDrawNum() == selectedDrawNum
                    ? R.color.selected_row : android.R.color.transparent;
            holder.row.setBackgroundColor(ContextCompat.getColor(getContext(), colorResource));
            holder.drawNum.setText(getContext().getString(R.string.draw_num, draw.getDrawNum()));
            holder.drawNum.setVisibility(View.VISIBLE);
        } else {
            holder.row.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
            holder.drawNum.setVisibility(View.GONE);
        }

        holder.drawDate.setText(draw.getDrawDate());
		return convertView;
	}

    @Override
    public void onDestroyAdapter() {
        if (this.draws != null) {
            // ArrayAdapter keeps the list passed to super as its backing list, which is the same
            // list as draws, so clear() empties draws before DestroyUtil receives it.
            clear();
            DestroyUtil.destroy(this.draws);
        }
    }

    @Override
    public Draw getItem(int position) {
        return this.draws.get(position);
    }

    @Override
    public int getPosition(Draw draw) {
        // The lookup relies on Draw.equals and returns -1 when the draw is absent.
        return this.draws.indexOf(draw);
    }
}
