// Stand-in for the cloud-game SDK's message com.tencent.gamematrixsdk.msg.CloudInfo (not served by
// any registry): the cloud machine's ids.
package com.tencent.gamematrixsdk.msg;

public class CloudInfo {
    public String device_id;
    public String identity;
}
