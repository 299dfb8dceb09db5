/*
 * An activity with no layout of its own. Each intent that reaches it, whether it starts the
 * activity or arrives at a running one, is passed to the SDK's handleIntent with this activity as
 * the event handler. The activity then finishes immediately.
 */
package com.dallenia.yzmfxs.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalnora.pack.utils.WxApiHolder;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.account.AccountManager;
import app.util.Logger2;

/**
 * Receives WeChat's answer to the login request (DialogHelper's SendAuth.Req) and hands the
 * authorization code to AccountManager: a tourist binds WeChat to the tourist account, anyone else
 * logs in with it.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new WxApiHolder is created for each intent handled, here and in onNewIntent.
        new WxApiHolder(this).getWxApi().handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes later getIntent calls return this newer intent rather than the one that first
        // started the activity.
        setIntent(intent);
        new WxApiHolder(this).getWxApi().handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Logger2.log("WXEntryActivity", "onResp errCode=" + resp.errCode);
        // Only successful auth responses go further. Cancelled, denied or failed responses, and
        // responses of any other type, end after the log line.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            String code = ((SendAuth.Resp) resp).code;
            if (AccountManager.getInstance().isTourist()) {
                AccountManager.getInstance().bindWechatToTourist(code);
            } else {
                AccountManager.getInstance().loginWithWeChat(code);
            }
        }
    }
}
