// Stand-in for the cloud-game SDK's entry com.tencent.gamematrixsdk.CgSdk (Tencent's cloud-game
// SDK, not served by any registry). A plain stand-in: this host is no cloud-game machine, so
// isCloudGameEnv answers false; client events reach the game through the CgSdkEvent it was built
// with, and the game's own events are kept in the order sent.
package com.tencent.gamematrixsdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CgSdk {
    public final CgSdkEvent event;
    public final List<String> sentEvents = new CopyOnWriteArrayList<>();
    public boolean inited;

    public CgSdk(CgSdkEvent event) {
        this.event = event;
    }

    public void init() {
        inited = true;
    }

    public boolean isCloudGameEnv() {
        return false;
    }

    public void sendGameEvent(String eventStr) {
        if (!inited) {
            throw new IllegalStateException("CgSdk not inited");
        }
        sentEvents.add(eventStr);
    }
}
