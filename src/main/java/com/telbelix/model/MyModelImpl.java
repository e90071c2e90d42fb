/*
 * Sends one GET in getMyUrlData and maps each outcome, reply or failure, onto one of the view's
 * onSuccess, onLoginOut or onError calls.
 */
package com.telbelix.model;

import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.telbelix.view.onMyView;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks apps/member/index for the member of the token: "40000" hands the answer on, "40004"
 * (token refused) logs out, anything else and failures are errors.
 */
public class MyModelImpl implements MyModel {

    @Override
    public void getMyUrlData(String tokenId, final onMyView view) {
        // Request id 0 comes back as requestId and is passed to onSuccess unchanged.
        OkHttp.GetRequset(new IHttpRequest() {
            @Override
            public void responseSucceed(int requestId, String response, Object mClass) {
                try {
                    // optString returns "" when "code" is missing, so such a reply goes to
                    // onError; a body that is not a JSON object throws JSONException and also ends
                    // in onError.
                    String code = new JSONObject(response).optString("code");
                    if (code.equals("40000")) {
                        view.onSuccess(requestId, response);
                    } else if (code.equals("40004")) {
                        view.onLoginOut();
                    } else {
                        view.onError();
                    }
                } catch (JSONException e) {
                    view.onError();
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                view.onError();
            }
        }, "apps/member/index?token=" + tokenId, null, null, 0);
    }
}
