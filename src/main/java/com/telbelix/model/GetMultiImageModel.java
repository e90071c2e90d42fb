/*
 * Uploads one base64-encoded image as a form post and turns the server's reply into a list of
 * image URLs for an IGetUploadBackImgUrl callback. uploadImage sends the request with id 0, and
 * responseSucceed only acts on that id. On success code "40000" the callback gets the URLs both as
 * a list and as one comma-joined string. Otherwise it gets a null list, and the server's "hint"
 * text goes in the string slot.
 */
package com.telbelix.model;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.entity.GetImageUrlEntity;
import com.telbelix.view.IGetUploadBackImgUrl;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//获取多图接口
@NBSInstrumented
public class GetMultiImageModel extends BaseActivity implements IHttpRequest {

    /**
     * Receives the parsed result; set once by the constructor and used by every reply.
     */
    private IGetUploadBackImgUrl iGetUploadBackImgUrl;

    public GetMultiImageModel(IGetUploadBackImgUrl iGetUploadBackImgUrl) {
        this.iGetUploadBackImgUrl = iGetUploadBackImgUrl;
    }

    public void uploadImage(String base64, String suffix) {
        String url = "apps/general/uploadImage";

        FormBody.Builder builder = new FormBody.Builder();
        builder.add("img_stream", base64);
        builder.add("suffix", suffix);

        // Request id 0 ties this post to the branch in responseSucceed.
        httpPostRequset(this, url, builder, null, null, 0);
    }

    @Override
    public void responseSucceed(int requestId, String response, Object mClass) {
        // Replies with any other id are ignored.
        if (requestId == 0) {
            Log(response);
            try {
                JSONObject jsonObject = NBSJSONObjectInstrumentation.init(response);
                if (jsonObject.optString("code").equals("40000")) {
                    GetImageUrlEntity e = JSON.parseObject(response, GetImageUrlEntity.class);
                    JSONObject list = jsonObject.optJSONObject("list");
                    JSONArray array = list.optJSONArray("imgUrl");
                    String mCarouselUrl = "";
                    List<String> mData = new ArrayList<>();
                    // Builds the list and the joined string in one pass. A comma goes after every
                    // element except the last, so ["a","b"] gives "a,b". An empty array gives ""
                    // and an empty list.
                    for (int i = 0; i < array.length(); i++) {
                        if (i == array.length() - 1) {
                            mCarouselUrl = mCarouselUrl + array.get(i).toString();
                        } else {
                            mCarouselUrl = mCarouselUrl + array.get(i).toString() + ",";
                        }
                        mData.add(array.get(i).toString());
                    }
                    iGetUploadBackImgUrl.getbackImageUrl(mData, mCarouselUrl);
                } else {
                    // A null list marks failure; the string slot then carries the server's hint
                    // rather than URLs.
                    iGetUploadBackImgUrl.getbackImageUrl(null, jsonObject.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {

    }

}
