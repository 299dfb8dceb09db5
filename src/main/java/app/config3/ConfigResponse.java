/*
 * Holds a config reply: b stores the raw body, passes it to the superclass, and extracts
 * data.sdk_conf only when the inherited field a is 0; otherwise it logs the whole body.
 */
package app.config3;

import com.tencent.ysdk.shell.framework.k.g;

import org.json.JSONObject;

import app.util2.SafeJsonObject;

import app.log3.Logger2;

/**
 * 获取配置的回包
 */
public class ConfigResponse extends g {
	@Override
	public void b(SafeJsonObject response) 
	{
		this.response = response;
		super.a(response);
		if (a == 0) {
			parseSdkConfig(response);
		} else {
			Logger2.e("YSDK_RSP", "PullNewConfigResponse failed: " + response.toString());
		}
	}

	public JSONObject sdkConfig = null;
	public SafeJsonObject response;

	public JSONObject getSdkConfig() {
		return this.sdkConfig;
	}

	public SafeJsonObject getResponse()
	{
		return this.response;
	}

	/**
	 * Each missing level returns early and leaves sdkConfig unchanged. For example, {"data":{}}
	 * keeps null, while {"data":{"sdk_conf":{...}}} stores the inner object.
	 */
	public final void parseSdkConfig(final SafeJsonObject response) {
		if (response == null) {
			return;
		}
		if (!response.has("data")) {
			return;
		}
		JSONObject data = response.optJSONObject("data");
		if (data == null) {
			return;
		}
		if (!data.has("sdk_conf")) {
			return;
		}
		// org.json's optJSONObject gives null when sdk_conf is not an object, so sdkConfig can
		// still be null here.
		sdkConfig = data.optJSONObject("sdk_conf");
	}
}
