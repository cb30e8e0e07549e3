/*
 * Lets the logged-in user change their password. initData rebuilds a MineUserBean from the JSON in
 * the "user" intent extra. The change button checks the inputs against the password in shared
 * preferences, then posts the new password. The request also carries the stored login id and name
 * plus the user's phone, type, address and enterprise code. On a response the stored password is
 * updated and the screen closes; an error only shows a toast.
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
import com.velvadex.zmhq.bean.MineUserBean;
import com.velvadex.zmhq.utils.AppManager;
import com.velvadex.zmhq.utils.JsonUtil;
import com.velvadex.zmhq.utils.SharedPrefsUtil;

import java.util.HashMap;
import java.util.Map;

public class ChangePsw extends BaseActivity {

    @BindView(R.id.et_old_psw)
    EditText etOldPsw;
    @BindView(R.id.et_psw)
    EditText etPsw;
    @BindView(R.id.et_psw_again)
    EditText etPswAgain;
    private MineUserBean user;

    @Override
    protected void initView() {
        setContentView(R.layout.act_chang_psw);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        String result = getIntent().getStringExtra("user");
        // ChangeUser refuses to submit while user is null.
        user = JsonUtil.fromJson(result, MineUserBean.class);
    }

    @OnClick({R.id.iv_back, R.id.btn_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.btn_change://保存新密码
                ChangeUser();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure: empty old password, empty new password,
     * old password different from the stored one, then new and repeat not matching.
     */
    private void ChangeUser() {
        // 用户信息还没取到或获取失败时无法提交
        if (user == null) {
            showToast(getString(R.string.connect_error));
            return;
        }
        if (etOldPsw.getText().toString().equals("")) {
            showToast("请输入原始密码");
        } else if (etPsw.getText().toString().equals("")) {
            showToast("请输入新密码");
        } else {
            String oldpsw = SharedPrefsUtil.getValue(ct, "Login_psw", "");
            // The old password is compared untrimmed, so "abc " does not match a stored "abc".
            if (!etOldPsw.getText().toString().equals(oldpsw)) {
                showToast("原始密码错误");
            } else {
                // Only here are values trimmed: "abc " and "abc" count as equal, and the trimmed
                // value is what is sent.
                if (!etPsw.getText().toString().trim().equals(etPswAgain.getText().toString().trim())) {
                    showToast("两次密码不一致");
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("id", SharedPrefsUtil.getValue(ct, "Login_Id", ""));
                    map.put("loginName", SharedPrefsUtil.getValue(ct, "Login_name", ""));
                    map.put("password", etPsw.getText().toString().trim());
                    // The user's phone, type, address and enterprise code are sent back unchanged
                    // along with the new password.
                    map.put("phone", user.getUser().getPhone().toString());
                    map.put("type", user.getUser().getType().toString());
                    map.put("address", user.getUser().getAddress().toString());
                    map.put("enterpriseCode", user.getUser().getEnterpriseCode());
                    XutilsHttp.getInstance().Post(Constants.BaseUrl + "user/updateUser", map, new XutilsHttp.XCallBack() {
                        @Override
                        public void onResponse(String result) {
                            Log.i("updateUser", result);
                            showToast("更改成功");
                            // Stores the same trimmed value that was sent, so the next
                            // old-password check accepts it.
                            SharedPrefsUtil.putValue(ct, "Login_psw", etPsw.getText().toString().trim());
                            AppManager.getAppManager().finishActivity();
                        }

                        @Override
                        public void onError(String result) {
                            showToast(getString(R.string.connect_error));
                        }
                    }, ct);
                }
            }
        }
    }
}
