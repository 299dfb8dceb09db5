/*
 * Static helpers that fill string-keyed maps for stat reports: business ids, log ids with a
 * running sequence, and app, plugin, device, login, location and error fields. Each add* helper
 * creates a HashMap when given null, writes into that map and returns it, so calls chain on one
 * map. Callers must use the returned map when they pass null. buildEventParams fills a second,
 * nested map and stores it in event_value, serialised by encodeParams. The shared state is the
 * cached appContext, the uuid persisted in SharedPreferences, and the sequence counter that
 * resetSequence sets back to 1. Most helpers catch failures and report them through
 * EventReporter.reportError; addReportParams reports through StatManager instead.
 */
package app.stat;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.ysdk.framework.dynamic.manager.PluginManager;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.shell.framework.b;
import com.tencent.ysdk.shell.framework.d;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.UUID;

import app.device.id.DeviceInfo2;
import app.device.id.NetworkUtil;
import app.util1.AppInfo;
import app.util2.UrlUtils;
import app.login.UserApi;

public class ReportParams {

	/**
	 * Filled lazily by getAppContext from d.k().e().
	 */
	public static Context appContext = null;

	/**
	 * Empty means not loaded yet; after the first successful getUuid it holds the persisted value
	 * for the rest of the process.
	 */
	public static String uuid = "";

	/**
	 * Next value that addLogParams writes; each call post-increments it.
	 */
	public static int sequence = 1;

	/** 生成日志上报的基本参数，包括[业务/平台标识]、[日志标识]、[应用层面的参数]*/
	public static Map addReportParams(Map params) {
		// A map created here is visible to the caller only through the return value.
		if (null == params) {
			params = new HashMap();
		}
		try {
			// Biz and log keys go in first; the later puts overwrite any same-named keys, such as
			// media_type already in the map.
			addBizParams(params);
			addLogParams(params);
			// 添加应用层面的参数
			params.put("app_name", AppInfo.getName(getAppContext()));
			params.put("media_type", AppInfo.getType(getAppContext()));
			params.put("media_version", AppInfo.getVersion(getAppContext()));
			params.put("media_channel", d.k().f());
			params.put("session_id", b.d());
			params.put("session_start_time", b.e());
			params.put("last_session_id", b.c());
		} catch (Exception e) {
			// On any failure the partly filled map is reported as YSDK_Report_Error and is still
			// returned to the caller.
			StatManager.getInstance().reportEventWithValues("YSDK_Report_Error", false, -1L, -1L, params, null, true);
		}

		return params;
	}

	/**
	 * 生成业务/平台相关参数，包括[biz_id]、[open_platform_id]
	 *
	 * @param params {@link Map} 上报参数集合
	 * @return {@link Map} 追加好参数的集合
	 */
	public static Map addBizParams(Map params) {
		if (null == params) {
			params = new HashMap();
		}

		params.put("biz_id", "ysdk"); // 标识来自YSDK
		params.put("open_platform_id", d.k().n());
		return params;
	}

	/**
	 * 生成日志内部的参数，包括[log_id]、[sequence]、[log_version]、[report_type]
	 *
	 * @param params {@link Map} 上报参数集合
	 * @return {@link Map} 追加好参数的集合
	 */
	public static Map addLogParams(Map params) {
		if (null == params) {
			params = new HashMap();
		}

		// A random UUID with its four hyphens removed, giving 32 hex characters per report.
		String logId = UUID.randomUUID().toString().replace("-", "");
		// With sequence at 1 this writes "1" and leaves the counter at 2 for the next report.
		params.put("sequence", String.valueOf(sequence++));
		params.put("report_type", "0");
		params.put("log_id", logId);
		params.put("log_version", d.k().p());
		return params;
	}

	/** 生成应用参数，包括[package_name]、[app_version]等*/
	public static Map addAppParams(Map params) {
		if (null == params) {
			params = new HashMap();
		}

		// There is no try block here, so exceptions propagate; buildEventParams catches them
		// around its call.
		params.put("package_name", getAppContext().getPackageName());
		params.put("channel_id", d.k().f());
		params.put("app_name", AppInfo.getName(getAppContext()));
		params.put("app_version", AppInfo.getVersion(getAppContext()));
		params.put("appVersionName", d.k().j());
		params.put("appVersionCode", String.valueOf(d.k().i()));
		return params;
	}


	public static Map addPluginParams(Map params) {
		if (null == params) {
			params = new HashMap();
		}
		try {
			// Catching Throwable also covers Errors, such as linkage errors raised while loading
			// plugin classes.
			params.put("plugin_version", String.valueOf(PluginManager.getInstance().getLoadedPluginVersion()));
			params.put("plugin_host_version", String.valueOf(PluginManager.PLUGIN_HOST_VERSION));
		} catch (Throwable e) {
			EventReporter.reportError(params, e);
		}
		return params;
	}




