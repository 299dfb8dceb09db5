// Stand-in for Tencent Beacon's reporter (analytics SDK bundled with YSDK, not served by any
// registry). Nothing leaves the machine: once started, each reported event is kept in the local
// list `reported` (the stand-in's sink) and logged.
package com.tencent.ydkbeacon.event.open;

import android.content.Context;
import android.util.Log;

import com.tencent.ydk.qimei.sdk.Qimei;
import com.tencent.ydk.qimei.sdk.QimeiSDK;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BeaconReport {
    private static final BeaconReport INSTANCE = new BeaconReport();
    public final List<BeaconEvent> reported = new CopyOnWriteArrayList<>();
    private volatile String appKey;
    private boolean logAble;
    private String appVersion = "";
    private String channelId = "";
    private String androidId = "";
    private String model = "";

    public static BeaconReport getInstance() {
        return INSTANCE;
    }

    /**
     * Empty body: the setting is dropped rather than kept.
     */
    public void setCollectProcessInfo(boolean collect) {
    }

    public void setAndroidID(String androidId) {
        this.androidId = androidId;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setLogAble(boolean logAble) {
        this.logAble = logAble;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setChannelID(String channelId) {
        this.channelId = channelId;
    }

    /**
     * Only the app key is kept; the context and config are ignored, and a null key becomes empty
     * so that report still accepts events.
     */
    public void start(Context context, String appKey, BeaconConfig config) {
        this.appKey = appKey == null ? "" : appKey;
    }

    public EventResult report(BeaconEvent event) {
        if (appKey == null) {
            return new EventResult(false, "beacon not started");
        }
        if (event.appKey == null) {
            event.appKey = appKey;
        }
        event.params.put("A19", channelId);
        event.params.put("A21", model);
        event.params.put("A22", appVersion);
        reported.add(event);
        if (logAble) {
            Log.i("Beacon", event.code + " " + event.params);
        }
        return new EventResult(true, "");
    }

    public Qimei getQimei(String appKey) {
        return QimeiSDK.getInstance(appKey).getQimei();
    }
}
