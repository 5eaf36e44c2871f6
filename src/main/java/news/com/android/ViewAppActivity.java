/*
 * Main screen with a left drawer menu and a tab strip over a view pager. onCreate binds views into
 * fields inherited from BaseViewActivity and stores itself in a static field. When the network is
 * available, it also requests the header and left menus and shows the progress bar. The refresh
 * button and a ReloadMenuEvent repeat those requests. Choosing a drawer item sets
 * CommonUtils.isVideoAuto, which DetailActivity reads later, and rebuilds the tabs either for that
 * single item or for the paper menu.
 */
package news.com.android;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.android.express.eventservice.DefaultExpressEventManager;
import com.android.express.eventservice.ExpressEvent;
import com.android.express.mainmodule.commonutils.CommonUtils;
import com.android.express.mainmodule.commonutils.Constants;
import com.android.express.mainmodule.commonutils.FunctionUtils;
import com.android.express.mainmodule.event.ReloadMenuEvent;
import com.android.express.mainmodule.mvp.base.adapter.ViewPagerAdapter;
import com.android.express.mainmodule.mvp.leftmenu.viewholder.LeftMenuFactory;
import com.android.express.mainmodule.mvp.main.BaseViewActivity;
import com.android.express.mainmodule.mvp.main.model.MenuTopResponse;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

public class ViewAppActivity extends BaseViewActivity {



    /**
     * Holds the most recently created instance, set in onCreate and returned by getInstance.
     */
    @SuppressLint("StaticFieldLeak")
    protected static BaseViewActivity mThis;

    /**
     * Get the instance of {@code Activity}.
     */
    public static Activity getInstance() {
        return mThis;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        context = getApplicationContext();
        activity = this;
        mThis = this;

        leftMenuFactory = new LeftMenuFactory(this, this);
        NavigationView navigationView = findViewById(R.id.nav_view);
        viewPager = findViewById(R.id.view_pager);

        Toolbar toolbar = findViewById(R.id.toolbar);


        drawer = findViewById(R.id.drawerLayout);
        img_menu_top = findViewById(R.id.img_menu_top);
        setSupportActionBar(toolbar);
        disableNavigationViewScrollbars(navigationView);
        rvNewspaperMenu = findViewById(R.id.nav_drawer_recycler_view);
        btnRefresh = findViewById(R.id.btn_refresh);
        smoothProgressBar = findViewById(R.id.smooth_progress_bar);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvNewspaperMenu.setLayoutManager(layoutManager);

        colorActionBtn = getResources().getColor(R.color.color_dialog_button);


        // set toggle icon left to open left menu
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // Syncing after the listener is added makes the toggle icon match the drawer's current
        // open or closed state.
        toggle.syncState();

        tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        mCompositeDisposable = new CompositeDisposable();

        // When offline, nothing is requested and the progress bar is not shown. The refresh button
        // can then re-request the left menu only.
        if (FunctionUtils.networkEnabled(getApplicationContext())) {
            getHeaderMenu(Constants.menuPaperId);
            getMenuLeft(Constants.menuPaperId);
            showSmoothProgressBar(true);
        }


        drawer.closeDrawer(GravityCompat.START);
        viewPager.setCurrentItem(0);

        btnRefresh.setOnClickListener(v -> {
            getMenuLeft(Constants.menuPaperId);
            showSmoothProgressBar(true);
        });
        // Registration lets onExpressEvent receive ReloadMenuEvent.
        DefaultExpressEventManager.getInstance().register(this);

        img_menu_top.setOnClickListener(v -> showCategoryMenu(img_menu_top));
    }

    @Override
    public void onExpressEvent(ExpressEvent event) {
        super.onExpressEvent(event);

        // Reloads both menus but, unlike onCreate and refresh, does not show the progress bar.
        if (ReloadMenuEvent.class.isInstance(event)) {
            getHeaderMenu(Constants.menuPaperId);
            getMenuLeft(Constants.menuPaperId);
        }
    }

    @Override
    public void onItemClick(String itemId, String actionBarName) {
        // Reset first, so the flag ends true only when a non-paper item is chosen.
        CommonUtils.isVideoAuto = false;
        // if select news else select mene video, auto
        if (!itemId.equals(Constants.menuPaperId)) {
            CommonUtils.isVideoAuto = true;
            // display video, auto
            ArrayList<MenuTopResponse> responseArrayList = new ArrayList<>();
            MenuTopResponse response = new MenuTopResponse();
            response.setId(itemId);
            responseArrayList.add(response);
            addTabLayoutByNewsPaperId(responseArrayList);
            tabLayout.setVisibility(View.GONE);
        } else if (menuTopResponse != null && menuTopResponse.size() > 0
                && !itemId.equalsIgnoreCase(Constants.menuPaperId)) {
            MenuTopResponse response = menuTopResponse.get(0);
            response.setId(itemId);
            addTabLayoutByNewsPaperId(menuTopResponse);
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            // Choosing the paper menu reloads its header menu and shows the tab strip again.
            getHeaderMenu(Constants.menuPaperId);
            tabLayout.setVisibility(View.VISIBLE);
        }
        drawer.closeDrawer(GravityCompat.START);
        getSupportActionBar().setTitle(actionBarName);
    }

    @Override
    protected void showSmoothProgressBar(boolean show) {
        // Acts only when the layout contains the progress bar. The bar and the refresh button are
        // always shown one at a time.
        if (findViewById(R.id.smooth_progress_bar) != null) {
            if (show) {
                smoothProgressBar.setVisibility(View.VISIBLE);
                btnRefresh.setVisibility(View.GONE);
            } else {
                smoothProgressBar.setVisibility(View.GONE);
                btnRefresh.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Loads the left menu through the presenter's video-menu request, whatever id is passed.
     */
    protected void getMenuLeft(final String newsPaperId) {
        getPresenter().getMenuVideoLeft();
    }

}
