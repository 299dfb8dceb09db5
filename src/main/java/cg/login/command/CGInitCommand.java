/*
 * Handles the init event. It decodes and parses the payload into CgInitInfo. In a cloud
 * environment it reports an init event, then either reports why okhttp is not loaded or queues a
 * background task that loads it and reports the state code. CgConfigProvider receives the info in
 * every case. reportLoadResult and reportCgInit build the same extra fields and differ only in
 * their default event name, code and message.
 */
package cg.login.command;

import app.stat.EventReporter;
import app.stat.ReportChannel;
import app.env.LoginBridge;
import app.log3.Logger2;
import app.login.UserApi;
import codec.PayloadCodec;

import login.cg.CgConfigProvider;
import login.cg.CgInitInfo;
import login.cg.DexLoader;

import thread.ThreadManager;

import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.shell.framework.d;

import java.util.HashMap;
import java.util.Map;

public class CGInitCommand extends BaseCommand {

    public String payload;

    public CGInitCommand(String payload) {
        super(payload);
        this.payload = PayloadCodec.decode(payload);
    }

    @Override
    public void execute() {
        Logger2.info("YSDK_CG_LOGIN", "CGInitCommand execute");
        CgInitInfo cgInitInfo = CgInitInfo.parse(payload);
        // loadOkhttpIfNeeded returns once the load is queued, so applyInitInfo can run before the
        // load has finished.
        loadOkhttpIfNeeded(cgInitInfo);
        CgConfigProvider.applyInitInfo(cgInitInfo);
    }

    /**
     * Called from the background task with the command captured before submission.
     */
    public static void reportInit(CGInitCommand cmdRet, CgInitInfo cgInitInfo, int stateCode) {
        cmdRet.reportLoadResult(cgInitInfo, stateCode);
    }

    public final void reportLoadResult(CgInitInfo cgInitInfo, int stateCode) {
        Map dataMap = new HashMap();
        UserLoginRet ret = new UserLoginRet();
        // ret is filled from the current login record so the report carries its platform and
        // open_id.
        UserApi.getInstance().copyLoginRecord(ret);
        dataMap.put("offerid", d.k().l());
        dataMap.put("channel", d.k().f());
        String eventName = "YSDK_Cloud_Dynamic_Load_Okhttp_Result";
        // In a cloud environment the event name becomes YSDK_Cloud_Init_Event and flags are added.
        // For example, okhttp found and okio not gives cloudOkhttpExists "1" and cloudOkioExists
        // "0".
        if (LoginBridge.getInstance().isCloudEnv()) {
            if (cgInitInfo != null) {
                dataMap.put("cloudLoginMode", String.valueOf(cgInitInfo.getLoginMode()));
            }
            dataMap.put("isCloudEnv", "1");
            dataMap.put("cloudOkhttpExists", boolToFlag(DexLoader.isOkhttpExists));
            dataMap.put("cloudOkioExists", boolToFlag(DexLoader.isOkIoExists));
            eventName = "YSDK_Cloud_Init_Event";
        }

        // The timestamp here is in milliseconds.
        EventReporter.reportWithEventType(eventName, stateCode, "dynamic load okhttp result",
                ret.platform, ret.open_id, dataMap, System.currentTimeMillis(), true, ReportChannel.Default, "");
    }

    public final String boolToFlag(boolean okhttpExists) {
        return okhttpExists ? "1" : "0";
    }

    public final void reportCgInit(CgInitInfo cgInitInfo) {
        Map dataMap = new HashMap();
        UserLoginRet ret = new UserLoginRet();
        UserApi.getInstance().copyLoginRecord(ret);
        dataMap.put("offerid", d.k().l());
        dataMap.put("channel", d.k().f());
        String eventName = "YSDK_User_Login_Request";
        if (LoginBridge.getInstance().isCloudEnv()) {
            if (cgInitInfo != null) {
                dataMap.put("cloudLoginMode", String.valueOf(cgInitInfo.getLoginMode()));
            }
            dataMap.put("isCloudEnv", "1");
            dataMap.put("cloudOkhttpExists", boolToFlag(DexLoader.isOkhttpExists));
            dataMap.put("cloudOkioExists", boolToFlag(DexLoader.isOkIoExists));
            eventName = "YSDK_Cloud_Init_Event";
        }

        EventReporter.reportWithEventType(eventName, 0, "cg init report",
                ret.platform, ret.open_id, dataMap, System.currentTimeMillis(), true, ReportChannel.Default, "");
    }

    public final void loadOkhttpIfNeeded(CgInitInfo cgInitInfo) {
        if (!LoginBridge.getInstance().isCloudEnv()) {
            Logger2.info("YSDK_CG_LOGIN", "dynamicLoadOkhttpIfNeed is not cloudEnv");
            return;
        }
        // The init report goes out before any check. A null info then reports 103113, and a
        // disabled load reports 103114.
        reportCgInit(cgInitInfo);
        if (cgInitInfo == null) {
            Logger2.info("YSDK_CG_LOGIN", "dynamicLoadOkhttpIfNeed cgInitInfo is null");
            reportLoadResult(null, 103113);
            return;
        }
        if (!cgInitInfo.isDynamicLoadOkhttp()) {
            Logger2.info("YSDK_CG_LOGIN", "dynamicLoadOkhttpIfNeed isDynamicLoadOkhttp false");
            // null is passed, so cloudLoginMode is left out of this report even though the info
            // exists.
            reportLoadResult(null, 103114);
            return;
        }
        final CGInitCommand cmdRet = this;
        ThreadManager.getInstance().submitTask(new Runnable() {
            @Override
            public void run() {
                Logger2.info("YSDK_CG_LOGIN", "dynamicLoadOkhttpIfNeed start");
                // The cloud check is repeated when the task runs; if it fails then, nothing is
                // loaded or reported.
                if (!LoginBridge.getInstance().isCloudEnv()) {
                    Logger2.info("YSDK_CG_LOGIN", "dynamicLoadOkhttpIfNeed not cloudEnv");
                    return;
                }
                int stateCode = DexLoader.prepareOkhttp();
                Logger2.info("YSDK_CG_LOGIN", "dynamicLoadOkhttpIfNeed load result stateCode= " + stateCode);
                reportInit(cmdRet, cgInitInfo, stateCode);
            }
        });
    }
}
