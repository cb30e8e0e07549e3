/*
 * Checks HomeFragment against the local server. start logs in as zhangsan and either saves a home
 * area in prefs or leaves it unset so the fragment locates the device; it then builds HomeActivity
 * and keeps the fragment's list and three charts in fields. Prices arrive asynchronously, so
 * waitPrices polls for the new rows before checking all five. The tests cover locating, changing
 * the day, switching modes and panes, row selection, favourites, the area chooser, bottom tabs,
 * recreation and leaving before a fix.
 */
package com.velvadex.zmhq;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.baidu.location.LocationClient;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.velvadex.zmhq.activity.BaiDuAct;
import com.velvadex.zmhq.activity.HomeActivity;
import com.velvadex.zmhq.activity.SelectAreaAct;
import com.velvadex.zmhq.activity.SelectAreaAct2;
import com.velvadex.zmhq.activity.SelectAreaAct3;
import com.velvadex.zmhq.base.XutilsHttp;
import com.velvadex.zmhq.bean.HomeListBean;
import com.velvadex.zmhq.ui.fragment.HomeFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Home prices (HomeFragment, the first tab of HomeActivity), logged in as zhangsan. */
public class HomeTest extends AppTestBase {

    /**
     * Kept as a controller so that destroyHome and recreatingHomeKeepsOneHomeFragment can drive
     * the activity's lifecycle.
     */
    private ActivityController<HomeActivity> home;
    private View root;
    private ListView list;
    /**
     * Typed as BarLineChartBase<?> so that all three charts can share the label and count helpers.
     */
    private BarLineChartBase<?> line, bar, history;

    @After
    public void destroyHome() {
        // home stays null when a test builds its activity without start, as
        // leavingBeforeTheLocationFixDropsIt does; that test destroys its own activity.
        if (home != null) {
            home.destroy(); // unregisters the fragment from EventBus
        }
    }

    /**
     * The saved name and key are written with commit, which is synchronous, before setup, so the
     * fragment reads them on its first load.
     */
    private HomeActivity start(String savedName, String savedKey) {
        login("zhangsan", "123456");
        if (savedName != null) {
            prefs().edit().putString("Home_Area_Name", savedName).putString("Home_Area_Key", savedKey).commit();
        }
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        root = fragment("HomeFragment").getView();
        list = root.findViewById(R.id.list_view);
        line = root.findViewById(R.id.chart);
        bar = root.findViewById(R.id.bar_chart);
        history = root.findViewById(R.id.chart_history);
        return home.get();
    }

    private Fragment fragment(String tag) {
        return home.get().getSupportFragmentManager().findFragmentByTag(tag);
    }

    private String price(int row) {
        // Builds a fresh row view from the adapter for that position, so the price can be read
        // without depending on the ListView's laid-out children.
        return text(list.getAdapter().getView(row, null, list), R.id.tv_price);
    }

    private void waitPrices(String... prices) {
        // The old list also has five rows, so a matching count plus prices 0 and 2 is taken as the
        // sign that the new answer arrived; the loop then checks every row, where row i shows turn
        // 38 + i, for example row 2 shows 40衣分.
        waitFor("rows " + prices[0], () -> list.getCount() == 5 && price(0).equals(prices[0]) && price(2).equals(prices[2]));
        for (int i = 0; i < 5; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals((38 + i) + "衣分", text(row, R.id.tv_type));
            assertEquals(prices[i], text(row, R.id.tv_price));
        }
    }

    private static String label(BarLineChartBase<?> chart) {
        // Null while the chart has no data; otherwise the label of the first data set, which names
        // the turn shown.
        return chart.getData() == null ? null : chart.getData().getDataSetByIndex(0).getLabel();
    }

    private static int count(BarLineChartBase<?> chart) {
        // Expects data to be present; callers wait for it or check it first.
        return chart.getData().getDataSetByIndex(0).getEntryCount();
    }

    private static int resId(android.graphics.drawable.Drawable d) {
        // Robolectric records the resource a drawable was created from, which is how icons and
        // backgrounds are compared here.
        return shadowOf(d).getCreatedFromResId();
    }

    private void tapRow(int row) {
        // Passes a freshly built row view, with the position also used as the id, so the list's
        // item click listener runs as it would on a tap.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
    }

