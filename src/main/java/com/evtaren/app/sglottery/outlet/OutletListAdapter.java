/*
 * Binds outlets to list rows and filters them. allOutlets keeps the list given at construction
 * while visibleOutlets holds what the rows show: that list, a filtered copy from filter, or a list
 * passed to updateData. Row positions index visibleOutlets, and OutletFragment maps an outlet name
 * back to a row through outletPositionInRecyclerView. ViewHolder.onClick sends the tapped outlet
 * to OutletFragment.onOutletClicked.
 */
package com.evtaren.app.sglottery.outlet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evtaren.app.commons.AppHelper;
import com.evtaren.app.commons.view.AdapterDestroySupport;
import com.evtaren.app.sglottery.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.GenerateNumberClickListener;

public class OutletListAdapter extends RecyclerView.Adapter<OutletListAdapter.ViewHolder> implements AdapterDestroySupport {

    /**
     * Same list instance the fragment passed in; filter always searches this full list.
     */
    public final List<Outlet> allOutlets;
    public List<Outlet> visibleOutlets;
    public OutletFragment fragment;

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public static final int DEFAULT_VALUE = 0;

        public final View row;
        public final TextView name;
        public final TextView address;

        public ViewHolder(View v) {
            super(v);

            row = AppHelper.findById(v, R.id.row);
            row.setOnClickListener(new GenerateNumberClickListener(0, this, v));

            name = AppHelper.findById(v, R.id.name);
            address = AppHelper.findById(v, R.id.address);
        }

        @Override
        public void onClick(View v) {
            // Read at click time so it indexes visibleOutlets as it is after any filtering.
            int position = getBindingAdapterPosition();

            // Check if an item was deleted, but the user clicked it before the UI removed it
            if (position != RecyclerView.NO_POSITION) {
                fragment.onOutletClicked(position < 0 ? null : visibleOutlets.get(position));
            }
        }
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public OutletListAdapter(OutletFragment fragment, List<Outlet> outlets) {
        this.fragment = fragment;
        this.allOutlets = outlets;
        this.visibleOutlets = outlets;
    }

    public void updateData(List<Outlet> outlets) {
        visibleOutlets = outlets;
        notifyDataSetChanged();
    }

    /**
     * Upper-cases query, name and address so matching ignores case; example: 'mall' becomes 'MALL'
     * and matches a name 'City Mall'. A null or empty query restores allOutlets itself rather than
     * a copy.
     */
    public void filter(String query) {
        List<Outlet> filtered = this.allOutlets;
        if (query != null && query.length() != 0) {
            filtered = new ArrayList<>();
            query = query.toUpperCase();

            for (Outlet item : allOutlets) {
                if (item.name.toUpperCase().contains(query) || item.address.toUpperCase().contains(query)) {
                    filtered.add(item);
                }
            }
        }

        this.visibleOutlets = filtered;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OutletListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Create a new view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.outlet_list_item, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Replace the contents of the view with that element
        Outlet outlet = visibleOutlets.get(position);
        holder.name.setText(outlet.name);
        holder.address.setText(outlet.address);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        return visibleOutlets == null ? 0 : visibleOutlets.size();
    }

    /**
     * Clears in place, so the fragment's outlets list, being the same instance, is emptied too;
     * when visibleOutlets is that list as well, the second clear finds it already empty.
     */
    @Override
    public void onDestroyAdapter() {
        if (allOutlets != null)
            allOutlets.clear();

        if (visibleOutlets != null) {
            visibleOutlets.clear();
        }
        fragment = null;
    }

    /**
     * Linear search over visible rows returning the first name match; a null name, an empty list
     * or a filtered-out name gives NO_POSITION. Example: visible rows A, B, C and name B give 1.
     */
    public int outletPositionInRecyclerView(String name) {
        if (visibleOutlets == null || visibleOutlets.size() == 0 || name == null) {
            return RecyclerView.NO_POSITION;
        }

        for (int i = 0; i < visibleOutlets.size(); i++) {
            Outlet o = (i < 0 ? null : visibleOutlets.get(i));
            if (name.equals(o.name)) {
                return i;
            }
        }

        return RecyclerView.NO_POSITION;
    }
}
