package com.velvadex.zmhq;

import android.Manifest;
import android.content.Intent;

import com.velvadex.zmhq.activity.LoginAct;
import com.velvadex.zmhq.activity.SplashAct;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Start: SplashAct, the launcher. */
public class StartTest extends AppTestBase {

    private SplashAct startSplash() {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertEquals(SplashAct.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(SplashAct.class, launch).setup().get();
    }

    @Test
    public void withoutSavedLoginOpensLoginAfterTheSplashDelay() {
        SplashAct splash = startSplash();
        waitFor("LoginAct", () -> splash.isFinishing());
        assertEquals(LoginAct.class.getName(), nextStarted(splash).getComponent().getClassName());
    }
}
