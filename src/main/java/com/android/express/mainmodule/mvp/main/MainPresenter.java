/*
 * Links BaseViewActivity to the server: each method fetches a menu list and reports the result or
 * a failure back to the activity.
 */
package com.android.express.mainmodule.mvp.main;

import com.android.express.mainmodule.mvp.base.usecase.UseCaseRxHandler;

public class MainPresenter {

    private final BaseViewActivity view;
    private final UseCaseRxHandler handler = UseCaseRxHandler.getInstance();

    public MainPresenter(BaseViewActivity view) { this.view = view; }

    public void getHeaderMenu(String paperId) {
        handler.execute(handler.api.getMenu(paperId), view::getHeaderMenuSuccess, e -> view.getMenuFail());
    }

    public void getMenuVideoLeft() {
        // Uses the fixed id "video" and sends the result to the drawer list instead of the tabs.
        handler.execute(handler.api.getMenu("video"), view::getMenuLeftSuccess, e -> view.getMenuFail());
    }
}
