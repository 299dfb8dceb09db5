/*
 * Bundles the on/off switch, daily cap, retry limit, minimum version, target package info and last
 * wake-up record, and decides from them whether a wake-up may run. needWakeUp returns false when
 * the switch is off, the package info is null or the version is below the minimum. Otherwise it
 * allows the run, unless a record from today has already reached the cap. The manager reads
 * getWakeUpCount and getRetryLimit only after needWakeUp has returned true.
 */
package ysdk.wakeup;

import android.content.pm.PackageInfo;
import android.os.Build;

import app.log3.Logger2;
import app.util2.CommonUtils;

public class WakeUpParams {

    public boolean enabled;
    public int maxCount;
    public int retryLimit;

    public long minVersionCode;
    /**
     * Null is treated as the package not being installed, and needWakeUp then returns false.
     */
    public PackageInfo packageInfo;

    /**
     * May be null when nothing has been recorded; both getWakeUpCount and needWakeUp treat that as
     * no wake-ups today.
     */
    public WakeUpRecord record;

    public WakeUpParams(boolean enabled, int maxCount, int retryLimit, long minVersionCode, PackageInfo packageInfo, WakeUpRecord record) {
        this.enabled = enabled;
        this.maxCount = maxCount;

        this.retryLimit = retryLimit;

        this.minVersionCode = minVersionCode;
        this.packageInfo = packageInfo;

        this.record = record;
    }

    public int getRetryLimit() {
        return retryLimit;
    }

    public int getWakeUpCount() {
        // A null record or one from an earlier day counts as zero, so the day's first recorded
        // count is 1.
        return record == null || !CommonUtils.isToday(record.getTime()) ? 0 : record.getCount();
    }

    public boolean needWakeUp() {
		Logger2.info("YSDK WakeUp parameter", "needWakeUp");
        if (!enabled) {
			Logger2.info("YSDK WakeUp parameter", "wakeup switch close");
            return false;
        }

        if (packageInfo == null) {
			Logger2.info("YSDK WakeUp parameter", "my app not install");
            return false;
        }

        // From API 28 the long version code is read; older releases fall back to the int field.
        long versionCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ?
                packageInfo.getLongVersionCode() : packageInfo.versionCode;
        if (versionCode < minVersionCode) {
			Logger2.info("YSDK WakeUp parameter", "my app version "+versionCode+" , min version "+minVersionCode);
            return false;
        }

        if (record == null) {
            return true;
        }

        // The daily limit only applies when the last wake-up happened today
        if (!CommonUtils.isToday(record.getTime())) {
            return true;
        }

        // Example: with maxCount 3, a count of 3 recorded today blocks the wake-up, while 2 allows
        // it and the manager then stores 3.
        if (record.getCount() >= maxCount) {
            return false;
        }

        return true;
    }
}
