package unnamed;

import android.view.View;

import com.evtaren.app.sglottery.toto.TotoFav;
import com.evtaren.app.sglottery.toto.TotoFavActivity;

/**
 * Buttons of the Toto favourites screen: kind 0 saves the selected numbers as a favourite, kind 1
 * undoes the last removal.
 */
public final class FavActionClickListener implements View.OnClickListener {
    public final TotoFavActivity activity;
    public final int kind;

    public FavActionClickListener(TotoFavActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        TotoFavActivity activity = this.activity;
        switch (kind) {
            case 0: {
                // The add button is enabled only for 6 to 12 numbers, which TotoFav needs.
                TotoFav fav = new TotoFav(activity.selectedNumbers);
                int index = activity.addFavourite(fav);
                // A duplicate scrolls to the favourite already listed, a new one to where it was
                // inserted (favourites is the adapter's list).
                activity.scrollToIndex(index != -1 ? index : activity.favourites.indexOf(fav));
                activity.clearSelection();
                break;
            }
            default:
                TotoFavActivity.undoLastRemoval(activity);
                break;
        }
    }
}
