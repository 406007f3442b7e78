/*
 * One review of the nurse: its text, its rating as a string, and the name and avatar URL of
 * whoever gave the rating.
 */
package com.sysator.carenetukemployee.domain.model.reviewlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Kept as a String, so Gson accepts either a JSON string or a JSON number here.
     */
    @SerializedName("rating")
    @Expose
    private String rating;
    @SerializedName("ratable_name")
    @Expose
    private String ratableName;
    @SerializedName("ratable_avatar_url")
    @Expose
    private String ratableAvatarUrl;

    public String getDescription() {
        return description;
    }

    public String getRating() {
        return rating;
    }

    public String getRatableName() {
        return ratableName;
    }

    public String getRatableAvatarUrl() {
        return ratableAvatarUrl;
    }
}
