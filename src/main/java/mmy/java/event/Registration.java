package mmy.java.event;

/**
 * EventBus message of the registration flow; "finsh" closes the registration screens.
 */
public class Registration {

    private final String msg;

    public Registration(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
