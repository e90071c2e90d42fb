// Stand-in for com.amap.api.services (AMap search SDK, which only asks AMap's servers): only the members this app calls.
package com.amap.api.services.help;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceList;

/**
 * A suggested place; its district holds the city and district, e.g. "上海市浦东新区".
 */
public class Tip {
    private final String name;
    private final String address;
    private final String district;
    private final LatLonPoint point;

    Tip(JSONObject place) {
        name = place.getString("name");
        address = place.getString("address");
        district = place.getString("city") + place.getString("district");
        point = PlaceList.point(place);
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getDistrict() {
        return district;
    }

    public LatLonPoint getPoint() {
        return point;
    }
}
