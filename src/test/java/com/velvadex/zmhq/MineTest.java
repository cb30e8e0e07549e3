/*
 * Tests MineFragment, the mine tab of HomeActivity, against the local server. openMine logs in,
 * shows the tab and waits for the user's name; the tests then change the phone and type through
 * dialogs, find and download a newer version, and change the password before logging out. These
 * changes persist on the server, so restore posts wangwu's password, phone and type back after
 * each test and resets the offered version to 1. reshow and reloaded wait for a fresh load of the
 * user, so later checks read data from the server.
 */
package com.velvadex.zmhq;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.pickerview.OptionsPickerView;
import com.velvadex.zmhq.activity.ChangePsw;
import com.velvadex.zmhq.activity.HomeActivity;
import com.velvadex.zmhq.activity.LoginAct;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import androidkun.com.versionupdatelibrary.entity.VersionUpdateConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Issue 8: the mine tab of HomeActivity, as wangwu (restored after each test). */
public class MineTest extends AppTestBase {

    private HomeActivity home;
    private View mine;

    private void openMine() {
        login("wangwu", "111111");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.rl_video));
        mine = home.getSupportFragmentManager().findFragmentByTag("MineFragment").getView();
        waitFor("user", () -> "wangwu".equals(text(mine, R.id.tv_name)));
    }

    /** Hides and shows the tab again, which reloads the user and checks the version. */
    private void reshow(String what, Callable<Boolean> until) {
        click(home.findViewById(R.id.rl_home));
        click(home.findViewById(R.id.rl_video));
        waitFor(what, until);
    }

    private void reloaded() {
        ((TextView) mine.findViewById(R.id.tv_phone)).setText("");
        // Clearing tv_phone first means the wait passes only once a reload writes it again, so the
        // checks that follow read data from the server, not the value set locally after a change.
        waitFor("reload", () -> !text(mine, R.id.tv_phone).isEmpty());
    }

    private AlertView phoneAlert(String input) {
        // ll_phone opens an AlertView with an etName field; the input is typed in before any
        // button is pressed.
        click(mine.findViewById(R.id.ll_phone));
        AlertView alert = (AlertView) ShadowDialog.getLatestDialog();
        ((EditText) alert.findViewById(R.id.etName)).setText(input);
        return alert;
    }

    @After
    public void restore() throws Exception {
        // With version code 1 no update is offered; showsANewerVersionAndDownloadsIt raises it to
        // 2.
        server.setVersionCode(1);
        // A raw form POST to user/updateUser puts back user id 3 with password 111111, its phone
        // and type 001-001-003, whatever a test changed; any answer but 200 fails the test.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "user/updateUser").openConnection();
        c.setDoOutput(true);
        try (OutputStream os = c.getOutputStream()) {
            os.write("id=3&password=111111&phone=13800000003&type=001-001-003".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    @Test
    public void showsTheUserAndChangesPhoneAndType() {
        openMine();
        assertEquals("13800000003", text(mine, R.id.tv_phone));
        assertEquals("其他", text(mine, R.id.tv_type));
        assertEquals("当前用户版本 V1.0", text(mine, R.id.tv_now_code));

        // Button 0 confirms: empty input and the ten-digit 1390000000 are refused with toasts,
        // while button -1 only closes the dialog.
        click(phoneAlert("").getButton(0));
        assertEquals("您输入的内容不能为空", ShadowToast.getTextOfLatestToast());
        click(phoneAlert("1390000000").getButton(0));
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        AlertView alert = phoneAlert("13900000000");
        click(alert.getButton(-1));
        assertFalse(alert.isShowing());
        // An eleven-digit number is sent; the field updates once the server's toast reports
        // success.
        click(phoneAlert("13900000009").getButton(0));
        waitFor("phone", () -> "更改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13900000009", text(mine, R.id.tv_phone));
        reloaded();

        click(mine.findViewById(R.id.ll_type));
        // select(1, 1) picks index 1 in both picker columns; after submitting, the field reads
        // 收购企业.
        OptionsPickerView<?> picker = (OptionsPickerView<?>) ShadowDialog.getLatestDialog();
        picker.select(1, 1);
        // Reset so the wait can't match the same success toast left over from the phone change.
        ShadowToast.reset();
        click(picker.getSubmitButton());
        waitFor("type", () -> "更改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("收购企业", text(mine, R.id.tv_type));
        // The tab reloads the user from the server after a change: both changes are kept there.
        reloaded();
        assertEquals("13900000009", text(mine, R.id.tv_phone));
        assertEquals("收购企业", text(mine, R.id.tv_type));
    }

    @Test
    public void showsANewerVersionAndDownloadsIt() throws Exception {
        openMine();
        View update = mine.findViewById(R.id.tv_update);
        // Tapping it before any newer version is known gives an error toast; showing the tab again
        // checks the version and hides it.
        click(update);
        assertEquals("更新错误！", ShadowToast.getTextOfLatestToast());
        reshow("no update", () -> update.getVisibility() == View.GONE);
        // Raising the server's version code to 2 makes the next check show the button.
        server.setVersionCode(2);
        reshow("update", () -> update.getVisibility() == View.VISIBLE);
        click(update);
        AlertView ask = (AlertView) ShadowDialog.getLatestDialog();
        assertEquals("发现新版本，是否升级", ask.getMessage());
        // Button 0 accepts the update; the download thread is joined for up to 15 seconds, then
        // the file must be non-empty and the button hidden.
        click(ask.getButton(0));
        VersionUpdateConfig.getInstance().getDownloadThread().join(15000);
        assertTrue(VersionUpdateConfig.getInstance().getDownloadedFile().length() > 0);
        assertEquals(View.GONE, update.getVisibility());
    }

    @Test
    public void changesThePasswordAndLogsOut() {
        openMine();
        click(mine.findViewById(R.id.ll_chang_psw));
        Intent intent = nextStarted(home);
        assertEquals(ChangePsw.class.getName(), intent.getComponent().getClassName());
        // The user is handed to ChangePsw as JSON in the user extra.
        assertTrue(intent.getStringExtra("user").contains("\"loginName\":\"wangwu\""));
        ChangePsw act = Robolectric.buildActivity(ChangePsw.class, intent).setup().get();
        // Each case fills the old, new and repeat fields and expects the toast for the one rule it
        // breaks.
        String[][] cases = {{"", "", "", "请输入原始密码"}, {"111111", "", "", "请输入新密码"},
                {"11111", "222222", "222222", "原始密码错误"}, {"111111", "222222", "22222", "两次密码不一致"}};
        for (String[] c : cases) {
            type(act, R.id.et_old_psw, c[0]);
            type(act, R.id.et_psw, c[1]);
            type(act, R.id.et_psw_again, c[2]);
            click(act.findViewById(R.id.btn_change));
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // Only the repeat field changes, since the last case left the correct old password and the
        // new one in place.
        type(act, R.id.et_psw_again, "222222");
        click(act.findViewById(R.id.btn_change));
        waitFor("password", () -> act.isFinishing());
        assertEquals("更改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("222222", prefs().getString("Login_psw", ""));

        // btn_exit removes IsLogin, starts LoginAct and finishes home.
        click(mine.findViewById(R.id.btn_exit));
        assertFalse(prefs().contains("IsLogin"));
        assertEquals(LoginAct.class.getName(), nextStarted(home).getComponent().getClassName());
        assertTrue(home.isFinishing());
        // Logging in with 222222 shows the server kept the new password; restore sets it back to
        // 111111.
        login("wangwu", "222222");
    }

    @Test
    public void withoutTheUserNoTypeOrPasswordChangeIsSent() {
        login("wangwu", "111111");
        prefs().edit().putString("Login_Id", "0").commit(); // no such user: the profile query fails
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.rl_video));
        // ll_type is clicked without waiting for the user to load; submitting gives the network
        // error toast.
        click(home.findViewById(R.id.ll_type));
        click(((OptionsPickerView<?>) ShadowDialog.getLatestDialog()).getSubmitButton());
        assertEquals("网络连接失败，请检查网络后重试", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // The toast is checked at once, without waiting, so it comes from the activity itself, not
        // from a request's answer.
        click(home.findViewById(R.id.ll_chang_psw));
        ChangePsw act = Robolectric.buildActivity(ChangePsw.class, nextStarted(home)).setup().get();
        type(act, R.id.et_old_psw, "111111");
        type(act, R.id.et_psw, "222222");
        type(act, R.id.et_psw_again, "222222");
        click(act.findViewById(R.id.btn_change));
        assertEquals("网络连接失败，请检查网络后重试", ShadowToast.getTextOfLatestToast());
    }
}
