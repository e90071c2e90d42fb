// Stand-in for the app's API server (it can't be had): the member, registration and company paths.
package org.obvaren.stub;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

final class MemberApi {
    static void register(Map<String, Handler> routes) {
        routes.put("apps/member/audit", r -> submit(r, "audit"));
        routes.put("apps/register/register", r -> submit(r, "register"));
        routes.put("apps/company/productAdd", MemberApi::productAdd);
    }

    /** Stores what the member sends for an audit or a registration; "id" and "type" name its kind. */
    static JSONObject submit(Request r, String table) {
        JSONObject member = r.member();
        if (member == null) {
            return ApiServer.notLoggedIn();
        }
        if (r.param("id").isEmpty() || r.param("type").isEmpty()) {
            return ApiServer.fail("40001", "请选择认证类型");
        }
        JSONObject record = new JSONObject(true);
        record.put("member_id", member.get("id"));
        copy(r, record);
        r.data().table(table).add(record);
        return ApiServer.ok(record).fluentPut("hint", "提交成功");
    }

    /** Adds a product to the member's company when "id" is empty, else changes that product of it. */
    static JSONObject productAdd(Request r) {
        JSONObject member = r.member();
        if (member == null) {
            return ApiServer.notLoggedIn();
        }
        String companyId = member.getString("company_id");
        if (!r.params.containsKey("id") || companyId == null || companyId.equals("0")) {
            return ApiServer.fail("40001", r.params.containsKey("id") ? "请先完成企业认证" : "缺少商品id");
        }
        JSONObject product = r.data().find("product", "product_id", r.param("id"));
        if (r.param("id").isEmpty()) {
            product = new JSONObject(true);
            product.put("product_id", r.data().nextId("product", "product_id"));
            product.put("company_id", member.get("company_id"));
            product.put("status", "1");
            r.data().table("product").add(product);
        } else if (product == null || !companyId.equals(product.getString("company_id"))) {
            return ApiServer.fail("40001", "商品不存在");
        }
        copy(r, product);
        product.remove("id");
        return ApiServer.ok(product).fluentPut("hint", "提交成功");
    }

    /** Puts the request's parameters, but the token, into the record. */
    private static void copy(Request r, JSONObject record) {
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            if (!e.getKey().equals("token")) {
                record.put(e.getKey(), e.getValue());
            }
        }
    }
}
