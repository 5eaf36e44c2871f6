/*
 * Shows one news or video item in a WebView with a list of related items beneath it. onCreate
 * reads the item and menu ids from the launching intent and sets up the toolbar and list. It then
 * picks one of three presenter request pairs based on the static CommonUtils flags. The presenter
 * answers through the IDetail.View callbacks: the detail body is trimmed and loaded as HTML, and
 * the related items are wrapped into list models. Any failure shows a connectivity toast, and
 * tapping a related item replaces this screen with a new detail screen for the same menu.
 */
package com.android.express.mainmodule.mvp.newsdetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.Toast;

import com.android.express.common.BaseRcViewHolderFactory;
import com.android.express.common.adapter.BaseRcAdapter;
import com.android.express.common.utils.ValidUtil;
import com.android.express.mainmodule.R;
import com.android.express.mainmodule.commonutils.BaseLoadScreenUtils;
import com.android.express.mainmodule.commonutils.CommonUtils;
import com.android.express.mainmodule.commonutils.ScreenAction;
import com.android.express.mainmodule.event.OnItemClickListener;
import com.android.express.mainmodule.mvp.base.adapter.ConfigurationResource;
import com.android.express.mainmodule.mvp.base.adapter.ShimmerRecyclerView;
import com.android.express.mainmodule.mvp.base.usecase.UseCaseRxHandler;
import com.android.express.mainmodule.mvp.listdetail.model.DetailResponse;
import com.android.express.mainmodule.mvp.listdetail.model.ListDetailModel;
import com.android.express.mainmodule.mvp.listdetail.viewholder.ListDetailFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import okhttp3.ResponseBody;

public class DetailActivity extends SwipeBackActivity implements IDetail.View, OnItemClickListener {

    private WebView webView;

    private ShimmerRecyclerView rcNewsRelative;
    private BaseRcViewHolderFactory listNewsDetailFactory;
    /**
     * Intent key for an int that selects the list configuration in getType; it defaults to 0 when
     * absent.
     */
    public static final String EXTRA_TYPE = "type";
    /**
     * Overwritten in onCreate by the MENU_ID extra, which is null if the extra is missing. It
     * feeds the video related-list requests and the next screen opened from onItemClick.
     */
    private String menuId = "0";

