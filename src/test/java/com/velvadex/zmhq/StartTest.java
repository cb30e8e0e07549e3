/*
 * Tests the launcher, SplashAct: it grants the runtime permissions, checks that the package's
 * launch intent resolves to SplashAct, and follows where the splash goes. Without a saved login it
 * opens LoginAct. With one, it logs in again and opens HomeActivity, first offering an update when
 * the server reports a newer version. When the saved password is refused, it shows an error toast
 * and opens LoginAct.
 */
package com.velvadex.zmhq;

import android.Manifest;
import android.content.Intent;

import androidkun.com.versionupdatelibrary.entity.VersionUpdateConfig;

import com.bigkoo.alertview.AlertView;
import com.velvadex.zmhq.activity.HomeActivity;
import com.velvadex.zmhq.activity.LoginAct;
import com.velvadex.zmhq.activity.SplashAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start: SplashAct, the launcher. */
public class StartTest extends AppTestBase {

    private SplashAct startSplash() {
        // All five permissions are granted before the activity is built, so they are in place when
        // SplashAct starts.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // This asserts that the manifest's launcher entry is SplashAct, and the same intent is
        // then used to build it.
        assertEquals(SplashAct.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(SplashAct.class, launch).setup().get();
    }

    private SplashAct startSaved(String name, String psw) {
        // IsLogin "1" together with a name and a password is the saved-login state the splash
        // reads.
        prefs().edit().putString("IsLogin", "1").putString("Login_name", name).putString("Login_psw", psw).commit();
        return startSplash();
    }

    @Test
    public void withoutSavedLoginOpensLoginAfterTheSplashDelay() {
        SplashAct splash = startSplash();
        waitFor("LoginAct", () -> splash.isFinishing());
        assertEquals(LoginAct.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void withSavedLoginLogsInAgainAndOffersTheNewerVersion() throws Exception {
        // The server reports version code 2 only for this test. The finally block puts back 1 so
        // later tests see the same version and get no update alert.
        server.setVersionCode(2);
        try {
            SplashAct splash = startSaved("zhangsan", "123456");
            waitFor("update alert", () -> ShadowDialog.getLatestDialog() instanceof AlertView);
            // The re-login stores the user id, the user info JSON and a session ID, which is
            // checked against the server through AccountTest.
            assertEquals("1", prefs().getString("Login_Id", ""));
            assertTrue(prefs().getString("User_info", "").contains("\"loginName\":\"zhangsan\""));
            assertTrue(AccountTest.sessionWorks(prefs().getString("sessionID", "")));
            AlertView alert = (AlertView) ShadowDialog.getLatestDialog();
            assertEquals("发现新版本，是否升级", alert.getMessage());
            click(alert.getButton(0));
            // Button 0 accepts the update. The download runs on the stub's own thread, which is
            // joined for up to 15 s before the file is checked.
            VersionUpdateConfig.getInstance().getDownloadThread().join(15000);
            File apk = VersionUpdateConfig.getInstance().getDownloadedFile();
            assertEquals(server.baseUrl() + "download/zmhq.apk", VersionUpdateConfig.getInstance().getDownLoadURL());
            // The file name is the last segment of the download URL, and its length being above 0
            // shows that bytes were written.
            assertTrue(apk.getName().equals("zmhq.apk") && apk.length() > 0);
            assertEquals(HomeActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
            assertTrue(splash.isFinishing());
        } finally {
            server.setVersionCode(1);
        }
    }

    @Test
    public void sameVersionOpensHomeAndARefusedLoginShowsTheErrorAndOpensLogin() {
        SplashAct splash = startSaved("zhangsan", "123456");
        waitFor("HomeActivity", () -> splash.isFinishing());
        // With the same version no dialog is shown, so the splash goes straight to HomeActivity.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(HomeActivity.class.getName(), nextStarted(splash).getComponent().getClassName());

        SplashAct refused = startSaved("zhangsan", "wrong");
        waitFor("error toast", () -> ShadowToast.getTextOfLatestToast() != null);
        // A refused login is reported with the connect_error string, then LoginAct is opened.
        assertEquals(app().getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
        assertEquals(LoginAct.class.getName(), nextStarted(refused).getComponent().getClassName());
        assertTrue(refused.isFinishing());
    }
}