    private void pickDay(LocalDate day) {
        // Clicking tv_time opens the date picker; DatePickerDialog months are zero-based, so a
        // LocalDate month of 3 is passed as 2.
        click(root.findViewById(R.id.tv_time));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void locatesAndShowsTheDistrictPricesAndCharts() {
        // The address has no street; the client count is taken first so the end can check that no
        // location client is left running.
        setLocation(41.168, 80.26, null);
        int started = LocationClient.getStartedClients().size();
        start(null, null);
        waitPrices("6.21", "6.22", "6.59", "6.47", "6.85");
        assertEquals("阿克苏市", text(root, R.id.tv_address));
        // Each row builds + for the R.mipmap.up mark and - otherwise, so the five turns give
        // +-+-+.
        String marks = "";
        for (int i = 0; i < 5; i++) {
            View mark = list.getAdapter().getView(i, null, list).findViewById(R.id.iv_up_down);
            assertEquals(View.VISIBLE, mark.getVisibility());
            marks += resId(((android.widget.ImageView) mark).getDrawable()) == R.mipmap.up ? "+" : "-";
            // Only the 40衣分 row, index 2, starts selected, which matches the line chart's label
            // below.
            assertEquals(i == 2, ((HomeListBean) list.getAdapter().getItem(i)).isSelect());
        }
        assertEquals("+-+-+", marks);
        assertEquals("40衣分籽棉均价（元/公斤）", label(line));
        assertEquals(6, count(line));
        // Bars and history come from separate requests, so they are waited for after the list has
        // loaded.
        waitFor("bars and history", () -> bar.getData() != null && history.getData() != null);
        assertEquals("40衣分籽棉重量价格分布 (重量/吨)", label(bar));
        assertEquals(3, count(bar));
        // the history of 阿克苏市 (today 6.48), not of the root key "001" (6.60)
        assertEquals(18, count(history));
        assertEquals(6.48f, history.getData().getDataSetByIndex(0).getEntryForIndex(17).getY(), 0.001f);
        assertEquals(started, LocationClient.getStartedClients().size()); // one fix, then stopped
    }

    @Test
    public void savedAreaDateAndModeReloadAndSwitchPanes() {
        // Counted before start so the test can show that a saved area leaves the number of started
        // location clients unchanged.
        int started = LocationClient.getStartedClients().size();
        start("阿克苏市", "001001001001");
        waitPrices("6.21", "6.22", "6.59", "6.47", "6.85");
        assertEquals("阿克苏市", text(root, R.id.tv_address));
        assertEquals(started, LocationClient.getStartedClients().size());
        // server.startDate is the server's current day; tv_time shows it in LocalDate.toString
        // form, yyyy-MM-dd.
        LocalDate today = server.startDate();
        assertEquals(today.toString(), text(root, R.id.tv_time));

        // tv_qian moves one day back and reloads; a second step back reaches a day with no prices,
        // so every row shows -- and both charts are cleared.
        click(root.findViewById(R.id.tv_qian));
        assertEquals(today.minusDays(1).toString(), text(root, R.id.tv_time));
        waitPrices("6.10", "6.31", "6.42", "6.60", "6.69");
        // Reset so the no-data toast checked below comes from this reload.
        ShadowToast.reset();
        click(root.findViewById(R.id.tv_qian));
        waitPrices("--", "--", "--", "--", "--");
        assertEquals("暂时没有数据", ShadowToast.getTextOfLatestToast());
        assertNull(line.getData());
        assertNull(bar.getData());
        // tv_hou moves one day forward, back to the day with prices.
        click(root.findViewById(R.id.tv_hou));
        assertEquals(today.minusDays(1).toString(), text(root, R.id.tv_time));
        waitPrices("6.10", "6.31", "6.42", "6.60", "6.69");

        pickDay(today.minusDays(3));
        assertEquals(today.minusDays(3).toString(), text(root, R.id.tv_time));
        waitPrices("6.18", "6.32", "6.45", "6.59", "6.78");

        // The hand-picked history object is kept so that its replacement by the machine-picked
        // history can be detected by identity.
        waitFor("history", () -> history.getData() != null);
        Object handHistory = history.getData();
        // tv_jicai switches to machine-picked prices for the same day; the chosen mode gets the
        // login background and the other mode login_defult, and tv_shoucai then brings back the
        // hand-picked prices.
        click(root.findViewById(R.id.tv_jicai));
        waitPrices("6.06", "6.21", "6.36", "6.51", "6.66");
        waitFor("machine history", () -> history.getData() != handHistory);
        assertEquals(R.drawable.login, resId(root.findViewById(R.id.tv_jicai).getBackground()));
        assertEquals(R.drawable.login_defult, resId(root.findViewById(R.id.tv_shoucai).getBackground()));
        click(root.findViewById(R.id.tv_shoucai));
        waitPrices("6.18", "6.32", "6.45", "6.59", "6.78");
        assertEquals(R.drawable.login, resId(root.findViewById(R.id.tv_shoucai).getBackground()));
        assertEquals(R.drawable.login_defult, resId(root.findViewById(R.id.tv_jicai).getBackground()));

        // Each chart tab shows only its own pane: tv_pingjun goes with rl_bar, tv_history with
        // rl_history, and tv_zoushi with rl_line.
        int[] tabs = {R.id.tv_pingjun, R.id.tv_history, R.id.tv_zoushi};
        int[] panes = {R.id.rl_bar, R.id.rl_history, R.id.rl_line};
        for (int t = 0; t < 3; t++) {
            click(root.findViewById(tabs[t]));
            for (int p = 0; p < 3; p++) {
                assertEquals(p == t ? View.VISIBLE : View.GONE, root.findViewById(panes[p]).getVisibility());
            }
        }
    }

    @Test
    public void aRowTapSelectsItAndDrawsItsOutTurn() {
        start("阿克苏市", "001001001001");
        waitPrices("6.21", "6.22", "6.59", "6.47", "6.85");
        waitFor("bars", () -> bar.getData() != null);
        // Rows 0 and 4, turns 38 and 42, are the ends of the list; a tap selects only that row and
        // relabels the line chart at once, while the bar chart changes after its own request.
        for (int row : new int[]{0, 4}) {
            tapRow(row);
            String turn = String.valueOf(38 + row);
            for (int i = 0; i < 5; i++) {
                assertEquals(i == row, ((HomeListBean) list.getAdapter().getItem(i)).isSelect());
            }
            assertEquals(turn + "衣分籽棉均价（元/公斤）", label(line));
            waitFor("bars " + turn, () -> (turn + "衣分籽棉重量价格分布 (重量/吨)").equals(label(bar)));
            assertEquals(4, count(bar));
        }
        // 14 days back no 40 was weighed by hand: its row has no price
        pickDay(server.startDate().minusDays(14));
        waitPrices("5.93", "6.10", "--", "6.37", "6.53");
        waitFor("line", () -> line.getData() != null);
        ShadowToast.reset();
        // Tapping the row with no price shows the no-data toast and clears both charts instead of
        // drawing them.
        tapRow(2);
        assertEquals("暂时没有数据", ShadowToast.getTextOfLatestToast());
        assertNull(line.getData());
        assertNull(bar.getData());
    }

    @Test
    public void theFocusMarkStoresTheShownAreaForTheUser() {
        start("阿克苏市", "001001001001");
        waitPrices("6.21", "6.22", "6.59", "6.47", "6.85");
        ShadowToast.reset();
        // iv_focus saves the shown area as a favourite of the logged-in user.
        click(root.findViewById(R.id.iv_focus));
        waitFor("收藏成功", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        String[] answer = {null};
        // The favourite list is read straight from the server with the app's own HTTP client; the
        // answer goes into a one-element array because the anonymous callback can only capture
        // effectively final variables.
        XutilsHttp.getInstance().Post(server.baseUrl() + "seed/queryFavoriteList/", null, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                answer[0] = result;
            }

            @Override
            public void onError(String result) {
                answer[0] = "error " + result;
            }
        }, app());
        waitFor("favourites", () -> answer[0] != null);
        // The stored entry holds the district name rather than the full address, together with the
        // shown key and type 2.
        assertTrue(answer[0], answer[0].contains("{\"address\":\"阿克苏市\",\"key\":\"001001001001\",\"type\":\"2\""));
    }

