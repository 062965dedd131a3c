/*
 * Binds the parsed number sets to rows. Each row shows a set against the draw, with an edit icon
 * and a prize icon that appears only when TotoResult.hasPrize accepts the numbers. The adapter
 * works on the same list object the activity built, so its inserts, replacements and removals
 * change the activity's data too. Edits go out through activity.editNumbers and come back through
 * updateItem, and swipes arrive at onItemDismiss.
 */
package com.evtaren.app.sglottery.toto.bulk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import co.paulburke.android.itemtouchhelperdemo.helper.ItemTouchHelperAdapter;

import com.evtaren.app.commons.AppHelper;
import com.evtaren.app.commons.DestroyUtil;
import com.evtaren.app.sglottery.R;
import com.evtaren.app.sglottery.toto.TotoResult;
import com.evtaren.app.sglottery.view.UserTotoNumbersView;

import java.util.List;

import unnamed.GenerateNumberClickListener;

public class TotoBulkCheckRecyclerViewAdapter
    extends RecyclerView.Adapter<TotoBulkCheckRecyclerViewAdapter.ViewHolder>
    implements ItemTouchHelperAdapter {

  public TotoResult totoResult;
  public TotoBulkCheckActivity activity;
  public final List<UserTotoNumbers> numbersList;

  public TotoBulkCheckRecyclerViewAdapter(TotoBulkCheckActivity activity, TotoResult totoResult, List<UserTotoNumbers> numbersList) {
    this.activity = activity;
    this.totoResult = totoResult;
    this.numbersList = numbersList;
  }

  /**
   * Appends and notifies the new last index; with three entries, the added one is notified at
   * index 3.
   */
  public void addItem(UserTotoNumbers numbers) {
    numbersList.add(numbers);
    notifyItemInserted(numbersList.size() - 1);
  }

  /**
   * Negative positions, such as the -1 used for a new entry, give null instead of reaching
   * List.get.
   */
  public UserTotoNumbers getItem(int pos) {
    if (pos < 0) {
      return null;
    }
    return numbersList.get(pos);
  }

  public void updateItem(int pos, UserTotoNumbers numbers) {
    // A new entry (position -1, from add_blank) goes at the end.
    if (pos < 0) {
      if (numbers.numbers != null && numbers.numbers.size() != 0) {
        addItem(numbers);
      }
      return;
    }
    // An existing entry is replaced by removing it and inserting the edit at the same index. An
    // edit left with no numbers is not put back, so its row is removed: at position 2 in a list of
    // five, the list drops to four.
    if (pos < numbersList.size()) {
      numbersList.remove(pos);
    }
    if (numbers.numbers != null && numbers.numbers.size() != 0) {
      numbersList.add(pos, numbers);
      notifyItemChanged(pos);
    } else {
      notifyItemRemoved(pos);
    }
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.toto_bulk_check_recyclerview_item, parent, false);

    return new ViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(final ViewHolder holder, int position) {
    final UserTotoNumbers data = numbersList.get(position);
    holder.userTotoNumbersView.update(totoResult, data);
    holder.edit.setOnClickListener(v -> {
      if (activity != null) {
        // The row's current position: rows above may have been removed since it was bound.
        activity.editNumbers(holder.getBindingAdapterPosition(), data);
      }
    });
    boolean hasPrize = totoResult.hasPrize(data.numbers);
    holder.prizeCheck.setVisibility(hasPrize ? View.VISIBLE : View.GONE);
    holder.prizeCheck.setOnClickListener(new GenerateNumberClickListener(1, this, data));
  }

  @Override
  public boolean onItemMove(int fromPosition, int toPosition) {
    // Reports a move as accepted without reordering numbersList, so the data keeps its order.
    return true;
  }

  @Override
  public void onItemDismiss(int position) {
    // The entry is taken out before the activity is told, so the activity can hold it for undo.
    UserTotoNumbers data = numbersList.remove(position);
    if (activity != null) {
      activity.onItemRemoved(data);
    }
    notifyItemRemoved(position);
  }

  /**
   * Clearing activity makes the null checks in the edit listener and onItemDismiss skip any late
   * callbacks.
   */
  public void onDestroyAdapter() {
    activity = null;
    totoResult = null;
    DestroyUtil.destroy(numbersList);
  }

  @Override
  public int getItemCount() {
    return numbersList == null ? 0 : numbersList.size();
  }

  public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final UserTotoNumbersView userTotoNumbersView;
    public final ImageView edit;
    public final ImageView prizeCheck;

    public ViewHolder(View view) {
      super(view);
      userTotoNumbersView = AppHelper.findById(view, R.id.user_toto_num_view);
      prizeCheck = AppHelper.findById(view, R.id.prize_check);
      edit = AppHelper.findById(view, R.id.edit);
    }

    @Override
    public void onClick(View v) {

    }
  }
}
