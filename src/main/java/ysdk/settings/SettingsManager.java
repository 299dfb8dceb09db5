/*
 * Pulls remote settings and reports on each exchange. A lazily created singleton reads
 * java.library.path when built and registers LoginNotifyHandler, which calls pullCloudSettings
 * with scene 1 after a successful login. pullCloudSettings fills a CloudSettingsRequest for scene
 * 0 (device, app and native library details) or scene 1 (account fields), queues it as a
 * CloudSettingsTask with a CloudConfigCallback, and sends a request event. Scene 0 also starts
 * scheduleWakeUp. The callback hands on a successful response's content, reports a cloud event,
 * and ends in reportSwitchResponse.
 */
package ysdk.settings;

import app.device.id.DeviceInfo2;
import app.device.id.NetworkUtil;
import app.log3.Logger2;
import app.login.LoginNotifyListener;
import app.login.UserApi;
import app.stat.EventReporter;
import app.stat.ReportChannel;
import app.stat.StatCallback;
import app.stat.StatManager;
import app.util2.CommonUtils;
import app.util2.SpUtils;
import app.util2.StringUtils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.shell.framework.d;
import com.tencent.ysdk.shell.framework.g.a_2;
import com.tencent.ysdk.shell.framework.g.b;
import com.tencent.ysdk.shell.framework.k.h;
import com.tencent.ysdk.shell.framework.k.k;

import dalvik.system.PathClassLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import files.FileUtils;
import packages.PackageUtils;
import cloud.CloudSettingsRequest;
import cloud.CloudSettingsResponse;
import cloud.CloudSettingsTask;
import ysdk.wakeup.WakeUpManager;
import ysdk.wakeup.WakeUpParams;
import ysdk.wakeup.WakeUpRecord;

public class SettingsManager {
	public volatile static SettingsManager instance;
	/**
	 * Entries of java.library.path, each ending in a slash, or null; readSoLibraryContent searches
	 * them when the native library is not found at its usual place.
	 */
	public final String[] libraryPaths;

	public SettingsManager() {
		libraryPaths = getLibraryPaths();
		UserApi.addInnerListener(new LoginNotifyHandler());
	}

	public static String[] getLibraryPaths() {
		String paths = System.getProperty("java.library.path");
		if (paths == null) {
			return null;
		}
		// The value is split on the colon path separator; for example "/system/lib:/vendor/lib"
		// becomes "/system/lib/" and "/vendor/lib/".
		String[] p = paths.split(":");

		for (int i = 0; i < p.length; i++) {
			// 确保路径以/结尾
			if (!p[i].endsWith("/")) {
				p[i] += "/";
			}
		}

		return p;
	}

	// 单例对象
	public static SettingsManager getInstance() {
		// Double-checked locking: the volatile field lets later callers skip the lock. The second
		// check inside the lock stops two threads from both constructing, which would also
		// register the login listener twice.
		if (instance == null) {
			synchronized (SettingsManager.class) {
				if (instance == null) {
					instance = new SettingsManager();
				}
			}
		}
		return instance;
	}

	public final void scheduleWakeUp() {
		Logger2.log("YSDK Settings", "pullCloudSettingsAfterStart");

		// The switch counts as open only when the lookup yields exactly 1. The
		// YSDK_WAKE_RETRY_TIMES value is passed as the third WakeUpParams argument.
		boolean switchOpen = a_2.a("YSDK_WAKE_SWITCH", 0) == 1;
		int wakeUpCount = a_2.a("YSDK_WAKE_TIMES", 3);
		int firstWakeUpDelay = a_2.a("YSDK_WAKE_RETRY_TIMES", 3);
		String defDownloadVersion = Long.toString(Long.MAX_VALUE);
		String downloadVersionStr = a_2.a(
				"YSDK_WAKE_YYB_MIN_VER",
				defDownloadVersion
		);
		long downloadVersion = CommonUtils.parseLongOrDefault(
				downloadVersionStr,
				Long.MAX_VALUE
		);
		// The casts require the stored values to be a Long and an Integer, matching the types of
		// the defaults passed.
		long lastWakeUpDate = (Long) SpUtils.get("KEY_LAST_WAKE_TIME_STAMP", 0L);
		int dayCount = (Integer) SpUtils.get("KEY_LAST_WAKE_COUNT", 0);
		PackageInfo ysdkPkgInfo = PackageUtils.getPackageInfo(d.k().e(), "com.tencent.android.qqdownloader");

		WakeUpRecord wakeUpRecord = new WakeUpRecord(
				lastWakeUpDate,
				dayCount
		);
		WakeUpParams wakeUpParams = new WakeUpParams(
				switchOpen,
				wakeUpCount,
				firstWakeUpDelay,
				downloadVersion,
				ysdkPkgInfo,
				wakeUpRecord
		);
		WakeUpManager
				.getInstance()
				.wakeUp(
						wakeUpParams
				);
	}

