package unnamed;

import androidx.appcompat.widget.SearchView;

import com.evtaren.app.sglottery.outlet.OutletActivity;
import com.evtaren.app.sglottery.outlet.OutletFragment;

/**
 * Filters the outlet list by the search text as it is typed.
 */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final OutletActivity activity;

    public SearchQueryListener(OutletActivity activity) {
        this.activity = activity;
    }

    /**
     * Submitting also clears the search focus, so the map shows again.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        filter(query);
        if (activity.searchView != null) {
            activity.searchView.clearFocus();
        }
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        filter(newText);
        return true;
    }

    public final void filter(String query) {
        OutletFragment fragment = activity.fragment;
        if (fragment != null) {
            fragment.filter(query);
        }
    }
}
