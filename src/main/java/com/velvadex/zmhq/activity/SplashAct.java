/*
 * Handles startup. After a permission check it waits three seconds, then either opens the login
 * screen or logs in again with the saved credentials. A successful login stores the cookie value,
 * the raw user JSON and the user id, sets IsLogin to "1", and then asks the server for the newest
 * app version. A higher server version code brings up an upgrade dialog. The login failure,
 * version and dialog outcomes each end by opening LoginAct or HomeActivity and finishing this
 * screen.
 */
package com.velvadex.zmhq.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.WindowManager;

import androidkun.com.versionupdatelibrary.entity.VersionUpdateConfig;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.velvadex.zmhq.R;
import com.velvadex.zmhq.base.Constants;
import com.velvadex.zmhq.base.BaseActivity;
import com.velvadex.zmhq.base.XutilsHttp;
import com.velvadex.zmhq.bean.UserInfo;
import com.velvadex.zmhq.bean.versionbean;
import com.velvadex.zmhq.utils.AppManager;
import com.velvadex.zmhq.utils.JsonUtil;
import com.velvadex.zmhq.utils.SharedPrefsUtil;

import java.net.HttpCookie;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.http.cookie.DbCookieStore;

public class SplashAct extends BaseActivity {

    @Override
    protected void initView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.act_splash);
    }

    @Override
    protected void initData() {
        // Start runs right away only when all five permissions are already held; otherwise the
        // request below decides what happens next.
        if (PermissionsUtil.hasPermission(ct, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE)) {
            //有权限，做相应的事儿
            Start();
        } else {
            //没有权限，申请权限。
            PermissionsUtil.requestPermission(this, new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permissions) {
                    //已获得权限，继续启动
                    Start();
                }

                @Override
                public void permissionDenied(@NonNull String[] permissions) {
                    //处理权限被拒绝后的逻辑
                    showToast("关闭权限后，APP会遇到未知的错误");
                    // Start is also called after a denial, once the warning toast has shown, so
                    // startup goes on with or without the permissions.
                    Start();
                }
            }, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION);
        }


    }

    private void Start() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The three-second pause runs on a new thread, so the splash layout stays on
                    // screen without the main thread being held up.
                    Thread.sleep(3000);

                    // IsLogin reads as "0" when it was never written, so a fresh install goes to
                    // LoginAct. Only a successful login() sets it to "1".
                    if (SharedPrefsUtil.getValue(ct, "IsLogin", "0").equals("0")) {
                        startActivity(new Intent(SplashAct.this, LoginAct.class));
                        AppManager.getAppManager().finishActivity();
                    } else {
                        login();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void login() {
        Map<String, String> map = new HashMap<>();
        // If the credentials were never saved, empty strings are sent.
        map.put("userName", SharedPrefsUtil.getValue(ct, "Login_name", ""));
        map.put("password", SharedPrefsUtil.getValue(ct, "Login_psw", ""));
        XutilsHttp.getInstance().Post(Constants.BaseUrl + "portal/loginNew/", map, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                Log.i("loginNew", result);

                List<HttpCookie> cookies = DbCookieStore.INSTANCE.getCookies();
                //遍历所有cookie获取session
                for (HttpCookie cookie : cookies) {
                    String cookieValue = cookie.getValue();
                    // Every cookie's value is written to the same sessionID key, so after the loop
                    // the key holds the value of the last cookie the store returned.
                    SharedPrefsUtil.putValue(ct, "sessionID", cookieValue);
                }
                UserInfo userInfo = JsonUtil.fromJson(result, UserInfo.class);
                // A reply that fails to parse, or parses without data, takes the same path as a
                // network failure and sends the user back to the login screen.
                if (userInfo == null || userInfo.getData() == null) {
                    onError(result);
                    return;
                }
                SharedPrefsUtil.putValue(ct, "User_info", result);
                SharedPrefsUtil.putValue(ct, "Login_Id", userInfo.getData().getId());
                // IsLogin is set only after the user JSON and id are stored, so a later launch
                // re-logs in with data already in place.
                SharedPrefsUtil.putValue(ct, "IsLogin", "1");
                //检查版本更新
                update();
            }

            @Override
            public void onError(String result) {
                showToast(getString(R.string.connect_error));
                startActivity(new Intent(SplashAct.this, LoginAct.class));
                AppManager.getAppManager().finishActivity();
            }
        }, this);
    }

    private void update() {
        Map<String, String> map = new HashMap<>();
        XutilsHttp.getInstance().Post(Constants.BaseUrl + "version/getAppVersion/", map, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                Log.i("getAppVersion", result);
                int code = getLocalVersion(ct);
                versionbean bean = JsonUtil.fromJson(result, versionbean.class);
                // Example: with an installed versionCode of 12, a server vcode of 13 shows the
                // upgrade dialog, while a vcode of 12 or lower goes straight to HomeActivity.
                if (bean.getData().getVcode() > code) {
                    //更新
                    showAlert(bean.getData().getDownPath(), bean.getData().getVcode() + "");
                } else {
                    //跳转主页
                    forward(HomeActivity.class);
                    AppManager.getAppManager().finishActivity();
                }


            }

            @Override
            public void onError(String result) {
                // A failed version check does not stop entry; the user reaches HomeActivity as if
                // there were no update.
                forward(HomeActivity.class);
                AppManager.getAppManager().finishActivity();
            }
        }, this);
    }

    private void showAlert(final String url, final String code) {
        new AlertView("提示", "发现新版本，是否升级", null, new String[]{"确定", "取消"}, null, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Position 0 is the first button, 确定. It starts the download through
                // VersionUpdateConfig, using the server's path and version string.
                if (position == 0) {
                    VersionUpdateConfig.getInstance()
                            .setContext(ct)
                            .setDownLoadURL(url)
                            .setNewVersion(code)
                            .setNotificationIconRes(R.mipmap.ic_launcher)
                            .setNotificationSmallIconRes(R.mipmap.ic_launcher)
                            .setNotificationTitle("版本升级").startDownLoad();
                    showToast("开始下载");

                }
                // This runs for either button, so the user reaches HomeActivity whether or not a
                // download was started.
                forward(HomeActivity.class);
                AppManager.getAppManager().finishActivity();
            }
        }).show();
    }

    public int getLocalVersion(Context ctx) {
        int localVersion = 0;
        try {
            PackageInfo packageInfo = ctx.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0);
            localVersion = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Stays 0 when the package lookup fails, and then any positive server vcode counts as
        // newer.
        return localVersion;
    }

}
