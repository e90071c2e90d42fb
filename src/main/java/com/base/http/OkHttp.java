/*
 * Sends GET and form POST requests, addressed relative to BASE_URL, through one shared OkHttp
 * client. The answer is read on OkHttp's background thread, then handed to the caller's
 * IHttpRequest on the main thread. Before either callback runs, the optional SwipeRefreshLayout
 * stops refreshing. The type and class arguments are passed through untouched, so one listener can
 * tell its requests apart.
 */
package com.base.http;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends GET and form POST requests to the API under BASE_URL and hands the answer to an
 * IHttpRequest on the main thread.
 */
public class OkHttp {

    /** The API's base URL: the system property "mmy.api", by default this machine. */
    public static String BASE_URL = System.getProperty("mmy.api", "http://127.0.0.1:8080/");

    /**
     * One client for all requests, so connections and threads are shared.
     */
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * Bound to the main looper, so the posted callbacks can touch views.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void GetRequset(IHttpRequest iHttpRequest, String url, Class<?> mClass, SwipeRefreshLayout swipe, int type) {
        send(iHttpRequest, new Request.Builder().url(BASE_URL + url).build(), mClass, swipe, type);
    }

    public static void PostRequset(IHttpRequest iHttpRequest, String url, FormBody.Builder builder, Class<?> mClass, SwipeRefreshLayout swipe, int type) {
        send(iHttpRequest, new Request.Builder().url(BASE_URL + url).post(builder.build()).build(), mClass, swipe, type);
    }

    private static void send(final IHttpRequest iHttpRequest, final Request request, final Class<?> mClass, final SwipeRefreshLayout swipe, final int type) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The refresh indicator is stopped before the listener runs, in both
                        // outcomes.
                        stopRefresh(swipe);
                        iHttpRequest.requestFailure(request, e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Read here, off the main thread; string() consumes the body, so it can be read
                // only once. OkHttp calls onResponse for every HTTP status, so the listener also
                // gets error bodies.
                final String body = response.body().string();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        stopRefresh(swipe);
                        iHttpRequest.responseSucceed(type, body, mClass);
                    }
                });
            }
        });
    }

    private static void stopRefresh(SwipeRefreshLayout swipe) {
        if (swipe != null) {
            swipe.setRefreshing(false);
        }
    }
}
