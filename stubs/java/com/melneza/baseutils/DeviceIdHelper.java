// Stand-in for the maker's utility library com.melneza.baseutils (not served by any registry):
// device ids; the OAID is the one OaidHelper loaded (empty on this host).
package com.melneza.baseutils;

public final class DeviceIdHelper {
    private static final DeviceIdHelper INSTANCE = new DeviceIdHelper();

    private DeviceIdHelper() {
    }

    public static DeviceIdHelper getInstance() {
        return INSTANCE;
    }

    public String getOaid() {
        return OaidHelper.getInstance().getOaid();
    }
}
