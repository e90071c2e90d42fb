// Stand-in for the cjj MaterialRefreshLayout (not served by Maven Central): only the members this app calls.
package com.cjj;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A pull released past a threshold refreshes (pulled down with the content at its top) or loads
 * more (pulled up with the content at its bottom, when load-more is on). Each runs once until its
 * finish call.
 */
public class MaterialRefreshLayout extends FrameLayout {
    private static final int PULL_DP = 64;
    private MaterialRefreshListener mListener;
    private boolean mLoadMore;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private float mDownY;

    public MaterialRefreshLayout(Context context) {
        super(context);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaterialRefreshListener(MaterialRefreshListener listener) {
        mListener = listener;
    }

    public void setLoadMore(boolean loadMore) {
        mLoadMore = loadMore;
    }

    public void autoRefresh() {
        if (mListener != null && !mRefreshing && !mLoadingMore) {
            mRefreshing = true;
            mListener.onRefresh(this);
        }
    }

    public void autoRefreshLoadMore() {
        if (mListener != null && mLoadMore && !mRefreshing && !mLoadingMore) {
            mLoadingMore = true;
            mListener.onRefreshLoadMore(this);
        }
    }

    public void finishRefresh() {
        mRefreshing = false;
    }

    public void finishRefreshLoadMore() {
        mLoadingMore = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            return true;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && content != null) {
            float pulledDp = (ev.getY() - mDownY) / getResources().getDisplayMetrics().density;
            if (pulledDp > PULL_DP && !content.canScrollVertically(-1)) {
                autoRefresh();
            } else if (pulledDp < -PULL_DP && !content.canScrollVertically(1)) {
                autoRefreshLoadMore();
            }
        }
        return handled;
    }
}
