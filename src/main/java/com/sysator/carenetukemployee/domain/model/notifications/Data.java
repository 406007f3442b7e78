package com.sysator.carenetukemployee.domain.model.notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One notification.
 */
public class Data {

    /**
     * A string id; it goes into the mark-as-read and destroy URLs and keys the swipe row.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Null while unread.
     */
    @SerializedName("read_at")
    @Expose
    private String readAt;
    @SerializedName("date")
    @Expose
    private NotificationDate date;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getRead_at() {
        return readAt;
    }

    public void setRead_at(String readAt) {
        this.readAt = readAt;
    }

    public NotificationDate getDate() {
        return date;
    }
}
