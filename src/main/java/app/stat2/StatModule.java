/*
 * Statistics module named "stat" that sets up two QimeiSDK instances and BeaconReport, then sends
 * event reports. init2 reads context, app key and channel from d.k() and reads the beacon switch.
 * It always runs initQimei; only when the switch is on does it load native libraries, start
 * BeaconReport and register a login listener that sets the user id. reportEventWithValues checks
 * the switch and the cloud environment before reportEvent. reportEvent sends each event twice,
 * once under the started key and once under a fixed key with prefixes stripped.
 */
package app.stat2;

import app.module.Module;
import app.stat.StatCallback;

import android.content.Context;

import com.tencent.ydk.qimei.sdk.QimeiSDK;
import com.tencent.ydkbeacon.event.UserAction;
import com.tencent.ydkbeacon.event.open.BeaconConfig;
import com.tencent.ydkbeacon.event.open.BeaconEvent;
import com.tencent.ydkbeacon.event.open.BeaconReport;
import com.tencent.ydkbeacon.event.open.EventResult;
import com.tencent.ydkbeacon.event.open.EventType;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.shell.framework.d;

import java.util.Iterator;
import java.util.Map;

import app.login.LoginNotifyListener;
import app.login.UserApi;
import app.env.LoginBridge;
import app.device.id.DeviceInfo2;
import app.log3.Logger2;

public class StatModule extends Module implements StatCallback {

    public Context context = null;
    public String qimeiAppKey = null;
    public String channelId = null;

    /**
     * True until init2 reads the switch, so reports made before init2 are not blocked by it.
     */
    public boolean beaconEnabled = true;

    public StatModule() {
        name = "stat";
    }

    @Override
    public String getStatId() {
        return "";
    }

    @Override
    public void init2() {
        super.init2();
        // These must be set before initQimei, which reads qimeiAppKey.
        context = d.k().e();
        qimeiAppKey = d.k().n();
        channelId = d.k().f();
        beaconEnabled = com.tencent.ysdk.shell.framework.g.a_2.a("YSDK_BEACON_SWITCH", true);
        // Runs before the switch check, so QimeiSDK is initialised even when beacon reporting is
        // off.
        initQimei();
        if (!beaconEnabled) {
            Logger2.warn("YSDK SModule", "stat module is closed!");
            return;
        }
        com.tencent.ysdk.shell.framework.n.a_2.a();
        // Native libraries are loaded before BeaconReport is configured and started.
        loadNativeLibs();
        BeaconReport.getInstance().setLogAble(d.k().s());
        BeaconReport.getInstance().setAppVersion(d.k().p());
        BeaconReport.getInstance().setChannelID(channelId);
        BeaconConfig config = new BeaconConfig.Builder().build();
        BeaconReport.getInstance().start(context, qimeiAppKey, config);
        // Registered only when reporting is on; each call of init2 adds another listener.
        UserApi.addInnerListener(new BeaconLoginListener());
    }

    /**
     * @param eventName  上报事件名
     * @param isSucceed  上报事件是否成功
     * @param elapse     上报事件耗时
     * @param size       上报事件大小
     * @param eventValue 上传事件的extermap key-value
     */
    @Override
    public boolean reportEventWithValues(String eventName, boolean isSucceed, long elapse, long size,
                                         Map eventValue, Map commonparams, boolean isReportWithCommonParams) {
        if (!beaconEnabled) {
            Logger2.warn("YSDK SModule", "beacon module is closed!");
            return false;
        }
        // In a cloud environment only events whose commonparams contain the key isCloudEnv are
        // sent; any other event is skipped yet returns true, so callers see success.
        if (LoginBridge.getInstance().isCloudEnv()) {
            if (commonparams != null && commonparams.containsKey("isCloudEnv")) {
                return reportEvent(eventName, isSucceed, elapse, size, eventValue, commonparams, isReportWithCommonParams);
            } else {
                if (d.k().s()) {
                    Logger2.warn("YSDK SModule", "isCloudEnv and skip report " + eventName);
                }
                return true;
            }
        }
        return reportEvent(eventName, isSucceed, elapse, size, eventValue, commonparams, isReportWithCommonParams);
    }

    @Override
    public boolean reportEventMap(String eventName, Map eventValue, boolean isReportWithCommonParams) {
        // Defaults isSucceed to true, elapse and size to -1, and passes no commonparams.
        return reportEventWithValues(eventName, true, -1, -1, eventValue, null, isReportWithCommonParams);
    }

