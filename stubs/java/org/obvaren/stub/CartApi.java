// Stand-in for the app's API server (it can't be had): the cart paths, over each member's lines in the cart table.
package org.obvaren.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class CartApi {
    /** Lines on a page of apps/cart/index. */
    static final int PAGE_SIZE = 10;
    /** The name of a spec's first value; the data names none. */
    static final String TITLE1 = "规格";

    static void register(Map<String, Handler> routes) {
        routes.put("apps/cart/index", CartApi::index);
        routes.put("apps/cart/updateNum", CartApi::updateNum);
        routes.put("apps/cart/del", CartApi::del);
        routes.put("apps/cart/delcart", CartApi::delcart);
        routes.put("apps/cart/getSpecInfo", CartApi::getSpecInfo);
        routes.put("apps/cart/updateSpecInfo", CartApi::updateSpecInfo);
    }

    /**
     * A page of the member's lines, newest first, grouped by shop in the order the shops come:
     * {"cart_list":[{company_id, company_logo, company_name, product_list:[line]}]}. A visitor's
     * cart is empty.
     */
    static JSONObject index(Request r) {
        JSONObject member = r.member();
        List<JSONObject> lines = r.data().where("cart", "member_id", member == null ? "" : member.get("id"));
        lines.sort((a, b) -> b.getIntValue("cart_id") - a.getIntValue("cart_id"));
        int page = r.param("page").isEmpty() ? 1 : Integer.parseInt(r.param("page"));
        int from = Math.min(lines.size(), (page - 1) * PAGE_SIZE);
        Map<String, JSONObject> shops = new LinkedHashMap<>();
        for (JSONObject cart : lines.subList(from, Math.min(lines.size(), from + PAGE_SIZE))) {
            JSONObject product = r.data().find("product", "product_id", cart.get("product_id"));
            JSONObject shop = shops.computeIfAbsent(product.getString("company_id"), id -> {
                JSONObject company = r.data().find("company", "company_id", id);
                return new JSONObject(true).fluentPut("company_id", id).fluentPut("company_logo", company.get("logo"))
                        .fluentPut("company_name", company.get("name")).fluentPut("product_list", new JSONArray());
            });
            shop.getJSONArray("product_list").add(line(r, cart, product));
        }
        return ApiServer.ok(new JSONObject().fluentPut("cart_list", shops.values()));
    }

    /** Sets the number of the member's line "id" to "nums", from 1 up to its spec's stock. */
    static JSONObject updateNum(Request r) {
        JSONObject cart = own(r, r.param("id"));
        if (cart == null) {
            return r.member() == null ? ApiServer.notLoggedIn() : ApiServer.fail("40001", "购物车里没有这件商品");
        }
        JSONObject product = r.data().find("product", "product_id", cart.get("product_id"));
        JSONObject spec = spec(r, product, cart.getString("spec_id"));
        JSONObject fault = checkNum(r.param("nums"), spec);
        if (fault != null) {
            return fault;
        }
        cart.put("num", Integer.parseInt(r.param("nums")));
        return ApiServer.ok(cart).fluentPut("hint", "修改成功");
    }

    /** Removes the member's lines whose ids are in "id" (comma-joined). */
    static JSONObject del(Request r) {
        JSONObject member = r.member();
        if (member == null) {
            return ApiServer.notLoggedIn();
        }
        List<String> ids = Arrays.asList(r.param("id").split(","));
        boolean removed = r.data().table("cart").removeIf(cart -> mine(cart, member) && ids.contains(cart.getString("cart_id")));
        return removed ? ApiServer.ok(ids).fluentPut("hint", "删除成功") : ApiServer.fail("40001", "购物车里没有这件商品");
    }

    /** Removes the member's invalid lines. */
    static JSONObject delcart(Request r) {
        JSONObject member = r.member();
        if (member == null) {
            return ApiServer.notLoggedIn();
        }
        r.data().table("cart").removeIf(cart -> {
            JSONObject product = r.data().find("product", "product_id", cart.get("product_id"));
            return mine(cart, member) && !valid(product, spec(r, product, cart.getString("spec_id")));
        });
        return ApiServer.ok(new JSONArray()).fluentPut("hint", "清除成功");
    }

    /**
     * The specs of product "id": {"spec_list":[{spec_id, spec1, spec2, title1, title2, img, price,
     * stock}], "spec1":[its values], "spec2":[]}; the specs in the data have one value each.
     */
    static JSONObject getSpecInfo(Request r) {
        if (r.member() == null) {
            return ApiServer.notLoggedIn();
        }
        List<JSONObject> specs = r.data().where("spec", "product_id", r.param("id"));
        if (specs.isEmpty()) {
            return ApiServer.fail("40001", "商品不存在");
        }
        JSONArray list = new JSONArray();
        Set<String> spec1 = new LinkedHashSet<>();
        for (JSONObject spec : specs) {
            spec1.add(spec.getString("spec1"));
            list.add(new JSONObject(true).fluentPut("spec_id", spec.get("spec_id")).fluentPut("spec1", spec.get("spec1"))
                    .fluentPut("spec2", "").fluentPut("title1", TITLE1).fluentPut("title2", "")
                    .fluentPut("img", spec.get("img")).fluentPut("price", spec.get("price")).fluentPut("stock", spec.get("stock")));
        }
        return ApiServer.ok(new JSONObject(true).fluentPut("spec_list", list).fluentPut("spec1", spec1).fluentPut("spec2", new JSONArray()));
    }

    /**
     * Gives the member's line "id" the product's spec "spec_id" and "nums" pieces. When another line
     * of the member already holds that spec, the two become one, which keeps the newer line's id
     * and adds the numbers.
     */
    static JSONObject updateSpecInfo(Request r) {
        JSONObject cart = own(r, r.param("id"));
        if (cart == null) {
            return r.member() == null ? ApiServer.notLoggedIn() : ApiServer.fail("40001", "购物车里没有这件商品");
        }
        JSONObject product = r.data().find("product", "product_id", cart.get("product_id"));
        JSONObject spec = spec(r, product, r.param("spec_id"));
        if (spec == null) {
            return ApiServer.fail("40001", "规格不存在");
        }
        JSONObject fault = checkNum(r.param("nums"), spec);
        if (fault != null) {
            return fault;
        }
        int nums = Integer.parseInt(r.param("nums"));
        JSONObject same = null;
        for (JSONObject other : r.data().where("cart", "member_id", cart.get("member_id"))) {
            if (other != cart && other.getString("product_id").equals(cart.getString("product_id"))
                    && other.getString("spec_id").equals(spec.getString("spec_id"))) {
                same = other;
            }
        }
        if (same != null) {
            nums += same.getIntValue("num");
            boolean sameNewer = same.getIntValue("cart_id") > cart.getIntValue("cart_id");
            r.data().table("cart").remove(sameNewer ? cart : same);
            cart = sameNewer ? same : cart;
        }
        cart.put("spec_id", spec.get("spec_id"));
        cart.put("num", nums);
        return ApiServer.ok(cart).fluentPut("hint", "修改成功");
    }

    /** The member's line with the id; null without a member or such a line. */
    private static JSONObject own(Request r, String id) {
        JSONObject member = r.member();
        JSONObject cart = r.data().find("cart", "cart_id", id);
        return member == null || cart == null || !mine(cart, member) ? null : cart;
    }

    private static boolean mine(JSONObject cart, JSONObject member) {
        return cart.getString("member_id").equals(member.getString("id"));
    }

    private static JSONObject spec(Request r, JSONObject product, String specId) {
        JSONObject spec = r.data().find("spec", "spec_id", specId);
        return spec == null || !spec.getString("product_id").equals(product.getString("product_id")) ? null : spec;
    }

    /** A line can be bought while its product is on sale ("0") and its spec is there with stock. */
    private static boolean valid(JSONObject product, JSONObject spec) {
        return "0".equals(product.getString("status")) && spec != null && spec.getIntValue("stock") > 0;
    }

    /** The answer refusing the number, or null when it is from 1 up to the spec's stock. */
    private static JSONObject checkNum(String nums, JSONObject spec) {
        if (!nums.matches("[0-9]+") || Integer.parseInt(nums) < 1) {
            return ApiServer.fail("40001", "数量不能小于1");
        }
        if (spec == null || Integer.parseInt(nums) > spec.getIntValue("stock")) {
            return ApiServer.fail("40001", "库存不足");
        }
        return null;
    }

    /** One line as the app reads it; its unit price is the tier (table "wholesale") holding its number, else the spec's price. */
    static JSONObject line(Request r, JSONObject cart, JSONObject product) {
        JSONObject spec = spec(r, product, cart.getString("spec_id"));
        int num = cart.getIntValue("num");
        JSONArray more = new JSONArray();
        String price = spec == null ? product.getString("price") : spec.getString("price");
        String tierPrice = null;
        for (JSONObject tier : r.data().where("wholesale", "product_id", product.get("product_id"))) {
            more.add(new JSONObject(true).fluentPut("min", tier.get("min")).fluentPut("max", tier.get("max")).fluentPut("price", tier.get("price")));
            if (tierPrice == null && num >= tier.getIntValue("min") && (tier.getString("max").isEmpty() || num <= tier.getIntValue("max"))) {
                tierPrice = tier.getString("price");
            }
        }
        return new JSONObject(true).fluentPut("subid", cart.get("cart_id")).fluentPut("goodid", product.get("product_id"))
                .fluentPut("goodname", product.get("title")).fluentPut("gpic", spec == null ? product.get("img") : spec.get("img"))
                .fluentPut("nums", num).fluentPut("specid", cart.get("spec_id")).fluentPut("stock", spec == null ? 0 : spec.get("stock"))
                .fluentPut("unitprice", tierPrice == null ? price : tierPrice).fluentPut("status", valid(product, spec) ? "1" : "3")
                .fluentPut("spec_info", spec == null ? "" : TITLE1 + " ：" + spec.getString("spec1")).fluentPut("more", more);
    }
}
