/*
 * Wraps one DetailResponse for list rows, along with a view type that is 0 until set.
 */
package com.android.express.mainmodule.mvp.listdetail.model;

public class ListDetailModel {

    private final DetailResponse detailResponse;
    private int viewType;

    public ListDetailModel(DetailResponse detailResponse) { this.detailResponse = detailResponse; }

    public DetailResponse getDetailResponse() { return detailResponse; }

    public void setViewType(int viewType) { this.viewType = viewType; }
}
