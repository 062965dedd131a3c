package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evtaren.app.sglottery.R;
import com.evtaren.app.sglottery.core.RecyclerViewAdapter;
import com.evtaren.app.sglottery.toto.TotoFav;
import com.evtaren.app.sglottery.toto.TotoFavActivity;

import java.util.List;

/**
 * List of the Toto favourites. A tap loads a favourite's numbers into the picker, a swipe removes
 * it. Without a subscription only the first NON_SUBSCRIBER_LIMIT favourites are checked on the Toto
 * screen, so the others are shown locked: dimmed and not selectable.
 */
public final class TotoFavAdapter extends RecyclerViewAdapter<TotoFavAdapter.ViewHolder> {
    /**
     * The number of favourites TotoFragment.checkFavourites checks for non-subscribers.
     */
    public static final int NON_SUBSCRIBER_LIMIT = 2;

    public final TotoFavActivity activity;
    /**
     * The activity's favourites list itself, kept sorted by the activity.
     */
    public final List<TotoFav> items;
    public final boolean subscribed;

    public TotoFavAdapter(TotoFavActivity activity, List<TotoFav> items, boolean subscribed) {
        this.activity = activity;
        this.items = items;
        this.subscribed = subscribed;
    }

    public boolean isLocked(int position) {
        return !subscribed && position >= NON_SUBSCRIBER_LIMIT;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_list_item_1, parent, false);
        return new ViewHolder((TextView) view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        boolean locked = isLocked(position);
        holder.text.setText(items.get(position).getDisplay());
        holder.text.setEnabled(!locked);
        holder.text.setAlpha(locked ? 0.4f : 1f);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * The order is kept sorted, so a drag moves nothing.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        return false;
    }

    /**
     * The favourite leaves the list first; the activity then deletes it and offers undo.
     */
    @Override
    public void onItemDismiss(int position) {
        TotoFav fav = items.remove(position);
        notifyItemRemoved(position);
        // Rows below the limit may have moved into the unlocked range.
        notifyItemRangeChanged(position, items.size() - position);
        activity.onItemRemoved(fav);
        activity.showData();
    }

    public final class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView text;

        public ViewHolder(TextView view) {
            super(view);
            this.text = view;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION && !isLocked(position)) {
                activity.onListItemClick(items.get(position));
            }
        }
    }
}
