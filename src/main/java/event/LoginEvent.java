package event;

/**
 * Posted on the event bus after a login attempt: 1 = logged in, 2 = tourist login failed.
 */
public class LoginEvent {
    public int code;

    public LoginEvent(int code) {
        this.code = code;
    }
}
