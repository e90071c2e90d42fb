package com.view.event;

/**
 * EventBus message to the member page; "1" after an invite code was accepted.
 */
public class FragmentMy {

    private final String msg;

    public FragmentMy(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
