package com.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.base.BaseCompanyFragment;

import java.util.List;

/**
 * Pages of the company screen, one fragment each; the outer header asks a page whether it can
 * still scroll.
 */
public class MyViewPagerAdapter extends FragmentPagerAdapter {

    private List<BaseCompanyFragment> fragmentList;

    public MyViewPagerAdapter(FragmentManager fm, List<BaseCompanyFragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public BaseCompanyFragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    public boolean canScrollVertically(int index, int direction) {
        return getItem(index).canScrollVertically(direction);
    }
}
