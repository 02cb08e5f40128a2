// Stand-in for the B4A runtime's DateTime (current time and date/time formatting), written from its callers.
package anywheresoftware.b4a.keywords;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTime {
    private static String dateFormat = "MM/dd/yyyy", timeFormat = "HH:mm:ss";

    public static long getNow() { return System.currentTimeMillis(); }

    public static void setDateFormat(String pattern) { dateFormat = pattern; }

    public static void setTimeFormat(String pattern) { timeFormat = pattern; }

    public static String Date(long ticks) { return new SimpleDateFormat(dateFormat, java.util.Locale.US).format(new Date(ticks)); }

    public static String Time(long ticks) { return new SimpleDateFormat(timeFormat, java.util.Locale.US).format(new Date(ticks)); }
}
