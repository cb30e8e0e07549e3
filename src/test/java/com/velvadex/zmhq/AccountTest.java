/*
 * Robolectric tests of the account screens against a test backend. They cover login through the
 * form, login again with saved credentials through LoginUtil, a refused login, and registration
 * with its pickers and form checks. They check the SharedPreferences entries written after login,
 * the latest toast, whether the activity finishes and which activity it starts. sessionWorks
 * confirms that the saved session id is accepted by the server. Helpers such as type, click,
 * waitFor, prefs and server come from AppTestBase.
 */
package com.velvadex.zmhq;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.velvadex.zmhq.activity.HomeActivity;
import com.velvadex.zmhq.activity.LoginAct;
import com.velvadex.zmhq.activity.RegisterAct;
import com.velvadex.zmhq.utils.LoginUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Log in (LoginAct), log in again (LoginUtil) and register (RegisterAct). */
public class AccountTest extends AppTestBase {

    /** True when the backend accepts the session id for a request that needs a login. */
    static boolean sessionWorks(String sid) throws IOException {
        // The session id is sent as a JSESSIONID cookie on a bodiless POST to the favourites
        // query. getResponseCode performs the request, and a 200 counts as accepted.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "seed/queryFavoriteList").openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Cookie", "JSESSIONID=" + sid);
        return c.getResponseCode() == 200;
    }

    private static String started(Activity act) {
        // Returns the class name of the next intent the activity started; it throws a
        // NullPointerException when nothing was started.
        return nextStarted(act).getComponent().getClassName();
    }

