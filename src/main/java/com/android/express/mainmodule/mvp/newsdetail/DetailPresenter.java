/*
 * Loads a news or video page and its related items for an IDetail.View. The three detail methods
 * fetch a raw body by kind, and the three list methods fetch items. Each result or failure goes
 * back to the view on the main thread.
 */
package com.android.express.mainmodule.mvp.newsdetail;

import android.content.Context;
import com.android.express.mainmodule.mvp.base.usecase.UseCaseRxHandler;

public class DetailPresenter implements IDetail.Presenter {

    private final IDetail.View view;
    private final UseCaseRxHandler handler;

    /**
     * The handler is passed in rather than taken from getInstance.
     */
    public DetailPresenter(Context context, IDetail.View view, UseCaseRxHandler handler) {
        this.view = view;
        this.handler = handler;
    }

    @Override
    public void getNewsDetailResponses(String newsId) { detail("news", newsId); }

    @Override
    public void getListNewsRelative(String newsId) { list("related", newsId); }

    @Override
    public void getVideoByNewsID(String newsId) { detail("video", newsId); }

    /**
     * Both video list calls fetch the same items path by menu id, so the related list shows the
     * section's own items.
     */
    @Override
    public void getVideoByMenuRelated(String menuId) { list("items", menuId); }

    @Override
    public void getVideoAutoByNewsID(String newsId) { detail("videoauto", newsId); }

    @Override
    public void getVideoAutoByMenuRelated(String menuId) { list("items", menuId); }

    private void detail(String kind, String newsId) {
        // Every failure reports -1, so the view gets no cause.
        handler.execute(handler.api.getDetail(kind, newsId), view::getNewsDetailSuccess, e -> view.getNewsDetailFail(-1));
    }

    private void list(String kind, String id) {
        handler.execute(handler.api.getList(kind, id), view::getListNewsRelativeSuccess, e -> view.getListNewsRelativeFail(-1));
    }
}
