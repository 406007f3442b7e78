package com.sysator.carenetukemployee.domain.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in person's profile; LoginFragment copies it into Prefs.
 */
public class Userable {

    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("middle_name")
    @Expose
    private String middleName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("contact_no")
    @Expose
    private String contactNo;
    @SerializedName("avatar_url")
    @Expose
    private String avatarUrl;
    /**
     * A String even when the JSON holds a number (Gson converts), as Prefs stores it.
     */
    @SerializedName("average_rating")
    @Expose
    private String averageRating;
    /**
     * "1" active, "0" inactive.
     */
    @SerializedName("status")
    @Expose
    private String status;

    public String getFirstName() {
        return firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getAverageRating() {
        return averageRating;
    }

    public String getStatus() {
        return status;
    }
}
