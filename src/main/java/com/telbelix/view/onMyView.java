package com.telbelix.view;

/**
 * Receives the member's data as loaded for the member page.
 */
public interface onMyView {

    void onSuccess(int requestId, String response);

    void onRongNum(int num);

    void onLoginOut();

    void onError();
}
