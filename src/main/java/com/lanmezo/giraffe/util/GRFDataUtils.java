package com.lanmezo.giraffe.util;

import android.util.Patterns;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates as the user reads them (dd/MM/yyyy) and as the platform sends them (ISO 8601 in UTC), and
 * the email check of the forms.
 */
public class GRFDataUtils {

    private static final String DISPLAY_PATTERN = "dd/MM/yyyy";
    private static final String ISO8601_PATTERN = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    public static String parseCalendarToString(Calendar calendar) {
        SimpleDateFormat format = new SimpleDateFormat(DISPLAY_PATTERN, Locale.UK);
        format.setTimeZone(calendar.getTimeZone());
        return format.format(calendar.getTime());
    }

    /**
     * The calendar's date at midnight UTC, so that a date of birth is the same day everywhere.
     */
    public static String parseCalendarToStringISO8601(Calendar calendar) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'00:00:00'Z'", Locale.US);
        format.setTimeZone(calendar.getTimeZone());
        return format.format(calendar.getTime());
    }

    /**
     * @return the date, or null when the text is not in the platform's form
     */
    public static Date parseStringISO8601ToDate(String text) {
        SimpleDateFormat format = new SimpleDateFormat(ISO8601_PATTERN, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String parseDateToString(Date date) {
        return new SimpleDateFormat(DISPLAY_PATTERN, Locale.UK).format(date);
    }

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
