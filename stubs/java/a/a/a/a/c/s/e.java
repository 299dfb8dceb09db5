// Stand-in for Tencent YSDK's native user listener a.a.a.a.c.s.e (not served by any registry):
// the game's C++ side of the UserListener. Its methods are native and no library of it ships, so
// a call throws UnsatisfiedLinkError, which UserModule catches when no Java listener is set.
package a.a.a.a.c.s;

import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;

public class e {
    public static native void a(UserLoginRet ret);

    public static native void a(UserRelationRet ret);

    public static native void a(WakeupRet ret);
}
