package com.friendcicle;

/**
 * EventBus message naming the screen to refresh or close ("home_finish", "ActivitySetAddressMap", ...).
 */
public class RefreshFriendCicleEvent {

    private final String msg;

    public RefreshFriendCicleEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
