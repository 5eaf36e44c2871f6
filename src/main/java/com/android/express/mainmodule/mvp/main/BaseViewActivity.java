/*
 * Base of the main screen. It loads the top menu through MainPresenter, fills the tab pager from
 * it and keeps that list for the category popup, and fills the drawer list with the left menu. It
 * hides the progress bar once any load ends. Subclasses must set up the views, pagerAdapter,
 * leftMenuFactory and context before a load returns, because the callbacks use them directly.
 */
package com.android.express.mainmodule.mvp.main;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.*;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.*;
import com.android.express.common.adapter.BaseRcAdapter;
import com.android.express.eventservice.*;
import com.android.express.mainmodule.R;
import com.android.express.mainmodule.event.OnItemClickListener;
import com.android.express.mainmodule.mvp.base.adapter.ViewPagerAdapter;
import com.android.express.mainmodule.mvp.leftmenu.viewholder.LeftMenuFactory;
import com.android.express.mainmodule.mvp.main.model.MenuTopResponse;
import io.reactivex.disposables.CompositeDisposable;
import java.util.ArrayList;

public abstract class BaseViewActivity extends AppCompatActivity implements OnItemClickListener, DefaultExpressEventManager.Listener {

    protected Context context;
    protected Activity activity;
    protected LeftMenuFactory leftMenuFactory;
    protected ViewPager viewPager;
    protected DrawerLayout drawer;
    protected View img_menu_top, btnRefresh, smoothProgressBar;
    protected RecyclerView rvNewspaperMenu;
    protected int colorActionBtn;
    protected TabLayout tabLayout;
    protected ViewPagerAdapter pagerAdapter;
    protected CompositeDisposable mCompositeDisposable;
    /**
     * Null until the first top-menu load succeeds; until then showCategoryMenu does nothing.
     */
    protected ArrayList<MenuTopResponse> menuTopResponse;
    private MainPresenter presenter;

    protected abstract void showSmoothProgressBar(boolean show);

    /**
     * Created lazily and only once; it keeps this activity so it can deliver results to it.
     */
    protected MainPresenter getPresenter() {
        if (presenter == null) {
            presenter = new MainPresenter(this);
        }
        return presenter;
    }

    protected void getHeaderMenu(String newsPaperId) { getPresenter().getHeaderMenu(newsPaperId); }

    /**
     * Called on the main thread through UseCaseRxHandler; the menus are stored first so that the
     * popup and the tabs share the same list.
     */
    void getHeaderMenuSuccess(ArrayList<MenuTopResponse> menus) {
        menuTopResponse = menus;
        addTabLayoutByNewsPaperId(menus);
        showSmoothProgressBar(false);
    }

    void getMenuLeftSuccess(ArrayList<MenuTopResponse> menus) {
        // A new adapter on each success replaces the drawer rows as a whole.
        rvNewspaperMenu.setAdapter(new BaseRcAdapter(menus, leftMenuFactory));
        showSmoothProgressBar(false);
    }

    /**
     * Shared by both menu loads: any failure hides the bar and shows the connection toast.
     */
    void getMenuFail() {
        showSmoothProgressBar(false);
        Toast.makeText(context, R.string.check_connect_internet, Toast.LENGTH_SHORT).show();
    }

    protected void addTabLayoutByNewsPaperId(ArrayList<MenuTopResponse> menus) {
        pagerAdapter.setMenus(menus);
        // setupWithViewPager rebuilds the tabs from the pager's titles, so it must follow
        // setMenus; two menus give two tabs.
        tabLayout.setupWithViewPager(viewPager);
    }

    protected void showCategoryMenu(View view) {
        if (menuTopResponse == null) {
            return;
        }
        PopupMenu popup = new PopupMenu(activity, view);
        for (int i = 0; i < menuTopResponse.size(); i++) {
            // Each item id is the menu's index, which is also its pager page, so picking item 1
            // shows page 1.
            popup.getMenu().add(0, i, i, menuTopResponse.get(i).getName());
        }
        popup.setOnMenuItemClickListener(item -> {
            viewPager.setCurrentItem(item.getItemId());
            return true;
        });
        popup.show();
    }

    protected void disableNavigationViewScrollbars(NavigationView navigationView) {
        // Relies on child 0 of the NavigationView being its internal menu list.
        navigationView.getChildAt(0).setVerticalScrollBarEnabled(false);
    }

    /**
     * Ignores every event here; subclasses override this to react.
     */
    @Override
    public void onExpressEvent(ExpressEvent event) {
    }
}