    private DetailPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ex_detail);
        Intent intent = getIntent();
        String newsId = intent.getStringExtra("NEWS_ID");
        menuId = intent.getStringExtra("MENU_ID");
        webView = findViewById(R.id.webview);

        android.support.v7.widget.Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            // The title is replaced only when the shared menu name is non-empty; otherwise the
            // toolbar keeps its default title.
            if (!CommonUtils.menuName.equals("")) {
                getSupportActionBar().setTitle(CommonUtils.menuName);
            }
        }

        listNewsDetailFactory = new ListDetailFactory(DetailActivity.this, this);
        // define click back button
        toolbar.setNavigationOnClickListener(view -> finish());

        //desable webview on long click
        webView.setOnLongClickListener(view -> {
            //disable context menu on long click
            return true;
        });
        // Together with the long-click listener that consumes the event by returning true, this
        // stops the WebView from starting selection or a context menu.
        webView.setLongClickable(false);
        webView.setHapticFeedbackEnabled(false);

        // The configuration comes from the intent's type, so a missing extra uses configuration 0.
        // It supplies the layout manager and an optional item decoration.
        ConfigurationResource configuration = BaseLoadScreenUtils.getDemoConfiguration(getType(), getApplicationContext());
        RecyclerView.LayoutManager layoutManager = configuration.getLayoutManager();

        // custom list news relative
        rcNewsRelative = findViewById(R.id.rc_list_news_relative);
        if (configuration.getItemDecoration() != null) {
            rcNewsRelative.addItemDecoration(configuration.getItemDecoration());
        }
        rcNewsRelative.setLayoutManager(layoutManager);
        rcNewsRelative.setNestedScrollingEnabled(false);

        // isVideo is tested first, so it wins if both flags are set. Both video paths fetch
        // related items by menuId, while the news path fetches them by newsId.
        if (CommonUtils.isVideo) {
            getPresenter().getVideoByNewsID(newsId);
            getPresenter().getVideoByMenuRelated(menuId);
        } else if (CommonUtils.isVideoAuto) {
            getPresenter().getVideoAutoByNewsID(newsId);
            getPresenter().getVideoAutoByMenuRelated(menuId);
        } else {
            getPresenter().getNewsDetailResponses(newsId);
            getPresenter().getListNewsRelative(newsId);
        }
    }

    private int getType() {
        return getIntent().getIntExtra(EXTRA_TYPE, 0);
    }

    /**
     * The presenter is built lazily in getPresenter, so a presenter passed here is ignored.
     */
    @Override
    public void setPresenter(IDetail.Presenter presenter) {

    }

    @Override
    public void showLoadingProgress(boolean isShow) {

    }

    @Override
    public void getNewsDetailSuccess(ResponseBody responseBody) {
        // A null body is dropped silently, with no toast.
        if (responseBody != null) {
            String data = null;
            try {
                data = responseBody.string();
                // Cuts 13 characters from the start and 3 from the end. A 20-character body
                // becomes 7 and then 4 characters. A 10-character body skips the first cut and
                // becomes 7.
                if (data.length() > 13)
                    data = data.substring(13);
                if (data.length() >= 3)
                    data = data.substring(0, data.length() - 3);

            } catch (IOException e) {
                e.printStackTrace();
                // A read failure goes through the normal failure path, so the user sees the same
                // toast, and the return stops the WebView load.
                getNewsDetailFail(-1);
                return;
            }

            final String mimeType = "text/html";
            final String encoding = "UTF-8";
            // The prepended style makes images scale down to the WebView width and keep their
            // aspect ratio.
            String text = "<style>img{display: inline;height: auto;max-width: 100%;}</style>" + data;
            webView.loadDataWithBaseURL(null, text, mimeType, encoding, null);
        }
    }

    @Override
    public void getNewsDetailFail(int errCode) {
        // Detail and related-list failures share one handler, so both show the same toast.
        getListNewsRelativeFail(errCode);
    }

    @Override
    public void getListNewsRelativeSuccess(ArrayList<DetailResponse> listData) {
        loadData(listData);
    }

    @Override
    public void getListNewsRelativeFail(int errCode) {
        Toast.makeText(getApplicationContext(), getString(R.string.check_connect_internet), Toast.LENGTH_SHORT).show();
    }


    private IDetail.Presenter getPresenter() {
        if (mPresenter == null) {
            // Created once and reused, so every request in onCreate goes through the same
            // presenter and the shared UseCaseRxHandler.
            mPresenter = new DetailPresenter(DetailActivity.this, this, UseCaseRxHandler.getInstance());
        }
        return mPresenter;
    }

    private void loadData(ArrayList<DetailResponse> data) {
        List listItems = new ArrayList<>();
        // When ValidUtil reports the list empty, nothing changes and the shimmer placeholder stays
        // visible.
        if (!ValidUtil.isListEmpty(data)) {
            for (DetailResponse detailResponse : data) {
                ListDetailModel model = new ListDetailModel(detailResponse);
                // Every related item uses view type 0, so the factory builds one kind of row.
                model.setViewType(0);
                listItems.add(model);
            }
            BaseRcAdapter adapter = new BaseRcAdapter(listItems, listNewsDetailFactory);
            adapter.notifyDataSetChanged();
            rcNewsRelative.setAdapter(adapter);
            // The shimmer placeholder is hidden only once a real adapter is in place.
            rcNewsRelative.hideShimmerAdapter();
        }
    }

    @Override
    public void onItemClick(String newsId, String title) {
        // Finishing first replaces this screen instead of stacking a new detail screen for every
        // related-item tap.
        this.finish();
        ScreenAction.openNewsDetail(DetailActivity.this, newsId, menuId);
    }
}
