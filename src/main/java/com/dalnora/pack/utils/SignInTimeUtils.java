/*
 * Works out sign-in slot states and countdowns by joining today's date from the device clock with
 * slot times given as "HH:mm" strings. It also formats a seven-day date range. Every method
 * catches all exceptions, so bad input gives a fallback value (0 or an empty string) instead of an
 * exception.
 */
package com.dalnora.pack.utils;

import com.dalnora.pack.fragment.money.entry.MoneyEntry;

import app.util.Logger2;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SignInTimeUtils {

    /**
     * 获取签到状态
     */
    public static int getSignInStatus(MoneyEntry.DataDTO.SignInInfoDTO.InfoDTO infoDTO, List<String> completedList) {
        // A listed id takes priority over the clock, so a completed slot reports 1 even before or
        // after its time window.
        try {
            // 检查是否已在完成列表中
            if (completedList != null && completedList.size() > 0 && completedList.contains(infoDTO.getId())) {
                return 1; // 已完成
            }

            // 获取当前日期
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, hence the + 1.
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            // 构造开始和结束时间
            String startTimeStr = year + "-" + month + "-" + day + " " + infoDTO.getBegin_time();
            String endTimeStr = year + "-" + month + "-" + day + " " + infoDTO.getEnd_time();

            // 解析时间
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            long startTime = sdf.parse(startTimeStr).getTime();
            long endTime = sdf.parse(endTimeStr).getTime();
            long currentTime = System.currentTimeMillis();

            // Both ends are inclusive at millisecond precision. For a window of 08:00 to 10:00,
            // 10:00:00.000 still gives 2, and 10:00:00.001 gives 3.
            if (currentTime >= startTime && currentTime <= endTime) {
                return 2; // 当前可签
            } else if (currentTime > endTime) {
                return 3; // 已过期
            } else {
                return 4; // 未开始
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0; // 默认状态
    }

    /**
     * 获取倒计时文本
     */
    public static String getCountdownText(MoneyEntry.DataDTO.SignInInfoDTO.InfoDTO infoDTO) {
        try {
            String beginTimeStr = infoDTO.getBegin_time();

            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DATE);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String startStr = year + "-" + month + "-" + day + " " + beginTimeStr;
            Date startDate = simpleDateFormat.parse(startStr);
            // Becomes negative once the begin time has passed, and formatDuration then gives
            // fields with minus signs.
            long subtract = startDate.getTime() - System.currentTimeMillis();
            // Integer division drops leftover milliseconds, so 1999 ms shows as one second.
            subtract /= 1000;
            String formatDuration = formatDuration(subtract);
            return formatDuration;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String formatDuration(long durationInSeconds) {
        // Days are dropped: 90000 seconds gives 90000 % 86400 = 3600, shown as 01:00:00. For 3725
        // seconds, hours is 1, minutes is 125 / 60 = 2 and seconds is 5, giving 01:02:05.
        long hours = (durationInSeconds % (60 * 60 * 24)) / (60 * 60);
        long minutes = (durationInSeconds % (60 * 60)) / 60;
        long seconds = durationInSeconds % 60;

        // The "00" pattern pads each field to at least two digits.
        DecimalFormat decimalFormat = new DecimalFormat("00");

        Logger2.log("Time", "--days:--hours:--minutes:" + minutes + "--seconds:" + seconds);
        return decimalFormat.format(hours) + ":" + decimalFormat.format(minutes) + ":" + decimalFormat.format(seconds);
    }

    /**
     * 获取签到开始时间与当前时间的毫秒差值
     */
    public static long getMillisUntilBegin(MoneyEntry.DataDTO.SignInInfoDTO.InfoDTO infoDTO) {
        try {
            String beginTimeStr = infoDTO.getBegin_time();

            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String startStr = year + "-" + month + "-" + day + " " + beginTimeStr;
            Date startDate = simpleDateFormat.parse(startStr);

            // Negative after the begin time. The 0 returned on failure cannot be told apart from a
            // call made exactly at the begin time.
            return startDate.getTime() - System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
            return 0; // 默认值
        }
    }


    public static String formatDateRange(String baseDate) {
        try {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            // baseDate must be "MM-dd", and it is placed in the current year.
            String fullDateStr = year + "-" + baseDate;
            // 定义日期格式
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat outputFormat = new SimpleDateFormat("MM月dd日");

            // 解析初始日期
            long baseDateMillis = inputFormat.parse(fullDateStr).getTime();

            // 计算startDate和endDate
            Date startDate = new Date(baseDateMillis);
            // Six days after the base date, so the range spans seven days: "05-10" gives
            // 05月10日-05月16日.
            Date endDate = new Date(baseDateMillis + 6 * 24 * 60 * 60 * 1000L);

            // 格式化日期并拼接成目标字符串
            String startStr = outputFormat.format(startDate);
            String endStr = outputFormat.format(endDate);
            return startStr + "-" + endStr;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
