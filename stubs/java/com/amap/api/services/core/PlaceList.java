// Part of the stand-in for com.amap.api.services (AMap search SDK, which only asks AMap's servers): the place list searched instead.
package com.amap.api.services.core;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The places in /places.json on the class path, each {name, address, district, city, lat, lng}.
 */
public class PlaceList {
    private static JSONArray places;

    private static synchronized JSONArray all() {
        if (places == null) {
            try (InputStream in = PlaceList.class.getResourceAsStream("/places.json")) {
                places = JSON.parseArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return places;
    }

    /**
     * The places whose name or address holds the keyword, those in the city first. The city may
     * name the place's city, its city and district ("北京市朝阳区") or a part of them ("北京");
     * an empty city is the whole country. With cityOnly, places elsewhere are left out.
     */
    public static List<JSONObject> find(String keyword, String city, boolean cityOnly) {
        List<JSONObject> inCity = new ArrayList<>();
        List<JSONObject> elsewhere = new ArrayList<>();
        for (int i = 0; i < all().size(); i++) {
            JSONObject p = all().getJSONObject(i);
            if (!p.getString("name").contains(keyword) && !p.getString("address").contains(keyword)) {
                continue;
            }
            String cityDistrict = p.getString("city") + p.getString("district");
            if (TextUtils.isEmpty(city) || city.contains(p.getString("city")) || cityDistrict.contains(city)) {
                inCity.add(p);
            } else if (!cityOnly) {
                elsewhere.add(p);
            }
        }
        inCity.addAll(elsewhere);
        return inCity;
    }

    public static LatLonPoint point(JSONObject place) {
        return new LatLonPoint(place.getDoubleValue("lat"), place.getDoubleValue("lng"));
    }
}
