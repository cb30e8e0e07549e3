/*
 * Drives the concern tab of HomeActivity against the local server. Each test logs in and uses
 * showConcernTab to show the tab, then polls the SwipeMenuRecyclerView adapter until it has the
 * expected row count. Favourites are added through HomeUtils.addFavorite, one is opened into
 * FujinDetailsAct, and rows are removed by swiping them open and tapping their menu item. Toast
 * text is the shared sign that each asynchronous request has returned, so the tests reset
 * ShadowToast before any step whose toasts they count.
 */
package com.velvadex.zmhq;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.github.mikephil.charting.charts.LineChart;
import com.velvadex.zmhq.activity.FujinDetailsAct;
import com.velvadex.zmhq.activity.HomeActivity;
import com.velvadex.zmhq.bean.HomeListBean;
import com.velvadex.zmhq.utils.HomeUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** Issue 7: the concern tab lists the user's favourites, opens their prices and removes them. */
public class FavouritesTest extends AppTestBase {

    /**
     * Full province, prefecture and district strings, matched against each row's tv_address; lisi
     * already has CHANGJI saved, and AKESU is added during the tests.
     */
    private static final String CHANGJI = "新疆维吾尔自治区昌吉回族自治州昌吉市";
    private static final String AKESU = "新疆维吾尔自治区阿克苏地区阿克苏市";

    /**
     * Selects the home tab first so that clicking rl_guanzhu counts as showing the concern tab
     * again, which reloads the list; returns the root view of the fragment found by the tag
     * ConcernFragment.
     */
    private static View showConcernTab(HomeActivity home) {
        click(home.findViewById(R.id.rl_home));
        click(home.findViewById(R.id.rl_guanzhu));
        return home.getSupportFragmentManager().findFragmentByTag("ConcernFragment").getView();
    }

    /** Swipes the row to the left, as a finger would, so that its menu opens. */
    private static void swipeLeft(SwipeMenuRecyclerView rv, View row) {
        // Touches at the row's vertical centre; getTop is relative to the row's parent, the
        // recycler itself, so the coordinates need no conversion.
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Five x positions moving left from 250 to 40, 210 pixels in all: DOWN, then three MOVEs,
        // then UP, each 20 ms after the last and all sharing downTime t.
        int[] xs = {250, 230, 150, 60, 40};
        for (int i = 0; i < xs.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(t, t + i * 20, action, xs[i], y, 0);
            rv.dispatchTouchEvent(e);
            // Each event is taken from MotionEvent's pool by obtain, so it is recycled once
            // dispatched.
            e.recycle();
        }
    }

