// Stand-in for com.amap.api.services (AMap search SDK, which only asks AMap's servers): only the members this app calls.
package com.amap.api.services.help;

public class InputtipsQuery {
    final String keyword;
    final String city;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }
}
