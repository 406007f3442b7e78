package com.sysator.carenetukemployee.data.repository.coreutils;

import com.pixplicity.easyprefs.library.Prefs;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The signed-in nurse's name and the app's display formats for server dates.
 */
public final class CEData {

    private CEData() {
    }

    /**
     * First and last name as LoginFragment stored them, e.g. "Ann Lee"; empty when signed out.
     */
    public static String getUserName() {
        return (Prefs.getString("first_name", "") + " " + Prefs.getString("last_name", "")).trim();
    }

    /**
     * "2030-01-15" gives "15 Jan 2030".
     */
    public static String getFormatedDate(String date) {
        return reformat(date, "yyyy-MM-dd", "dd MMM yyyy");
    }

    /**
     * "2030-01-15 08:47:35" gives "15 Jan 2030, 08:47 AM".
     */
    public static String getNotificationTime(String dateTime) {
        return reformat(dateTime, "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy, hh:mm a");
    }

    /**
     * Rewrites value from one pattern to another; returns it unchanged if it does not parse.
     * Trailing text after the pattern (e.g. fractional seconds) is ignored. Both sides use UTC,
     * so nothing shifts and no daylight-saving gap can reject a time.
     */
    static String reformat(String value, String from, String to) {
        if (value == null) {
            return null;
        }
        TimeZone utc = TimeZone.getTimeZone("UTC");
        SimpleDateFormat in = new SimpleDateFormat(from, Locale.ENGLISH);
        in.setTimeZone(utc);
        in.setLenient(false);
        SimpleDateFormat out = new SimpleDateFormat(to, Locale.ENGLISH);
        out.setTimeZone(utc);
        try {
            return out.format(in.parse(value));
        } catch (ParseException e) {
            return value;
        }
    }
}
