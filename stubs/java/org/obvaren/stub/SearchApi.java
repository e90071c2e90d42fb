// Stand-in for the app's API server (it can't be had): the product list and the search paths.
package org.obvaren.stub;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class SearchApi {
    /** Rows in one page. */
    static final int PAGE_SIZE = 6;

    static void register(Map<String, Handler> routes) {
        routes.put("apps/product/index", SearchApi::products);
        routes.put("apps/company/index", r -> ApiServer.ok(new JSONObject().fluentPut("company_list", find(r, "company", "name", "title"))));
        routes.put("apps/news/index", r -> ApiServer.ok(new JSONObject().fluentPut("newslist", find(r, "news", "title", "title"))));
        routes.put("apps/circle/index", r -> ApiServer.ok(find(r, "circle", "content", "content")));
        routes.put("apps/index/need", r -> ApiServer.ok(new JSONObject().fluentPut("need_list", find(r, "need", "title", "title"))));
        routes.put("apps/index/apply", r -> ApiServer.ok(new JSONObject().fluentPut("need_list", find(r, "apply", "title", "title"))));
    }

    /** The page of the table's records whose key contains the parameter's text. */
    static List<JSONObject> find(Request r, String table, String key, String param) {
        return page(r, filter(r.data().table(table), o -> o.getString(key).contains(r.param(param))));
    }

    /**
     * The products on sale that match every filter given: title, cid (the category or one under
     * it), company_id, base_id, job, minimum and highest price; sorted by nav_id (odd ascending,
     * even descending: 1/2 price, 3/4 clicks, 5/6 time added); paged. The bases come as the
     * "category" list.
     */
    static JSONObject products(Request r) {
        List<JSONObject> found = filter(r.data().table("product"), p -> p.getString("status").equals("0")
                && p.getString("title").contains(r.param("title"))
                && (r.param("cid").isEmpty() || inCategory(r.data(), p.getString("cid"), r.param("cid")))
                && matches(r, p, "company_id") && matches(r, p, "base_id") && matches(r, p, "job")
                && (r.param("minimum").isEmpty() || p.getDoubleValue("price") >= Double.parseDouble(r.param("minimum")))
                && (r.param("highest").isEmpty() || p.getDoubleValue("price") <= Double.parseDouble(r.param("highest"))));
        String nav = r.param("nav_id");
        String[] keys = {"price", "clicks", "add_time"};
        if (nav.matches("[1-6]")) {
            int n = Integer.parseInt(nav);
            String key = keys[(n - 1) / 2];
            Comparator<JSONObject> order = key.equals("add_time")
                    ? Comparator.comparing(p -> p.getString(key)) : Comparator.comparingDouble(p -> p.getDoubleValue(key));
            found.sort(n % 2 == 1 ? order : order.reversed());
        }
        JSONObject list = new JSONObject(true);
        list.put("product_list", page(r, found));
        list.put("category", r.data().table("base"));
        return ApiServer.ok(list);
    }

    private static boolean matches(Request r, JSONObject record, String key) {
        return r.param(key).isEmpty() || r.param(key).equals(record.getString(key));
    }

    /** Whether the category is cid or lies under it. */
    private static boolean inCategory(Data data, String category, String cid) {
        for (JSONObject c = data.find("category", "cid", category); c != null; c = data.find("category", "cid", c.getString("pid"))) {
            if (c.getString("cid").equals(cid)) {
                return true;
            }
        }
        return false;
    }

    private static List<JSONObject> filter(List<JSONObject> records, Predicate<JSONObject> keep) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject record : records) {
            if (keep.test(record)) {
                found.add(record);
            }
        }
        return found;
    }

    /** The records of the page asked for ("page", from 1; 1 when missing). */
    private static List<JSONObject> page(Request r, List<JSONObject> records) {
        int page = r.param("page").isEmpty() ? 1 : Integer.parseInt(r.param("page"));
        int from = Math.min(records.size(), Math.max(0, page - 1) * PAGE_SIZE);
        return new ArrayList<>(records.subList(from, Math.min(records.size(), from + PAGE_SIZE)));
    }
}
