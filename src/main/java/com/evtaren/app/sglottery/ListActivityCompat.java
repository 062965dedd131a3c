package com.evtaren.app.sglottery;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.CallbackRunnable;
import unnamed.ListItemClickListener;

/**
 * Gives ListActivity behaviour on AppCompatActivity. The content must hold a ListView with id
 * android.R.id.list, or onContentChanged throws.
 */
public class ListActivityCompat extends AppCompatActivity {
    public static final int NO_FLAGS = 0;

    final public Handler handler = new Handler();

    public boolean contentReady = false;

    final public CallbackRunnable deferredAction =
            new CallbackRunnable(17, this);

    public ListAdapter listAdapter;

    public ListView listView;

    public ListAdapter getListAdapter() {
        return listAdapter;
    }

    /**
     * @see ListView#getSelectedItemId()
     */
    public long getSelectedItemId() {
        // listView is assigned only in onContentChanged, so content must be set before this is
        // called.
        return listView.getSelectedItemId();
    }

    /**
     * @see ListView#getSelectedItemPosition()
     */
    public int getSelectedItemPosition() {
        return listView.getSelectedItemPosition();
    }

    /**
     * @return The instance of {@link android.widget.ListView} in the content area
     * if not already set, loads from the R.layout.listview_compat layout.
     */
    public ListView getListView() {
        // setContentView triggers onContentChanged, which fills listView.
        if (listView == null) {
            setContentView(R.layout.listview_compat);
        }

        return listView;
    }

    /**
     * Override this if your UI can handle clicks on list items.
     */
    public void onListItemClick(ListView lv, View v, int position, long id) {
    }

    /**
     * You'd normally place the list adapter as the last instruction of your {@link android.app.Activity#onCreate(Bundle)} method.
     *
     * @param adapter The ListAdapter to set as the backend for this view.
     */
    public void setListAdapter(ListAdapter adapter) {
        synchronized (this) {
            if (listView == null) {
                setContentView(R.layout.listview_compat);
            }
            listAdapter = adapter;
            listView.setAdapter(adapter);
        }
    }

    /**
     * @see ListView#setSelection(int)
     */
    public void setSelection(int position) {
        listView.setSelection(position);
    }

    @Override
    public void onRestoreInstanceState(Bundle state) {
        // The list must exist before super restores state, so the ListView's saved state has
        // somewhere to go.
        if (listView == null) {
            setContentView(R.layout.listview_compat);
        }
        super.onRestoreInstanceState(state);
    }

    /**
     * @see android.app.Activity#onDestroy()
     */
    @Override
    public void onDestroy() {
        // Removes any pending deferredAction so it cannot run after destroy.
        handler.removeCallbacks(deferredAction);
        super.onDestroy();
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();

        final ListView listView = findViewById(android.R.id.list);
        this.listView = listView;
        if (listView == null) {
            throw new RuntimeException(
                    "Your content must have a ListView whose id attribute is " +
                            "'android.R.id.list'");
        } else {
            final View emptyView = findViewById(android.R.id.empty);
            if (emptyView != null) {
                listView.setEmptyView(emptyView);
            }

            listView.setOnItemClickListener(this.itemClickListener);

            // contentReady is false on the first content change. On later changes the existing
            // adapter is reattached to the new ListView.
            if (contentReady) {
                setListAdapter(listAdapter);
            }

            // deferredAction is posted again on every content change.
            handler.post(deferredAction);

            contentReady = true;
        }
    }

    /**
     * Set during construction, so it already exists when any setContentView call reaches
     * onContentChanged.
     */
    final public ListItemClickListener itemClickListener = new ListItemClickListener(0, this);
}
