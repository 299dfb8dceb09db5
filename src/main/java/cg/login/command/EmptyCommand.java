/*
 * No-op command shared by the parser and factory for rejected events. It is built with null raw
 * data, so execute logs the default message unless rawData is set later.
 */
package cg.login.command;

import app.log3.Logger2;

import android.text.TextUtils;

public class EmptyCommand extends BaseCommand {

    public static final EmptyCommand INSTANCE = new EmptyCommand();

    public EmptyCommand() {
        super(null);
    }

    public static ClientCommand getInstance() {
        return INSTANCE;
    }

    @Override
    public void execute() {
        String logInfo = TextUtils.isEmpty(rawData) ? "default command : empty data" : "clientCommand= " + rawData;
        Logger2.error("YSDK_CG_LOGIN", logInfo);
    }
}
