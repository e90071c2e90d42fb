/*
 * Shows a scrollable tab strip over a ViewPager, with one FragmentActivityMyJoin page per tab
 * title. initView builds the titles first, then creates one fragment per title, so mTitles and
 * mSubs have the same length and index i in one matches index i in the other. The adapter reads
 * both lists by position.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.base.BaseActivity;
import com.common.LSharePreference;
import com.quarevex.FragmentActivityMyJoin;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.mmy.R;
import org.obvaren.mmy.databinding.ActivityAddActivityProductBinding;

public class ActivityAddActivityProduct extends BaseActivity {
    private ActivityAddActivityProductBinding mBinding = null;

    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> mSubs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_activity_product);
        initView();
    }

    private void initView() {
        initToolBar(mBinding.toolbar);
        mTitles.add("所有状态");
        mTitles.add("限时抢购");

        // The two extra tabs appear only when the stored "acitve_version" string equals "1", which
        // gives 5 tabs instead of 3.
        if (LSharePreference.getInstance(context).getString("acitve_version", "").equals("1")) {
            mTitles.add("参与拼团");
            mTitles.add("参与砍价");
        }
        mTitles.add("未参与");


        for (int i = 0; i < mTitles.size(); i++) {
            Fragment fragment = new FragmentActivityMyJoin();
            mSubs.add(fragment);
        }
        mBinding.vpContainer.setAdapter(new SubFragmentAdapter(getSupportFragmentManager()));
        mBinding.topTab.setupWithViewPager(mBinding.vpContainer);
        // Scrollable mode lets up to five titles run past the screen width instead of being
        // squeezed.
        mBinding.topTab.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    private class SubFragmentAdapter extends FragmentPagerAdapter {

        public SubFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int pos) {
            Fragment fragment = mSubs.get(pos);
            Bundle b = new Bundle();
            // Each page learns only its index, so the meaning of an index shifts with the
            // preference: "未参与" arrives as pos 2 with 3 tabs but as pos 4 with 5.
            b.putInt("pos", pos);
            fragment.setArguments(b);
            return fragment;
        }

        @Override
        public int getCount() {
            return mSubs.size();
        }

        @Override
        public CharSequence getPageTitle(int pos) {
            return mTitles.get(pos);
        }
    }
}
