/*
 * Writes an error message and its throwable to the Android log under the fixed tag greenDAO.
 */
package app.log2;

import android.util.Log;

public class DaoLog {
  public static int logError(String msg, Throwable tr) {
    return Log.e("greenDAO", msg, tr);
  }
}
