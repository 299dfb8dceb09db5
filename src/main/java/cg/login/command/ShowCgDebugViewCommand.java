/*
 * Shows a debug dialog over the current Activity and acts as that dialog's InfoProvider. The
 * constructor decodes the event data once, execute posts the dialog to the UI thread, and the
 * dialog reads its values back through the getters, each of which returns empty text instead of
 * null where its source is missing.
 */
package cg.login.command;

import android.app.Activity;

import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.shell.framework.d;

import app.log3.Logger2;
import app.login.UserApi;
import codec.PayloadCodec;
import login.cg.CgConfigProvider;
import login.cg.CgInitInfo;
import login.cg.InfoProvider;
import sdk.debug.dialog.DebugInfoDialog;

/**
 * Opens the debug dialog over the game's activity, filled from the event's data and the login.
 */
public class ShowCgDebugViewCommand extends BaseCommand implements InfoProvider {
    public String payload;

    public ShowCgDebugViewCommand(String rawData) {
        super(rawData);
        this.payload = PayloadCodec.decode(rawData);
    }

    @Override
    public void execute() {
        final Activity activity = d.k().b();
        // With no Activity there is nothing to attach a dialog to, so the command only logs a
        // warning.
        if (activity == null) {
            Logger2.warn("YSDK_CG_LOGIN", "ShowCgDebugViewCommand no activity");
            return;
        }
        // Android dialogs must be created and shown on the UI thread, so execute itself may be
        // called from any thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new DebugInfoDialog(activity, ShowCgDebugViewCommand.this).show();
            }
        });
    }

    @Override
    public String getYybGuid() {
        CgInitInfo initInfo = CgConfigProvider.getInitInfo();
        return initInfo == null ? "" : initInfo.getGuid();
    }

    @Override
    public String getDeviceId() {
        return d.k().e() == null ? "" : android.provider.Settings.Secure.getString(
                d.k().e().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
    }

    @Override
    public String getOpenId() {
        UserLoginRet ret = new UserLoginRet();
        UserApi.getInstance().copyLoginRecord(ret);
        return ret.open_id == null ? "" : ret.open_id;
    }

    @Override
    public String getExtraData() {
        return payload;
    }
}
