// Stand-in for the cjj refresh layout's MaterialRefreshListener (not served by Maven Central): only the members this app calls.
package com.cjj;

public abstract class MaterialRefreshListener {
    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
    }
}
