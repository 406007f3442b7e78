/*
 * Gson model of a notification's nested date object; only its date string is mapped.
 */
package com.sysator.carenetukemployee.domain.model.notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationDate {

    /**
     * "yyyy-MM-dd HH:mm:ss", shown through CEData.getNotificationTime.
     */
    @SerializedName("date")
    @Expose
    private String date;

    public String getDate() {
        return date;
    }
}
