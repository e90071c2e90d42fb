package com.view.event;

/**
 * EventBus message: a code and text, with the two positions of the list it concerns and the index
 * of the item.
 */
public class MsgsEvent {
    public final int code;
    public final String msg;
    public final int pos0;
    public final int pos;
    public final int index;

    public MsgsEvent(int code, String msg, int pos0, int pos, int index) {
        this.code = code;
        this.msg = msg;
        this.pos0 = pos0;
        this.pos = pos;
        this.index = index;
    }
}
