/*
 * Requests "/conf/get_conf" and wraps each completion, whether an error message or a JSON body, in
 * a ConfigResponse handed to the stored listener. The query string is built in d() from the app id
 * and the login record.
 */
package app.config3;

import app.login.UserApi;
import app.stat.EventReporter;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.shell.framework.d;
import com.tencent.ysdk.shell.framework.k.f;
import com.tencent.ysdk.shell.framework.k.g;
import com.tencent.ysdk.shell.framework.k.h;

import app.util2.SafeJsonObject;

/**
 * 获取配置的请求包
 */
public class ConfigRequest extends f {
	public ConfigRequest(final h listener) {
		super("/conf/get_conf");
		this.listener = listener;
	}

	@Override
	public void a(final int errCode, final String errMsg) {
		g resp = new ConfigResponse();
		resp.a(errCode, errMsg);
		// A null listener drops the result, though the response object is still built.
		if (listener != null) {
			listener.a(resp);
		}
	}

	@Override
	public void a(final int errCode, final SafeJsonObject response) {
		g resp = new ConfigResponse();
		resp.a(errCode, response);
		if (listener != null) {
			listener.a(resp);
		}
	}

	@Override
	public String d() {
		StringBuilder buf = new StringBuilder();
		try {
			String openId;
			ePlatform platform;
			String appId = d.k().n();
			buf.append("openappid").append("=").append(appId);
			UserLoginRet ret = UserApi.getInstance().getLoginRecord();
			platform = ePlatform.getEnum(ret.platform);
			openId = ret.open_id;
			buf.append(b(platform, openId));
		} catch (Exception e) {
			EventReporter.reportError(null, e);
		}
		return this.a() + "?" + buf.toString();
	}

	public h listener;
}