    @Test
    public void theAreaChooserSavesTheDistrictAndReloadsHome() {
        HomeActivity act = start(null, null);
        // Tapping the address starts SelectAreaAct; each level is built from the intent that the
        // level before it started.
        click(root.findViewById(R.id.tv_address));
        android.content.Intent next = nextStarted(act);
        assertEquals(SelectAreaAct.class.getName(), next.getComponent().getClassName());
        SelectAreaAct level1 = Robolectric.buildActivity(SelectAreaAct.class, next).setup().get();
        ListView l1 = (ListView) level1.findViewById(R.id.listview_1);
        waitFor("provinces", () -> l1.getCount() == 3);
        assertEquals(1, viewsWithText(l1.getAdapter().getView(0, null, l1), "新疆维吾尔自治区").size());
        // A null view is passed; choosing the first province sends key 001001 to the next level as
        // an extra.
        l1.performItemClick(null, 0, 0);
        next = nextStarted(level1);
        assertEquals("001001", next.getStringExtra("key"));
        // The first SelectAreaAct2 is built only to check that its back arrow finishes it; a
        // second one, from the same intent, continues the choice.
        SelectAreaAct2 back = Robolectric.buildActivity(SelectAreaAct2.class, next).setup().get();
        click(back.findViewById(R.id.iv_back));
        assertTrue(back.isFinishing());
        SelectAreaAct2 level2 = Robolectric.buildActivity(SelectAreaAct2.class, next).setup().get();
        ListView l2 = (ListView) level2.findViewById(R.id.listview_1);
        waitFor("cities", () -> l2.getCount() == 2); // without 兵地企业
        l2.performItemClick(null, 0, 0);
        SelectAreaAct3 level3 = Robolectric.buildActivity(SelectAreaAct3.class, nextStarted(level2)).setup().get();
        ListView l3 = (ListView) level3.findViewById(R.id.listview_1);
        waitFor("districts", () -> l3.getCount() == 3);
        // Picking the district saves the prefecture name, the district name and the key, finishes
        // all three levels, and reloads home with that district, as the prices show.
        l3.performItemClick(null, 0, 0);
        assertEquals("阿克苏地区", prefs().getString("Home_Area_Name_two", ""));
        assertEquals("阿克苏市", prefs().getString("Home_Area_Name", ""));
        assertEquals("001001001001", prefs().getString("Home_Area_Key", ""));
        assertTrue(level1.isFinishing() && level2.isFinishing() && level3.isFinishing());
        assertEquals("阿克苏市", text(root, R.id.tv_address));
        waitPrices("6.21", "6.22", "6.59", "6.47", "6.85");
    }

