/*
 * Shows the signed-in user's profile screen and lets the user change phone number and user type,
 * change the password, log out and install a newer app build. getUser posts the saved login id,
 * keeps the raw JSON in result and the parsed MineUserBean in user, and fills the name, phone and
 * type labels. ChangeUser builds an update request from user plus whatever was just entered, then
 * refetches. update fetches the server version and stores url and vcode, which showAlert needs to
 * start the download. ChangeUser refuses to act while user is unset, and showAlert refuses while
 * url is empty.
 */
package com.velvadex.zmhq.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidkun.com.versionupdatelibrary.entity.VersionUpdateConfig;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bigkoo.pickerview.OptionsPickerView;
import com.velvadex.zmhq.R;
import com.velvadex.zmhq.base.Constants;
import com.velvadex.zmhq.activity.ChangePsw;
import com.velvadex.zmhq.activity.LoginAct;
import com.velvadex.zmhq.base.BaseFragment;
import com.velvadex.zmhq.base.XutilsHttp;
import com.velvadex.zmhq.bean.MineUserBean;
import com.velvadex.zmhq.bean.versionbean;
import com.velvadex.zmhq.utils.JsonUtil;
import com.velvadex.zmhq.utils.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MineFragment extends BaseFragment {
    Unbinder unbinder;

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.ll_help)
    LinearLayout llHelp;
    @BindView(R.id.tv_now_code)
    TextView tvNowCode;
    @BindView(R.id.tv_update)
    TextView tvUpdate;

    /**
     * Download path and server version code from the last update() answer. They stay empty until
     * then, and showAlert reports an empty url as an error.
     */
    String url = "";
    String vcode = "";

    /**
     * Picker labels. Their order must match the code mapping in getUser and ChangeUser: index 0 to
     * 001-001-001, index 1 to 001-001-002, index 2 to 001-001-003.
     */
    private ArrayList<String> options_type = new ArrayList<>();

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        // Inflated with no parent, so no layout params from the container are applied to the root
        // view.
        return inflater.inflate(R.layout.mine_fragment, null);
    }

    @Override
    protected void bindViews(View view) {
        // Fields are bound before getUser, so its response callback can write into tvName, tvPhone
        // and tvType.
        unbinder = ButterKnife.bind(this, rootView);
        getUser();
    }

    @Override
    protected void processLogic() {
        // Each call appends the three labels again, so this must run once per fragment or the
        // picker shows duplicates.
        options_type.add("种植户");
        options_type.add("收购企业");
        options_type.add("其他");

    }

    /**
     * Raw JSON of the last user query, passed unchanged to the password screen; user is null until
     * the first query answers.
     */
    private String result = "";
    private MineUserBean user;

    /**
     * Last type code chosen in ChangeUser. A label with no matching code leaves the previous code
     * here.
     */
    private String type = "";

    @Override
    protected void setListener() {

        // Falls back to 1.0 when the package lookup fails.
        String versionName = "1.0";
        try {
            versionName = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        tvNowCode.setText("当前用户版本 V" + versionName);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields and clears their listeners. bindViews must have run first, since
        // unbinder is only set there.
        unbinder.unbind();
    }

    @OnClick({R.id.ll_chang_psw, R.id.tv_update, R.id.ll_phone, R.id.ll_type, R.id.iv_head, R.id.tv_name, R.id.ll_help, R.id.btn_exit})
    public void onViewClicked(View view) {
        // Ids listed in @OnClick with no case here (iv_head, tv_name and ll_help) take no action.
        switch (view.getId()) {
            case R.id.ll_phone:
                //修改手机号
                EditAlertView();
                break;
            case R.id.ll_type:
                //修改用户类型
                showType();
                break;
            case R.id.tv_update:
                showAlert();
                break;
            case R.id.btn_exit:
                //退出
                SharedPrefsUtil.remove(mContext, "IsLogin");
                intent2Activity(LoginAct.class);
                mContext.finish();
                break;
            case R.id.ll_chang_psw:
                //修改密码
                Intent i = new Intent(mContext, ChangePsw.class);
                // result is an empty string if the user query has not answered yet.
                i.putExtra("user", result);
                startActivity(i);
                break;
        }

    }

    private void showType() {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options_type.get(options1);
                ChangeUser("", tx);
            }
        }).setTitleText("用户类型选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(options_type);//一级选择器
        pvOptions.show();
    }

    public void getUser() {

        Map<String, String> map = new HashMap<>();
        map.put("id", SharedPrefsUtil.getValue(mContext, "Login_Id", ""));

        XutilsHttp.getInstance().Post(Constants.BaseUrl + "user/query/", map, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String results) {
                Log.i("query", results);
                result = results;
                user = JsonUtil.fromJson(result, MineUserBean.class);
                tvName.setText(user.getUser().getLoginName().trim());
                tvPhone.setText(user.getUser().getPhone());


                // Example: a type of 001-001-002 shows the second picker label. Any code outside
                // the three gives an empty label.
                String type = user.getUser().getType();
                if (type.equals("001-001-001")) {
                    type = "种植户";

                } else if (type.equals("001-001-002")) {
                    type = "收购企业";

                } else if (type.equals("001-001-003")) {
                    type = "其他";

                } else {
                    type = "";
                }

                tvType.setText(type);


            }

            // Failures are ignored, so the labels keep their earlier text.
            @Override
            public void onError(String result) {

            }
        }, mContext);
    }


    /**
     * An empty phone or userType means keep the value from the last query. For example, passing an
     * empty phone and the label at index 1 sends type 001-001-002 with the stored phone, address
     * and enterprise code.
     */
    private void ChangeUser(String phone, String userType) {
        // 用户信息还没取到或获取失败时无法提交
        if (user == null) {
            showToast(getString(R.string.connect_error));
            return;
        }

        if (userType.equals("种植户")) {
            type = "001-001-001";
        } else if (userType.equals("收购企业")) {
            type = "001-001-002";
        } else if (userType.equals("其他")) {
            type = "001-001-003";
        }
        Map<String, String> map = new HashMap<>();

        // Login id, name and password come from saved preferences, not from the query result, and
        // are sent as stored.
        map.put("id", SharedPrefsUtil.getValue(mContext, "Login_Id", ""));
        map.put("loginName", SharedPrefsUtil.getValue(mContext, "Login_name", ""));
        map.put("password", SharedPrefsUtil.getValue(mContext, "Login_psw", ""));
        if (phone.equals("")) {
            map.put("phone", user.getUser().getPhone().toString());
        } else {
            map.put("phone", phone);
        }
        if (userType.equals("")) {
            map.put("type", user.getUser().getType().toString());
        } else {
            map.put("type", type);
        }

        map.put("address", user.getUser().getAddress().toString());
        map.put("enterpriseCode", user.getUser().getEnterpriseCode());

        XutilsHttp.getInstance().Post(Constants.BaseUrl + "user/updateUser", map, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                Log.i("updateUser", result);
                showToast("更改成功");
                // The labels are set from the entered values at once; the refetch from getUser
                // then overwrites them with what the server holds.
                getUser();
                if (!phone.equals("")) {
                    tvPhone.setText(phone);
                }
                if (!userType.equals("")) {
                    tvType.setText(userType);
                }

            }

            @Override
            public void onError(String result) {

            }
        }, mContext);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again, it reloads the profile and repeats the
        // version check.
        if (!hidden) {
            getUser();
            update();
        }
    }

    private void update() {

        Map<String, String> map = new HashMap<>();

        XutilsHttp.getInstance().Post(Constants.BaseUrl + "version/getAppVersion/", map, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                Log.i("getAppVersion", result);

                // Example: server vcode 5 against local versionCode 4 shows tvUpdate, and a server
                // vcode of 4 or lower hides it.
                int version_code = getLocalVersion(mContext);
                //新版本 VERSION
                versionbean bean = JsonUtil.fromJson(result, versionbean.class);
                // url and vcode are kept even when no newer build exists, so showAlert only checks
                // that url is non-empty.
                url = bean.getData().getDownPath();
                vcode = bean.getData().getVcode() + "";
                if (bean.getData().getVcode() > version_code) {
                    tvUpdate.setVisibility(View.VISIBLE);
                } else {
                    tvUpdate.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String result) {
            }
        }, mContext);
    }

    private void showAlert() {

        if (!url.equals("")) {

            new AlertView("提示", "发现新版本，是否升级", null,
                    new String[]{"确定", "取消"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {

                    // Position 0 is the first of the two buttons, the confirm one; other choices
                    // do nothing here.
                    if (position == 0) {
                        VersionUpdateConfig.getInstance().setContext(mContext)

                                .setDownLoadURL(url)
                                .setNewVersion(vcode)
                                .setNotificationIconRes(R.mipmap.ic_launcher)
                                .setNotificationSmallIconRes(R.mipmap.ic_launcher)
                                .setNotificationTitle("版本升级")
                                .startDownLoad();
                        showToast("开始下载，稍后进行安装");
                        // The label is hidden once the download starts, so the prompt is not
                        // offered again until update() shows it.
                        tvUpdate.setVisibility(View.GONE);
                    }

                }
            }).show();
        } else {
            showToast("更新错误！");
        }
    }


    /**
     * Kept as fields so the focus and click listeners created in EditAlertView can reach the
     * current dialog, input and input method manager.
     */
    private EditText etName;
    private AlertView mAlertViewExt;
    private InputMethodManager imm;

    private void EditAlertView() {
        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        ViewGroup extView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.alertext_form, null);
        etName = (EditText) extView.findViewById(R.id.etName);
        etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(android.view.View view, boolean focus) {
                //输入框出来则往上移
                boolean isopen = imm.isActive();
                // Raises the dialog by 120 while the field has focus and the input method is
                // active, and resets it to 0 otherwise.
                mAlertViewExt.setMarginBottom(isopen && focus ? 120 : 0);
            }
        });
        mAlertViewExt = new AlertView("提示", "请输入要更改的手机号！", "取消", null, new String[]{"完成"}, mContext, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                String etNameStr = etName.getText().toString();
                // The empty check runs before the position test, so any button that reaches this
                // listener shows the toast when the field is blank.
                if (TextUtils.isEmpty(etNameStr)) {
                    showToast("您输入的内容不能为空");
                    return;
                }
                if (position == 0) {
                    // Only the length is checked: exactly 11 characters passes, so a 10-character
                    // entry is rejected with a toast.
                    if (etName.getText().toString().length() != 11) {
                        showToast("请输入正确手机号");
                    } else {
                        ChangeUser(etName.getText().toString(), "");
                    }

                } else {
                    mAlertViewExt.dismiss();
                }


            }
        });
        mAlertViewExt.show();
        mAlertViewExt.addExtView(extView);
    }

    // 得到本地版本
    public int getLocalVersion(Context ctx) {
        // Returns 0 when the package cannot be found, so any positive server vcode then counts as
        // newer.
        int localVersion = 0;
        try {
            PackageInfo packageInfo = ctx.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0);
            localVersion = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }
}
