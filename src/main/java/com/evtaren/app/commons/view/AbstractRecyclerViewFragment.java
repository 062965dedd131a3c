/*
 * Base fragment that builds a RecyclerView screen and switches between the list and an empty view.
 * onCreateView inflates the subclass layout, finds both views and installs a layout manager;
 * onViewCreated then restores state, runs setupData and calls showData, which creates an adapter
 * only when hasData is true. onDestroyView drops the adapter and view references, so they are
 * valid only between these two callbacks.
 */
package com.evtaren.app.commons.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtaren.app.commons.AppHelper;

/**
 * Adt must also implement AdapterDestroySupport so that onDestroyView can call onDestroyAdapter on
 * it.
 */
public abstract class AbstractRecyclerViewFragment<A extends Activity, Adt extends RecyclerView.Adapter & AdapterDestroySupport> extends Fragment {
    public static final String TAG = "AbstractRecyclerViewFragment";
    protected A activity;
    protected Adt adapter;
    public RecyclerView recyclerView;
    public TextView emptyView;
    protected RecyclerView.LayoutManager layoutManager;
    protected volatile boolean viewCreated;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Because A is erased, the cast checks only for Activity here; a different Activity
        // subtype fails later, where A's own members are used.
        this.activity = (A)context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateView(inflater, container);

        // The layout must contain the id from getRecyclerViewRes and a view with
        // android.R.id.empty, since showData calls methods on both.
        recyclerView = AppHelper.findById(view, getRecyclerViewRes());
        initRecyclerView(recyclerView);

        emptyView = AppHelper.findById(view, android.R.id.empty);
        initView(view, savedInstanceState);

        // Built after initView, so initView cannot rely on a layout manager being set.
        layoutManager = createLayoutManager();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        return view;
    }

    @Override
    public void onDestroyView() {
        // The adapter runs its own cleanup first, then detaching it from the recycler view
        // releases the view holders.
        if (adapter != null) {
            adapter.onDestroyAdapter();
            adapter = null;
        }
        if (recyclerView != null) {
            // call this to release all view holders
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        emptyView = null;
        layoutManager = null;
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        doSaveState(outState);
    }

    public abstract void doSaveState(Bundle outState);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restoring state before setupData lets setupData use the restored values;
        // savedInstanceState is null on a first creation.
        doRestoreState(savedInstanceState);

        viewCreated = true;
        setupData();
        showData();
    }

    public abstract void setupData();

    /**
     * Must run while the view exists; each call that finds data creates a fresh adapter that
     * replaces the previous one.
     */
    public final void showData() {
        if (!hasData()) {
            Log.i(TAG, getClass().getSimpleName() + ". showData: setRecyclerView to GONE");
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            String txt = getNoDataText();
            // A null text keeps whatever the empty view already shows.
            if (txt != null) {
                emptyView.setText(txt);
            }
        } else {
            Log.i(TAG, getClass().getSimpleName() + ". showData: setRecyclerView to VISIBLE");
            // empty view 可能会显示上次的text
            emptyView.setVisibility(View.GONE);

            recyclerView.setVisibility(View.VISIBLE);
            adapter = createAdapter();
            recyclerView.setAdapter(adapter);
        }
    }

    public abstract boolean hasData();

    public void initRecyclerView(RecyclerView recyclerView) {
        addDivider(recyclerView);
    }

    public void addDivider(RecyclerView recyclerView) {
        // A vertical divider is added only when a subclass overrides useDivider to return true.
        if (useDivider()) {
            recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        }
    }

    public boolean useDivider() {
        return false;
    }

    public View inflateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(getViewInt(), container, false);
    }

    public abstract int getViewInt();

    public void initView(View view, Bundle savedInstanceState) {

    }

    public RecyclerView.LayoutManager createLayoutManager() {
        // Uses the attached activity as its context, and scrollToPosition(0) starts the list at
        // the top.
        LinearLayoutManager lm = new LinearLayoutManager(activity);
        lm.scrollToPosition(0);
        return lm;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.activity = null;
    }

    public abstract void doRestoreState(Bundle savedInstanceState);

    /**
     * @return A unique view id for RecyclerView
     */
    @IdRes
    public abstract int getRecyclerViewRes();
    /**
     * The default null leaves the empty view's existing text in place.
     */
    public String getNoDataText() {
        return null;
    }
    public abstract Adt createAdapter();

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
