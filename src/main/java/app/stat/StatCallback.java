/*
 * Contract that a stat module implements so StatManager can forward stat-id lookups and event
 * reports to it, along with error codes for missing responses.
 */
package app.stat;

import java.util.Map;

public interface StatCallback {

	String getStatId();

    boolean reportEventWithValues(String eventId, boolean isRealTime, long startTime, long endTime, Map<String, ?> logMap, Map<String, ?> sdkMap, boolean userCrashReport);

    boolean reportEventMap(String eventId, Map<String, String> extraParams, boolean needRealTime);


	public enum StatErrorCode {
		PULL_CONFIG_RESPONSE_NULL(1001),
		MSGBOX_RESPONSE_NULL(1002),
		ICON_CONFIG_RESPONSE_NULL(1003);

		/**
		 * The numeric code behind each constant, e.g. MSGBOX_RESPONSE_NULL returns 1002.
		 */
		int code;

		StatErrorCode(int code) {
			this.code = code;
		}

		public int getCode() {
			return code;
		}
	}


}
