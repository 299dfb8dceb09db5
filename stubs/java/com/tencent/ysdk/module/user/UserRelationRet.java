// Stand-in for Tencent YSDK's relation (profile) result (com.tencent.ysdk, not served by any registry).
package com.tencent.ysdk.module.user;

import java.util.Vector;

public class UserRelationRet {
    public int ret = 1;
    public int flag = -1;
    public int platform;
    public int info_type;
    public Vector<PersonInfo> persons = new Vector<>();
}
