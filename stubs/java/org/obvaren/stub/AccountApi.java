// Stand-in for the app's API server (it can't be had): the about, member data, invite code and picture upload paths.
package org.obvaren.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Base64;
import java.util.Map;

final class AccountApi {
    static void register(Map<String, Handler> routes) {
        routes.put("apps/member/about", r -> ApiServer.ok(r.data().table("about").get(0)));
        routes.put("apps/member/index", AccountApi::index);
        routes.put("apps/member/memberInfoEdit", AccountApi::memberInfoEdit);
        routes.put("apps/member/fillInviteCode", AccountApi::fillInviteCode);
        routes.put("apps/general/uploadImage", AccountApi::uploadImage);
    }

    /** The member of the token: {"member_info":{username, head_pic, mobile, utype, company_id, company_name}}. */
    static JSONObject index(Request r) {
        JSONObject member = r.member();
        if (member == null) {
            return ApiServer.notLoggedIn();
        }
        JSONObject info = new JSONObject(true);
        for (String key : new String[]{"username", "head_pic", "mobile", "utype", "company_id"}) {
            info.put(key, member.getString(key));
        }
        JSONObject company = r.data().find("company", "company_id", member.get("company_id"));
        info.put("company_name", company == null ? "" : company.getString("name"));
        return ApiServer.ok(new JSONObject().fluentPut("member_info", info));
    }

    /** Changes the member's name and, when one is sent, head picture. */
    static JSONObject memberInfoEdit(Request r) {
        JSONObject member = r.member();
        if (member == null) {
            return ApiServer.notLoggedIn();
        }
        if (r.param("name").isEmpty()) {
            return ApiServer.fail("40001", "请输入姓名");
        }
        member.put("username", r.param("name"));
        if (!r.param("head_pic").isEmpty()) {
            member.put("head_pic", r.param("head_pic"));
        }
        return ApiServer.ok(new JSONObject()).fluentPut("hint", "修改成功");
    }

    /** Takes another member's invite code once: the member keeps who invited them. */
    static JSONObject fillInviteCode(Request r) {
        JSONObject member = r.member();
        if (member == null) {
            return ApiServer.notLoggedIn();
        }
        JSONObject inviter = r.data().find("member", "invite_code", r.param("invite_code"));
        if (r.param("invite_code").isEmpty() || inviter == null || inviter == member) {
            return ApiServer.fail("40001", "邀请码无效");
        }
        if (member.containsKey("inviter_id")) {
            return ApiServer.fail("40001", "已填写过邀请码");
        }
        member.put("inviter_id", inviter.get("id"));
        return ApiServer.ok(new JSONObject()).fluentPut("hint", "填写成功");
    }

    /** Stores the picture sent as base64 with its suffix and answers its URL: {"imgUrl":[url]}. */
    static JSONObject uploadImage(Request r) {
        byte[] bytes;
        try {
            bytes = Base64.getDecoder().decode(r.param("img_stream"));
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        if (bytes.length == 0 || !r.param("suffix").matches("[A-Za-z0-9]+")) {
            return ApiServer.fail("40001", "图片上传失败");
        }
        String name = "upload-" + (r.data().files.size() + 1) + "." + r.param("suffix");
        r.data().files.put(name, bytes);
        JSONArray urls = new JSONArray();
        urls.add(r.server.baseUrl() + "files/" + name);
        return ApiServer.ok(new JSONObject().fluentPut("imgUrl", urls)).fluentPut("hint", "上传成功");
    }
}
