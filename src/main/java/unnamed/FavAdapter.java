package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtaren.app.sglottery.R;
import com.evtaren.app.sglottery.SgLotteryUtil;
import com.evtaren.app.sglottery.core.RecyclerViewAdapter;
import com.evtaren.app.sglottery.fourd.FourDFav;
import com.evtaren.app.sglottery.fourd.FourDFavActivity;

import java.util.List;

/**
 * 4D favourites list of FourDFavActivity. favs is the activity's own list. Each row shows the
 * number and, when set, the iBet flag. Without a subscription the rows past
 * SgLotteryUtil.NON_SUBSCRIBER_4D_LIMIT are greyed out, as the favourites check skips them.
 * Swiping a row away removes it and hands it to the activity for the undo stack.
 */
public final class FavAdapter extends RecyclerViewAdapter<FavAdapter.ViewHolder> {
    public final FourDFavActivity activity;
    public final List<FourDFav> favs;
    public final boolean subscribed;

    public FavAdapter(FourDFavActivity activity, List<FourDFav> favs, boolean subscribed) {
        this.activity = activity;
        this.favs = favs;
        this.subscribed = subscribed;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FourDFav fav = favs.get(position);
        String text = fav.num;
        if (fav.ibet) {
            text += " (" + activity.getString(R.string.bet_type_ibet) + ")";
        }
        holder.text.setText(text);
        boolean locked = !subscribed && position >= SgLotteryUtil.NON_SUBSCRIBER_4D_LIMIT;
        holder.itemView.setAlpha(locked ? 0.4f : 1f);
    }

    @Override
    public int getItemCount() {
        return favs == null ? 0 : favs.size();
    }

    /**
     * The order stays sorted by number, so a move is reported as handled without changing it.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        FourDFav fav = favs.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one shift up across the non-subscriber limit.
        notifyItemRangeChanged(position, favs.size() - position);
        activity.onItemRemoved(fav);
        activity.showData();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public ViewHolder(View view) {
            super(view);
            text = view.findViewById(android.R.id.text1);
        }
    }
}
