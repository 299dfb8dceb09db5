/*
 * Static helpers that fetch a raw object by key from a Hutool OptNullBasicTypeFromObjectGetter and
 * convert it with Hutool Convert, with a caller-given default. Each method takes the same two
 * steps. It fetches with getObj, then returns the default at once if that object is null.
 * Otherwise it hands the object and the default to the matching Convert method, which returns the
 * default when the value cannot be converted.
 */
package app.getter;

import cn.hutool.core.convert.Convert;
import cn.hutool.core.getter.OptNullBasicTypeFromObjectGetter;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

public final class ObjectGetterValues<K> {

        public static Enum getEnum(OptNullBasicTypeFromObjectGetter op, final Class enumClass, final Object key, final Enum defaultValue) {
            Object obj = op.getObj(key);
            // A stored "RED" with an enum constant RED yields that constant, while a missing key
            // returns defaultValue without calling Convert.
            return obj == null ? defaultValue : Convert.toEnum(enumClass, obj, defaultValue);
        }

        public static String getStr(OptNullBasicTypeFromObjectGetter op, final Object key, final String defaultValue) {
            Object obj = op.getObj(key);
            // Non-string objects are rendered by Convert.toStr, so a stored Integer 5 comes back
            // as "5".
            return obj == null ? defaultValue : Convert.toStr(obj, defaultValue);
        }


        public static BigInteger getBigInteger(OptNullBasicTypeFromObjectGetter op, final Object key, final BigInteger defaultValue) {
            Object obj = op.getObj(key);
            return obj == null ? defaultValue : Convert.toBigInteger(obj, defaultValue);
        }


        public static Short getShort(OptNullBasicTypeFromObjectGetter op, final Object key, final Short defaultValue) {
            Object obj = op.getObj(key);
            // A stored Integer 12 becomes the Short 12; text that does not parse, such as "x",
            // yields defaultValue.
            return obj == null ? defaultValue : Convert.toShort(obj, defaultValue);
        }


        public static Float getFloat(OptNullBasicTypeFromObjectGetter op, final Object key, final Float defaultValue) {
            Object obj = op.getObj(key);
            return obj == null ? defaultValue : Convert.toFloat(obj, defaultValue);
        }


        public static Double getDouble(OptNullBasicTypeFromObjectGetter op, final Object key, final Double defaultValue) {
            Object obj = op.getObj(key);
            return obj == null ? defaultValue : Convert.toDouble(obj, defaultValue);
        }

        public static Integer getInt(OptNullBasicTypeFromObjectGetter op, final Object key, final Integer defaultValue) {
            Object obj = op.getObj(key);
            // A stored "42" becomes 42; "abc" cannot be parsed and falls back to defaultValue.
            return obj == null ? defaultValue : Convert.toInt(obj, defaultValue);
        }


        public static Long getLong(OptNullBasicTypeFromObjectGetter op, final Object key, final Long defaultValue) {
            Object obj = op.getObj(key);
            return obj == null ? defaultValue : Convert.toLong(obj, defaultValue);
        }


        public static Byte getByte(OptNullBasicTypeFromObjectGetter op, final Object key, final Byte defaultValue) {
            Object obj = op.getObj(key);
            return obj == null ? defaultValue : Convert.toByte(obj, defaultValue);
        }


        public static BigDecimal getBigDecimal(OptNullBasicTypeFromObjectGetter op, final Object key, final BigDecimal defaultValue) {
            Object obj = op.getObj(key);
            // Both numbers and numeric strings pass through Convert.toBigDecimal; null is caught
            // before the call, so Convert never receives null here.
            return obj == null ? defaultValue : Convert.toBigDecimal(obj, defaultValue);
        }


        public static Date getDate(OptNullBasicTypeFromObjectGetter op, final Object key, final Date defaultValue) {
            Object obj = op.getObj(key);
            // Convert.toDate handles both Date-like objects and parseable strings; anything it
            // cannot read yields defaultValue.
            return obj == null ? defaultValue : Convert.toDate(obj, defaultValue);
        }


        public static Character getChar(OptNullBasicTypeFromObjectGetter op, final Object key, final Character defaultValue) {
            Object obj = op.getObj(key);
            return obj == null ? defaultValue : Convert.toChar(obj, defaultValue);
        }


        public static Boolean getBool(OptNullBasicTypeFromObjectGetter op, final Object key, final Boolean defaultValue) {
            Object obj = op.getObj(key);
            // A stored "true" becomes Boolean.TRUE; a missing key returns defaultValue, which may
            // itself be null.
            return obj == null ? defaultValue : Convert.toBool(obj, defaultValue);
        }


}
