// Stand-in for the app's API server (it can't be had): one path's handler, filled in by the area classes.
package org.obvaren.stub;

import com.alibaba.fastjson.JSONObject;

public interface Handler {
    /** Answers one request with the JSON object sent back ({"code","hint","list"}). */
    JSONObject handle(Request r) throws Exception;
}
