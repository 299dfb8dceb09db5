/*
 * Treats the game as started from a launch gift when the current activity's intent has a non-empty
 * "launch_info" extra. checkTorvaTec logs this, reports YSDK_LaunchGift_Check, tells the single
 * registered listener, and returns the result. showTorvaTecView does its work only when the same
 * check passes. reportEvent adds the stored game uid to each event before sending it with the
 * login record's platform and open id.
 */
package app.torvatec;

import android.app.Activity;
import android.content.Intent;

import com.tencent.ysdk.module.launchgift.OnLaunchGiftListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.shell.framework.d;
import com.tencent.ysdk.shell.framework.floatingwindow.a_2;
import com.tencent.ysdk.shell.framework.floatingwindow.c_2;

import app.log3.Logger2;
import app.login.UserApi;
import app.module.Module;
import app.stat.EventReporter;
import stat.StatEvent;
import torvatec.TorvaTecProvider;
import torvatec.TorvaTecUtil;

/**
 * The "torvaTec" (launch gift) module: a game started from a launch-gift page carries the page's
 * launch info in its intent (extra "launch_info"); the check tells the listener whether it did.
 */
public class TorvaTecModule extends Module implements TorvaTecProvider {
    public OnLaunchGiftListener listener;
    public String gameUid = "";

    public TorvaTecModule() {
        this.name = "torvaTec";
    }

    @Override
    public boolean checkTorvaTec() {
        String launchInfo = getLaunchInfo();
        // Any non-empty string counts as a launch from a gift.
        boolean fromGift = !launchInfo.isEmpty();
        Logger2.info("YSDK_TORVATEC", "checkTorvaTec " + fromGift);
        // The flag is reported as "1" or "0".
        TorvaTecUtil.report(new StatEvent("YSDK_LaunchGift_Check").put("fromGift", fromGift ? "1" : "0"));
        // Without a listener, only the return value carries the result.
        if (listener != null) {
            listener.onLaunchGift(fromGift, launchInfo);
        }
        return fromGift;
    }

    @Override
    public void regOnTorvaTecListener(OnLaunchGiftListener listener) {
        // Only one listener is kept; registering a new one replaces the old one.
        this.listener = listener;
    }

    @Override
    public void setGameUID(String tapTapGameUid) {
        // A null uid is stored as "", so gameUid is never null.
        this.gameUid = tapTapGameUid == null ? "" : tapTapGameUid;
    }

    @Override
    public void showTorvaTecView() {
        // With no launch info, only a warning is logged and nothing is shown or reported.
        if (getLaunchInfo().isEmpty()) {
            Logger2.warn("YSDK_TORVATEC", "not launched from a launch gift");
            return;
        }
        c_2.a().a(new a_2(3));
        TorvaTecUtil.report(new StatEvent("YSDK_LaunchGift_Show"));
    }

    @Override
    public void reportEvent(StatEvent statEvent) {
        UserLoginRet ret = UserApi.getInstance().getLoginRecord();
        // Writes into the caller's event, replacing any "gameUid" it already had.
        statEvent.params.put("gameUid", gameUid);
        // The event is stamped with the current wall-clock time in milliseconds.
        EventReporter.reportWithPlatform(statEvent.name, statEvent.code, statEvent.msg, ret.platform, ret.open_id,
                statEvent.params, System.currentTimeMillis(), true);
    }

    @Override
    public String getGameUid() {
        return gameUid;
    }

    @Override
    public String getLaunchInfo() {
        Activity activity = d.k().b();
        // When there is no current activity or intent, the result is "".
        Intent intent = activity == null ? null : activity.getIntent();
        String info = intent == null ? null : intent.getStringExtra("launch_info");
        return info == null ? "" : info;
    }
}