	public static HashMap buildCommonParams(HashMap params) {
		if (params == null) {
			params = new HashMap();
		}
		addDeviceParams(params);
		// Passing an empty openId makes addLoginParams use the current login record's open_id and
		// platform.
		addUserParams(params, "", 0);
		addAppParams(params);

		return params;
	}

	public static Map addUserParams(Map params,String openId, int platform) {
		if (params == null) {
			params = new HashMap();
		}
		try {
			addLoginParams(params, openId, platform);
		} catch (Throwable e) {
			EventReporter.reportError(params, e);
		}
		return params;
	}


	public static Map addDeviceParams(Map params) {
		if (params == null) {
			params = new HashMap();
		}
		try {
			params.put("sdk_version", d.k().p());
			params.put("sdk_o_version", d.k().p());
			params.put("android_id", DeviceInfo2.getAndroidId(d.k().e()));
			params.put("android_id_sdcard", DeviceInfo2.getAidFile(d.k().e()));
			params.put("ip", "-1");
			params.put("locale", Locale.getDefault().toString());
			params.put("network_type", NetworkUtil.getNetworkTypeName(getAppContext()));
			params.put("wifi_bssid", "-1");

			params.put("brand", DeviceInfo2.getBrand());
			params.put("model", DeviceInfo2.getModel());
			params.put("pay_brand", DeviceInfo2.getBrand());
			params.put("pay_model", DeviceInfo2.getModel());
			params.put("resolution", DeviceInfo2.getScreenResolution(getAppContext()));
			params.put("dpi", String.valueOf(DeviceInfo2.getDensity(getAppContext())));
			params.put("os_type", "android");
			params.put("os_version", DeviceInfo2.getOsVersion());
			params.put("ysdk_version", d.k().p());
			params.put("media_type", AppInfo.getType(getAppContext()));
			params.put("media_version", AppInfo.getVersion(getAppContext()));
			params.put("media_channel", d.k().f());

			params.put("session_id", b.d());
			params.put("session_start_time", b.e());
			params.put("last_session_id", b.c());

			params.put("sn", "");

		} catch (Throwable e) {
			EventReporter.reportError(params, e);
		}
		return params;
	}

	public static void addLoginParams(Map params, String open_id, int platform) {
		// When open_id is null or empty, both open_id and the platform come from the login record,
		// and the platform argument is ignored.
		if (TextUtils.isEmpty(open_id)) {
			final UserLoginRet ret = UserApi.getInstance().getLoginRecord();
			open_id = ret.open_id;
			platform = ret.platform;
		}

		// 1 maps to "qq", 2 to "wx" and 7 to "guest"; any other platform is sent as its number,
		// e.g. 5 becomes "5".
		switch (platform) {
			case 1:
				params.put("login_id", open_id);
				params.put("login_type", "qq");
				break;
			case 2:
				params.put("login_id", open_id);
				params.put("login_type", "wx");
				break;
			case 7:
				params.put("login_type", "guest");
				params.put("login_id", open_id);
				break;
			default:
				params.put("login_type", String.valueOf(platform));
				params.put("login_id", open_id);
				break;
		}
		params.put("user_id", open_id);

		// 设备标识相关的信息
		params.put("qimei", StatManager.getQimei());
		params.put("qimei36", DeviceInfo2.getQimei36());
		params.put("imei", StatManager.getInstance().getStatId());
		// These keys are stored with null values; HashMap accepts null values.
		params.put("imei1", null);
		params.put("imei2", null);
		params.put("imsi1", "");
		params.put("mac", "");
		params.put("uuid", getUuid(getAppContext()));
		params.put("oaid", DeviceInfo2.getOaid());
		params.put("guid", null);

		params.put("country", Locale.getDefault().getCountry());
		params.put("timezone", TimeZone.getDefault().getID());

		// "1" when ActivityTracker holds an activity, otherwise "0".
		params.put("yyb_installed", StatManager.getSdkAvailableFlag());
	}


	/**
	 * Joins key=value pairs with "&", encoding each key and value. It then encodes the joined
	 * string again and appends ";", so values end up encoded twice. Keys must be Strings or the
	 * cast throws; other values are sent as their text. Pair order follows the map's iteration
	 * order.
	 */
	public static String encodeParams(@NonNull Map params) {
		String result = "";
		int i = 0;
		StringBuilder sb = new StringBuilder();
		for (Object entry : params.entrySet()) {

			// i counts the entries written so far, so only the first one is written without a
			// leading "&".
			if (entry != null && i == 0) {
				sb.append(UrlUtils.percentEncodeOrEmpty((String) ((Map.Entry) entry).getKey()) + "=" + UrlUtils.percentEncodeOrEmpty(Objects.toString(((Map.Entry) entry).getValue(), null)));
				i++;
			} else {
				if (entry != null) {
					sb.append("&").append(UrlUtils.percentEncodeOrEmpty((String) ((Map.Entry) entry).getKey()) + "=" + UrlUtils.percentEncodeOrEmpty(Objects.toString(((Map.Entry) entry).getValue(), null)));
				}
			}


		}
		result += sb.toString();
		// The whole joined string is encoded again, and ";" is added after it, so {a=1, b=2}
		// becomes the encoding of "a=1&b=2" followed by ";".
		result = UrlUtils.percentEncodeOrEmpty(result);
		result += ";"; // 末尾加;
		return result;
	}

