/*
 * Fits a raw list to a RecyclerView by handing all view creation and binding to a
 * BaseRcViewHolderFactory.
 */
package com.android.express.common.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import com.android.express.common.BaseRcViewHolderFactory;
import java.util.List;

public class BaseRcAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the caller's list itself, not a copy, and this class never calls notify, so later
     * changes to the list are not shown.
     */
    private final List items;
    private final BaseRcViewHolderFactory factory;

    public BaseRcAdapter(List items, BaseRcViewHolderFactory factory) {
        this.items = items;
        this.factory = factory;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return factory.createViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item type must match the cast in the factory's idAndText, or binding throws
        // ClassCastException.
        factory.bindViewHolder(holder, items.get(position));
    }

    @Override
    public int getItemCount() { return items.size(); }
}
