/*
 * Contract between the detail screen and its presenter: Presenter methods start loads, and View
 * methods receive the results.
 */
package com.android.express.mainmodule.mvp.newsdetail;

import com.android.express.mainmodule.mvp.listdetail.model.DetailResponse;
import java.util.ArrayList;
import okhttp3.ResponseBody;

public interface IDetail {

    interface View {
        void setPresenter(Presenter presenter);
        void showLoadingProgress(boolean isShow);
        /**
         * Receives the raw body, not parsed JSON, and reading it is left to the view.
         */
        void getNewsDetailSuccess(ResponseBody responseBody);
        /**
         * DetailPresenter always passes -1.
         */
        void getNewsDetailFail(int errCode);
        void getListNewsRelativeSuccess(ArrayList<DetailResponse> listData);
        void getListNewsRelativeFail(int errCode);
    }

    interface Presenter {
        void getNewsDetailResponses(String newsId);
        void getListNewsRelative(String newsId);
        void getVideoByNewsID(String newsId);
        void getVideoByMenuRelated(String menuId);
        void getVideoAutoByNewsID(String newsId);
        void getVideoAutoByMenuRelated(String menuId);
    }
}
