/*
 * Holds one play-time report as public fields; the strings start empty and platform starts as
 * ePlatform.None until set.
 */
package hopemodel;

import com.tencent.ysdk.framework.common.ePlatform;

/**
 * One play-time report for /hope/judgeTiming.
 */
public class ReportRequest {
    public String context = "";
    public int factType;
    public int duration;
    public int visitorSwitch;
    public ePlatform platform = ePlatform.None;
    public String openId = "";
}
