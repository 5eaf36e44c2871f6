/*
 * RecyclerView that shows a grey placeholder and holds back its adapter: setAdapter only stores
 * it, and hideShimmerAdapter clears the background and attaches the stored adapter.
 */
package com.android.express.mainmodule.mvp.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class ShimmerRecyclerView extends RecyclerView {

    private Adapter adapter;

    public ShimmerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFCCCCCC);
        setMinimumHeight(240);
    }

    /**
     * Until hideShimmerAdapter runs, getAdapter returns null and no rows are drawn.
     */
    @Override
    public void setAdapter(Adapter adapter) { this.adapter = adapter; }

    public void hideShimmerAdapter() {
        setBackground(null);
        super.setAdapter(adapter);
    }
}
