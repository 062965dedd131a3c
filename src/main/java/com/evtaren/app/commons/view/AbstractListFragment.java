package com.evtaren.app.commons.view;

import android.app.Activity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * An AbstractFragment whose layout holds a ListView with android.R.id.list and, optionally, an
 * empty view with android.R.id.empty.
 */
public abstract class AbstractListFragment<A extends Activity> extends AbstractFragment<A> {

    /**
     * Usable from doCreateView on; null once the view is destroyed.
     */
    public ListView getListView() {
        return rootView == null ? null : rootView.findViewById(android.R.id.list);
    }

    public void setListAdapter(ListAdapter adapter) {
        ListView listView = getListView();
        View empty = rootView.findViewById(android.R.id.empty);
        if (empty != null) {
            listView.setEmptyView(empty);
        }
        listView.setAdapter(adapter);
    }
}
