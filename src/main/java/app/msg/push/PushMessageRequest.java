/*
 * Builds the request URL that asks the server for pushed messages and passes either outcome to the
 * caller's callback as an ApiResponse. The constructor captures the login identity, the scene name
 * and the visitor flag, and setPayErrCode can add an error code afterwards. d() reads these
 * fields, together with values from d.k() and UserApi, to assemble the query string. It then
 * appends the common parameters from b(platform, openId) and prefixes the result of a(). Both
 * a(...) overrides wrap the result in a new ApiResponse and hand it to callback when one is set.
 */
package app.msg.push;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.shell.framework.d;
import com.tencent.ysdk.shell.framework.k.f;
import com.tencent.ysdk.shell.framework.k.g;
import com.tencent.ysdk.shell.framework.k.h;

import app.login.UserApi;

import evnorex.AntiAddictManager;

import app.net.ApiResponse;
import app.util2.SafeJsonObject;
import app.util2.UrlUtils;

import app.log3.Logger2;

public class PushMessageRequest extends f {

	public ePlatform platform;
	public String openId;
	public String accessToken;
	public h callback;


	public enum PayScene{
		login,
		afterpay,
		afterpayFailed
	}

	/**
	 * Error path: stores code and message in a fresh ApiResponse; when callback is null the result
	 * is dropped without notice.
	 */
	@Override
	public void a(int code, String msg) {
		g response = new ApiResponse();
		response.a(code, msg);
		if (callback != null) {
			callback.a(response);
		}
	}

	@Override
	public void a(int code, SafeJsonObject resp) {
		// The full JSON response is logged under MSG_PUSH before it is wrapped.
		Logger2.info("MSG_PUSH", resp.toString());
		g response = new ApiResponse();
		response.a(code, resp);
		if (callback != null) {
			callback.a(response);
		}
	}

	public String msgList;

	public PushMessageRequest(PayScene scene, ePlatform platform, String openId, String accessToken, String msgList, h callback) {
		super("/msg/msg_push");
		this.msgList = msgList;
		this.platform = platform;
		this.openId = openId;
		this.accessToken = accessToken;
		this.callback = callback;
		// The server receives the enum constant's exact name, e.g. PayScene.afterpayFailed is sent
		// as "afterpayFailed".
		this.scene = scene.name();
		// The visitor flag is read once here, so a change in AntiAddictManager after construction
		// is not reflected in the URL.
		this.isVisitor = AntiAddictManager.getInstance().isVisitor();
	}

	public String scene;
	public boolean isVisitor;
	public String payErrCode;

	@Override
	public String d() {
		StringBuilder sb = new StringBuilder();
		sb.append("access_token");
		sb.append("=");
		sb.append(UrlUtils.percentEncodeOrEmpty(accessToken));
		// 日志中不输出用户票据
		int logStart = sb.length();

		sb.append("&");
		sb.append("msg_list");
		sb.append("=");
		sb.append(UrlUtils.percentEncodeOrEmpty(msgList));

        sb.append("&");
        sb.append("openappid");
        sb.append("=");
        // Unlike the neighbouring values, this one is appended exactly as d.k().n() returns it,
        // without percent-encoding.
        sb.append(d.k().n());

		// 渠道号
		sb.append("&");
		sb.append("regChannel").append("=").append(UrlUtils.percentEncodeOrEmpty(UserApi.getInstance().getRegisterChannelId()));

		sb.append("&");
		sb.append("channel").append("=").append(UrlUtils.percentEncodeOrEmpty(d.k().f()));
		// offerId
		sb.append("&");
		sb.append("offerid").append("=").append(UrlUtils.percentEncodeOrEmpty(d.k().l()));

		// 拉取消息的场景：登录时（login）、登录支付完成时（afterpay）...
		sb.append("&");
		sb.append("scene").append("=").append(UrlUtils.percentEncodeOrEmpty(scene));

		// 身份证验证结果
		sb.append("&");
		sb.append("is_visitor").append("=").append(UrlUtils.percentEncodeOrEmpty(isVisitor ? "1" : "0"));
		sb.append("&");
		sb.append("pay_errcode").append("=").append(UrlUtils.percentEncodeOrEmpty(payErrCode));
		// is_new_user用于标识用户是否是首次登陆
		sb.append("&");
		// The user type from the login record is appended as its raw text, without
		// percent-encoding.
		sb.append("is_new_user").append("=").append(UserApi.getInstance().getLoginRecord().getUserType());
		// Only the part after access_token is logged, because logStart was taken just after the
		// token was appended, so the token never reaches the debug log.
		Logger2.debug(sb.substring(logStart));
		// If building the common parameters throws, d() returns an empty string instead of a URL.
		try {
			sb.append(b(platform, openId));
		} catch (Exception e) {
			e.printStackTrace();
			Logger2.error("YSDK_DOCTOR", "获取URL通用参数异常");
			return "";
		}

		StringBuilder url = new StringBuilder();
		// The result has the form a() + "?" + "access_token=…&msg_list=…&…" followed by the common
		// parameters.
		url.append(a()).append("?").append(sb.toString());
		return url.toString();
	}


	/**
	 * This takes effect only if it is called before d() builds the URL; otherwise pay_errcode is
	 * built from null.
	 */
	public void setPayErrCode(String code){
		this.payErrCode = code;
	}
}
