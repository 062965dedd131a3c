// Small replacement for the unpublished item-touch-helper demo library: what an adapter does
// when SimpleItemTouchHelperCallback reports a drag or a swipe.
package co.paulburke.android.itemtouchhelperdemo.helper;

public interface ItemTouchHelperAdapter {

    /**
     * An item was dragged from fromPosition to toPosition. Returns true if the move was made.
     */
    boolean onItemMove(int fromPosition, int toPosition);

    /**
     * The item at position was swiped away.
     */
    void onItemDismiss(int position);
}
