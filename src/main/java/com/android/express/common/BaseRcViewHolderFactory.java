/*
 * Builds plain padded TextView rows for a RecyclerView and binds them, so a subclass only turns an
 * item into an id and a label. BaseRcAdapter calls createViewHolder and then bindViewHolder for
 * each row.
 */
package com.android.express.common;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;
import com.android.express.mainmodule.event.OnItemClickListener;

public abstract class BaseRcViewHolderFactory {

    private final OnItemClickListener listener;

    protected BaseRcViewHolderFactory(OnItemClickListener listener) { this.listener = listener; }

    /**
     * Must return at least two entries: index 0 is the id given on click, and index 1 is both the
     * shown text and the name given on click.
     */
    protected abstract String[] idAndText(Object item);

    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setPadding(32, 24, 32, 24);
        // The empty braces make an anonymous subclass because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(row) {};
    }

    public void bindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        String[] row = idAndText(item);
        ((TextView) holder.itemView).setText(row[1]);
        // The lambda captures this bind's row, so a recycled holder that is bound again reports
        // its new item.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(row[0], row[1]));
    }
}
