package com.sysator.carenetukemployee.domain.model.editprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.File;

/**
 * The profile in the nurse/profile reply, and also the form EditProfilePresenter posts.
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
    /**
     * Filled by the form; the reply carries the email one level up, in Data.
     */
    @SerializedName("email")
    @Expose
    private String email;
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
     * The picked avatar to upload, form only. Transient so Gson skips it: it cannot reflect into
     * java.io.File on JDK 17.
     */
    private transient File userImage;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getAverageRating() {
        return averageRating;
    }

    public File getUserImage() {
        return userImage;
    }

    public void setUserImage(File userImage) {
        this.userImage = userImage;
    }
}
