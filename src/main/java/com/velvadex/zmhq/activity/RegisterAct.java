/*
 * Registration screen that collects a name, a password typed twice, a phone number, a region, a
 * user type and an enterprise code. It checks them locally and posts them as a form map to
 * user/register. initView inflates the layout and binds the views, and initData fills the three
 * user-type labels that the picker shows. The region comes from a city picker and is stored in
 * area as comma-joined text, while the label shows it spaced out. Register maps the chosen label
 * back to a type code by string comparison, so the picker labels and those comparisons must stay
 * identical text.
 */
package com.velvadex.zmhq.activity;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.velvadex.zmhq.R;
import com.velvadex.zmhq.base.Constants;
import com.velvadex.zmhq.base.BaseActivity;
import com.velvadex.zmhq.base.ResultResponse;
import com.velvadex.zmhq.base.XutilsHttp;
import com.velvadex.zmhq.utils.AppManager;
import com.velvadex.zmhq.utils.JsonUtil;
import com.velvadex.zmhq.utils.baidu.ShowCityListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RegisterAct extends BaseActivity {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_psw)
    EditText etPsw;
    @BindView(R.id.et_psw_again)
    EditText etPswAgain;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_user_type)
    TextView tvUserType;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_register)
    Button btnRegister;

    /**
     * Stays null until a city is picked, and Register puts it into the map as it is, null
     * included.
     */
    private String area;
    /**
     * The order matters: index 1 is the only choice that reveals the enterprise-code row, and
     * Register compares these exact strings.
     */
    private ArrayList<String> options_type = new ArrayList<>();

    @Override
    protected void initView() {
        // The content view must be set before ButterKnife.bind, since binding looks each view up
        // in the inflated layout.
        setContentView(R.layout.act_register);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        options_type.add("种植户");
        options_type.add("收购企业");
        options_type.add("其他");
    }

    private void showType() {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this,
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2,
                                                int options3, View v) {
                        // options1 is the index in options_type, so picking the second label
                        // (index 1) shows ll_code and view_code, and index 0 or 2 hides them
                        // again.
                        String tx = options_type.get(options1);
                        if (options1 == 1) {
                            findViewById(R.id.ll_code).setVisibility(View.VISIBLE);
                            findViewById(R.id.view_code).setVisibility(View.VISIBLE);
                        } else {
                            findViewById(R.id.ll_code).setVisibility(View.GONE);
                            findViewById(R.id.view_code).setVisibility(View.GONE);
                        }
                        tvUserType.setText(tx);
                    }
                }).
                setTitleText("用户类型选择").
                        setDividerColor(Color.BLACK).
                        setTextColorCenter(Color.BLACK). //设置选中项文字颜色
                        setContentTextSize(20).
                        build();
        // A single list gives a one-column picker, and its selection index lines up with
        // options_type.
        pvOptions.setPicker(options_type);
        pvOptions.show();
    }

    /**
     * All four clickable views share this handler, and the view id picks the action.
     */
    @OnClick({R.id.iv_back, R.id.tv_area, R.id.tv_user_type, R.id.btn_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.tv_area:
                ShowCityListUtils.getInstance().showCityPicker(ct, new ShowCityListUtils.SelectCity() {
                    @Override
                    public void select(String op1, String op2, String op3) {
                        // For picks "A", "B", "C", area becomes "A,B,C" for the request, while the
                        // label reads "A  B  C" with two spaces between the parts.
                        area = op1 + "," + op2 + "," + op3;
                        tvArea.setText(op1 + "  " + op2 + "  " + op3);
                    }
                });
                break;
            case R.id.tv_user_type:
                showType();
                break;
            case R.id.btn_register:
                Register();
                break;
        }
    }

    private void Register() {
        // Every input is trimmed, so a field holding only spaces counts as empty in the checks
        // below.
        String userName = etName.getText().toString().trim();
        String psw = etPsw.getText().toString().trim();
        String pswAgain = etPswAgain.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String userType = tvUserType.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        // Labels map to codes ending 001, 002 and 003 in picker order, and a label that matches
        // none of them, such as the untouched initial text, becomes an empty string.
        if (userType.equals("种植户")) {
            userType = "001-001-001";
        } else if (userType.equals("收购企业")) {
            userType = "001-001-002";
        } else if (userType.equals("其他")) {
            userType = "001-001-003";
        } else {
            userType = "";
        }
        // The checks run in order: phone present, phone length, name, password, repeated password,
        // then match. The first one that fails shows its toast and stops the request.
        if (phone.equals("")) {
            showToast("请输入手机号码");
            return;
        }
        // Only the character count is checked, so a ten-character entry like "1380000000" is
        // rejected while any eleven characters pass.
        if (phone.length() != 11) {
            showToast("请输入正确手机号码");
            return;
        }
        if (userName.equals("")) {
            showToast("请输入用户名");
            return;
        }
        if (psw.equals("")) {
            showToast("请输入密码");
            return;
        }
        if (pswAgain.equals("")) {
            showToast("请再次输入密码");
            return;
        }
        if (!psw.equals(pswAgain)) {
            showToast("请保持密码输入一致");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("loginName", userName);
        // pswAgain equals psw by this point, so the same password is sent either way.
        map.put("password", pswAgain);
        map.put("phone", phone);
        map.put("address", area);
        map.put("type", userType);
        // The code field's text is sent even when its row is hidden, typically as an empty string.
        map.put("enterpriseCode", code);
        XutilsHttp.getInstance().Post(Constants.BaseUrl + "user/register", map, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                Log.i("register", result);
                // Only a reply that carries data counts as success; the screen then closes.
                ResultResponse<?> response = JsonUtil.fromJson(result, ResultResponse.class);
                // A reply that does not parse, or that parses without data, is sent through
                // onError so it shows the same failure toast as a transport error.
                if (response == null || response.data == null) {
                    onError(result);
                    return;
                }
                showToast("注册成功");
                AppManager.getAppManager().finishActivity();
            }

            @Override
            public void onError(String result) {
                showToast("注册失败");
            }
        }, this);
    }
}
