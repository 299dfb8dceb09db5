/*
 * Static helpers that read a typed value by key from a Hutool OptNullBasicTypeGetter. Each one
 * calls the getter's two-argument form with null as the default. The boxed result is whatever the
 * getter yields under a null default, so a missing key comes back as null rather than a primitive
 * zero or false.
 */
package app.getter;

import cn.hutool.core.getter.OptNullBasicTypeGetter;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

public final class BasicGetterValues<K> {

    /**
     * enumClass is a raw Class, so the result is a raw Enum that callers must cast to their own
     * enum type.
     */
    public static Enum getEnum(OptNullBasicTypeGetter op, final Class enumClass, final Object key) {
        return op.getEnum(enumClass, key, null);
    }


    public static Short getShort(OptNullBasicTypeGetter op, final Object key) {
        return op.getShort(key, null);
    }


    public static BigInteger getBigInteger(OptNullBasicTypeGetter op, final Object key) {
        return op.getBigInteger(key, null);
    }


    /**
     * Returns the stored object with no conversion, or null when the getter has no value for the
     * key.
     */
    public static Object getObj(OptNullBasicTypeGetter op, final Object key) {
        return op.getObj(key, null);
    }

    public static Float getFloat(OptNullBasicTypeGetter op, final Object key) {
        return op.getFloat(key, null);
    }


    public static Double getDouble(OptNullBasicTypeGetter op, final Object key) {

        return op.getDouble(key, null);
    }


    public static Integer getInt(OptNullBasicTypeGetter op, final Object key) {
        // An Integer is returned, not an int, so a caller unboxing a null result gets a
        // NullPointerException.
        return op.getInt(key, null);

    }


    public static Long getLong(OptNullBasicTypeGetter op, final Object key) {
        return op.getLong(key, null);

    }


    public static Byte getByte(OptNullBasicTypeGetter op, final Object key) {
        return op.getByte(key, null);

    }


    public static String getStr(OptNullBasicTypeGetter op, final Object key) {
        return op.getStr(key, null);

    }


    public static BigDecimal getBigDecimal(OptNullBasicTypeGetter op, final Object key) {
        return op.getBigDecimal(key, null);

    }


    public static Date getDate(OptNullBasicTypeGetter op, final Object key) {
        return op.getDate(key, null);

    }


    public static Character getChar(OptNullBasicTypeGetter op, final Object key) {
        return op.getChar(key, null);
    }

    public static Boolean getBool(OptNullBasicTypeGetter op, final Object key) {
        // A Boolean result can be null, so it must be checked before it is used in a condition.
        return op.getBool(key, null);
    }
}
