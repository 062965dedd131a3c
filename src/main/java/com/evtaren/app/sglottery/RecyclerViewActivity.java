/*
 * Base screen for lists shown in a RecyclerView, with an empty-state TextView shown in place of
 * the list when there is nothing to show. onCreate is final and fixes the order of setup: the
 * subclass supplies the layout, sets up its own views, loads its data and builds the adapter, then
 * the list or empty view is chosen and drag and swipe handling is attached. Subclasses fill in the
 * abstract hooks and may override the layout manager, the divider and the no-data text.
 */
package com.evtaren.app.sglottery;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.paulburke.android.itemtouchhelperdemo.helper.SimpleItemTouchHelperCallback;

import com.evtaren.app.sglottery.core.RecyclerViewAdapter;

public abstract class RecyclerViewActivity<Adt extends RecyclerViewAdapter> extends AppCompatActivity {

    public static final int NO_FLAGS = 0;

    public RecyclerView recyclerView;

    public TextView emptyView;

    protected RecyclerView.LayoutManager layoutManager;

    protected Adt adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        SgLotteryUtil.setTheme(this);
        super.onCreate(savedInstanceState);
        // The layout from getViewInt needs views with ids recycler_view and empty; both are used
        // below and in showData without a null check.
        setContentView(getViewInt());
        SgLotteryUtil.setSupportToolbar(this);
        View back = findViewById(R.id.back);
        if (back != null) {
            back.setOnClickListener(view -> {
                onBackPressed();
            });
        }
        recyclerView = findViewById(R.id.recycler_view);
        initRecyclerView(recyclerView);
        emptyView = findViewById(R.id.empty);
        // initView runs before the layout manager and adapter are created, so at this point both
        // fields are still null on a new instance.
        initView(savedInstanceState);

        layoutManager = createLayoutManager();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // setupData runs before initAdapter so createAdapter can be built from loaded data, and
        // hasData in showData sees it.
        setupData();
        initAdapter();
        showData();
        // Built after initAdapter because the callback takes the adapter, which is null before
        // then.
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(adapter, false, true);
        new ItemTouchHelper(callback).attachToRecyclerView(recyclerView);
    }

    public void initRecyclerView(RecyclerView recyclerView) {
        addDivider(recyclerView);
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.scrollToPosition(0);
        return layoutManager;
    }

    public void addDivider(RecyclerView recyclerView) {
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    public void initAdapter() {
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
    }

    @LayoutRes
    public abstract int getViewInt();

    public abstract Adt createAdapter();

    public abstract void initView(Bundle savedInstanceState);

    public abstract void setupData();

    public abstract boolean hasData();

    public final void showData() {
        // Within this class showData runs once, from onCreate; when data changes later, a subclass
        // must call it again to switch between list and empty view.
        if (!hasData()) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            String noDataText = getNoDataText();
            // A null from getNoDataText keeps whatever text the layout gave the empty view.
            if (noDataText != null) {
                emptyView.setText(noDataText);
            }
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    public String getNoDataText() {
        return null;
    }

    public void scrollToIndex(final int position) {
        // With a LinearLayoutManager the item lands 10 pixels below the top edge; other managers
        // just scroll until it is visible.
        final int itemTopOffset = 10;
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, itemTopOffset);
        } else {
            // Fallback
            getRecyclerView().scrollToPosition(position);
        }
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

}
