/*
 * Logs in again with the user name and password saved in shared preferences and, on success,
 * stores the session cookie value, sets the logged-in flag and opens HomeActivity. getInstance
 * creates the single shared instance on its first call and returns it afterwards.
 */
package com.velvadex.zmhq.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.velvadex.zmhq.R;
import com.velvadex.zmhq.activity.HomeActivity;
import com.velvadex.zmhq.base.XutilsHttp;
import com.velvadex.zmhq.base.Constants;
import com.velvadex.zmhq.bean.UserInfo;

import java.net.HttpCookie;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.http.cookie.DbCookieStore;

public class LoginUtil {

    private static LoginUtil instance;

    public static LoginUtil getInstance(){
        if (instance == null){
            instance = new LoginUtil();
        }
        return instance;
    }

    public void login(final Context ct)
    {
        Map<String, String> map = new HashMap<>();
        // Credentials that were never stored are sent as empty strings.
        map.put("userName", SharedPrefsUtil.getValue(ct,"Login_name",""));
        map.put("password", SharedPrefsUtil.getValue(ct,"Login_psw",""));
        XutilsHttp.getInstance().Post(Constants.BaseUrl + "portal/loginNew/", map, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                Log.i("loginNew", result);
                UserInfo userInfo = JsonUtil.fromJson(result, UserInfo.class);
                // A response that does not parse or has no data is treated like a network failure
                // and shows the connection-error toast.
                if (userInfo == null || userInfo.getData() == null) {
                    onError(result);
                    return;
                }
                List<HttpCookie> cookies = DbCookieStore.INSTANCE.getCookies();
                // Every cookie is written to the same sessionID key, so only the last cookie's
                // value stays stored.
                for (HttpCookie cookie : cookies) {
                    String value = cookie.getValue();
                    SharedPrefsUtil.putValue(ct, "sessionID", value);
                }
                // IsLogin is set to "1" before HomeActivity is started, and AppManager's
                // finishActivity is called afterwards.
                SharedPrefsUtil.putValue(ct, "IsLogin", "1");
                ct.startActivity(new Intent(ct, HomeActivity.class));
                AppManager.getAppManager().finishActivity();
            }

            @Override
            public void onError(String result) {
                ToastUtils.showToast(ct.getString(R.string.connect_error));
            }
        }, ct);
    }
}
