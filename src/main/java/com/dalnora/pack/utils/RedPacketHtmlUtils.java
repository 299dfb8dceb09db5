/*
 * Builds HTML font-tagged strings that show counts of 个红包 in pink or white, works out the
 * remaining chapter counts against GetNovelUtil's per-book chapter count, and pushes forward
 * millisecond timestamps stored under two MmkvStore keys.
 */
package com.dalnora.pack.utils;

import io.legado.app.utils.GetNovelUtil;
import app.util.MmkvStore;

public class RedPacketHtmlUtils {

    public static String getRedPacketText(int count) {
        String color = "#EA3F61";
        String html_text = "<font color = '" + color + "'>" + count + "个红包</font>";
        return html_text;
    }

    public static String getWhiteRedPacketText(int count) {
        String color = "#FFFFFF";
        String html_text = "<font color = '" + color + "'>" + count + "个红包</font>";
        return html_text;
    }

    public static String getWhiteCountText(int count) {
        String color = "#FFFFFF";
        String html_text = "<font color = '" + color + "'>" + count + "个</font>";
        return html_text;
    }

    public static String getPendingRedPacketText(int count) {
        String color = "#EA3F61";
        String html_text = "<font color = '" + color + "'>" + count + "个红包</font>" + "待领取";
        return html_text;
    }

    /**
     * A negative stored count is treated as unknown, so the full count is returned. For example,
     * count 10 with 3 stored gives 7, and the result can go below zero.
     */
    public static int getRemainingChapterCount(String bookId, int count) {
        int get_count = GetNovelUtil.getChapterCountFromBook(bookId);
        if (get_count >= 0) {
            return count - get_count;
        } else {
            return count;
        }
    }

    /**
     * Only a positive stored count is subtracted, so 0 acts like unknown. When the remainder is
     * zero or less, an empty string is returned: count 5 with 5 stored gives "".
     */
    public static String getChapterRedPacketText(String bookId, int count) {
        boolean canShow = true;
        StringBuilder text = new StringBuilder("<font color = '#EA3F61'>");
        int get_count = GetNovelUtil.getChapterCountFromBook(bookId);
        if (get_count > 0) {
            text.append(count - get_count);
            if (count - get_count <= 0) {
                canShow = false;
            }
        } else {
            text.append(count);
        }
        text.append("个红包</font>" + "待领取");
        if (canShow) {
            return text.toString();
        } else {
            return "";
        }
    }

    public static void extendMessageAdTime(String minutes) {
        long lastTime = MmkvStore.getLong("is_show_message_ad", 0L);
        long currentTime = System.currentTimeMillis();
        // Extends from the later of now and the stored time, and a stored 0 or a past time starts
        // from now. For example, a stored time 10 minutes ahead plus "5" becomes 15 minutes ahead.
        // Fractional minutes work, so "0.5" adds 30000 ms. Non-numeric text throws from
        // parseDouble before anything is stored.
        long startTime = (lastTime == 0 || currentTime > lastTime) ? currentTime : lastTime;
        double delayTime = Double.parseDouble(minutes) * 60 * 1000;
        long newTime = (long) (startTime + delayTime);
        MmkvStore.putLong("is_show_message_ad", newTime);
    }

    /**
     * Same extension rule as extendMessageAdTime, applied to the is_show_banner_ad key.
     */
    public static void extendBannerAdTime(String minutes) {
        long lastTime = MmkvStore.getLong("is_show_banner_ad", 0L);
        long currentTime = System.currentTimeMillis();
        long startTime = (lastTime == 0 || currentTime > lastTime) ? currentTime : lastTime;
        double delayTime = Double.parseDouble(minutes) * 60 * 1000;
        long newTime = (long) (startTime + delayTime);
        MmkvStore.putLong("is_show_banner_ad", newTime);
    }
}
