// Stand-in for the app's API server (it can't be had): the product and category paths.
package org.obvaren.stub;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

final class ProductApi {
    static void register(Map<String, Handler> routes) {
        routes.put("apps/product/category", ProductApi::category);
    }

    /** The top-level categories (no parent): {"category":[{cid, name, logo, pid}]}. */
    static JSONObject category(Request r) {
        JSONObject list = new JSONObject();
        list.put("category", r.data().where("category", "pid", 0));
        return ApiServer.ok(list);
    }
}
