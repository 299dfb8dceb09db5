/*
 * Small helpers: number parsing that falls back to a default, a same-calendar-day test for
 * millisecond timestamps, and a formatted not-initialised message. It also converts a Bundle into
 * a Vector of KVPair entries.
 */
package app.util2;

import android.os.Bundle;

import com.tencent.ysdk.framework.common.KVPair;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

public class CommonUtils {
  public static long parseLongOrDefault(String value, long defaultValue) {
    long result = defaultValue;
    // Empty input skips parsing, and anything Long.parseLong rejects, such as "12a" or a value
    // beyond the long range, also leaves defaultValue.
    if (!StringUtils.isEmpty(value)) {
      try {
        result = Long.parseLong(value);
      } catch(Exception ignore) {}
    }
    return result;
  }

  public static int parseIntOrDefault(String value, int defaultValue) {
    int result = defaultValue;
    // Same fallback as above; for example "3000000000" exceeds int and yields defaultValue.
    if (!StringUtils.isEmpty(value)) {
      try {
        result = Integer.parseInt(value);
      } catch(Exception ignore) {}
    }
    return result;
  }

  //判断时间戳与当天的关系
    public static boolean isToday(long time) {
        // Zero and negative timestamps count as not today rather than as dates near the epoch.
        if (time <= 0) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        Calendar time2 = Calendar.getInstance();

        now.setTime(new Date(time));
        time2.setTime(new Date(System.currentTimeMillis()));

        // Year and day-of-year are compared in the default time zone; both are needed because a
        // day-of-year number such as 45 recurs every year.
        boolean sameYear = (now.get(Calendar.YEAR)) == (time2.get(Calendar.YEAR));
        boolean sameDay = (now.get(Calendar.DAY_OF_YEAR)) == (time2.get(Calendar.DAY_OF_YEAR));

        return sameYear && sameDay;
    }

    public static String getNotInitMessage(String funcName) {
        // Builds a message telling the caller that an init call must run before the named
        // function.
        return String.format("调用%1$s方法之前需要先调用YSDKApi.init方法进行初始化", funcName);
    }

  /**
   * Returns a raw Vector of KVPair, which is empty for a null bundle.
   */
  public static Vector toKvList(Bundle bundle){
    Vector kvList = new Vector();
    if(bundle != null) {
      Set<String> keySet = bundle.keySet();
      Iterator iterator = keySet.iterator();

      while (iterator.hasNext()) {
        KVPair pair = new KVPair();
        pair.key = ((String) iterator.next());
        // Values are read as Object and stored through toString, so any Bundle type is kept; null
        // values are skipped, so the list can be shorter than keySet.
        Object value = bundle.get(pair.key);
        if (value == null) {
          continue;
        }
        pair.value = value.toString();
        kvList.add(pair);
      }
    }
    return kvList;
  }
}
