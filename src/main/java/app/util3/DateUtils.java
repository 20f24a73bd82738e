/*
 * Static date helpers that turn calendar fields into epoch milliseconds and expose a -1 invalid
 * marker.
 */
package app.util3;

import java.util.Calendar;
import java.util.GregorianCalendar;

public abstract class DateUtils {
    private static final int   INVALID = -1;

    public static final long toMillis(int y, int m, int d, int h, int min, int s) {
        Calendar cal = new GregorianCalendar();
        cal.set(Calendar.MILLISECOND, 0);

        // Calendar months are zero-based, so m=1 becomes 0; milliseconds were cleared above
        // because this set leaves them at the current time.
        cal.set(y, m - 1, d, h, min, s);

        return cal.getTime().getTime();
    }

    public static final int getInvalid() {
        return INVALID;
    }
}
