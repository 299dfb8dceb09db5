/*
 * Chooses a command from an exact, case-sensitive match on the event type and builds it from the
 * raw data. An empty or unrecognized type gets the shared EmptyCommand, so the result is never
 * null.
 */
package cg.login.command;

import app.log3.Logger2;

import android.text.TextUtils;

public class CGCommandFactory {

    public static ClientCommand create(String eventType, String rawData) {
        if (TextUtils.isEmpty(eventType)) {
            Logger2.info("YSDK_CG_LOGIN", "createCGClientCommand empty event");
            return EmptyCommand.getInstance();
        }

        Logger2.info("YSDK_CG_LOGIN", "createCGClientCommand event= " + eventType);

        ClientCommand command;
        // Each recognized type creates a new command on every call, and the caller is left to run
        // execute.
        switch (eventType) {
            case "CG_INIT_YSDK_EVENT":
                command = new CGInitCommand(rawData);
                break;
            case "SHOW_CG_DEBUG_VIEW":
                command = new ShowCgDebugViewCommand(rawData);
                break;
            case "AUTH_LOGIN_CANCEL_FAIL":
                command = new AuthLoginCancelOrFailCommand(rawData);
                break;
            default:
                command = EmptyCommand.getInstance();
                break;
        }

        return command;
    }
}