	public static Map buildEventParams(
			final Map params,
			final String eventCode,
			final long startTime,
			final int failCode,
			final String detailMsg,
			final int platform,
			final Map eventValueParams
	) {
		// The caller's map is filled in place when one is given.
		final Map retMap = null == params ? new HashMap() : params;
		try {
			retMap.put("event_code", eventCode);
			retMap.put("event_time", String.valueOf(startTime));

			// A non-null eventValueParams is also changed in place, so the caller's map ends up
			// with these keys.
			final Map eventValueMap = null == eventValueParams ? new HashMap() : eventValueParams;
			eventValueMap.put("architecture", "");
			eventValueMap.put("is_64ibt", "");
			eventValueMap.put("cpu_model", "");
			eventValueMap.put("cpu_core_number", String.valueOf(DeviceInfo2.getCpuCount()));
			eventValueMap.put("param_FailCode", failCode + "");
			eventValueMap.put("detail_msg", detailMsg);
			// Platform 2 takes its appid from d.k().q(); every other platform uses d.k().n().
			eventValueMap.put("appid", 2 == platform ? d.k().q() : d.k().n());
			eventValueMap.put("open_platform_id", d.k().n());

			// The app fields go into the nested map, not into retMap.
			addAppParams(eventValueMap);

			// Encoded after all puts, so later changes to eventValueMap do not reach event_value.
			retMap.put("event_value", encodeParams(eventValueMap));
			retMap.put("event_value_format", "1");
		} catch (Throwable e) {
			EventReporter.reportError(retMap, e);
		}

		return retMap;

	}



	public static Map buildErrorParams(
			final int failCode,
			final String detailMsg,
			final int platform,
			final String openId,
			final Map eventValueParams
	) {
		// Writes straight into the caller's map; a new HashMap is used only when it is null.
		final Map retMap = null == eventValueParams ? new HashMap() : eventValueParams;
		retMap.put("paltform", platform + "");
		retMap.put("param_FailCode", failCode + "");
		retMap.put("detail_msg", detailMsg);
		retMap.put("sdk_tag", d.k().o());
		retMap.put("sdk_o_tag", d.k().o());
		retMap.put("timestamp", String.valueOf(System.currentTimeMillis()));
		retMap.put("appid", 2 == platform ?  d.k().q() : d.k().n());
		// A null openId becomes the text "null" through string concatenation.
		retMap.put("open_id", openId + "");
		return retMap;
	}


	public static Map addLocationParams(Map params) {
		if (null == params) {
			params = new HashMap();
		}
		try {
			params.put("longitude", "-1");
			params.put("latitude", "-1");
			params.put("province", "-1");
			params.put("city", "-1");
			params.put("district", "-1");
		} catch (Throwable e) {
			EventReporter.reportError(params, e);
		}
		return params;
	}


	public static Context getAppContext() {
		// Cached after the first call; later calls return the same context even if d.k().e()
		// changes.
		if (appContext == null) {
			appContext = d.k().e();
		}

		return appContext;
	}

	/**
	 * Uses the context argument rather than getAppContext; a null context makes
	 * getSharedPreferences throw, which is reported, and the cached uuid (possibly "") is
	 * returned.
	 */
	public static String getUuid(Context context) {
		Context appContext = context;
		try {
			if (TextUtils.isEmpty(uuid)) {
				SharedPreferences config = appContext.getSharedPreferences("YSDK_STAT_CONFIG", Context.MODE_PRIVATE);
				// A stored value is reused across launches; a new one is created and saved only
				// when none is stored or it is empty.
				if (config.contains("uuid")) {
					uuid = config.getString("uuid", "");
				}
				if (TextUtils.isEmpty(uuid)) {
					uuid = UUID.randomUUID().toString().replace("-", "");
					SharedPreferences.Editor editor = config.edit();
					editor.putString("uuid", uuid);
					// apply() writes to disk asynchronously, but the in-memory uuid is set at
					// once.
					editor.apply();
				}
			}
		} catch (Exception e) {
			EventReporter.reportError(null, e);
		}

		return uuid;
	}

	/**
	 * After a reset, the next addLogParams writes "1".
	 */
	public static void resetSequence() {
		sequence = 1;
	}


}
