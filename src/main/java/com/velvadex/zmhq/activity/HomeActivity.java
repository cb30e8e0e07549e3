/*
 * Hosts the main screen: a content FrameLayout whose fragment is switched from a bottom bar of
 * tabs. After initView inflates the layout and binds the views, init creates three fragments,
 * highlights the home tab and places HomeFragment in the container. Tab clicks then go through
 * onViewClicked. It updates the highlighted icon and text with setSelectIcon and swaps fragments
 * with switchContent, hiding the one recorded in mUpFragment and showing or adding the new one, so
 * fragments are reused rather than recreated. The rl_fujin tab opens BaiDuAct instead.
 */
package com.velvadex.zmhq.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvadex.zmhq.R;
import com.velvadex.zmhq.base.BaseActivity;
import com.velvadex.zmhq.ui.fragment.ConcernFragment;
import com.velvadex.zmhq.ui.fragment.HomeFragment;
import com.velvadex.zmhq.ui.fragment.MineFragment;

public class HomeActivity extends BaseActivity {
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;

    @BindView(R.id.ivIconHome)
    ImageView ivIconHome;
    @BindView(R.id.tvTextHome)
    TextView tvTextHome;
    @BindView(R.id.ivIconVideo)
    ImageView ivIconVideo;
    @BindView(R.id.tvTextVideo)
    TextView tvTextVideo;
    /**
     * Created once in init and reused on every tab switch.
     */
    private HomeFragment mHomeFragment;
    private MineFragment mMineFragment;
    @BindView(R.id.iv_guanzhu)
    ImageView iv_guanzhu;
    @BindView(R.id.tv_guanzhu)
    TextView tv_guanzhu;
    @BindView(R.id.iv_fujin)
    ImageView iv_fujin;
    @BindView(R.id.tv_fujin)
    TextView tv_fujin;
    /**
     * The fragment currently shown; it becomes the `from` of the next switchContent, so it must be
     * updated after each switch or the wrong fragment gets hidden.
     */
    private Fragment mUpFragment = null;
    /**
     * The previously highlighted icon and text, kept so that setSelectIcon can deselect them.
     */
    private ImageView mSelectIView;
    private TextView mSelectTView;

    private ConcernFragment mConcernFragment; // 关注


    @Override
    protected void initView() {
        setContentView(R.layout.activity_main);
        // Binding must follow setContentView, because every bound id is required and must already
        // exist in the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        init();
    }


    /**
     * Depends on initView having bound the views first, since setSelectIcon dereferences
     * ivIconHome and tvTextHome.
     */
    private void init() {

        mHomeFragment = new HomeFragment();
        mMineFragment = new MineFragment();
        mConcernFragment = new ConcernFragment();

        // On this first call nothing is selected yet, so setSelectIcon only sets the home views.
        setSelectIcon(ivIconHome, tvTextHome);


        // replace installs the first fragment with tag "HomeFragment"; afterwards it reports
        // isAdded, so switchContent only hides and shows it.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content,
                mHomeFragment, "HomeFragment").commit();

        mUpFragment = mHomeFragment;

    }

    /**
     * Deselects the old pair, if any, before selecting the new one, so exactly one tab stays
     * highlighted.
     */
    private void setSelectIcon(ImageView ivIcon, TextView tvText) {
        if (mSelectTView != null)
            mSelectTView.setSelected(false);
        if (mSelectIView != null)
            mSelectIView.setSelected(false);
        mSelectTView = tvText;
        mSelectIView = ivIcon;
        ivIcon.setSelected(true);
        tvText.setSelected(true);
    }

    public void switchContent(Fragment from, Fragment to, String tag) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        // A fragment not yet in the manager is added under tag; an added one is just shown. When
        // from and to are the same fragment, it is hidden and then shown in the same transaction.
        if (!to.isAdded()) {
            fragmentTransaction.hide(from).add(R.id.fl_content, to, tag)
                    .commit();
        } else {
            fragmentTransaction.hide(from).show(to).commit();
        }
    }


    @OnClick({R.id.rl_home, R.id.ivIconHome, R.id.tvTextHome, R.id.rl_video, R.id.ivIconVideo, R.id.tvTextVideo, R.id.rl_fujin, R.id.rl_guanzhu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_home:
            case R.id.ivIconHome:
            case R.id.tvTextHome:
                setSelectIcon(ivIconHome, tvTextHome);
                switchContent(mUpFragment, mHomeFragment, "HomeFragment");
                mUpFragment = mHomeFragment;
                break;
            case R.id.rl_video:
            case R.id.ivIconVideo:
            case R.id.tvTextVideo:
                // The video tab's ids switch to MineFragment.
                setSelectIcon(ivIconVideo, tvTextVideo);
                switchContent(mUpFragment, mMineFragment, "MineFragment");
                mUpFragment = mMineFragment;
                break;

            case R.id.rl_guanzhu:
                 // Only rl_guanzhu reaches this tab; its icon and text are bound without a click
                 // listener.
                 setSelectIcon(iv_guanzhu, tv_guanzhu);
                switchContent(mUpFragment, mConcernFragment, "ConcernFragment");
                mUpFragment = mConcernFragment;
                break;
            case R.id.rl_fujin:

                // No fragment change here, so mUpFragment and the highlighted tab stay as they
                // were.
                forward(BaiDuAct.class);
                break;
        }
    }

}
