/*
 * Builds the server endpoint URLs by joining BASE_SERVER_URL_TEST to fixed relative paths plus any
 * ids or page numbers. It also reads the saved access token from Prefs under
 * APIConstants.ACCESSTOKEN. CEExecutor calls getToken on each authorized request to form the
 * Bearer header. Nothing is kept between calls except the base, which is fixed once when the class
 * loads.
 */
package com.sysator.carenetukemployee.data.repository.remote.CECore;

import com.pixplicity.easyprefs.library.Prefs;

public class APIBuilder {
    /**
     * Every endpoint below is this base plus a relative path. The trailing "/" is why the paths
     * are appended without a leading slash. The system property careapp.api replaces it, e.g. to
     * reach a server on this machine.
     */
    public static final String BASE_SERVER_URL_TEST = System.getProperty("careapp.api", "https://careapp.example/api/");

    /**
     * The token is read again on every call, so a token saved after login is used by the next
     * request. With none saved, the empty default is returned.
     */
    public static String getToken() {
        return Prefs.getString(APIConstants.ACCESSTOKEN, "");
    }

    /**
     * The id is inserted as given, without URL encoding; markAsRead("42") gives
     * "...notification/42/mark-as-read", and a null id becomes the text "null" in the path.
     */
    public static String markAsRead(String notificationId) {
        return BASE_SERVER_URL_TEST + "notification/" + notificationId + "/mark-as-read";
    }

    public static String delete(String notificationId) {
        return BASE_SERVER_URL_TEST + "notification/" + notificationId + "/destroy";
    }

    public static String loginapp() {
        return BASE_SERVER_URL_TEST + "login";
    }

    public static String logout() {
        return BASE_SERVER_URL_TEST + "logout";
    }

    public static String editprofile() {
        return BASE_SERVER_URL_TEST + "nurse/profile";
    }

    public static String forgotpassword() {
        return BASE_SERVER_URL_TEST + "forgot-password/send-link";
    }

    public static String markInterest() {
        return BASE_SERVER_URL_TEST + "nurse/nursing-home/job/mark-interest";
    }

    public static String updateUserStatus() {
        return BASE_SERVER_URL_TEST + "nurse/update-status";
    }

    public static String updateLocation() {
        return BASE_SERVER_URL_TEST + "nurse/update-location";
    }

    public static String updateToken() {
        return BASE_SERVER_URL_TEST + "device-token/update";
    }

    public static String getReviewList(int page) {
        return BASE_SERVER_URL_TEST + "nurse/review?page=" + page;
    }

    /**
     * The id goes in the path and the page in the query: getJobList(7, 2) yields
     * "...nurse/nursing-home/job/7?page=2".
     */
    public static String getJobList(int id, int page) {
        return BASE_SERVER_URL_TEST + "nurse/nursing-home/job/" + id + "?page=" + page;
    }

    public static String getGroupList() {
        return BASE_SERVER_URL_TEST + "nurse/nursing-home/job";
    }

    public static String jobRequirements() {
        return BASE_SERVER_URL_TEST + "notification/job";
    }

    /**
     * Page goes in the query string: getConfirmedList(3) gives "...confirm/list?page=3".
     */
    public static String getConfirmedList(int page) {
        return BASE_SERVER_URL_TEST + "nurse/nursing-home/job/confirm/list?page=" + page;
    }

    public static String jobDetails(int id) {
        return BASE_SERVER_URL_TEST + "nurse/nursing-home/job/" + id + "/detail";
    }

    public static String getNextShift() {
        return BASE_SERVER_URL_TEST + "nurse/nursing-home/job/recent/upcoming";
    }

    public static String getNotificationList() {
        return BASE_SERVER_URL_TEST + "notification";
    }
}
