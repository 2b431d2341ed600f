package modules.feature.main.utils;

import java.util.Date;

/**
 * Date arithmetic.
 */
public class DateUtils {
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /** Whole days from from to to (negative when to is earlier). */
    public static int daysBetween(Date from, Date to) {
        // Truncates toward zero: 36 hours gives 1, and minus 36 hours gives -1.
        return (int) ((to.getTime() - from.getTime()) / DAY_MILLIS);
    }
}
