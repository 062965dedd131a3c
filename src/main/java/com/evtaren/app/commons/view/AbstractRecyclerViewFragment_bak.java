/*
 * Provides a base list screen: onCreateView inflates the layout given by getViewInt, finds the
 * RecyclerView by getRecyclerViewRes and a TextView with android.R.id.empty, and onViewCreated
 * then restores saved state, calls setupData and asks hasData which of the two views to show. Only
 * when data exists does showData attach a layout manager, animator and the adapter from
 * createAdapter. Subclasses supply the layout ids, data loading, adapter and state saving;
 * activity is captured in onAttach and later used by createLayoutManager.
 */
package com.evtaren.app.commons.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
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

public abstract class AbstractRecyclerViewFragment_bak<A extends Activity, Adt extends RecyclerView.Adapter> extends Fragment {
    protected A activity;

    protected Adt adapter;

    protected RecyclerView.LayoutManager layoutManager;

    public RecyclerView recyclerView;

    public TextView emptyView;

    public void addDivider(RecyclerView recyclerView) {
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity);
        // Called before the manager is attached, so it only records position 0 as pending and the
        // list opens at the top.
        layoutManager.scrollToPosition(0);

        return layoutManager;
    }

    public abstract void doRestoreState(Bundle savedInstanceState);

    public abstract void doSaveState(Bundle outState);

    public String getNoDataText() {
        return null;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @IdRes
    public abstract int getRecyclerViewRes();

    public abstract int getViewInt();

    public abstract boolean hasData();

    public void initRecyclerView(RecyclerView recyclerView) {
        addDivider(recyclerView);
    }

    public void initView(View rootView, Bundle savedInstanceState) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host context must be an A; activity is read later by createLayoutManager, so it has
        // to be set before showData runs.
        activity = (A)context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // With no container no view is created, and the framework then skips onViewCreated, so
        // neither doRestoreState nor setupData runs.
        if (container == null)
            return null;

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        ViewGroup rootView = (ViewGroup) inflater.inflate(getViewInt(), container, false);

        recyclerView = AppHelper.findById(rootView, getRecyclerViewRes());
        initRecyclerView(recyclerView);

        // The layout must hold a TextView with android.R.id.empty, since onViewCreated changes
        // emptyView's visibility whenever hasData is false.
        emptyView = AppHelper.findById(rootView, android.R.id.empty);

        initView(rootView, savedInstanceState);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        doSaveState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // State is restored before setupData, so loading sees the saved values. The bundle is null
        // on first creation, so doRestoreState must accept null.
        doRestoreState(savedInstanceState);

        setupData();

        // hasData is asked only after setupData, so it reflects the data just loaded; on this
        // branch no layout manager or adapter is ever set.
        if (!hasData()) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);

            String noDataText = getNoDataText();
            // A null text keeps whatever text the layout already gives the empty view.
            if (noDataText != null) emptyView.setText(noDataText);
        } else {
            showData();
        }
    }

    public void showData() {
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        // Each call builds a new layout manager and a new adapter, so calling showData again
        // resets the scroll position to the top.
        layoutManager = createLayoutManager();
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
    }

    public abstract Adt createAdapter();

    public abstract void setupData();
}
