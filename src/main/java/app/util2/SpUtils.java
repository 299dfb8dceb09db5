/*
 * Stores, reads and removes typed values in the private SharedPreferences file sp_data, opened on
 * every call from the object returned by d.k().e(). put chooses the editor method from the value's
 * runtime type and saves through EditorCompat. EditorCompat calls apply by reflection when it
 * exists and commit otherwise. get chooses the reader from the default's runtime type, so the
 * default decides which type is read back.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.ysdk.shell.framework.d;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SpUtils {

  public static void put(String pKey, Object pValue) {
    SharedPreferences sp = d.k().e().getSharedPreferences("sp_data", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sp.edit();
    if (pValue instanceof String) {
      editor.putString(pKey, (String) pValue);
    } else if (pValue instanceof Integer) {
      editor.putInt(pKey, ((Integer) pValue).intValue());
    } else if (pValue instanceof Boolean) {
      editor.putBoolean(pKey, ((Boolean) pValue).booleanValue());
    } else if (pValue instanceof Float) {
      editor.putFloat(pKey, ((Float) pValue).floatValue());
    } else if (pValue instanceof Long) {
      editor.putLong(pKey, ((Long) pValue).longValue());
    } else {
      // Other types are stored as their toString text; a null value reaches this branch and throws
      // NullPointerException.
      editor.putString(pKey, pValue.toString());
    }
    EditorCompat.applyEditor(editor);
  }

  public static Object get(String pKey, Object pDefault) {
    SharedPreferences sp = d.k().e().getSharedPreferences("sp_data", Context.MODE_PRIVATE);

    // The default's type must match how the key was written; a key put as a String but read with
    // an Integer default makes getInt throw ClassCastException.
    if (pDefault instanceof String) {
      return sp.getString(pKey, (String) pDefault);
    }
    if (pDefault instanceof Integer) {
      return Integer.valueOf(sp.getInt(pKey, ((Integer) pDefault).intValue()));
    }
    if (pDefault instanceof Boolean) {
      return Boolean.valueOf(sp.getBoolean(pKey, ((Boolean) pDefault).booleanValue()));
    }
    if (pDefault instanceof Float) {
      return Float.valueOf(sp.getFloat(pKey, ((Float) pDefault).floatValue()));
    }
    if (pDefault instanceof Long) {
      return Long.valueOf(sp.getLong(pKey, ((Long) pDefault).longValue()));
    }

    // A default of any other type, including null, returns null without reading the file.
    return null;
  }

  public static void remove(String pKey) {
    SharedPreferences sp = d.k().e().getSharedPreferences("sp_data", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sp.edit();
    editor.remove(pKey);
    EditorCompat.applyEditor(editor);
  }

  public static class EditorCompat {

    /**
     * Looked up once when the class loads; null means Editor has no apply method.
     */
    public static final Method applyMethod = findApplyMethod();

    public static void applyEditor(SharedPreferences.Editor editor) {
      if (applyMethod != null) {
        try {
          // apply updates memory at once and writes to disk in the background, while commit blocks
          // until the write finishes.
          applyMethod.invoke(editor);
          return;
        } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException ignored) {
        }
      }
      // Reached when apply is absent or its reflective call failed, so the change is still saved.
      editor.commit();
    }

    public static Method findApplyMethod() {
      try {
        return SharedPreferences.Editor.class.getMethod("apply");
      } catch (NoSuchMethodException ignored) {
        return null;
      }
    }

  }
}