    @Test
    public void listsOpensAndRemovesFavourites() {
        // login waits until IsLogin is saved, so the activity built next starts logged in.
        login("lisi", "654321");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SwipeMenuRecyclerView rv = (SwipeMenuRecyclerView) showConcernTab(home).findViewById(R.id.recyclerview);
        // The list is filled from an HTTP answer, so the adapter count is polled instead of read
        // at once.
        waitFor("lisi's favourite", () -> rv.getAdapter().getItemCount() == 1);
        assertEquals(CHANGJI, text(rv.getChildAt(0), R.id.tv_address));

        // a favourite added meanwhile shows when the tab is shown again
        HomeUtils.addFavorite(home, AKESU, "001001001001");
        // The toast is the only sign that the add request has returned; showing the tab again
        // before it would reload the old list.
        waitFor("added", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        showConcernTab(home);
        waitFor("two favourites", () -> rv.getAdapter().getItemCount() == 2);
        assertEquals(AKESU, text(rv.getChildAt(1), R.id.tv_address));

        // The click goes to the parent of tv_address, the row's clickable container; it stores the
        // favourite's key, type 2, a 15000 radius, coordinates and address in prefs, then starts
        // the details activity.
        click((View) rv.getChildAt(0).findViewById(R.id.tv_address).getParent());
        assertEquals("001001002001", prefs().getString("BaiDuForwordKey", ""));
        assertEquals("2", prefs().getString("BaiDuForwordType", ""));
        assertEquals(15000, prefs().getInt("BaiDuRadius", 0));
        assertEquals("44.011", prefs().getString("BaiDuLat", ""));
        assertEquals("87.308", prefs().getString("BaiDuLng", ""));
        assertEquals(CHANGJI, prefs().getString("BaiDuAddress", ""));
        // Built from the intent HomeActivity started, so the details activity reads the same
        // extras a real launch gives it.
        FujinDetailsAct details = Robolectric.buildActivity(FujinDetailsAct.class, nextStarted(home)).setup().get();
        View frag = details.getSupportFragmentManager().findFragmentByTag("FujinDetailsFragment").getView();
        ListView rows = (ListView) frag.findViewById(R.id.list_view);
        LineChart history = (LineChart) frag.findViewById(R.id.chart_history);
        // 昌吉市 has machine-picked weighings only
        waitFor("no hand-picked prices", () -> "暂时没有数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(CHANGJI, text(frag, R.id.tv_address));
        // tv_jicai asks for machine-picked prices; the wait needs five rows, 6.63 in the third,
        // and three points in the history chart.
        click(frag.findViewById(R.id.tv_jicai));
        waitFor("machine-picked prices and history", () -> rows.getAdapter().getCount() == 5
                && "6.63".equals(((HomeListBean) rows.getAdapter().getItem(2)).getPrice())
                && history.getData() != null && history.getData().getDataSetByIndex(0).getEntryCount() == 3);

        // Swipes the AKESU row; the remove item's text is padded with spaces, so it is found by
        // that exact text and its parent is clicked.
        swipeLeft(rv, rv.getChildAt(1));
        click((View) viewsWithText(rv.getChildAt(1), "     移除     ").get(0).getParent());
        waitFor("removed", () -> "已移除关注".equals(ShadowToast.getTextOfLatestToast()));
        // The row leaves the adapter once the toast shows; showing the tab again then checks that
        // the server's list also lacks it.
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals(CHANGJI, text(rv.getChildAt(0), R.id.tv_address));
        showConcernTab(home);
        waitFor("the server's list", () -> rv.getAdapter().getItemCount() == 1);
        assertEquals(CHANGJI, text(rv.getChildAt(0), R.id.tv_address));
    }

    @Test
    public void aDoubleRemoveAndATapWhileReloadingKeepTheirRows() {
        login("wangwu", "111111");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Reset so that the count of three below covers only these add requests.
        ShadowToast.reset();
        for (String a : new String[]{CHANGJI, AKESU, "阿克苏地区"}) {
            HomeUtils.addFavorite(home, a, "001001001001");
        }
        waitFor("three added", () -> ShadowToast.shownToastCount() == 3);
        SwipeMenuRecyclerView rv = (SwipeMenuRecyclerView) showConcernTab(home).findViewById(R.id.recyclerview);
        waitFor("three favourites", () -> rv.getAdapter().getItemCount() == 3);
        // Both addresses are read before the removal, so the checks below don't depend on the
        // order in which the server returns the rows.
        String first = text(rv.getChildAt(0), R.id.tv_address), last = text(rv.getChildAt(2), R.id.tv_address);
        swipeLeft(rv, rv.getChildAt(1));
        View remove = (View) viewsWithText(rv.getChildAt(1), "     移除     ").get(0).getParent();
        ShadowToast.reset();
        // Two direct performClick calls with no looper idling between them, unlike click, so both
        // run before any main-thread work the first one queues.
        remove.performClick();
        remove.performClick();
        // Both clicks toast, yet only the swiped row goes: three rows become two, and the former
        // third row moves to index 1.
        waitFor("both removed", () -> ShadowToast.shownToastCount() == 2);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals(last, text(rv.getChildAt(1), R.id.tv_address));

        click(home.findViewById(R.id.rl_home));
        home.findViewById(R.id.rl_guanzhu).performClick(); // reloads; a row is tapped before the answer
        // Attaches the fragment without idling the main looper, so the reload's answer is not yet
        // delivered when the row is tapped.
        home.getSupportFragmentManager().executePendingTransactions();
        click((View) rv.getChildAt(0).findViewById(R.id.tv_address).getParent());
        // The tap acts on the row shown at that moment, the first row from before the reload.
        assertEquals(first, prefs().getString("BaiDuAddress", ""));
    }
}
