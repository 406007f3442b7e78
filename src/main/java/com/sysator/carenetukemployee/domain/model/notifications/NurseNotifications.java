/*
 * Gson model whose data array holds one notifications.Data per notification; the list is null if
 * the key is missing.
 */
package com.sysator.carenetukemployee.domain.model.notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GET notification.
 */
public class NurseNotifications {

    @SerializedName("data")
    @Expose
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }
}
