/*
 * Row-click callback that receives the row's id and its shown text.
 */
package com.android.express.mainmodule.event;

public interface OnItemClickListener {
    void onItemClick(String id, String name);
}
