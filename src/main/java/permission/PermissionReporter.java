/*
 * Reports which requested permissions the user refused as an analytics event, and records refusals
 * of location or storage as boolean flags in a key-value store. The neverAskAgain flag picks the
 * source list: every permission still ungranted, or only those for which the platform would still
 * show a rationale. Both branches build a comma-joined list, log it, set the flags and send an
 * event whose name differs by branch. The current activity comes from ActivityTracker.
 */
package permission;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import report.EventReporter;
import app.util.ActivityTracker;
import app.util.Logger2;
import app.util.MmkvStore;

public class PermissionReporter {

    /**
     * 上报用户拒绝的权限
     */
    public static void reportDeniedPermissions(boolean neverAskAgain, String[] permission) {

        // Holds one entry, denied_permission.
        Map<String, String> map = new HashMap<>();
        if (neverAskAgain) {
            // Lists every permission in the array that is not granted, whatever its rationale
            // state.
            List<String> deniedPermissions = PermissionUtils.getUngrantedPermissions(ActivityTracker.getInstance().getActivity(), permission);
            // A null list ends the call without sending an event.
            if (deniedPermissions == null)
                return;
            StringBuilder builder = new StringBuilder();


            // A comma follows each name, so two names give "A,B," with a trailing comma. An empty
            // list gives an empty string, and the event is still sent.
            for (int i = 0; i < deniedPermissions.size(); i++) {
                builder.append(deniedPermissions.get(i));
                builder.append(",");
            }
            map.put("denied_permission", builder.toString());
            Logger2.log("bobge", "reportPermissionDenied:" + builder.toString());
            // Uses a substring match on the joined list, so full platform names such as
            // android.permission.ACCESS_FINE_LOCATION match. These flags are only ever set to true
            // here.
            if (builder.toString().contains("ACCESS_FINE_LOCATION") || builder.toString().contains("ACCESS_COARSE_LOCATION")) {
                MmkvStore.putBoolean("denied_location", true);
            }

            if (builder.toString().contains("WRITE_EXTERNAL_STORAGE")) {
                MmkvStore.putBoolean("denied_file", true);

            }
            EventReporter.report("b_denied_neveraskagain", map);
        } else {
            // Keeps only ungranted permissions for which shouldShowRequestPermissionRationale is
            // true, that is, ones that can still be asked for again.
            List<String> deniedPermissions = PermissionUtils.getRationalePermissions(ActivityTracker.getInstance().getActivity(), permission);
            if (deniedPermissions == null)
                return;
            StringBuilder builder = new StringBuilder();

            for (int i = 0; i < deniedPermissions.size(); i++) {
                builder.append(deniedPermissions.get(i));
                builder.append(",");
            }
            map.put("denied_permission", builder.toString());
            Logger2.log("bobge", "reportPermissionDenied2:" + builder.toString());

            if (builder.toString().contains("ACCESS_FINE_LOCATION") || builder.toString().contains("ACCESS_COARSE_LOCATION")) {
                MmkvStore.putBoolean("denied_location", true);
            }
            if (builder.toString().contains("WRITE_EXTERNAL_STORAGE")) {
                MmkvStore.putBoolean("denied_file", true);

            }
            EventReporter.report("b_denied_permission", map);
        }
    }
}
