/*
 * Login screen: reads a user name and password, posts them to portal/loginNew/ through XutilsHttp,
 * and on a usable response stores session and user data in shared preferences before leaving the
 * screen. onViewClicked dispatches the bound buttons; btn_login calls login, and the iv_login_qq
 * and iv_login_wx cases do nothing. The callback's onError serves the request's error path and is
 * also called directly when the response does not parse into a UserInfo with data.
 */
package com.velvadex.zmhq.activity;

import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvadex.zmhq.R;
import com.velvadex.zmhq.base.Constants;
import com.velvadex.zmhq.base.BaseActivity;
import com.velvadex.zmhq.base.XutilsHttp;
import com.velvadex.zmhq.bean.UserInfo;
import com.velvadex.zmhq.utils.AppManager;
import com.velvadex.zmhq.utils.JsonUtil;
import com.velvadex.zmhq.utils.SharedPrefsUtil;

import java.net.HttpCookie;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.http.cookie.DbCookieStore;

public class LoginAct extends BaseActivity {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_psw)
    EditText etPsw;
    /**
     * Kept as fields so the asynchronous callback can store the values that were submitted.
     */
    private String name;
    private String psw;

    @Override
    protected void initView() {
        setContentView(R.layout.act_login);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
    }

    private void login() {
        name = etName.getText().toString().trim();
        psw = etPsw.getText().toString().trim();

        // Input is trimmed first, so a name of only spaces counts as empty and stops here with a
        // toast.
        if (name.equals("") || psw.equals("")) {
            showToast("请输入用户名密码");
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("userName", name);
        map.put("password", psw);

        XutilsHttp.getInstance().Post(Constants.BaseUrl + "portal/loginNew/", map, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                // The raw result and the session are stored before the response is checked, so a
                // rejected login still overwrites them.
                SharedPrefsUtil.putValue(ct, "User_info", result);
                Log.i("loginNew", result);
// 获取全部的 Cookie 对象：
                List<HttpCookie> cookies = DbCookieStore.INSTANCE.getCookies();
                // Every cookie is written to the same "sessionID" key, so only the last one
                // survives; with cookies A then B, B remains.
                for (final HttpCookie cookie : cookies) {
                    String cookieValue = cookie.getValue();
                    SharedPrefsUtil.putValue(LoginAct.this, "sessionID", cookieValue);
                }
                UserInfo userInfo = JsonUtil.fromJson(result, UserInfo.class);
                // A response without data is treated as a failure and shows the connect error.
                if (userInfo == null || userInfo.getData() == null) {
                    onError(result);
                    return;
                }
                SharedPrefsUtil.putValue(LoginAct.this, "Login_phone", userInfo.getData().getPhone());
                SharedPrefsUtil.putValue(LoginAct.this, "Login_name", name);
                SharedPrefsUtil.putValue(LoginAct.this, "Login_psw", psw);
                // These keys are written only after the data check passes.
                SharedPrefsUtil.putValue(LoginAct.this, "IsLogin", "1");
                SharedPrefsUtil.putValue(LoginAct.this, "Login_Id", userInfo.getData().getId());
                // With IsHttpForword absent, the default "" fails the comparison and the else
                // branch opens HomeActivity first.
                if (SharedPrefsUtil.getValue(ct, "IsHttpForword", "").equals("1")) {
                    AppManager.getAppManager().finishActivity();
                } else {
                    forward(HomeActivity.class);
                    AppManager.getAppManager().finishActivity();
                }
            }

            @Override
            public void onError(String result) {
                // The result text is ignored; every failure shows the same connect_error string.
                showToast(getString(R.string.connect_error));
            }
        }, this);
    }

    @OnClick({R.id.iv_back, R.id.tv_register, R.id.btn_login, R.id.iv_login_qq, R.id.iv_login_wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.tv_register:
                forward(RegisterAct.class);
                break;
            case R.id.btn_login:
                login();
                break;
            // Both social login buttons are bound and debounced, but these cases do nothing.
            case R.id.iv_login_qq:
                break;
            case R.id.iv_login_wx:
                break;
        }
    }
}
