package hopemodel;

import com.tencent.ysdk.framework.common.ePlatform;

/**
 * An executed anti-addiction instruction, reported to /hope/reportExecute.
 */
public class ExecuteParams {
    public String ruleName = "";
    public String instrTraceId = "";
    public long execTime;
    public ePlatform platform = ePlatform.None;
    public String openId = "";
}
