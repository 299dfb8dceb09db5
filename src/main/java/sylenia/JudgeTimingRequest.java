/*
 * Builds the request for the /hope/judgeTiming path from a ReportRequest and wraps each outcome in
 * a new JudgeTimingResult. Both a overrides pass the error code and either the message or the JSON
 * to the result's a, then hand the result to the listener only when one was given. d assembles the
 * query string from the report's fields and appends the string from b.
 */
package sylenia;

import androidx.annotation.NonNull;

import com.tencent.ysdk.shell.framework.k.f;
import com.tencent.ysdk.shell.framework.k.g;
import com.tencent.ysdk.shell.framework.k.h;

import app.util2.SafeJsonObject;
import app.util2.UrlUtils;

import app.log3.Logger2;

import hopemodel.ReportRequest;
import hoperesult.JudgeTimingResult;

public class JudgeTimingRequest extends f {
    public ReportRequest timingParams;
    public h listener;

    public JudgeTimingRequest(@NonNull ReportRequest timingParams, h listener) {
        super("/hope/judgeTiming");
        this.timingParams = timingParams;
        this.listener = listener;
    }

    @Override
    public void a(int errorCode, String errorMsg) {
        g result = new JudgeTimingResult();
        result.a(errorCode, errorMsg);
        if (listener != null) {
            listener.a(result);
        }
    }

    @Override
    public void a(int errorCode, SafeJsonObject jsonObj) {
        g result = new JudgeTimingResult();
        result.a(errorCode, jsonObj);
        if (listener != null) {
            listener.a(result);
        }
    }

    @Override
    public String d() {
        StringBuilder sb = new StringBuilder();
        // Every value goes through UrlUtils.percentEncodeOrEmpty, and numbers are first turned
        // into text with String.valueOf, so a duration of 30 is sent as duration=30.
        sb.append("?").append("context").append("=").append(UrlUtils.percentEncodeOrEmpty(timingParams.context));
        sb.append("&").append("factType").append("=").append(UrlUtils.percentEncodeOrEmpty(String.valueOf(timingParams.factType)));
        sb.append("&").append("duration").append("=").append(UrlUtils.percentEncodeOrEmpty(String.valueOf(timingParams.duration)));
        sb.append("&").append("visitor_switch").append("=").append(UrlUtils.percentEncodeOrEmpty(String.valueOf(timingParams.visitorSwitch)));
        String commonSubStr;
        try {
            // If b throws, the whole query is dropped and an empty string is returned after
            // logging.
            commonSubStr = this.b(timingParams.platform, timingParams.openId);
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.logError("YSDK_DOCTOR", "获取URL通用参数异常");
            return "";
        }
        // Only the report's own parameters are logged, before the b string is added; a() is then
        // placed in front of the leading question mark.
        Logger2.logDebug(sb.toString());
        return a() + sb.append(commonSubStr);
    }
}
