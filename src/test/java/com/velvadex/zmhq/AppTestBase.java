package com.velvadex.zmhq;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;


import com.baidu.location.LocationClient;
import com.velvadex.zmhq.activity.LoginAct;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import backend.SeedServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend stand-in on 127.0.0.1 once, points Constants.BaseUrl at it, and gives the
 * job tests a few ways to wait for answers and to drive views.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static SeedServer server;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = SeedServer.start(0);
            System.setProperty("seed.baseUrl", server.baseUrl());
        }
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static SharedPreferences prefs() {
        return app().getSharedPreferences("zmhq", 0);
    }

    /** Runs the main looper until the condition holds (the HTTP answers arrive on other threads). */
    protected static void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
        fail("timed out waiting for " + what);
    }

    /** Clicks a view and lets the click debouncer re-arm. */
    protected static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Sets the device's fix and its address in 阿克苏市, which the location stand-in reports. */
    protected static void setLocation(double lat, double lng, String street) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Address a = new Address(Locale.CHINA);
        a.setAdminArea("新疆维吾尔自治区");
        a.setLocality("阿克苏地区");
        a.setSubLocality("阿克苏市");
        a.setThoroughfare(street);
        shadowOf(LocationClient.getGeocoder(app())).setFromLocation(Collections.singletonList(a));
    }

    /** Logs in through LoginAct, as a person would, and waits for the saved login. */
    protected static void login(String name, String psw) {
        LoginAct act = Robolectric.buildActivity(LoginAct.class).setup().get();
        type(act, R.id.et_name, name);
        type(act, R.id.et_psw, psw);
        click(act.findViewById(R.id.btn_login));
        waitFor("login", () -> "1".equals(prefs().getString("IsLogin", "")));
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Every view under root whose text equals the given text. */
    protected static List<View> viewsWithText(View root, String text) {
        List<View> found = new ArrayList<>();
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                found.addAll(viewsWithText(group.getChildAt(i), text));
            }
        }
        return found;
    }
}
