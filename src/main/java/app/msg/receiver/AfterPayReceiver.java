/*
 * Listens for the in-app after-pay local broadcast and, for each one, requests pushed messages for
 * the logged-in user, then shows them in the message box. Construction alone starts listening: the
 * constructor stores the MsgBoxManager, creates a MessageHandler on the looper from d.k().a(0),
 * and registers the receiver. onReceive chooses the scene and token and sends a PushMessageRequest
 * through k.a().a. Its callback reports every response, and on code 0 it replaces msgMap and posts
 * message 4. The handler then runs dispatchMessages on its looper, so msgMap is shared between the
 * callback and the handler thread.
 */
package app.msg.receiver;

import app.stat.ReportChannel;
import app.stat.EventReporter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.msgbox.MsgItem;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.shell.framework.d;
import com.tencent.ysdk.shell.framework.k.h;
import com.tencent.ysdk.shell.framework.k.k;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import msgbox.MsgBoxManager;

import app.net.ApiResponse;

import app.log3.Logger2;

import app.login.UserApi;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.msg.push.PushMessageRequest;

public class AfterPayReceiver  extends BroadcastReceiver{

	/**
	 * Replaced as a whole by each successful response, never merged; dispatchMessages casts every
	 * value to MsgItem.
	 */
	public HashMap msgMap = new HashMap();
	public MsgBoxManager msgBox;
	public Handler handler = null;

	public class MessageHandler extends Handler {
		public MessageHandler(Looper looper){
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			// 4 is the only code handled, and it matches the sendEmptyMessage(4) in the request
			// callback.
			if(msg.what == 4){
				dispatchMessages(); // 支付完成后回调
			}
		}
	}

	public AfterPayReceiver(MsgBoxManager msgBoxManager){
		msgBox = msgBoxManager;
		// The handler must exist before registration, because the request callback posts to it.
		handler = new MessageHandler(d.k().a(0));
		registerAfterPayReceiver();
	}



	@Override
	public void onReceive(Context context, final Intent intent) {
		// 支付完成后拉取消息

		final UserLoginRet ret = UserApi.getInstance().getLoginRecord();

		// For platform 7 (which addLoginParams reports as "guest") the pay token is sent in place
		// of the access token.
		final String accessToken = 7 == ret.platform ? ret.getPayToken() : ret.getAccessToken();
		PushMessageRequest.PayScene curScene = PushMessageRequest.PayScene.afterpay;	// 支付成功
		final String pay_scene = intent.getStringExtra("pay_scene");
		// 支付失败的场景
		if(! TextUtils.isEmpty(pay_scene) && pay_scene.equals("afterPayFailed")){
			curScene = PushMessageRequest.PayScene.afterpayFailed;
		}
		final String pay_errCode = intent.getStringExtra("pay_errorcode");


		PushMessageRequest request =  new PushMessageRequest(
				curScene,
				ePlatform.getEnum(ret.platform),
				ret.open_id,
				accessToken,
				"", new h() {
			@Override
			public void a(Object o) {
				onPushResult((ApiResponse) o);
			}

			public void onPushResult(ApiResponse response) {
				// The response is reported before its code is checked, so failed responses are
				// reported too.
				reportMsgPushResponse(response);
				if (response.a == 0) {
					// Written on the thread that delivers the callback and read later on the
					// handler's looper thread.
					msgMap =  response.data;
					handler.sendEmptyMessage(4);
				} else {
					Logger2.warn("YSDK MSGBOX", "get bad response");
				}
			}
		});
		// pay_errorcode is null when the broadcast did not carry it.
		request.setPayErrCode(pay_errCode);

		k.a().a(request);
	}


	/**
	 * Keys are ignored; each value is shown in map iteration order, and a value that is not a
	 * MsgItem throws ClassCastException.
	 */
	public void dispatchMessages(){
		Iterator it = msgMap.entrySet().iterator();
		for (; it.hasNext();) {
			Map.Entry entry = (Map.Entry)it.next();
			MsgItem value = (MsgItem)entry.getValue();
			msgBox.listener.showMessage(value);
		}
	}


	public final void reportMsgPushResponse(ApiResponse response){
		String respJsonStr = response.getJson();
		Map<String, String> params_map = new HashMap<>();
		params_map.put("msg_push_json", respJsonStr);
		final UserLoginRet userLoginRet = UserApi.getInstance().getLoginRecord();
		// The event carries the raw response JSON as msg_push_json, plus the current login
		// record's ret, platform and open_id.
		EventReporter.reportWithEventType("YSDK_MSG_PUSH_RESPONSE", userLoginRet.ret, "", userLoginRet.platform, userLoginRet.open_id, params_map, System.currentTimeMillis(), true, ReportChannel.Default, "");
	}
	// app内支付成功后，拉去消息的广播
	public void registerAfterPayReceiver(){
		Logger2.info("DataSourceAfterPay", "registerInnerAfterPayBroadcast");
		IntentFilter filter = new IntentFilter("com.tencent.ysdk.MSG_LOCAL_BROADCAST_AFTER_PAY");
		// Because this is a LocalBroadcastManager registration, only intents with this action sent
		// through LocalBroadcastManager inside the same app reach onReceive.
		LocalBroadcastManager.getInstance(d.k().e()).registerReceiver(this, filter);
	}


}
