/*
 * Derives a vendor name from the lowercase brand (taken from DeviceInfo2.getBrand) and the
 * lowercase Build.MANUFACTURER, and keeps it in romName. getRomName tests the huawei, vivo,
 * xiaomi, oppo and meizu keys in that order by substring, falling back to the lowercase brand.
 * Every is* method compares its key with that result.
 */
package app.device.id;

import android.os.Build;
import android.text.TextUtils;

/**
 * ROM工具类
 */
public class RomUtil {
    /**
     * Cached by the first getRomName call and never cleared, so later brand changes are not picked
     * up.
     */
    public static String romName = null;

    public static final String[] huaweiKeys = new String[]{"huawei"};
    public static final String[] vivoKeys = new String[]{"vivo"};
    public static final String[] xiaomiKeys = new String[]{"xiaomi"};
    public static final String[] oppoKeys = new String[]{"oppo"};
    public static final String[] meizuKeys = new String[]{"meizu"};


    public static boolean isVivo() {
        boolean result = false;
        if (vivoKeys[0].equals(getRomName())) {
            result = true;
        }

        return result;
    }

    public static String getLowerBrand() {
        String lowerCase;
        try {
            // An empty brand, which DeviceInfo2.getBrand can return after its first attempt,
            // becomes "unknown" below.
            lowerCase = DeviceInfo2.getBrand();
            if (!TextUtils.isEmpty(lowerCase)) {
                lowerCase = lowerCase.toLowerCase();
                return lowerCase;
            }
        } catch (Throwable e) {
            lowerCase = "unknown";
            return lowerCase;
        }

        lowerCase = "unknown";
        return lowerCase;
    }

    /**
     * Matches by substring on either string, so the brand "redmi" with the manufacturer "xiaomi"
     * matches the xiaomi key.
     */
    public static boolean containsAny(String lowerBrand, String lowerManufacturer, String... keys) {
        for (String key : keys) {
            if (lowerBrand.contains(key) || lowerManufacturer.contains(key)) {
                return true;
            }
        }

        return false;
    }

    public static boolean isXiaomi() {
        boolean result = false;
        if (xiaomiKeys[0].equals(getRomName())) {
            result = true;
        }

        return result;
    }

    public static boolean isOppo() {
        boolean result = false;
        if (oppoKeys[0].equals(getRomName())) {
            result = true;
        }

        return result;
    }

    public static String getLowerManufacturer() {
        String lowerCase;
        try {
            lowerCase = Build.MANUFACTURER;
            if (!TextUtils.isEmpty(lowerCase)) {
                lowerCase = lowerCase.toLowerCase();
                return lowerCase;
            }
        } catch (Throwable e) {
            lowerCase = "unknown";
            return lowerCase;
        }

        lowerCase = "unknown";
        return lowerCase;
    }

    public static String getRomName() {
        if (!TextUtils.isEmpty(romName)) {
            return romName;
        } else {
            String brand = getLowerBrand();
            String manufacturer = getLowerManufacturer();
            // The first match wins, so a device whose strings contain two keys gets the earlier
            // one in this order.
            if (containsAny(brand, manufacturer, huaweiKeys)) {
                romName = huaweiKeys[0];
                return romName;
            } else if (containsAny(brand, manufacturer, vivoKeys)) {
                romName = vivoKeys[0];
                return romName;
            } else if (containsAny(brand, manufacturer, xiaomiKeys)) {
                romName = xiaomiKeys[0];
                return romName;
            } else if (containsAny(brand, manufacturer, oppoKeys)) {
                romName = oppoKeys[0];
                return romName;
            } else if (containsAny(brand, manufacturer, meizuKeys)) {
                romName = meizuKeys[0];
                return romName;
            } else {
                // For any other vendor, the lowercase brand itself, or "unknown", is cached and
                // returned, so every is* method returns false.
                romName = brand;
                return romName;
            }
        }
    }

    public static boolean isMeizu() {
        boolean result = false;
        if (meizuKeys[0].equals(getRomName())) {
            result = true;
        }

        return result;
    }

    public static boolean isHuawei() {
        boolean result = false;
        if (huaweiKeys[0].equals(getRomName())) {
            result = true;
        }

        return result;
    }
}
