/*
 * Static helpers that read a value by key as a string from a Hutool
 * OptNullBasicTypeFromStringGetter and parse it with Hutool Convert into the requested type, with
 * a caller-given default. Unlike the object-based helpers, they do no null check before
 * converting. A null string goes straight to Convert, which returns the default. getObj instead
 * skips Convert and passes the default, as a string, to getStr.
 */
package app.getter;

import cn.hutool.core.convert.Convert;
import cn.hutool.core.getter.OptNullBasicTypeFromStringGetter;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

public final class StringGetterValues<K> {
    public static Enum getEnum(OptNullBasicTypeFromStringGetter op, final Class enumClass, final Object key, final Enum defaultValue) {
        String value = op.getStr(key);
        // Matching is by enum name, so a stored "RED" maps to the constant RED, and an unknown
        // name yields defaultValue.
        return Convert.toEnum(enumClass, value, defaultValue);
    }

    public static Short getShort(OptNullBasicTypeFromStringGetter op, final Object key, final Short defaultValue) {
        String value = op.getStr(key);
        return Convert.toShort(value, defaultValue);
    }

    public static BigInteger getBigInteger(OptNullBasicTypeFromStringGetter op, final Object key, final BigInteger defaultValue) {
        String value = op.getStr(key);
        return Convert.toBigInteger(value, defaultValue);
    }

    public static Object getObj(OptNullBasicTypeFromStringGetter op, final Object key, final Object defaultValue) {
        // The default is turned into text first, so an Integer 7 default makes a missing key
        // return "7"; a null default stays null.
        return op.getStr(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static Float getFloat(OptNullBasicTypeFromStringGetter op, final Object key, final Float defaultValue) {
        String value = op.getStr(key);
        return Convert.toFloat(value, defaultValue);
    }

    public static Double getDouble(OptNullBasicTypeFromStringGetter op, final Object key, final Double defaultValue) {
        String value = op.getStr(key);
        return Convert.toDouble(value, defaultValue);
    }

    public static Integer getInt(OptNullBasicTypeFromStringGetter op, final Object key, final Integer defaultValue) {
        String value = op.getStr(key);
        // "12" parses to 12, while "x" or a missing key yields defaultValue.
        return Convert.toInt(value, defaultValue);
    }

    public static Long getLong(OptNullBasicTypeFromStringGetter op, final Object key, final Long defaultValue) {
        String value = op.getStr(key);
        return Convert.toLong(value, defaultValue);

    }

    public static Byte getByte(OptNullBasicTypeFromStringGetter op, final Object key, final Byte defaultValue) {
        String value = op.getStr(key);
        return Convert.toByte(value, defaultValue);

    }

    public static BigDecimal getBigDecimal(OptNullBasicTypeFromStringGetter op, final Object key, final BigDecimal defaultValue) {
        String value = op.getStr(key);
        return Convert.toBigDecimal(value, defaultValue);

    }

    public static Date getDate(OptNullBasicTypeFromStringGetter op, final Object key, final Date defaultValue) {
        String value = op.getStr(key);
        // The string is parsed into a Date by Convert.toDate; text it cannot parse yields
        // defaultValue.
        return Convert.toDate(value, defaultValue);

    }

    public static Character getChar(OptNullBasicTypeFromStringGetter op, final Object key, final Character defaultValue) {
        String value = op.getStr(key);
        return Convert.toChar(value, defaultValue);

    }

    public static Boolean getBool(OptNullBasicTypeFromStringGetter op, final Object key, final Boolean defaultValue) {
        String value = op.getStr(key);
        // "true" gives Boolean.TRUE; a missing key passes null to Convert.toBool, which returns
        // defaultValue.
        return Convert.toBool(value, defaultValue);

    }
}
