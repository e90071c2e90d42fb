package com.base;

/**
 * A page of the company screen's pager: the outer scrollable header asks it whether it can still
 * scroll and hands it the rest of a fling.
 */
public abstract class BaseCompanyFragment extends BaseFragment {

    public abstract boolean canScrollVertically(int direction);

    public abstract void onFlingOver(int y, long duration);
}
