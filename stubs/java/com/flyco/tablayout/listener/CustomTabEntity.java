// Stand-in for com.flyco.tablayout (FlycoTabLayout, not served by Maven Central): only the members this app calls.
package com.flyco.tablayout.listener;

/**
 * One tab of a CommonTabLayout: its title and the icons shown when it is selected or not.
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
