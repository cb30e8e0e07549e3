/*
 * Tests four helpers with a LoginAct as the host: the Loading dialog, Dialog's double-circle
 * loading dialog, PopUpWindow, and HomeController's two list requests. The requests are sent both
 * by position and by key to the test server. Each answer is collected through its callback, and
 * the test waits until all four have arrived.
 */
package com.velvadex.zmhq;

import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.cytebex.llwystage.ui.view.Dialog;
import com.velvadex.zmhq.activity.LoginAct;
import com.velvadex.zmhq.ui.controller.HomeController;
import com.velvadex.zmhq.ui.popupwindow.PopUpWindow;
import com.velvadex.zmhq.utils.Loading;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.ref.WeakReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Issue 9: public helpers with no caller in the app yet. */
public class WidgetsTest extends AppTestBase {

    /**
     * JUnit makes a new test instance for each test method, so each test gets a LoginAct of its
     * own.
     */
    private final LoginAct act = Robolectric.buildActivity(LoginAct.class).setup().get();

    @Test
    public void loadingShowsAndCloses() {
        // Loading is used only through static calls, so closeLoading finds the dialog that
        // showLoading opened without being given it.
        Loading.showLoading(act);
        ZLoadingDialog dialog = (ZLoadingDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("加载中", dialog.getHintText());
        assertTrue(Loading.getDialogState());
        Loading.closeLoading();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void dialogIsTheDoubleCircleLoading() {
        ZLoadingDialog dialog = Dialog.showDialog(act);
        // Type and hint are checked before show(), so the returned dialog already carries both.
        assertEquals(Z_TYPE.DOUBLE_CIRCLE, dialog.getType());
        assertEquals("正在加载", dialog.getHintText());
        dialog.show();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void popWindowShowsTheLayoutBelowTheAnchor() {
        // getPopWindow shows the form layout at once, anchored to LoginAct's et_name field.
        PopupWindow pw = PopUpWindow.getPopWindow(act, R.layout.alertext_form, R.id.et_name).getPopupWindow();
        assertTrue(pw.isShowing());
        assertNotNull(pw.getContentView().findViewById(R.id.etName));
        // The anchor is kept in a private WeakReference, read by reflection to compare it with the
        // field.
        WeakReference<?> anchor = ReflectionHelpers.getField(pw, "mAnchor");
        assertSame(act.findViewById(R.id.et_name), anchor.get());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, pw.getWidth());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, pw.getHeight());
        assertTrue(pw.isFocusable());
        assertTrue(pw.isOutsideTouchable());
        // Because the popup is outside-touchable, an ACTION_OUTSIDE event sent to its root view
        // dismisses it.
        pw.getContentView().getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        assertFalse(pw.isShowing());
    }

    @Test
    public void homeControllerPostsByPositionAndByKey() throws Exception {
        String day = server.startDate().toString();
        String[] out = new String[4];
        HomeController c = new HomeController();
        // Type "1" sends latitude, longitude and radius with no key. Type "2" sends a key with
        // null coordinates and radius 0. Each callback writes to its own slot of out.
        c.Getlist(act, "1", day, "41.1680", "80.2600", 5999, null, r -> out[0] = r);
        c.Getlist(act, "2", day, null, null, 0, "001001001001", r -> out[1] = r);
        c.GetlistBarChart(act, "1", day, "41.1680", "80.2600", 5000, null, r -> out[2] = r);
        c.GetlistBarChart(act, "2", day, null, null, 0, "001001001001", r -> out[3] = r);
        waitFor("answers", () -> out[0] != null && out[1] != null && out[2] != null && out[3] != null);
        // 5999 m is sent as 5 km: only P1 and P2 lie within it.
        assertEquals(2, new JSONObject(out[0]).getJSONArray("data1").length());
        for (int i = 0; i < 2; i++) {
            // Both list answers carry the requested day as OP_TIME in element 7 of data.
            assertEquals(day, new JSONObject(out[i]).getJSONArray("data").getJSONObject(7).getString("OP_TIME"));
        }
        // The bar chart answers are only checked to contain a data array.
        assertNotNull(new JSONObject(out[2]).getJSONArray("data"));
        assertNotNull(new JSONObject(out[3]).getJSONArray("data"));
    }
}
