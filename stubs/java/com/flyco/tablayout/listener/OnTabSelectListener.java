// Stand-in for com.flyco.tablayout (FlycoTabLayout, not served by Maven Central): only the members this app calls.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
