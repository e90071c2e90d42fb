// Stand-in for com.amap.api.services (AMap search SDK, which only asks AMap's servers): only the members this app calls.
package com.amap.api.services.core;

/**
 * A place found: its title, its address (the snippet), its point and the city it lies in.
 */
public class PoiItem {
    private final LatLonPoint point;
    private final String title;
    private final String snippet;
    private String cityName;

    public PoiItem(String id, LatLonPoint point, String title, String snippet) {
        this.point = point;
        this.title = title;
        this.snippet = snippet;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }
}