	// 拉取远端配置
	public void pullCloudSettings(int scene) {
		Logger2.log("YSDK Settings", "pullCloudSettings：" + scene);
		CloudSettingsRequest req = new CloudSettingsRequest();
		req.appId = d.k().n();
		// Any scene other than 0 or 1 returns without queuing a request or sending a request
		// event.
		switch (scene) {
			case 0: {
				req.scene = 0;
				// Scene 0 sends device, app and network details, plus the text returned by
				// readSoLibraryContent.
				req.soMd5 = readSoLibraryContent();
				req.channelId = d.k().f();
				req.model = DeviceInfo2.getModel();
				StatManager.getQimei();
				DeviceInfo2.getQimei36();
				req.sdkType = String.valueOf(DeviceInfo2.getSdkType());
				req.osVersion = DeviceInfo2.getOsVersion();
				req.appVersion = d.k().p();
				req.platformCode = d.k().j();
				req.channelCode = d.k().i();
				req.networkType = NetworkUtil.getNetworkTypeLabel(d.k().e());
				CloudSettingsTask task = new CloudSettingsTask(
						req,
						new CloudConfigCallback(
								req
						)
				);
				k.a().a(task);

				// scheduleWakeUp runs right after the task is queued, without waiting for the
				// response.
				scheduleWakeUp();
			}
			break;

			case 1: {
				req.scene = 1;
				UserLoginRet ret = UserApi.getInstance().getLoginRecord();
				// Scene 1 needs a login record with flag 0; otherwise nothing is queued and no
				// request event is sent.
				if (ret.flag != 0) {
					return;
				}
				req.openId = ret.open_id;
				req.platform = ret.platform;
				req.regChannel = ret.getRegChannel();

				CloudSettingsTask task = new CloudSettingsTask(
						req,
						new CloudConfigCallback(
								req
						)
				);
				k.a().a(task);
			}
			break;

			default:
				return;
		}

		// Reached only after a task was queued.
		reportSwitchRequest();
	}

	public final void reportSwitchRequest() {
		UserLoginRet userRet = new UserLoginRet();
		UserApi.getInstance().copyLoginRecord(userRet);
		EventReporter.reportWithEventType(
				"YSDK_Switch_Request",
				0,
				"pull switch request",
				userRet.platform,
				userRet.open_id,
				null,
				System.currentTimeMillis(),
				true,
				ReportChannel.Default,
				""
		);
	}

	public final void reportSwitchResponse(CloudSettingsResponse resp) {
		UserLoginRet userRet = new UserLoginRet();
		UserApi.getInstance().copyLoginRecord(userRet);

		int statusCode;
		String statusMsg;
		int platform;
		String openId;
		long timestamp;
		ReportChannel channel;

		// There are three outcomes. A null response reports -1 with an error code. A resultCode of
		// 0 reports success plus the switch settings. Any other code reports -1, with
		// request_status set to that code.
		Map<String, String> reportMap = new HashMap<>();
		if (resp == null) {
			statusCode = -1;
			statusMsg = "pull switch response";
			platform = userRet.platform;
			openId = userRet.open_id;
			timestamp = System.currentTimeMillis();
			channel = ReportChannel.Default;

			reportMap.put(
					"request_status",
					String.valueOf(-1)
			);
			reportMap.put(
					"error_code",
					String.valueOf(StatCallback.StatErrorCode.PULL_CONFIG_RESPONSE_NULL.getCode())
			);
		} else if (resp.resultCode == 0) {
			statusCode = 0;
			statusMsg = "pull switch response succ";
			platform = userRet.platform;
			openId = userRet.open_id;
			timestamp = System.currentTimeMillis();
			channel = ReportChannel.Default;

			reportMap.put(
					"request_status",
					String.valueOf(0)
			);
			putSwitchConfig(reportMap, resp.content);
		} else {
			statusCode = -1;
			statusMsg = "pull switch response fail";
			platform = userRet.platform;
			openId = userRet.open_id;
			timestamp = System.currentTimeMillis();
			channel = ReportChannel.Default;

			reportMap.put(
					"request_status",
					String.valueOf(resp.resultCode)
			);
		}

		EventReporter.reportWithEventType(
				"YSDK_Switch_Receive",
				statusCode,
				statusMsg,
				platform,
				openId,
				reportMap,
				timestamp,
				true,
				channel,
				""
		);
	}

	// 云控
	public class CloudConfigCallback implements h {
		public CloudSettingsRequest request;

