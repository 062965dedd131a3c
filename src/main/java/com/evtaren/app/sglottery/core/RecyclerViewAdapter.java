/*
 * Base RecyclerView adapter that also takes item-touch callbacks from ItemTouchHelperAdapter; it
 * adds no code of its own.
 */
package com.evtaren.app.sglottery.core;

import androidx.recyclerview.widget.RecyclerView;

import co.paulburke.android.itemtouchhelperdemo.helper.ItemTouchHelperAdapter;

public abstract class RecyclerViewAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> implements ItemTouchHelperAdapter {
}
