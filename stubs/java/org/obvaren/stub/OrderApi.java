// Stand-in for the app's API server (it can't be had): the confirm-order, order and address paths.
package org.obvaren.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OrderApi {
    static final int PAGE_SIZE = 4;
    /** Points that make one yuan. */
    static final BigDecimal POINTS_PER_YUAN = new BigDecimal(100);
    /** The first part of a buy-now line's id. */
    static final String BUY_NOW = "buy";

    static void register(Map<String, Handler> routes) {
        routes.put("apps/order/confirm", OrderApi::confirm);
        routes.put("apps/order/submit", OrderApi::submit);
        routes.put("apps/order/orderinfo", OrderApi::orderinfo);
        routes.put("apps/order/detailNew", OrderApi::detailNew);
        routes.put("apps/address/index", r -> r.member() == null ? ApiServer.notLoggedIn() : ApiServer.ok(addresses(r, r.member())));
    }

    /**
     * What an order would be: the cart lines "subid" names (operate 1), or for buy-now (operate 2)
     * "nums" of product "id" in "specid", outside the cart, as a line whose id names all three so
     * the order can name it. One block per shop with its coupons that fit, the address ("address_id"
     * or the default one), the payment ways, the points offer when "score" is given and the prepay
     * ("yufu") of a group purchase. Code 70000 when nothing can be ordered.
     */
    static JSONObject confirm(Request r) {
        JSONObject member = r.member();
        if (member == null) {
            return ApiServer.notLoggedIn();
        }
        if (r.param("operate").equals("2")) {
            r.params.put("subid", String.join("-", BUY_NOW, r.param("id"), r.param("specid"), r.param("nums")));
        }
        List<JSONObject> lines;
        try {
            lines = lines(r, member);
        } catch (IllegalStateException e) {
            return ApiServer.fail("70000", e.getMessage());
        }
        JSONArray orders = new JSONArray();
        BigDecimal total = BigDecimal.ZERO;
        for (List<JSONObject> shop : shops(lines).values()) {
            JSONObject company = r.data().find("company", "company_id", shop.get(0).get("company_id"));
            JSONArray products = new JSONArray();
            BigDecimal goods = BigDecimal.ZERO;
            for (JSONObject line : shop) {
                JSONObject spec = r.data().find("spec", "spec_id", line.get("spec_id"));
                products.add(new JSONObject(true).fluentPut("subid", line.get("cart_id")).fluentPut("title", line.get("title"))
                        .fluentPut("img", spec.get("img")).fluentPut("spec", spec.get("spec1")).fluentPut("price", line.get("price"))
                        .fluentPut("num", line.get("num")));
                goods = goods.add(line.getBigDecimal("amount"));
            }
            JSONArray coupons = new JSONArray();
            for (JSONObject coupon : r.data().table("coupon")) {
                if (fits(r, member, coupon, company, goods)) {
                    coupons.add(coupon);
                }
            }
            JSONObject freight = r.data().find("freight", "company_id", company.get("company_id"));
            BigDecimal shopTotal = goods.add(freight.getBigDecimal("money"));
            total = total.add(shopTotal);
            orders.add(new JSONObject(true).fluentPut("company_name", company.get("name")).fluentPut("product_list", products)
                    .fluentPut("freight_list", new JSONArray().fluentAdd(freight)).fluentPut("coupon_list", coupons)
                    .fluentPut("preferential", "0").fluentPut("company_total_price", money(shopTotal)).fluentPut("buyer_message", ""));
        }
        JSONObject address = new JSONObject().fluentPut("address_id", "").fluentPut("name", "").fluentPut("phone", "").fluentPut("address", "");
        for (JSONObject a : addresses(r, member)) {
            if (r.param("address_id").isEmpty() ? a.getIntValue("is_default") == 1 : a.getString("address_id").equals(r.param("address_id"))) {
                address = a;
                break;
            }
        }
        String score = r.param("score");
        JSONObject radio = new JSONObject(true).fluentPut("point_score", score)
                .fluentPut("price_point", money(score.isEmpty() ? BigDecimal.ZERO : new BigDecimal(score).divide(POINTS_PER_YUAN)));
        JSONObject list = new JSONObject(true).fluentPut("address", address).fluentPut("order_list", orders)
                .fluentPut("payment_list", r.data().table("payment")).fluentPut("radio", radio)
                .fluentPut("order_total_price", money(total)).fluentPut("yufu", r.param("buy").equals("more") ? money(total) : "");
        return ApiServer.ok(list);
    }

    /**
     * Makes an unpaid order of the cart lines "subid" for the member's address "addressid", with each
     * shop's freight ("kdid") and coupon ("coupon_id"), in the shops' order, less the points "score"
     * when "point" is 1; takes the stock, the lines and the used coupons away.
     */
    static JSONObject submit(Request r) {
        JSONObject member = r.member();
        if (member == null) {
            return ApiServer.notLoggedIn();
        }
        List<JSONObject> lines;
        try {
            lines = lines(r, member);
        } catch (IllegalStateException e) {
            return ApiServer.fail("70000", e.getMessage());
        }
        JSONObject address = r.data().find("address", "address_id", r.param("addressid"));
        if (address == null || !address.getString("member_id").equals(member.getString("id"))) {
            return ApiServer.fail("40001", "请选择收货地址");
        }
        String[] freights = r.param("kdid").split(",", -1);
        String[] coupons = r.param("coupon_id").split(",", -1);
        BigDecimal total = BigDecimal.ZERO;
        JSONArray items = new JSONArray();
        List<JSONObject> used = new ArrayList<>();
        int i = 0;
        for (List<JSONObject> shop : shops(lines).values()) {
            JSONObject company = r.data().find("company", "company_id", shop.get(0).get("company_id"));
            JSONObject freight = r.data().find("freight", "freight_id", i < freights.length ? freights[i] : "");
            if (freight == null || !freight.getString("company_id").equals(company.getString("company_id"))) {
                return ApiServer.fail("40001", "请选择配送方式");
            }
            BigDecimal goods = BigDecimal.ZERO;
            for (JSONObject line : shop) {
                goods = goods.add(line.getBigDecimal("amount"));
                items.add(new JSONObject(true).fluentPut("product_id", line.get("product_id")).fluentPut("spec_id", line.get("spec_id"))
                        .fluentPut("num", line.get("num")).fluentPut("price", line.get("price")));
            }
            BigDecimal shopTotal = goods.add(freight.getBigDecimal("money"));
            JSONObject coupon = r.data().find("coupon", "coupon_id", i < coupons.length ? coupons[i] : "");
            if (coupon != null) {
                if (!fits(r, member, coupon, company, goods) || used.contains(coupon)) {
                    return ApiServer.fail("40001", "优惠券不可用");
                }
                used.add(coupon);
                shopTotal = shopTotal.subtract(coupon.getBigDecimal("money")).max(BigDecimal.ZERO);
            }
            total = total.add(shopTotal);
            i++;
        }
        if (r.param("point").equals("1") && !r.param("score").isEmpty()) {
            total = total.subtract(new BigDecimal(r.param("score")).divide(POINTS_PER_YUAN)).max(BigDecimal.ZERO);
        }
        JSONObject order = new JSONObject(true).fluentPut("order_id", r.data().nextId("order", "order_id")).fluentPut("member_id", member.get("id"))
                .fluentPut("address_id", address.get("address_id")).fluentPut("status", "0").fluentPut("total", money(total))
                .fluentPut("add_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())).fluentPut("items", items)
                .fluentPut("buyer_message", r.param("buyermessade")).fluentPut("order_type", r.param("order_type"))
                .fluentPut("buy", r.param("buy")).fluentPut("group_no", r.param("group_no"));
        r.data().table("order").add(order);
        for (JSONObject line : lines) {
            JSONObject spec = r.data().find("spec", "spec_id", line.get("spec_id"));
            spec.put("stock", spec.getIntValue("stock") - line.getIntValue("num"));
            r.data().table("cart").removeIf(cart -> cart.get("cart_id").equals(line.get("cart_id")));
        }
        for (JSONObject coupon : used) {
            r.data().table("member_coupon").removeIf(mc -> mc.getString("member_id").equals(member.getString("id"))
                    && mc.getString("coupon_id").equals(coupon.getString("coupon_id")));
        }
        return ApiServer.ok(new JSONObject(true).fluentPut("order_id", order.get("order_id")).fluentPut("total", order.get("total")));
    }

    /** The member's order "order_id": address, consignee and price, and a page of other products on sale, best sellers first. */
    static JSONObject orderinfo(Request r) {
        JSONObject order = order(r, r.param("order_id"));
        if (order == null) {
            return r.member() == null ? ApiServer.notLoggedIn() : ApiServer.fail("40001", "订单不存在");
        }
        JSONObject address = r.data().find("address", "address_id", order.get("address_id"));
        JSONObject detail = new JSONObject(true).fluentPut("address_detail", address.get("address"))
                .fluentPut("address_consignee", address.getString("name") + "   " + address.getString("phone")).fluentPut("price", order.get("total"));
        List<String> bought = new ArrayList<>();
        for (Object item : order.getJSONArray("items")) {
            bought.add(((JSONObject) item).getString("product_id"));
        }
        List<JSONObject> products = new ArrayList<>();
        for (JSONObject product : r.data().where("product", "status", "0")) {
            if (!bought.contains(product.getString("product_id"))) {
                products.add(product);
            }
        }
        products.sort((a, b) -> b.getIntValue("sale_num") - a.getIntValue("sale_num"));
        int page = r.param("page").isEmpty() ? 1 : Integer.parseInt(r.param("page"));
        JSONArray list = new JSONArray();
        for (JSONObject product : products.subList(Math.min(products.size(), (page - 1) * PAGE_SIZE), Math.min(products.size(), page * PAGE_SIZE))) {
            list.add(new JSONObject(true).fluentPut("product_id", product.get("product_id")).fluentPut("title", product.get("title"))
                    .fluentPut("img", product.get("img")).fluentPut("price", product.get("price")));
        }
        return ApiServer.ok(new JSONObject(true).fluentPut("order_detail", detail).fluentPut("product_list", list));
    }

    /** The member's order "id": address, address title (consignee and phone), total and line items. */
    static JSONObject detailNew(Request r) {
        JSONObject order = order(r, r.param("id"));
        if (order == null) {
            return r.member() == null ? ApiServer.notLoggedIn() : ApiServer.fail("40001", "订单不存在");
        }
        JSONObject address = r.data().find("address", "address_id", order.get("address_id"));
        JSONArray items = new JSONArray();
        for (Object o : order.getJSONArray("items")) {
            JSONObject item = (JSONObject) o;
            JSONObject spec = r.data().find("spec", "spec_id", item.get("spec_id"));
            items.add(new JSONObject(true).fluentPut("title", r.data().find("product", "product_id", item.get("product_id")).get("title"))
                    .fluentPut("img", spec.get("img")).fluentPut("spec", spec.get("spec1")).fluentPut("price", item.get("price"))
                    .fluentPut("num", item.get("num")));
        }
        JSONObject info = new JSONObject(true).fluentPut("address_detail", address.get("address"))
                .fluentPut("address_title", address.getString("name") + "   " + address.getString("phone"));
        return ApiServer.ok(new JSONObject(true).fluentPut("address_info", info).fluentPut("total_price", order.get("total")).fluentPut("order_detail", items));
    }

    /** The member's addresses, the default one first. */
    static List<JSONObject> addresses(Request r, JSONObject member) {
        List<JSONObject> list = new ArrayList<>(r.data().where("address", "member_id", member.get("id")));
        list.sort((a, b) -> b.getIntValue("is_default") - a.getIntValue("is_default"));
        return list;
    }

    /**
     * The member's cart lines named by "subid" (or the buy-now line its id describes), each copied
     * with its product's title, company, the unit price its cart line shows and the line amount
     * added. Throws with the reason when they can't be ordered.
     */
    private static List<JSONObject> lines(Request r, JSONObject member) {
        List<JSONObject> lines = new ArrayList<>();
        for (String id : r.param("subid").split(",")) {
            String[] buyNow = id.split("-");
            JSONObject cart = buyNow.length == 4 && buyNow[0].equals(BUY_NOW) ? new JSONObject(true).fluentPut("cart_id", id)
                    .fluentPut("member_id", member.get("id")).fluentPut("product_id", buyNow[1]).fluentPut("spec_id", buyNow[2])
                    .fluentPut("num", buyNow[3]) : r.data().find("cart", "cart_id", id);
            if (cart == null || !cart.getString("member_id").equals(member.getString("id"))) {
                throw new IllegalStateException("请选择要购买的商品");
            }
            JSONObject product = r.data().find("product", "product_id", cart.get("product_id"));
            JSONObject spec = r.data().find("spec", "spec_id", cart.get("spec_id"));
            if (product == null || spec == null || !product.getString("status").equals("0")) {
                throw new IllegalStateException("商品已下架");
            }
            if (cart.getIntValue("num") < 1 || cart.getIntValue("num") > spec.getIntValue("stock")) {
                throw new IllegalStateException(product.getString("title") + "库存不足");
            }
            String price = CartApi.line(r, cart, product).getString("unitprice");
            lines.add(new JSONObject(true).fluentPutAll(cart).fluentPut("title", product.get("title")).fluentPut("company_id", product.get("company_id"))
                    .fluentPut("price", price).fluentPut("amount", new BigDecimal(price).multiply(cart.getBigDecimal("num"))));
        }
        return lines;
    }

    /** The lines by shop, in the order the shops first appear. */
    private static Map<Object, List<JSONObject>> shops(List<JSONObject> lines) {
        Map<Object, List<JSONObject>> shops = new LinkedHashMap<>();
        for (JSONObject line : lines) {
            shops.computeIfAbsent(line.get("company_id"), k -> new ArrayList<>()).add(line);
        }
        return shops;
    }

    /** Whether the member holds the coupon and it is for this shop (or every shop, company 0) and the goods reach its condition. */
    private static boolean fits(Request r, JSONObject member, JSONObject coupon, JSONObject company, BigDecimal goods) {
        boolean held = false;
        for (JSONObject mc : r.data().where("member_coupon", "member_id", member.get("id"))) {
            held |= mc.getString("coupon_id").equals(coupon.getString("coupon_id"));
        }
        return held && (coupon.getIntValue("company_id") == 0 || coupon.getString("company_id").equals(company.getString("company_id")))
                && goods.compareTo(coupon.getBigDecimal("condition")) >= 0;
    }

    private static JSONObject order(Request r, String id) {
        JSONObject member = r.member();
        JSONObject order = r.data().find("order", "order_id", id);
        return member == null || order == null || !order.getString("member_id").equals(member.getString("id")) ? null : order;
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
