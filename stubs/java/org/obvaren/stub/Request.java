// Stand-in for the app's API server (it can't be had): one request as a handler sees it.
package org.obvaren.stub;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public final class Request {
    public final String method;
    /** The path without the leading slash, e.g. "apps/product/category". */
    public final String path;
    /** Query and form parameters, merged (the form wins). */
    public final Map<String, String> params;
    public final byte[] body;
    public final ApiServer server;

    Request(String method, String path, Map<String, String> params, byte[] body, ApiServer server) {
        this.method = method;
        this.path = path;
        this.params = params;
        this.body = body;
        this.server = server;
    }

    /** The parameter's value, "" when missing. */
    public String param(String key) {
        String v = params.get(key);
        return v == null ? "" : v;
    }

    public Data data() {
        return server.data;
    }

    /** The member whose token the request carries; null when the token matches none. */
    public JSONObject member() {
        String token = param("token");
        return token.isEmpty() ? null : data().find("member", "token", token);
    }
}
