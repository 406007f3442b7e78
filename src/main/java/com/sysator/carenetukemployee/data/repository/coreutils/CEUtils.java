/*
 * Static helpers for screens: date and time display strings built through CEData's UTC
 * reformatting, plus an email format check. A value that does not parse comes back unchanged
 * instead of failing.
 */
package com.sysator.carenetukemployee.data.repository.coreutils;

import java.util.regex.Pattern;

public final class CEUtils {

    /**
     * The same pattern EditProfileFragment.isValidEmail uses.
     */
    private static final Pattern EMAIL = Pattern.compile(
            "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");

    private CEUtils() {
    }

    /**
     * Same display as CEData.getFormatedDate: "2030-01-15" gives "15 Jan 2030".
     */
    public static String getDate(String date) {
        return CEData.getFormatedDate(date);
    }

    /**
     * "08:00:00" gives "08:00 AM", "17:30:00" gives "05:30 PM".
     */
    public static String getTime(String time) {
        // Input outside HH:mm:ss, such as "08:00", fails the strict parse and is returned as
        // given.
        return CEData.reformat(time, "HH:mm:ss", "hh:mm a");
    }

    public static boolean emailValidator(String email) {
        // A null email is rejected before the pattern runs.
        return email != null && EMAIL.matcher(email).matches();
    }
}
