package com.aldevia.device_manage.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {
    /** The cloud's time stamps, in UTC: 2024-05-06T07:08:09.123Z */
    public static final String FORMAT_yyyy_MM_dd_T_HH_mm_ss_SSS_Z = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    public static final String dateFormatYMDHMofChinese = "yyyy年MM月dd日 HH:mm";

    private DateUtil() {
    }

    /**
     * Converts a time stamp from one pattern to another, shown in the device's time zone. A
     * pattern ending in 'Z' is read as UTC. Text that does not match is returned as it is.
     */
    public static String formatDate(String date, String fromPattern, String toPattern) {
        if (date == null) {
            return "";
        }
        SimpleDateFormat from = new SimpleDateFormat(fromPattern, Locale.US);
        if (fromPattern.endsWith("'Z'")) {
            from.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
        try {
            return new SimpleDateFormat(toPattern, Locale.CHINA).format(from.parse(date));
        } catch (ParseException e) {
            return date;
        }
    }
}
