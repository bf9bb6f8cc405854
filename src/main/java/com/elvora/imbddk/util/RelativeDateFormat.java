package com.elvora.imbddk.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times as "yyyy-MM-dd HH:mm:ss" text: how long ago (format) and how long is left (getsyTime).
 */
public class RelativeDateFormat {
    private static final long MINUTE = 60000L, HOUR = 60 * MINUTE, DAY = 24 * HOUR;

    private static Date parse(String time) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
    }

    /** 刚刚, x分钟前, x小时前, x天前 (under 30 days), else the day "yyyy-MM-dd"; text that is no date is returned as is. */
    public static String format(String adtime) {
        Date d;
        try {
            d = parse(adtime);
        } catch (Exception e) {
            return adtime == null ? "" : adtime;
        }
        long delta = System.currentTimeMillis() - d.getTime();
        if (delta < MINUTE) return "刚刚";
        if (delta < HOUR) return delta / MINUTE + "分钟前";
        if (delta < DAY) return delta / HOUR + "小时前";
        if (delta < 30 * DAY) return delta / DAY + "天前";
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(d);
    }

    /** Time left until endtime, e.g. "2天3小时5分9秒" (leading zero units left out); "" once it has passed. */
    public static String getsyTime(String endtime) throws ParseException {
        long left = parse(endtime).getTime() - System.currentTimeMillis();
        if (left <= 0) return "";
        long s = left / 1000;
        long day = s / 86400, hour = s / 3600 % 24, min = s / 60 % 60, sec = s % 60;
        StringBuilder sb = new StringBuilder();
        if (day > 0) sb.append(day).append("天");
        if (day > 0 || hour > 0) sb.append(hour).append("小时");
        if (day > 0 || hour > 0 || min > 0) sb.append(min).append("分");
        return sb.append(sec).append("秒").toString();
    }
}
