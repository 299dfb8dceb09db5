/*
 * A JSONObject whose typed getters return a fallback instead of throwing when a key is absent:
 * false, -1, an empty array, an empty SafeJsonObject or an empty string. Present keys still go to
 * JSONObject, so a value of the wrong type still throws JSONException.
 */
package app.util2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SafeJsonObject extends JSONObject {
  public SafeJsonObject() {
    super();
  }

  public SafeJsonObject(String json) throws JSONException {
    super(json);
  }

  public SafeJsonObject(JSONObject object) throws JSONException {
    // Copies by serialising and reparsing, so a null argument throws NullPointerException and
    // nested objects become plain JSONObject values.
    super(object.toString());
  }

  @Override
  public boolean getBoolean(String key) throws JSONException {
    return this.has(key) ? super.getBoolean(key) : false;
  }

  @Override
  public double getDouble(String key) throws JSONException {
    // A missing key and a stored -1 both give -1; call has() when the difference matters.
    return this.has(key) ? super.getDouble(key) : -1;
  }

  @Override
  public int getInt(String key) throws JSONException {
    return this.has(key) ? super.getInt(key) : -1;
  }

  @Override
  public JSONArray getJSONArray(String key) throws JSONException {
    return this.has(key) ? super.getJSONArray(key) : new JSONArray();
  }

  @Override
  public JSONObject getJSONObject(String key) throws JSONException {
    // A missing key yields a SafeJsonObject, but a present one comes back as a plain JSONObject
    // from the parent.
    return this.has(key) ? super.getJSONObject(key) : new SafeJsonObject();
  }

  @Override
  public long getLong(String key) throws JSONException {
    return this.has(key) ? super.getLong(key) : -1;
  }

  @Override
  public String getString(String key) throws JSONException {
    return this.has(key) ? super.getString(key) : "";
  }

}