    /**
     * 加载beacon so
     */
    public final void loadNativeLibs() {
        Logger2.info("YSDK SModule", "versionName = " + d.k().p());

        // Each library is tried separately, so a failure loading the first still lets the second
        // load.
        try {
            d.k().b("libydkqmp.so");
        } catch (UnsatisfiedLinkError e) {
            Logger2.logException("YSDK SModule", e);
            com.tencent.ysdk.shell.framework.n.a_2.b("libydkqmp.so");
        }

        try {
            d.k().b("libydkbeaconid.so");
        } catch (UnsatisfiedLinkError e) {
            Logger2.logException("YSDK SModule", e);
            com.tencent.ysdk.shell.framework.n.a_2.b("libydkbeaconid.so");
        }
    }

    public final void initQimei() {
        // Device fields are set on BeaconReport before either QimeiSDK instance is configured.
        BeaconReport.getInstance().setCollectProcessInfo(false);
        BeaconReport.getInstance().setAndroidID(DeviceInfo2.getAndroidId(d.k().e()));
        BeaconReport.getInstance().setModel(DeviceInfo2.getModel());
        // The strategy first disables each listed identifier, then supplies Android ID and model
        // directly; the same three steps repeat for qimeiAppKey.
        QimeiSDK.getInstance("YOUR_BEACON_APP_KEY")
                .getStrategy()
                .enableOAID(false)
                .enableIMEI(false)
                .enableIMSI(false)
                .enableAndroidId(false)
                .enableMAC(false)
                .enableCid(false)
                .enableProcessInfo(false)
                .enableBuildModel(false);
        QimeiSDK.getInstance("YOUR_BEACON_APP_KEY")
                .getStrategy()
                .setAndroidId(DeviceInfo2.getAndroidId(d.k().e()))
                .setBuildModel(DeviceInfo2.getModel());
        // init runs only after the strategy and app version are set.
        QimeiSDK.getInstance("YOUR_BEACON_APP_KEY")
                .setAppVersion(d.k().p())
                .init(d.k().e());

        QimeiSDK.getInstance(qimeiAppKey)
                .getStrategy()
                .enableOAID(false)
                .enableIMEI(false)
                .enableIMSI(false)
                .enableAndroidId(false)
                .enableMAC(false)
                .enableCid(false)
                .enableProcessInfo(false)
                .enableBuildModel(false);
        QimeiSDK.getInstance(qimeiAppKey)
                .getStrategy()
                .setAndroidId(DeviceInfo2.getAndroidId(d.k().e()))
                .setBuildModel(DeviceInfo2.getModel());
        QimeiSDK.getInstance(qimeiAppKey)
                .setAppVersion(d.k().p())
                .init(d.k().e());
    }

    public final boolean reportEvent(String eventName, boolean isSucceed, long elapse, long size, Map eventValue, Map commonparams, boolean isReportWithCommonParams) {
        try {
            // Debug logging runs only when d.k().s() is true; any exception while building it,
            // such as a non-String key or value, is caught and printed, and the report still goes
            // out.
            if (d.k().s()) {
                StringBuilder builder = new StringBuilder();
                builder.append("eventName:" + eventName);
                builder.append(";elapse:" + elapse);
                if (eventValue != null) {
                    Iterator entrys = eventValue.entrySet().iterator();
                    while (entrys.hasNext()) {
                        Map.Entry entry = (Map.Entry) entrys.next();
                        builder.append(";Key = " + (String) entry.getKey() + ", Value = " + (String) entry.getValue());
                    }
                }
                Logger2.info("YSDK SModule", builder.toString());
                Logger2.info("YSDK SModule", "reportEvent: commonparams " + eventValue.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Real-time event sent under the key BeaconReport was started with in init2.
        BeaconEvent beaconEvent = BeaconEvent.builder()
                .withIsSucceed(isSucceed)
                .withCode(eventName)
                .withType(EventType.REALTIME)
                .withParams(eventValue)
                .build();
        BeaconEvent beaconEvent1 = BeaconEvent.builder()
                .withIsSucceed(isSucceed)
                .withAppKey("YOUR_BEACON_APP_KEY")
                .withCode(eventName
                        .replace("YSDK_", "")
                        .replace("ysdk", ""))
                .withType(EventType.REALTIME)
                .withParams(eventValue)
                .build();
        // Only the first report's result is returned; the second report's result is ignored.
        EventResult eventResult = BeaconReport.getInstance().report(beaconEvent);
        BeaconReport.getInstance().report(beaconEvent1);
        return eventResult.isSuccess();
    }


    public class BeaconLoginListener implements LoginNotifyListener {

        @Override
        public void OnLoginNotify(UserLoginRet ret) {
            if (ret != null) {
                // A null ret is ignored; otherwise open_id becomes the user id only while
                // reporting is on.
                if (beaconEnabled) {
                    UserAction.setUserID(ret.open_id);
                } else {
                    Logger2.warn("YSDK SModule", "beacon module is closed!");
                }
            }
        }
    }
}
