/*
 * Robolectric tests that run the real screens against a local news server started for each test.
 * setUp makes io work run inline, starts the server, waits for its first output byte and launches
 * the main activity. Tests then idle the main looper to deliver results. tearDown stops the server
 * and resets the video flags so that no test leaks state into the next.
 */
package news.com.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.*;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupMenu;
import com.android.express.eventservice.DefaultExpressEventManager;
import com.android.express.mainmodule.commonutils.*;
import com.android.express.mainmodule.event.ReloadMenuEvent;
import com.android.express.mainmodule.mvp.newsdetail.DetailActivity;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class NewsAppTest {

    private Process server;
    private ViewAppActivity main;
    private View progress;
    private TabLayout tabs;
    private RecyclerView leftMenu;

    @Before
    public void setUp() throws Exception {
        // With trampoline, subscribeOn(io) runs inline, so only the main-thread callbacks are left
        // queued for idle().
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = new ProcessBuilder("python3", "stubs/news_server.py").start();
        // Blocks until the server writes its first byte, so the activity does not start before the
        // server has produced output.
        server.getInputStream().read();
        start();
    }

    private void start() {
        // The first test relies on the start-up menus being in place by the time this returns.
        main = Robolectric.setupActivity(ViewAppActivity.class);
        progress = main.findViewById(R.id.smooth_progress_bar);
        tabs = main.findViewById(R.id.tab_layout);
        leftMenu = main.findViewById(R.id.nav_drawer_recycler_view);
    }

    @After
    public void tearDown() throws Exception {
        server.destroy();
        server.waitFor();
        // These static flags outlive the activity, so they are reset here; menuName is not reset.
        CommonUtils.isVideo = CommonUtils.isVideoAuto = false;
    }

    /**
     * Runs everything queued on the main looper, including the observeOn(mainThread) callbacks.
     */
    private static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    private Intent click(RecyclerView list, int row) {
        // A RecyclerView has no view holders until it is laid out; 500 by 900 pixels gives room
        // for the rows used here.
        list.layout(0, 0, 500, 900);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        idle();
        // Robolectric records the started Intent instead of launching it, so the caller opens it
        // when needed.
        return shadowOf((android.app.Activity) list.getContext()).getNextStartedActivity();
    }

    private RecyclerView section() {
        // The first fragment is the current ListDetailFragment, and its view is its RecyclerView.
        return (RecyclerView) main.getSupportFragmentManager().getFragments().get(0).getView();
    }

    private DetailActivity open(Intent intent) {
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    private DetailActivity open(String newsId, String menuId) {
        ScreenAction.openNewsDetail(main, newsId, menuId);
        // Builds a DetailActivity from the Intent that openNewsDetail just recorded.
        return open(shadowOf(main).getNextStartedActivity());
    }

    private static String page(DetailActivity detail) {
        // Reads the HTML that was last given to the WebView.
        return shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
    }

    private static RecyclerView related(DetailActivity detail) {
        return detail.findViewById(R.id.rc_list_news_relative);
    }

    @Test
    public void startLoadsMenusThatRefreshAndReloadEventReloadButNotOffline() {
        assertEquals("Sport", tabs.getTabAt(1).getText());
        assertFalse(progress.isShown());
        // With the adapter cleared, a non-null adapter after refresh proves that the drawer
        // reloaded.
        leftMenu.setAdapter(null);
        main.findViewById(R.id.btn_refresh).performClick();
        // The bar shows as soon as refresh is clicked, before idle delivers the results.
        assertTrue(progress.isShown());
        idle();
        assertNotNull(leftMenu.getAdapter());
        // With the tabs cleared, the two tabs afterwards prove that the event rebuilt them.
        tabs.removeAllTabs();
        DefaultExpressEventManager.getInstance().post(new ReloadMenuEvent());
        idle();
        assertEquals(2, tabs.getTabCount());
        // With no active network, a fresh activity skips loading, so there is no bar and there are
        // no tabs.
        shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        start();
        assertFalse(progress.isShown());
        assertEquals(0, tabs.getTabCount());
    }

    @Test
    public void leftMenuSwitchesTabsAndCategoryMenuMovesPager() {
        // Drawer row 1 is the video menu: it leaves one tab holding one item, hides the tab strip
        // and titles the bar Video.
        click(leftMenu, 1);
        assertEquals(1, tabs.getTabCount());
        assertEquals(1, section().getAdapter().getItemCount());
        assertFalse(tabs.isShown());
        assertEquals("Video", main.getSupportActionBar().getTitle());
        assertEquals("Video", CommonUtils.menuName);
        assertTrue(CommonUtils.isVideoAuto);
        // Row 0 returns to the normal menu, so the tabs show again.
        click(leftMenu, 0);
        assertTrue(tabs.isShown());
        main.findViewById(R.id.img_menu_top).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Picking popup item 1 selects tab 1, because the item ids are menu indices.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(1));
        assertEquals(1, tabs.getSelectedTabPosition());
    }

    @Test
    public void sectionItemOpensDetailWhoseRelatedItemReplacesIt() {
        DetailActivity detail = open(click(section(), 0));
        assertEquals("<style>img{display: inline;height: auto;max-width: 100%;}</style><p>Wind.</p><img src='storm.jpg'>", page(detail));
        // Tapping a related item finishes this detail and opens the new one under the same menu
        // id, 11.
        Intent intent = click(related(detail), 0);
        assertTrue(detail.isFinishing());
        assertEquals("102", intent.getStringExtra("NEWS_ID"));
        assertEquals("11", intent.getStringExtra("MENU_ID"));
    }

    @Test
    public void videoDetailsListTheirMenuAndEmptyListKeepsPlaceholder() {
        // With isVideo set, the detail loads a video page and lists its menu's items as related.
        CommonUtils.isVideo = true;
        DetailActivity video = open("301", "21");
        assertTrue(page(video).endsWith("</video>"));
        assertEquals(1, related(video).getAdapter().getItemCount());
        CommonUtils.isVideo = false;
        // Menu 12 yields no related items here, so the list keeps its placeholder and has no
        // adapter.
        assertNull(related(open("201", "12")).getAdapter());
        CommonUtils.isVideoAuto = true;
        assertEquals(2, related(open("201", "11")).getAdapter().getItemCount());
    }

    @Test
    public void failedRequestsWarn() throws Exception {
        // Stopping the server early makes every later request fail.
        tearDown();
        main.findViewById(R.id.btn_refresh).performClick();
        open("101", "11");
        assertFalse(progress.isShown());
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("Check your internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void toolbarShowsMenuNameAndUpClosesAndBodyLosesPrefixAndSuffix() {
        CommonUtils.menuName = "World";
        DetailActivity detail = open("101", "11");
        Toolbar toolbar = detail.findViewById(R.id.toolbar);
        assertEquals("World", toolbar.getTitle());
        // Each pair holds a body and the text expected right after the style: the 13-character
        // body keeps only its first ten characters, while the two-character body is kept whole.
        String[][] bodies = {{"1234567890123", "1234567890"}, {"ab", "ab"}};
        for (String[] body : bodies) {
            detail.getNewsDetailSuccess(ResponseBody.create(null, body[0]));
            assertTrue(page(detail).endsWith("</style>" + body[1]));
        }
        // An unconnected PipedInputStream throws on read, so reading this body fails and the
        // screen shows one toast.
        detail.getNewsDetailSuccess(ResponseBody.create(null, -1, okio.Okio.buffer(okio.Okio.source(new java.io.PipedInputStream()))));
        assertEquals(1, ShadowToast.shownToastCount());
        // Child 1 of the toolbar is used here as the up button; clicking it finishes the detail.
        toolbar.getChildAt(1).performClick();
        assertTrue(detail.isFinishing());
    }
}
