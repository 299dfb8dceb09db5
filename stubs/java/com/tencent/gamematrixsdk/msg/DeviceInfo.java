// Stand-in for the cloud-game SDK's message com.tencent.gamematrixsdk.msg.DeviceInfo (not served by
// any registry): the player's device as the cloud client reports it.
package com.tencent.gamematrixsdk.msg;

public class DeviceInfo {
    public String qimei;
    public String imei;
    public String type;
    public String uevent;
    public String extra;
}