    private static List<String> rows(OptionsPickerView<?> picker, int level) {
        ListView list = picker.getListView(level);
        List<String> out = new ArrayList<>();
        // Reads every row of one picker column through its adapter as text; level 1 is the first
        // column.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(String.valueOf(list.getAdapter().getItem(i)));
        }
        return out;
    }

    private static OptionsPickerView<?> openPicker(View view) {
        click(view);
        // The click is expected to have made the picker the latest dialog shown.
        return (OptionsPickerView<?>) ShadowDialog.getLatestDialog();
    }

    @Test
    public void loginSavesTheAccountAndOpensHome() throws Exception {
        LoginAct act = Robolectric.buildActivity(LoginAct.class).setup().get();
        type(act, R.id.et_name, "lisi");
        type(act, R.id.et_psw, "654321");
        click(act.findViewById(R.id.btn_login));
        // The login reply arrives asynchronously, so the test waits until LoginAct finishes before
        // reading the saved values.
        waitFor("login", () -> act.isFinishing());
        assertEquals("1", prefs().getString("IsLogin", ""));
        assertEquals("lisi", prefs().getString("Login_name", ""));
        assertEquals("654321", prefs().getString("Login_psw", ""));
        assertEquals("2", prefs().getString("Login_Id", ""));
        assertEquals("13800000002", prefs().getString("Login_phone", ""));
        // User_info holds the user details as JSON text, so a substring check confirms the login
        // name.
        assertTrue(prefs().getString("User_info", "").contains("\"loginName\":\"lisi\""));
        assertTrue(sessionWorks(prefs().getString("sessionID", "")));
        assertEquals(HomeActivity.class.getName(), started(act));
    }

    @Test
    public void loginScreenBranches() {
        LoginAct act = Robolectric.buildActivity(LoginAct.class).setup().get();
        type(act, R.id.et_name, "lisi");
        click(act.findViewById(R.id.btn_login));
        // With only a name typed, the form refuses to log in and asks for both fields.
        assertEquals("请输入用户名密码", ShadowToast.getTextOfLatestToast());
        click(act.findViewById(R.id.tv_register));
        assertEquals(RegisterAct.class.getName(), started(act));

        // With IsHttpForword set to "1", a successful login finishes LoginAct without starting
        // HomeActivity or any other activity.
        prefs().edit().putString("IsHttpForword", "1").commit();
        type(act, R.id.et_psw, "654321");
        click(act.findViewById(R.id.btn_login));
        waitFor("login", () -> act.isFinishing());
        assertNull(nextStarted(act));

        LoginAct back = Robolectric.buildActivity(LoginAct.class).setup().get();
        // The back arrow only finishes the screen.
        click(back.findViewById(R.id.iv_back));
        assertTrue(back.isFinishing());
    }

    @Test
    public void loginAgainWithTheSavedAccountOpensHome() throws Exception {
        // LoginUtil logs in from the saved Login_name and Login_psw rather than from the form; on
        // success the activity finishes and starts HomeActivity.
        prefs().edit().putString("Login_name", "zhangsan").putString("Login_psw", "123456").commit();
        LoginAct act = Robolectric.buildActivity(LoginAct.class).setup().get();
        LoginUtil.getInstance().login(act);
        waitFor("login", () -> act.isFinishing());
        assertEquals("1", prefs().getString("IsLogin", ""));
        assertTrue(sessionWorks(prefs().getString("sessionID", "")));
        assertEquals(HomeActivity.class.getName(), started(act));
    }

    @Test
    public void aRefusedLoginShowsTheErrorAndStays() {
        LoginAct act = Robolectric.buildActivity(LoginAct.class).setup().get();
        type(act, R.id.et_name, "lisi");
        type(act, R.id.et_psw, "wrong");
        click(act.findViewById(R.id.btn_login));
        waitFor("error toast", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app().getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
        assertFalse(act.isFinishing());

        // Resetting the toast history makes the next wait see only the toast from the LoginUtil
        // attempt, not the earlier one.
        ShadowToast.reset();
        prefs().edit().putString("Login_name", "zhangsan").putString("Login_psw", "wrong").commit();
        LoginUtil.getInstance().login(act);
        waitFor("error toast", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app().getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
        // IsLogin stays empty, so a refused login writes no logged-in flag.
        assertEquals("", prefs().getString("IsLogin", ""));
        assertFalse(act.isFinishing());
    }

    @Test
    public void registerStoresTheUserWhoCanThenLogIn() {
        RegisterAct act = Robolectric.buildActivity(RegisterAct.class).setup().get();
        View code = act.findViewById(R.id.ll_code);
        View codeLine = act.findViewById(R.id.view_code);
        OptionsPickerView<?> type = openPicker(act.findViewById(R.id.tv_user_type));
        assertEquals(Arrays.asList("种植户", "收购企业", "其他"), rows(type, 1));
        // select(1, 1) picks the second user type, which shows the code row and its divider;
        // picking the third type hides them again.
        type.select(1, 1);
        click(type.getSubmitButton());
        assertEquals(View.VISIBLE, code.getVisibility());
        assertEquals(View.VISIBLE, codeLine.getVisibility());
        type = openPicker(act.findViewById(R.id.tv_user_type));
        type.select(1, 2);
        click(type.getSubmitButton());
        assertEquals(View.GONE, code.getVisibility());
        assertEquals(View.GONE, codeLine.getVisibility());
        assertEquals("其他", text(act.getWindow().getDecorView(), R.id.tv_user_type));

        OptionsPickerView<?> area = openPicker(act.findViewById(R.id.tv_area));
        assertEquals(Arrays.asList("新疆维吾尔自治区", "山东省", "河北省"), rows(area, 1));
        // Choosing province 0 and then city 1 refreshes the lower columns, so the city and
        // district rows follow the first province and its second city.
        area.select(1, 0);
        area.select(2, 1);
        assertEquals(Arrays.asList("阿克苏地区", "昌吉回族自治州"), rows(area, 2));
        assertEquals(Arrays.asList("昌吉市", "玛纳斯县"), rows(area, 3));
        area.select(3, 1);
        click(area.getSubmitButton());
        // The area label joins the three names with two spaces, while the stored address joins
        // them with commas.
        assertEquals("新疆维吾尔自治区  昌吉回族自治州  玛纳斯县", text(act.getWindow().getDecorView(), R.id.tv_area));

        type(act, R.id.et_phone, "13900000009");
        type(act, R.id.et_name, "zhaoliu");
        type(act, R.id.et_psw, "222222");
        type(act, R.id.et_psw_again, "222222");
        click(act.findViewById(R.id.btn_register));
        waitFor("register", () -> act.isFinishing());
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        // Logging in as the new user fetches its stored details, which are then checked for the
        // type code, the comma-joined address and the phone.
        login("zhaoliu", "222222");
        String user = prefs().getString("User_info", "");
        assertTrue(user, user.contains("\"type\":\"001-001-003\""));
        assertTrue(user, user.contains("\"address\":\"新疆维吾尔自治区,昌吉回族自治州,玛纳斯县\""));
        assertTrue(user, user.contains("\"phone\":\"13900000009\""));
    }

    @Test
    public void registerChecksTheFormInOrder() {
        RegisterAct act = Robolectric.buildActivity(RegisterAct.class).setup().get();
        // Each step fills one more field than the one before, so the expected toast is the message
        // of the first check that still fails; the second step's ten-digit number exercises the
        // phone format check.
        String[][] steps = {
                {"", "", "", "", "请输入手机号码"},
                {"1390000000", "", "", "", "请输入正确手机号码"},
                {"13900000008", "", "", "", "请输入用户名"},
                {"13900000008", "sunqi", "", "", "请输入密码"},
                {"13900000008", "sunqi", "333333", "", "请再次输入密码"},
                {"13900000008", "sunqi", "333333", "333334", "请保持密码输入一致"},
        };
        for (String[] s : steps) {
            type(act, R.id.et_phone, s[0]);
            type(act, R.id.et_name, s[1]);
            type(act, R.id.et_psw, s[2]);
            type(act, R.id.et_psw_again, s[3]);
            click(act.findViewById(R.id.btn_register));
            assertEquals(s[4], ShadowToast.getTextOfLatestToast());
        }
        // Running the pending main-thread work confirms that no failed check finished the
        // activity.
        ShadowLooper.idleMainLooper();
        assertFalse(act.isFinishing());

        // With a valid form but an existing user name, registration fails with a toast and the
        // screen stays open.
        type(act, R.id.et_name, "zhangsan");
        type(act, R.id.et_psw_again, "333333");
        click(act.findViewById(R.id.btn_register));
        waitFor("taken name", () -> "注册失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(act.isFinishing());
    }
}
