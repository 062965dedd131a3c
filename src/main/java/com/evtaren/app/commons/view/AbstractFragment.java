package com.evtaren.app.commons.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Subclasses supply the layout and build their views in doCreateView; this base keeps the host
 * activity and hands state saving and restoring to them.
 */
public abstract class AbstractFragment<A extends Activity> extends Fragment {
    /**
     * The host, from onAttach until onDetach.
     */
    public A activity;
    /**
     * The view inflated by onCreateView, until onDestroyView.
     */
    public ViewGroup rootView;

    @Override
    @SuppressWarnings("unchecked")
    public void onAttach(Context context) {
        super.onAttach(context);
        // Unchecked through erasure: a host of the wrong type fails where activity is used as A.
        this.activity = (A) context;
    }

    @Override
    public void onDetach() {
        this.activity = null;
        super.onDetach();
    }

    /**
     * Inflates getViewInt() without attaching it and passes it to doCreateView. Without a
     * container no view is made.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (container == null) {
            return null;
        }
        rootView = (ViewGroup) inflater.inflate(getViewInt(), container, false);
        doCreateView(savedInstanceState, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Null on first creation.
        doRestoreState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        doSaveState(outState);
    }

    @Override
    public void onDestroyView() {
        rootView = null;
        super.onDestroyView();
    }

    public abstract int getViewInt();

    /**
     * Called with the inflated layout, before it is attached.
     */
    public abstract void doCreateView(Bundle savedInstanceState, ViewGroup rootView);

    public abstract void doRestoreState(Bundle savedInstanceState);

    public abstract void doSaveState(Bundle outState);
}
