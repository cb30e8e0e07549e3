/*
 * Tests the nearby collection points screen (BaiDuAct) and the details screen it opens
 * (FujinDetailsAct), which reads the search from preferences. The main test puts the device at a
 * fixed position and opens the nearby screen from the home screen. It checks the empty 5 km
 * search, then the 10 km and 15 km searches: circle radius, overlay count, point count and average
 * price. It then opens the details, switches between tabs and taps a row. Two shorter tests cover
 * a radius tap before any fix and a history chart that gets no data.
 */
package com.velvadex.zmhq;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapView;
import com.bigkoo.alertview.AlertView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.velvadex.zmhq.activity.BaiDuAct;
import com.velvadex.zmhq.activity.FujinDetailsAct;
import com.velvadex.zmhq.activity.HomeActivity;
import com.velvadex.zmhq.bean.HomeListBean;
import com.velvadex.zmhq.utils.TimeUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 6: nearby collection points (BaiDuAct) and their details by position (FujinDetailsAct). */
public class NearbyTest extends AppTestBase {

    /** 41.1680,80.3500: P4 5.9 km away, P1 6.8, P2 9.4, P3 10.2. */
    private ActivityController<BaiDuAct> openNearby() {
        // This position fixes every count below: no point lies within 5 km, P4, P1 and P2 lie
        // within 10 km, and all four lie within 15 km.
        setLocation(41.1680, 80.3500, "英巴扎街");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.rl_fujin));
        // BaiDuAct is built from the intent the home screen's tap started, so it gets the same
        // extras as a real launch.
        return Robolectric.buildActivity(BaiDuAct.class, nextStarted(home)).setup();
    }

    /**
     * The color resource is resolved through the application so it can be compared with
     * getCurrentTextColor, which returns a resolved int.
     */
    private static int color(int id) {
        return app().getResources().getColor(id);
    }

    /**
     * The price is read from the bean behind the row, not from the row's views, so the check does
     * not depend on the row layout or on rows being laid out.
     */
    private static String rowPrice(ListView list, int row) {
        return ((HomeListBean) list.getAdapter().getItem(row)).getPrice();
    }

    @Test
    public void nearbyPointsByRadiusThenDetailsByPosition() throws Exception {
        ActivityController<BaiDuAct> controller = openNearby();
        BaiDuAct act = controller.get();
        View root = act.getWindow().getDecorView();
        BaiduMap map = ((MapView) act.findViewById(R.id.bmapView)).getMap();
        TextView tv10 = (TextView) act.findViewById(R.id.tv_10);
        TextView price = (TextView) act.findViewById(R.id.tv_price);

        // The nearest point is 5.9 km away, so the default 5 km search finds nothing: the screen
        // shows an AlertView and keeps the bottom bar hidden.
        waitFor("no point within 5 km", () -> ShadowDialog.getLatestDialog() instanceof AlertView);
        assertEquals("附近暂时没有采集点，可以切换距离再尝试", ((AlertView) ShadowDialog.getLatestDialog()).getMessage());
        assertEquals(View.GONE, act.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals(80.35, map.getLocationData().longitude, 1e-9);
        assertEquals("阿克苏市-英巴扎街", text(root, R.id.tv_address));
        // The search circle is overlay 0 and point markers follow it, so the overlay count is the
        // point count plus one.
        assertEquals(5000, ((CircleOptions) map.getOverlays().get(0)).getRadius());
        assertEquals(1, map.getOverlays().size());
        assertEquals(color(R.color.blue_baidu), ((TextView) act.findViewById(R.id.tv_5)).getCurrentTextColor());

        click(tv10);
        // One circle plus markers for P1, P2 and P4 gives 4 overlays.
        waitFor("3 points", () -> map.getOverlays().size() == 4);
        assertEquals(10000, ((CircleOptions) map.getOverlays().get(0)).getRadius());
        assertEquals(color(R.color.blue_baidu), tv10.getCurrentTextColor());
        assertEquals(color(R.color.text_3), ((TextView) act.findViewById(R.id.tv_5)).getCurrentTextColor());
        assertEquals(View.VISIBLE, act.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals("附近（3个采集点）", text(root, R.id.tv_citys));
        // yesterday's 40 average of P1, P2, P4; the day before has no records
        assertEquals("6.34元/公斤", price.getText().toString());
        // The left compound drawable is identified by the resource it was created from, here the
        // down arrow.
        assertEquals(R.mipmap.down, shadowOf(price.getCompoundDrawables()[0]).getCreatedFromResId());

        click(act.findViewById(R.id.tv_15));
        // One circle plus four markers gives 5 overlays.
        waitFor("4 points", () -> map.getOverlays().size() == 5);
        assertEquals(15000, ((CircleOptions) map.getOverlays().get(0)).getRadius());
        assertEquals("附近（4个采集点）", text(root, R.id.tv_citys));
        assertEquals("6.36元/公斤", price.getText().toString());

        click(act.findViewById(R.id.ll_bottom));
        // The bottom bar stores the search for the details screen. Type "1" means by position.
        // Latitude 41.1680 and longitude 80.3500 are stored as "41.168" and "80.35", with no
        // trailing zeros.
        assertEquals("1", prefs().getString("BaiDuForwordType", ""));
        assertEquals(15000, prefs().getInt("BaiDuRadius", 0));
        assertEquals("阿克苏地区-阿克苏市-英巴扎街", prefs().getString("BaiDuAddress", ""));
        assertEquals("41.168", prefs().getString("BaiDuLat", ""));
        assertEquals("80.35", prefs().getString("BaiDuLng", ""));
        // The details screen is built from the intent the bottom bar started, and its fragment is
        // looked up by tag to reach its views.
        FujinDetailsAct details = Robolectric.buildActivity(FujinDetailsAct.class, nextStarted(act)).setup().get();
        View frag = details.getSupportFragmentManager().findFragmentByTag("FujinDetailsFragment").getView();
        ListView rows = frag.findViewById(R.id.list_view);
        LineChart trend = frag.findViewById(R.id.chart);
        BarChart bars = frag.findViewById(R.id.bar_chart);
        LineChart history = frag.findViewById(R.id.chart_history);
        // The row list, the bar chart and the history chart fill in on their own, so one wait
        // covers all three before any of them is checked.
        waitFor("rows, bars and history", () -> rows.getAdapter().getCount() == 5
                && bars.getData() != null && history.getData() != null);
        assertEquals("阿克苏地区-阿克苏市-英巴扎街", text(frag, R.id.tv_address));
        assertEquals(TimeUtils.getTime(), text(frag, R.id.tv_time));
        assertEquals("6.59", rowPrice(rows, 2)); // today, hand-picked, P1..P3 within 15 km (P4 has no 40)
        assertEquals(6, trend.getData().getDataSetByIndex(0).getEntryCount());

        // The machine-picked tab reloads the list, so row 2 changes from 6.59 to 6.42.
        click(frag.findViewById(R.id.tv_jicai));
        waitFor("machine-picked", () -> "6.42".equals(rowPrice(rows, 2)));
        click(frag.findViewById(R.id.tv_qian));
        // the list, then the 40 bars of yesterday's machine-picked weighings (lowest price 6.22)
        waitFor("the day before", () -> "6.29".equals(rowPrice(rows, 2)) && bars.getData() != null
                && bars.getData().getDataSetByIndex(0).getEntryForIndex(0).getX() == 6.22f);
        // After the day-before tab, the time label shows yesterday's date in the TimeUtils format
        // instead of today's.
        assertEquals(TimeUtils.ConverToString(TimeUtils.QianYiTian(new Date())), text(frag, R.id.tv_time));
        // The average tab shows the bar chart layout and hides the line chart layout.
        click(frag.findViewById(R.id.tv_pingjun));
        assertEquals(View.VISIBLE, frag.findViewById(R.id.rl_bar).getVisibility());
        assertEquals(View.GONE, frag.findViewById(R.id.rl_line).getVisibility());
        // Tapping row 0 reloads the bars for that row, whose data set label begins with its count
        // of 38, and marks the row's bean selected.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        waitFor("38 bars", () -> bars.getData() != null
                && bars.getData().getDataSetByIndex(0).getLabel().startsWith("38"));
        assertTrue(((HomeListBean) rows.getAdapter().getItem(0)).isSelect());

        // other tests' clients may still be started: leaving this screen stops its own one
        int started = LocationClient.getStartedClients().size();
        // Running pause, stop and destroy lets the assertion hold whichever of these callbacks
        // stops the client.
        controller.pause().stop().destroy();
        assertEquals(started - 1, LocationClient.getStartedClients().size());
    }

    @Test
    public void aRadiusTapBeforeTheFirstFixDrawsNothingYet() {
        // No setLocation call and no home intent come before this, so the tap on tv_10 comes
        // before any position has reached the screen.
        BaiDuAct act = Robolectric.buildActivity(BaiDuAct.class).setup().get();
        click(act.findViewById(R.id.tv_10));
        assertTrue(((MapView) act.findViewById(R.id.bmapView)).getMap().getOverlays().isEmpty());
    }

    @Test
    public void anEmptyHistoryKeepsTheChartZoom() {
        // Type "2" makes the details screen search by the stored key instead of by position.
        prefs().edit().putString("BaiDuForwordType", "2").putString("BaiDuForwordKey", "001001002001").commit();
        FujinDetailsAct act = Robolectric.buildActivity(FujinDetailsAct.class).setup().get();
        View frag = act.getSupportFragmentManager().findFragmentByTag("FujinDetailsFragment").getView();
        LineChart history = frag.findViewById(R.id.chart_history);
        waitFor("history", () -> history.getData() != null); // 昌吉市 has no hand-picked weighings
        // The private viewport handler is read by reflection. A scale X of 1 means the empty
        // history left the chart unzoomed.
        assertEquals(1f, ((ViewPortHandler) ReflectionHelpers.getField(history, "mViewPortHandler")).getScaleX(), 0f);
    }
}
