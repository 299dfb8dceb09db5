/*
 * Holds one network snapshot filled in by NetworkUtil; callers get the constructor defaults
 * whenever detection fills nothing, e.g. without phone-state permission.
 */
package app.device.id;

import app.net.NetworkType;

/**
 * 网络状态
 */
public class NetworkState {
    public NetworkType type;
    public String operator;
    public int networkType;
    public boolean usingProxy;
    public String bssid;

    public NetworkState() {
        this.type = NetworkType.UN_DETECT;
        this.operator = "";
        this.networkType = -1;
        this.usingProxy = false;
        this.bssid = "";
    }
}
