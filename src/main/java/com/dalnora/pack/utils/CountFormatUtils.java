/*
 * Formats a count for display: values below 10000, including negatives, print as-is, and larger
 * ones print as whole ten-thousands with 万, so 25999 becomes "2万".
 */
package com.dalnora.pack.utils;

//计算显示
public class CountFormatUtils {

    public static String formatCount(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        } else {
            int tenThousand = count / 10000;
            return tenThousand + "万";
        }
    }
}
