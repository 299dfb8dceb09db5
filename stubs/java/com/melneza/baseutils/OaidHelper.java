// Stand-in for the maker's utility library com.melneza.baseutils (not served by any registry):
// the OAID (vendor advertising id) lookup. This host has no OAID service, so a load finishes at
// once with an empty id.
package com.melneza.baseutils;

public final class OaidHelper {
    private static final OaidHelper INSTANCE = new OaidHelper();

    private volatile String oaid = "";

    private OaidHelper() {
    }

    public static OaidHelper getInstance() {
        return INSTANCE;
    }

    public interface OnOaidLoadListener {
        void onLoad();
    }

    /** Looks the id up (waiting at most timeoutSeconds) and tells the listener when done. */
    public void loadOaid(OnOaidLoadListener listener, int timeoutSeconds) {
        oaid = "";
        if (listener != null) {
            listener.onLoad();
        }
    }

    public String getOaid() {
        return oaid;
    }
}
