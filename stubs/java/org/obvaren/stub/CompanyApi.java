// Stand-in for the app's API server (it can't be had): the company page and the home sections.
package org.obvaren.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class CompanyApi {
    /** Products on one page of a company. */
    static final int PAGE_SIZE = 3;
    private static final String[] SECTION_KEYS = {"section_type", "section_title_text", "section_title_sub",
            "section_title_show", "section_title_arrow", "section_title_href", "section_top", "section_bottom", "section_magic"};

    static void register(Map<String, Handler> routes) {
        routes.put("apps/company/detail", CompanyApi::detail);
        routes.put("apps/index/index", CompanyApi::home);
    }

    /**
     * The company "id" (empty: the signed-in member's own) with the member's follow code ("40005":
     * not followed) and one page of its products, those of status "type" when it is given; those
     * awaiting review (status other than "0") only for the shop's own member.
     */
    static JSONObject detail(Request r) {
        JSONObject member = r.member();
        String id = r.param("id");
        if (id.isEmpty()) {
            if (member == null) {
                return ApiServer.notLoggedIn();
            }
            id = member.getString("company_id");
        }
        JSONObject company = r.data().find("company", "company_id", id);
        if (company == null) {
            return ApiServer.fail("40001", "店铺不存在");
        }
        JSONObject info = new JSONObject(true);
        info.putAll(company);
        info.put("collect_code", "40005");
        for (JSONObject follow : r.data().where("follow", "company_id", id)) {
            if (member != null && follow.getString("member_id").equals(member.getString("id"))) {
                info.put("collect_code", "40000");
            }
        }
        boolean own = member != null && id.equals(member.getString("company_id"));
        List<JSONObject> products = new ArrayList<>();
        for (JSONObject product : r.data().where("product", "company_id", id)) {
            if ((own || "0".equals(product.getString("status")))
                    && (r.param("type").isEmpty() || r.param("type").equals(product.getString("status")))) {
                products.add(product);
            }
        }
        int page = r.param("page").isEmpty() ? 1 : Integer.parseInt(r.param("page"));
        int from = Math.min(products.size(), (page - 1) * PAGE_SIZE);
        JSONObject list = new JSONObject(true);
        list.put("company_info", info);
        list.put("top_list", products.subList(from, Math.min(products.size(), from + PAGE_SIZE)));
        return ApiServer.ok(list);
    }

    /**
     * The home sections of the "home" table in order. A section's entries are the records of its
     * table "from" whose id (their first field) is in "ids", or all of them; enterprise tabs are
     * the bases with the companies selling from each, base_category tabs the top categories with
     * the products on sale (status "0") under each.
     */
    static JSONObject home(Request r) {
        JSONArray sections = new JSONArray();
        for (JSONObject record : r.data().table("home")) {
            JSONObject section = new JSONObject(true);
            for (String key : SECTION_KEYS) {
                section.put(key, record.containsKey(key) ? record.getString(key) : "");
            }
            JSONArray datas = new JSONArray();
            if (record.getString("section_type").equals("enterprise")) {
                for (JSONObject base : r.data().table("base")) {
                    List<String> companies = new ArrayList<>();
                    JSONArray children = new JSONArray();
                    for (JSONObject product : r.data().where("product", "base_id", base.get("id"))) {
                        JSONObject company = r.data().find("company", "company_id", product.get("company_id"));
                        if (!companies.contains(company.getString("company_id"))) {
                            companies.add(company.getString("company_id"));
                            children.add(new JSONObject(true).fluentPut("name", company.get("name"))
                                    .fluentPut("logo", company.get("logo")).fluentPut("company_id", company.get("company_id")));
                        }
                    }
                    datas.add(new JSONObject(true).fluentPut("title", base.get("name")).fluentPut("section_datas", children));
                }
            } else if (record.getString("section_type").equals("base_category")) {
                for (JSONObject category : r.data().where("category", "pid", 0)) {
                    JSONArray children = new JSONArray();
                    for (JSONObject product : r.data().table("product")) {
                        if ("0".equals(product.getString("status")) && under(r.data(), product.getString("cid"), category.getString("cid"))) {
                            children.add(new JSONObject(true).fluentPut("name", product.get("title"))
                                    .fluentPut("short_title", product.get("short_title")).fluentPut("logo", product.get("img"))
                                    .fluentPut("price", product.get("price")).fluentPut("oprice", product.get("oprice"))
                                    .fluentPut("company_id", product.get("company_id")).fluentPut("product_id", product.get("product_id")));
                        }
                    }
                    datas.add(new JSONObject(true).fluentPut("title", category.get("name")).fluentPut("section_datas", children));
                }
            } else if (record.containsKey("from")) {
                JSONArray ids = record.getJSONArray("ids");
                for (JSONObject entry : r.data().table(record.getString("from"))) {
                    if (ids == null || ids.contains(entry.values().iterator().next())) {
                        datas.add(new JSONObject(true).fluentPut("title", first(entry, "title", "name"))
                                .fluentPut("img", first(entry, "img", "logo")).fluentPut("price", first(entry, "price", "money"))
                                .fluentPut("product_id", entry.get("product_id")));
                    }
                }
            }
            section.put("section_datas", datas);
            sections.add(section);
        }
        return ApiServer.ok(new JSONObject().fluentPut("section", sections));
    }

    /** Whether category cid is the category top or lies under it. */
    private static boolean under(Data data, String cid, String top) {
        for (JSONObject category = data.find("category", "cid", cid); category != null;
             category = data.find("category", "cid", category.get("pid"))) {
            if (category.getString("cid").equals(top)) {
                return true;
            }
        }
        return false;
    }

    private static Object first(JSONObject record, String key, String other) {
        return record.containsKey(key) ? record.get(key) : record.get(other);
    }
}
