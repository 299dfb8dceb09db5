/*
 * Builds the feature-list request URL and turns its result into a FeatureListResponse for the
 * caller's callback. The constructor fixes the path and keeps the platform, openId, token and
 * callback that the other methods read. Each of the two a overloads wraps its arguments in a new
 * response and passes it on.
 */
package iconrequest;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.shell.framework.k.h;
import com.tencent.ysdk.shell.framework.k.f;

import app.log3.Logger2;
import app.util2.SafeJsonObject;
import app.util2.UrlUtils;

/**
 * GET /icon/feature_list: the feature icons of the logged-in user.
 */
public class FeatureListRequest extends f {
    public final ePlatform platform;
    public final String openId;
    public final String token;
    public final h callback;

    public FeatureListRequest(ePlatform platform, String openId, String token, h callback) {
        super("/icon/feature_list");
        this.platform = platform;
        this.openId = openId;
        this.token = token;
        this.callback = callback;
    }

    @Override
    public String d() {
        try {
            // The token is percent-encoded so characters such as & or = cannot split the query;
            // b(platform, openId) is appended after it as returned.
            return a() + "?access_token=" + UrlUtils.percentEncodeOrEmpty(token) + b(platform, openId);
        } catch (Exception e) {
            // Any exception while composing the URL is logged and gives an empty URL instead of
            // reaching the caller.
            Logger2.error("YSDK_DOCTOR", "feature list url fail " + e.getMessage());
            return "";
        }
    }

    @Override
    public void a(int code, String message) {
        FeatureListResponse response = new FeatureListResponse();
        response.a(code, message);
        // With a null callback the response is still built, but nobody receives it.
        if (callback != null) {
            callback.a(response);
        }
    }

    @Override
    public void a(int code, SafeJsonObject json) {
        FeatureListResponse response = new FeatureListResponse();
        response.a(code, json);
        if (callback != null) {
            callback.a(response);
        }
    }
}
