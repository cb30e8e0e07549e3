/*
 * Hosts FujinDetailsFragment in the layout's fl_content container under the tag
 * "FujinDetailsFragment"; the activity loads no data of its own, so initData is empty.
 */
package com.velvadex.zmhq.activity;

import com.velvadex.zmhq.R;
import com.velvadex.zmhq.base.BaseActivity;
import com.velvadex.zmhq.ui.fragment.FujinDetailsFragment;

/**
 * 附近行情activity
 */

public class FujinDetailsAct extends BaseActivity {
    @Override
    protected void initView() {
        setContentView(R.layout.act_fujin_details);
        FujinDetailsFragment mFujinDetailsFragment = new FujinDetailsFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, mFujinDetailsFragment, "FujinDetailsFragment").commit();
    }

    @Override
    protected void initData() {

    }
}
