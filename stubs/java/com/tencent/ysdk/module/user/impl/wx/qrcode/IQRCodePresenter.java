// Stand-in for Tencent YSDK's WeChat QR login presenter contract (com.tencent.ysdk, not served by
// any registry): the SDK's QR activity drives it.
package com.tencent.ysdk.module.user.impl.wx.qrcode;

public interface IQRCodePresenter {
    void auth();

    void endAuth();

    void responseAuthCancel();
}