		public CloudConfigCallback(CloudSettingsRequest request) {
			this.request = request;
		}

		@Override
		public void a(Object response) {
			// The argument must be a CloudSettingsResponse, or the cast throws ClassCastException.
			CloudSettingsResponse resp = (CloudSettingsResponse) response;
			handleResponse(resp);
		}

		public void handleResponse(CloudSettingsResponse response) {
			Logger2.debug(response.toString());
			// Content is handed on only for resultCode 0 with a non-empty body, and the request's
			// platform and open id are passed first.
			if (response.resultCode == 0 && !StringUtils.isEmpty(response.content)) {
				Logger2.log("YSDK Settings", "parse config");
				b.a().a(request.platform, request.openId);
				b.a().a(response.content);
			}

			Map<String, String> map = new HashMap<String, String>();
			map.put("scene", String.valueOf(request.scene));
			UserLoginRet loginRet = UserApi.getInstance().getLoginRecord();
			int platform;
			String openId;
			long timeStamp;
			// When no login record has flag 0, the event carries the request's platform and an
			// empty open id.
			if (loginRet.flag == 0) {
				platform = loginRet.platform;
				openId = loginRet.open_id;
				timeStamp = System.currentTimeMillis();
			} else {
				platform = request.platform;
				openId = "";
				timeStamp = System.currentTimeMillis();
			}
			EventReporter.reportWithPlatform(
					"YSDK_CLOUD",
					response.errorCode,
					response.errorMessage,
					platform,
					openId,
					map,
					timeStamp,
					false
			);

			// Every response, successful or not, also produces a switch receive event.
			SettingsManager.this.reportSwitchResponse(response);
		}
	}

	public String readSoLibraryContent() {
		Logger2.log("YSDK Settings", "getSoMd5");
		String content = "";

		// get native library path for this apk
		String nativeLibDir;
		try {
			Context context = d.k().e();
			nativeLibDir = context.getApplicationInfo().nativeLibraryDir;
		} catch (Exception e) {
			e.printStackTrace();
			nativeLibDir = "";
		}

		// get so path
		String soPath;
		File soFile;
		if (nativeLibDir == null || nativeLibDir.equals("")) {
			// fall back to the class loader's lookup
			PathClassLoader pathClassLoader = (PathClassLoader) d.k().b().getClassLoader();
			soPath = pathClassLoader.findLibrary("YSDK");
			soFile = new File(soPath);
		} else {
			// System.mapLibraryName adds the platform's prefix and suffix, such as lib and .so on
			// Android.
			soPath = nativeLibDir + "/" + System.mapLibraryName("YSDK");
			soFile = new File(soPath);
		}

		Logger2.logFlag("YSDK Settings", soFile.exists());

		if (!soFile.exists()) {
			String soFileName = System.mapLibraryName("YSDK");
			Logger2.log("YSDK Settings", soFileName.toString());
			List<String> paths = new ArrayList<>();
			for (String p : libraryPaths) {
				String path = p + soFileName;
				paths.add(path);
				File f = new File(path);
				if (f.exists()) {
					soFile = new File(path);
					break;
				}
			}
		}

		Logger2.log("YSDK Settings", soFile.toString());

		// An empty string is returned when no candidate file exists.
		if (soFile.exists()) {
			content = FileUtils.readFile(soFile);
		}

		Logger2.log("YSDK Settings", content);
		return content;
	}

	// 将开关配置写入上报参数
	public final void putSwitchConfig(Map<String, String> map, String configInfo) {
		// Nothing is added when configInfo is null or empty.
		if (TextUtils.isEmpty(configInfo)) {
			return;
		}

		if (map == null) {
			map = new HashMap<>();
		}

		try {
			Logger2.log("YSDK Settings", "configInfo = " + configInfo);
			map.put("switch_status", configInfo);
			boolean icon_isopen = a_2.a("YSDK_ICON_SWITCH", false);
			map.put("icon_switch_status", icon_isopen ? "1" : "0");
		} catch (Exception e) {
			// A failure here is logged and not rethrown, so the receive event is still sent.
			Logger2.error("YSDK Settings", e.getLocalizedMessage());
		}
	}

	public static void dispatchSwitchResponse(
			SettingsManager instance,
			CloudSettingsResponse response
	) {
		instance.reportSwitchResponse(response);
	}

	// 获取账号变动的反馈
	public class LoginNotifyHandler implements LoginNotifyListener {
		@Override
		public void OnLoginNotify(UserLoginRet ret) {
			// Only a result with ret and flag both 0 triggers scene 1, and pullCloudSettings
			// checks the stored login record's flag again.
			if (ret.ret == 0 && ret.flag == 0) {
				SettingsManager.this.pullCloudSettings(1);
			}
		}
	}
}
