/*
 * Builds a per-platform cache key: one fixed key in the cloud environment, otherwise the start and
 * given platform strings joined by an underscore.
 */
package sdk.user;

import app.env.LoginBridge;
import app.login.UserApi;

import com.tencent.ysdk.framework.common.ePlatform;

public class CacheKeys {

  public static String getCacheKey(ePlatform paramePlatform) {
    return (LoginBridge.getInstance().isCloudEnv()) ?
            "yybcloudgame" : UserApi.getInstance().getStartPlatform().pfStr() + "_" + paramePlatform.pfStr();
  }
}
