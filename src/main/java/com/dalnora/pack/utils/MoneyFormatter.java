package com.dalnora.pack.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money for display: two decimals, rounded half up (0.305 gives "0.31"); withUnit adds the yuan
 * sign used in the reward toasts.
 */
public class MoneyFormatter {

    public static String format(double amount, boolean withUnit) {
        String text = BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
        return withUnit ? text + "元" : text;
    }
}
