/*
 * Thin static wrappers over MMKV's default instance for string, int, long and boolean values; MMKV
 * must be initialized before any of them is called.
 */
package app.util;

import com.tencent.mmkv.MMKV;

public class MmkvStore {
    public static void putString(String key, String value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static int getInt(String key, int defaultValue) {
        return MMKV.defaultMMKV().decodeInt(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static void putInt(String key, int value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static long getLong(String key, long defaultValue) {
        return MMKV.defaultMMKV().decodeLong(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return MMKV.defaultMMKV().decodeBool(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static void clear(String key) {
        try {
            // Writes an empty string rather than removing the key, so getString then returns ""
            // instead of its default; any exception is ignored.
            MMKV.defaultMMKV().encode(key, "");
        } catch (Exception e) {
// 不做处理
        }
    }

    public static String getString(String key, String defaultValue) {
        return MMKV.defaultMMKV().decodeString(key, defaultValue);
    }

}
