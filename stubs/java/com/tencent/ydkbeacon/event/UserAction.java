// Stand-in for Tencent Beacon's UserAction (analytics SDK bundled with YSDK, not served by any
// registry): keeps the user id that later events belong to.
package com.tencent.ydkbeacon.event;

public class UserAction {
    private static volatile String userId = "";

    public static void setUserID(String id) {
        userId = id == null ? "" : id;
    }
}
