/*
 * Supplies a RecyclerView's layout manager and, optionally, an item decoration, which is null
 * unless overridden.
 */
package com.android.express.mainmodule.mvp.base.adapter;

import android.support.v7.widget.RecyclerView;

public interface ConfigurationResource {

    RecyclerView.LayoutManager getLayoutManager();

    default RecyclerView.ItemDecoration getItemDecoration() { return null; }
}
