package cn.com.elromex.newenergy.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date-time strings as the backend sends them ("yyyy-MM-dd HH:mm:ss") and times of day ("HH:mm"
 * or "HH:mm:ss", where "24:00" is the end of the day).
 */
public class DateTimeUtil {
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static long stringParserLong(String dateTime) throws ParseException {
        return new SimpleDateFormat(DATE_TIME, Locale.CHINA).parse(dateTime).getTime();
    }

    /** Now, as a date-time. */
    public static String getSWAHDate() {
        return format(DATE_TIME, new Date());
    }

    /** This moment one day ago, as a date-time. */
    public static String getDayBefore() {
        return format(DATE_TIME, new Date(System.currentTimeMillis() - 24L * 60 * 60 * 1000));
    }

    public static String getCurrentDateHHMMSS() {
        return format("HH:mm:ss", new Date());
    }

    public static String getCurrentDateHHMM() {
        return format("HH:mm", new Date());
    }

    /** Whole minutes from start to end; 0 when either can't be read. */
    public static long getMin(String start, String end) {
        try {
            return (stringParserLong(end) - stringParserLong(start)) / (60 * 1000);
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** Whether the time of day now lies in [start, end], all three as "HH:mm" or "HH:mm:ss". */
    public static boolean isEffectiveDate(String now, String start, String end) {
        int t = secondsOfDay(now);
        return t >= secondsOfDay(start) && t <= secondsOfDay(end);
    }

    private static int secondsOfDay(String time) {
        String[] parts = time.trim().split(":");
        int seconds = Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60;
        return parts.length > 2 ? seconds + Integer.parseInt(parts[2]) : seconds;
    }
}
