/*
 * Shared string keys: JSON field names in request and response bodies, the Prefs key for the saved
 * token, and the HTTP Authorization header name with its Bearer prefix.
 */
package com.sysator.carenetukemployee.data.repository.remote.CECore;

public class APIConstants {

    public static final String AVATAR = "avatar";
    public static final String POST_ID = "post_id";
    /**
     * The trailing space separates the scheme from the token, so BEARER plus "abc" gives "Bearer
     * abc".
     */
    public static final String BEARER = "Bearer ";

    public static String FIRST_NAME = "first_name";
    public static String LAST_NAME = "last_name";
    public static String CONTACT = "contact";
    public static String IMAGES_ARRAY = "images[]";
    public static String PROFILE_IMAGE = "profile_image";

    public static String DATA = "data";
    public static String MESSAGE = "message";
    public static String FIRST_TIME = "first_time";
    public static String CONSULTATION_FEEDBACK_ID = "consultation_feedback_id";

    /**
     * The Prefs key read by APIBuilder.getToken, distinct from ACCESS_TOKEN.
     */
    public static String ACCESSTOKEN = "accesstoken";
    public static String ACCESS_TOKEN = "access_token";
    public static String EMAIL = "email";
    public static String METADATA = "metadata";
    public static String STATUS = "status";
    public static String PROFILE_DETAILS = "profile_details";
    public static String API_IDENTIFIER = "api_identifier";
    public static String AUTHORIZATION = "Authorization";

}
