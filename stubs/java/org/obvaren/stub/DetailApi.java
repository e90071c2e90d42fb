// Stand-in for the app's API server (it can't be had): the product detail, collect and add-to-cart paths.
package org.obvaren.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class DetailApi {
    static void register(Map<String, Handler> routes) {
        routes.put("apps/product/detail", DetailApi::detail);
        routes.put("apps/member/collect", DetailApi::collect);
        routes.put("apps/cart/add", DetailApi::addCart);
    }

    /**
     * Product "id" with its shop, pictures, specs, wholesale prices, activity and up to four other
     * products of its shop. A guest may look; a token that matches no member gets 40004. The
     * description is a page the server then holds, its pictures linked as the app's picture viewer
     * expects.
     */
    static JSONObject detail(Request r) throws Exception {
        JSONObject member = r.member();
        if (member == null && !r.param("token").isEmpty()) {
            return ApiServer.notLoggedIn();
        }
        JSONObject product = r.data().find("product", "product_id", r.param("id"));
        if (product == null) {
            return ApiServer.fail("40001", "商品不存在");
        }
        String id = product.getString("product_id");
        String base = r.server.baseUrl();
        JSONObject company = r.data().find("company", "company_id", product.get("company_id"));
        JSONObject detail = new JSONObject(true);
        for (String key : new String[]{"product_id", "title", "short_title", "price", "oprice", "num", "sale_num", "company_id"}) {
            detail.put(key, product.get(key));
        }
        detail.put("company_name", company.get("name"));
        detail.put("logo", company.get("logo"));
        detail.put("business", company.get("business"));
        detail.put("service_phone", company.get("subphone"));
        List<String> imgs = product.getJSONArray("imgs").toJavaList(String.class);
        StringBuilder page = new StringBuilder("<html><head><title>" + product.get("title") + "</title></head><body><p>" + product.get("short_title") + "</p>");
        for (int i = 0; i < imgs.size(); i++) {
            page.append("<a href=\"http://shopsite.m.shopsite.example/?flag=clickimg&index=").append(i).append("\"><img width=\"100%\" src=\"").append(imgs.get(i)).append("\"></a>");
        }
        r.data().files.put("detail-" + id + ".html", (page + "</body></html>").getBytes(StandardCharsets.UTF_8));
        r.data().files.put("service-" + product.get("company_id") + ".html", ("<html><head><title>" + company.get("name") + "</title></head><body><p>"
                + company.get("contact_user") + " " + company.get("subphone") + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
        detail.put("weburl", base + "files/detail-" + id + ".html?id=" + id);
        detail.put("shareurl", base + "files/detail-" + id + ".html?id=" + id);
        detail.put("share_img", product.get("img"));
        detail.put("user_service_url", base + "files/service-" + product.get("company_id") + ".html");
        detail.put("content_img", imgs);
        detail.put("collect_code", member != null && !collected(r, member, id).isEmpty() ? "40006" : "40005");
        JSONObject activity = r.data().find("product_activity", "product_id", id);
        detail.put("activity_status", activity == null ? "0" : activity.getString("activity_status"));
        String end = activity == null ? null : activity.getString("end_time");
        detail.put("residue_time", end == null ? "" : String.valueOf(Math.max(0,
                (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(end).getTime() - System.currentTimeMillis()) / 1000)));
        detail.put("dingjin", "0");
        detail.put("dingjin_detail", "");
        detail.put("score_member", "");
        detail.put("give_score", "");
        detail.put("product_comment", String.valueOf(r.data().where("comment", "product_id", id).size()));
        detail.put("show_coupon", r.data().where("coupon", "company_id", product.get("company_id")).isEmpty() ? "0" : "1");

        JSONArray specs = new JSONArray();
        Set<String> spec1 = new LinkedHashSet<>();
        Set<String> spec2 = new LinkedHashSet<>();
        for (JSONObject spec : r.data().where("spec", "product_id", id)) {
            JSONObject s = new JSONObject(true);
            for (String key : new String[]{"spec_id", "spec1", "price", "stock", "img"}) {
                s.put(key, spec.get(key));
            }
            s.put("spec2", spec.getString("spec2") == null ? "" : spec.getString("spec2"));
            spec1.add(s.getString("spec1"));
            if (!s.getString("spec2").isEmpty()) {
                spec2.add(s.getString("spec2"));
            }
            specs.add(s);
        }
        JSONArray more = new JSONArray();
        for (JSONObject tier : r.data().where("wholesale", "product_id", id)) {
            String num1 = tier.getString("min");
            String num2 = tier.getString("max");
            more.add(new JSONObject(true).fluentPut("num1", num1 + "件").fluentPut("num2", num2.isEmpty() ? "以上" : "至" + num2 + "件")
                    .fluentPut("num1_value", num1).fluentPut("num2_value", num2).fluentPut("price", "￥" + tier.get("price")));
        }
        JSONArray recommend = new JSONArray();
        for (JSONObject other : r.data().where("product", "company_id", product.get("company_id"))) {
            if (recommend.size() < 4 && !other.getString("product_id").equals(id) && "0".equals(other.getString("status"))) {
                recommend.add(new JSONObject(true).fluentPut("product_id", other.get("product_id")).fluentPut("title", other.get("title"))
                        .fluentPut("img", other.get("img")).fluentPut("price", other.get("price")));
            }
        }
        return ApiServer.ok(new JSONObject(true).fluentPut("detail", detail).fluentPut("carousel", imgs).fluentPut("spec", specs)
                .fluentPut("spec1", spec1).fluentPut("spec2", spec2).fluentPut("more", more).fluentPut("recommend", recommend));
    }

    /** The member's collect records of the product. */
    private static List<JSONObject> collected(Request r, JSONObject member, String productId) {
        List<JSONObject> found = r.data().where("collect", "member_id", member.get("id"));
        found.removeIf(c -> !c.getString("product_id").equals(productId));
        return found;
    }

    /** Puts product "id" into the member's collection ("type" 1) or takes it out (2). */
    static JSONObject collect(Request r) {
        JSONObject member = r.member();
        if (member == null) {
            return ApiServer.notLoggedIn();
        }
        JSONObject product = r.data().find("product", "product_id", r.param("id"));
        if (product == null) {
            return ApiServer.fail("40001", "商品不存在");
        }
        List<JSONObject> mine = collected(r, member, product.getString("product_id"));
        r.data().table("collect").removeAll(mine);
        if (r.param("type").equals("1")) {
            r.data().table("collect").add(new JSONObject(true).fluentPut("member_id", member.get("id")).fluentPut("product_id", product.get("product_id")));
        }
        return ApiServer.ok(new JSONObject().fluentPut("collect_code", r.param("type").equals("1") ? "40006" : "40005"));
    }

    /**
     * Adds "nums" of product "id" in spec "spec_id" to the cart of the member whose token comes as
     * "uuid"; a line of the same product and spec grows. The spec must be the product's (when it
     * has specs) and the cart may not hold more than its stock.
     */
    static JSONObject addCart(Request r) {
        JSONObject member = r.param("uuid").isEmpty() ? null : r.data().find("member", "token", r.param("uuid"));
        if (member == null) {
            return ApiServer.notLoggedIn();
        }
        JSONObject product = r.data().find("product", "product_id", r.param("id"));
        if (product == null) {
            return ApiServer.fail("40001", "商品不存在");
        }
        List<JSONObject> specs = r.data().where("spec", "product_id", product.get("product_id"));
        JSONObject spec = r.data().find("spec", "spec_id", r.param("spec_id"));
        if (!specs.isEmpty() && !specs.contains(spec)) {
            return ApiServer.fail("40001", "请选择商品规格");
        }
        int nums = r.param("nums").matches("\\d{1,6}") ? Integer.parseInt(r.param("nums")) : 0;
        if (nums < 1) {
            return ApiServer.fail("40001", "购买数量不能为0");
        }
        Object specId = spec == null ? "" : spec.get("spec_id");
        JSONObject line = null;
        for (JSONObject cart : r.data().where("cart", "member_id", member.get("id"))) {
            if (cart.getString("product_id").equals(product.getString("product_id")) && cart.getString("spec_id").equals(String.valueOf(specId))) {
                line = cart;
            }
        }
        int total = nums + (line == null ? 0 : line.getIntValue("num"));
        if (total > (spec == null ? product.getIntValue("num") : spec.getIntValue("stock"))) {
            return ApiServer.fail("40001", "该规格库存不足");
        }
        if (line == null) {
            line = new JSONObject(true).fluentPut("cart_id", r.data().nextId("cart", "cart_id")).fluentPut("member_id", member.get("id"))
                    .fluentPut("product_id", product.get("product_id")).fluentPut("spec_id", specId);
            r.data().table("cart").add(line);
        }
        line.put("num", total);
        return ApiServer.ok(line).fluentPut("hint", "加入购物车成功");
    }
}
