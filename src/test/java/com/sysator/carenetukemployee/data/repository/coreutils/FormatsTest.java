/*
 * Checks how the server's dates, notification timestamps and times are turned into display text,
 * and that input that does not parse comes back unchanged. It also checks which strings the email
 * validator accepts.
 */
package com.sysator.carenetukemployee.data.repository.coreutils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The display formats of the server's dates and times, and the email rule.
 */
@RunWith(RobolectricTestRunner.class)
public class FormatsTest {

    @Test
    public void datesAndTimesAreShownForPeople() {
        // Both helpers show a yyyy-MM-dd date as day, short month and year, so 2030-01-15 becomes
        // 15 Jan 2030.
        assertEquals("15 Jan 2030", CEData.getFormatedDate("2030-01-15"));
        assertEquals("15 Jan 2030", CEUtils.getDate("2030-01-15"));
        assertEquals("07 Jan 2019, 08:47 PM", CEData.getNotificationTime("2019-01-07 20:47:35"));
        // Times use a 12-hour clock with AM/PM, so 17:30:00 becomes 05:30 PM.
        assertEquals("08:00 AM", CEUtils.getTime("08:00:00"));
        assertEquals("05:30 PM", CEUtils.getTime("17:30:00"));
        // What does not parse is shown as it came.
        assertEquals("soon", CEData.getFormatedDate("soon"));
        // February 30 must come back as given, not rolled over into March.
        assertEquals("2030-02-30", CEUtils.getDate("2030-02-30"));
        assertEquals("8", CEUtils.getTime("8"));
    }

    @Test
    public void emailRule() {
        assertTrue(CEUtils.emailValidator("anna.smith@example.co.uk"));
        // A domain without a dot, a space and the empty string are all rejected.
        assertFalse(CEUtils.emailValidator("anna@example"));
        assertFalse(CEUtils.emailValidator("anna example.com"));
        assertFalse(CEUtils.emailValidator(""));
    }
}
