package cloud;

/**
 * What a cloud-settings pull sends: scene 0 (start) carries the device and build, scene 1 (after
 * a login) the account.
 */
public class CloudSettingsRequest {
    public String appId = "";
    public int scene;
    public String soMd5 = "";
    public String channelId = "";
    public String model = "";
    public String sdkType = "";
    public String osVersion = "";
    public String appVersion = "";
    public String platformCode = "";
    public int channelCode;
    public String networkType = "";
    public String openId = "";
    public int platform;
    public String regChannel = "";
}
