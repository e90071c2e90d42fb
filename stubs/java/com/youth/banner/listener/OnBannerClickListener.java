// Stand-in for the youth Banner's click listener (not served by Maven Central): the one callback this app gives as a lambda.
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
