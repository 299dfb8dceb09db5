/*
 * Declares the contract for the reporter held by LogManager. It covers setup (readiness, init,
 * debug mode, channel, tag, account), event and count reporting, and paged or URL requests. It
 * also covers key-value saving and UI hooks that show toasts, popups or an ad layout, or attach
 * views into containers the caller supplies. Request-style methods return void and deliver their
 * string outcome through a ResultCallback. The interface itself enforces no call order, such as
 * init before use; that rests with each implementation.
 */
package app.stats;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Map;

import org.json.JSONArray;

public interface StatsReporter {

  boolean isReady(Context mContext);

  void init(Context mContext);

  void onEvent(String eventType, Map<String, String> args);

  /**
   * For this and the other methods that take a ResultCallback, the result reaches the caller only
   * through the callback, never as a return value.
   */
  void sendRequest(Context context, String url, ResultCallback callback);

  void requestPage(Context mContext, int page, final ResultCallback callback);

  void reportEvent(String name, int cnt, int sum, int houzhui, ResultCallback callback);

  void requestCount(final String eventName, final int houzhui, final ResultCallback callback);

  void saveValue(String key, String value, String valueTwo);

  String getEventName(int houzhui);

  void queryList(String eventType, int houzhui, ResultCallback callback);

  int getPageCount();

  void setCustomData(Context context, String key, String value);

  void setDebugMode(Context context, boolean flag);

  void setTag(String tag);

  boolean isLogin();

  void setAccount(String account);

  /**
   * Takes a local and a server version number and answers with a boolean; the interface does not
   * fix the range rule.
   */
  boolean isInRange(int localVer, int serverVer);

  void showToast(Context context, int resId);

  void showPopup(Context context, ViewGroup log, ViewGroup root, View item, ResultCallback callback);

  void setChannel(String channel);

  /**
   * Every view of the ad layout is passed in by the caller, along with alphaX, and the outcome
   * comes back through the callback.
   */
  void showAdLayout(Context context, double alphaX, RelativeLayout iconRoot, ImageView icon, TextView iconText, ImageView iconBack, TextView iconBackLabel, ViewGroup panel, LinearLayout adRoot, ResultCallback callback);

  String getDeviceId();

  int getVersionCode();

  boolean isNetworkAvailable(Context context);

  void loadData(Context context, String debuglog, ResultCallback callback);

  /**
   * The start and end page descriptions come back as JSONArray values; their element layout is
   * defined by the implementation.
   */
  JSONArray getPageEndDesc();

  void release();

  void openUrl(Context context, String url);

  JSONArray getPageStartDesc();

  void attachView(Context context, ViewGroup addView);

  void flush();

  /**
   * 0 while the app runs in its normal (not review) mode.
   */
  int getState();
}
