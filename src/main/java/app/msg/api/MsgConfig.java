package app.msg.api;

import com.tencent.ysdk.shell.framework.g.a_2;

/**
 * The message box's settings from the SDK config.
 */
public class MsgConfig {
    public static final MsgConfig INSTANCE = new MsgConfig();

    public static MsgConfig getInstance() {
        return INSTANCE;
    }

    public String getMsgBoxVersion() {
        return a_2.a("YSDK_MSG_BOX_VERSION", "1");
    }
}
