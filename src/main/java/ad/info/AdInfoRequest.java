/*
 * Requests ad information from the /ad/getadinfo path and reports the result to a listener of type
 * h. Both overloads of a wrap their arguments in a new AdInfoResponse before passing it on. d
 * builds the request URL from an openappid parameter plus the parameters returned by b.
 */
package ad.info;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.shell.framework.d;
import com.tencent.ysdk.shell.framework.k.f;
import com.tencent.ysdk.shell.framework.k.g;
import com.tencent.ysdk.shell.framework.k.h;

import app.util2.SafeJsonObject;

import app.log3.Logger2;

/**
 * 广告信息请求
 */
public class AdInfoRequest extends f {
    public h listener;

    public AdInfoRequest(h iAdInfoListener) {
        super("/ad/getadinfo");
        this.listener = iAdInfoListener;
        this.e_3 = true;
    }

    @Override
    public void a(int i, String str) {
        g adInfoResponse = new AdInfoResponse();
        adInfoResponse.a(i, str);
        // With a null listener, the built response is dropped without notice.
        if (this.listener != null) {
            this.listener.a(adInfoResponse);
        }
    }

    @Override
    public void a(int nType, SafeJsonObject jsonData) {
        g adInfoResponse = new AdInfoResponse();
        adInfoResponse.a(nType,jsonData);
        if (this.listener != null) {
            this.listener.a(adInfoResponse);
        }
    }

    @Override
    public String d() {
        StringBuilder stringBuilder = new StringBuilder();
        String n = d.k().n();
        stringBuilder.append("openappid").append("=").append(n);
        try {
            stringBuilder.append(b(ePlatform.None, "Null"));
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.error("YSDK_DOCTOR", "获取URL通用参数异常");
            // When adding the shared parameters throws, an empty string is returned instead of a
            // partial URL.
            return "";
        }
        return a() + "?" + stringBuilder.toString();
    }
}