    @Test
    public void theBottomTabsSwitchFragmentsAndNearbyOpensTheMap() {
        HomeActivity act = start("阿克苏市", "001001001001");
        // Each entry lists a tab's clickable layout, icon and text; after a click only that tab's
        // icon and text are selected and only its fragment is visible, and a fragment that is
        // absent counts as not visible.
        int[][] tabs = {{R.id.rl_video, R.id.ivIconVideo, R.id.tvTextVideo}, {R.id.rl_guanzhu, R.id.iv_guanzhu, R.id.tv_guanzhu},
                {R.id.rl_home, R.id.ivIconHome, R.id.tvTextHome}};
        String[] tags = {"MineFragment", "ConcernFragment", "HomeFragment"};
        for (int t = 0; t < 3; t++) {
            click(act.findViewById(tabs[t][0]));
            for (int o = 0; o < 3; o++) {
                assertEquals(o == t, act.findViewById(tabs[o][1]).isSelected());
                assertEquals(o == t, act.findViewById(tabs[o][2]).isSelected());
                Fragment f = fragment(tags[o]);
                assertEquals(o == t, f != null && f.isVisible());
            }
        }
        // rl_fujin switches no fragment; it starts BaiDuAct.
        click(act.findViewById(R.id.rl_fujin));
        assertEquals(BaiDuAct.class.getName(), nextStarted(act).getComponent().getClassName());
    }

    @Test
    public void recreatingHomeKeepsOneHomeFragment() {
        start("阿克苏市", "001001001001");
        // recreate rebuilds the activity from its saved state; afterwards the fragment manager
        // must hold exactly one added HomeFragment.
        home.recreate();
        int homes = 0;
        for (Fragment f : home.get().getSupportFragmentManager().getFragments()) {
            homes += f instanceof HomeFragment && f.isAdded() ? 1 : 0;
        }
        assertEquals(1, homes);
    }

    @Test
    public void leavingBeforeTheLocationFixDropsIt() {
        setLocation(41.168, 80.26, null);
        int started = LocationClient.getStartedClients().size();
        // Stopped and destroyed before the main looper runs, so the location fix arrives after the
        // view is gone; the wait passes once the client that was started has been stopped.
        Robolectric.buildActivity(HomeActivity.class).create().start().stop().destroy();
        waitFor("the fix, after the view is gone", () -> LocationClient.getStartedClients().size() == started);
    }
}
