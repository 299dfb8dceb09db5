// Stand-in for Tencent YSDK's version annotation (com.tencent.ysdk, not served by any registry).
package com.tencent.ysdk.framework.verification;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface YSDKSupportVersion {
    String[] value();
}
