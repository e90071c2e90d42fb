// Stand-in for the app's API server (it can't be had): the member's products by activity state.
package org.obvaren.stub;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class JoinApi {
    static void register(Map<String, Handler> routes) {
        routes.put("apps/activity/myJoin", JoinApi::myJoin);
    }

    /**
     * The products of the member's company in state "type": 0 all, 1 flash sale, 2 group buy,
     * 3 bargain (a "join" record of that type), 4 not joined (no "join" record).
     */
    static JSONObject myJoin(Request r) {
        JSONObject member = r.member();
        if (member == null) {
            return ApiServer.notLoggedIn();
        }
        String type = r.param("type");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject product : r.data().where("product", "company_id", member.get("company_id"))) {
            JSONObject join = r.data().find("join", "product_id", product.get("product_id"));
            if (type.equals("0") || (join == null ? "4" : join.getString("type")).equals(type)) {
                list.add(product);
            }
        }
        return ApiServer.ok(list);
    }
}
