package com.base.http;

import java.io.IOException;

import okhttp3.Request;

/**
 * Callback of OkHttp: the body of an answer, or the failure of the request, on the main thread.
 */
public interface IHttpRequest {

    void responseSucceed(int type, String response, Object mClass);

    void requestFailure(Request request, IOException e);
}
