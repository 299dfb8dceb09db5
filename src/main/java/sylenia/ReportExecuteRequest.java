/*
 * Builds the request for the /hope/reportExecute path from an ExecuteParams, sending ruleName,
 * instrTraceId and execTime plus the string from b. Both a overrides are empty, so this class does
 * nothing with either outcome.
 */
package sylenia;

import com.tencent.ysdk.shell.framework.k.f;

import app.util2.SafeJsonObject;
import app.util2.UrlUtils;

import app.log3.Logger2;

import hopemodel.ExecuteParams;

public class ReportExecuteRequest extends f {

    public ExecuteParams executeParams;

    public ReportExecuteRequest(ExecuteParams executeParams) {
        super("/hope/reportExecute");
        this.executeParams = executeParams;
    }

    @Override
    public void a(int errorCode, String errorMsg) {

    }

    @Override
    public void a(int errorCode, SafeJsonObject jsonObj) {

    }

    @Override
    public String d() {
        StringBuilder sb = new StringBuilder();
        sb.append("?").append("ruleName").append("=").append(UrlUtils.percentEncodeOrEmpty(executeParams.ruleName));
        sb.append("&").append("instrTraceId").append("=").append(UrlUtils.percentEncodeOrEmpty(executeParams.instrTraceId));
        // execTime is converted with String.valueOf before encoding, so 1500 is sent as
        // execTime=1500.
        sb.append("&").append("execTime").append("=").append(UrlUtils.percentEncodeOrEmpty(String.valueOf(executeParams.execTime)));
        String commonSubStr;
        try {
            // An exception from b abandons the query, and an empty string is returned after
            // logging.
            commonSubStr = this.b(executeParams.platform, executeParams.openId);
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.logError("YSDK_DOCTOR", "获取URL通用参数异常");
            return "";
        }
        return a() + sb.append(commonSubStr);
    }
}
