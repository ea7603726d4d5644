package com.zalletra.view;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date formatting for the job pagers.
 */
public class AbDateUtil {

    /** The time in milliseconds as text in the given pattern, e.g. "yyyy-MM-dd". */
    public static String getStringByFormat(long milliseconds, String format) {
        return new SimpleDateFormat(format).format(new Date(milliseconds));
    }
}
