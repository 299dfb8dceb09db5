// Stand-in for Tencent YSDK's pay result (com.tencent.ysdk, not served by any registry).
package com.tencent.ysdk.module.pay;

public class PayRet {
    public int ret = 1;
    public int flag = -1;
    public String msg = "";
    public int platform;
    public int payChannel;
    public int payState = -1;
    public int provideState = -1;
    public int realSaveNum;
    public String extendInfo = "";
    public String payReserve1 = "";
    public String payReserve2 = "";
    public String payReserve3 = "";
    public String ysdkExtInfo = "";
}
