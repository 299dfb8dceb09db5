/*
 * Reads string, int and boolean values from SharedPreferences. It returns the caller's default,
 * without touching the preferences, when the SharedPreferences object is null or the key is null
 * or empty.
 */
package app.util2;

import android.content.SharedPreferences;
import android.text.TextUtils;

public class PrefUtils {
  public static String getString(SharedPreferences sp, String key, String defVal) {
    String result = defVal;
    if (sp == null) {
      return result;
    }
    if (TextUtils.isEmpty(key)) {
      return result;
    }
    // If the key holds a value of another type, SharedPreferences throws ClassCastException, which
    // is not caught here.
    result = sp.getString(key, defVal);
    return result;
  }

  public static int getInt(SharedPreferences sp, String key, int defVal) {
    int result = defVal;
    if (sp == null) {
      return result;
    }
    if (TextUtils.isEmpty(key)) {
      return result;
    }
    result = sp.getInt(key, defVal);
    return result;
  }

  public static boolean getBoolean(SharedPreferences sp, String key, boolean defVal) {
    boolean result = defVal;
    if (sp == null) {
      return result;
    }
    if (TextUtils.isEmpty(key)) {
      return result;
    }
    result = sp.getBoolean(key, defVal);
    return result;
  }
}
