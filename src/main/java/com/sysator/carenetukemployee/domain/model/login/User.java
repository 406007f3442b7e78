/*
 * The account in the login reply: its email, its role string from userable_type, and its profile
 * as login.Userable.
 */
package com.sysator.carenetukemployee.domain.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User {

    @SerializedName("email")
    @Expose
    private String email;
    /**
     * "nurse" for nurses; LoginFragment turns every other role away.
     */
    @SerializedName("userable_type")
    @Expose
    private String userableType;
    @SerializedName("userable")
    @Expose
    private Userable userable;

    public String getEmail() {
        return email;
    }

    public String getUserableType() {
        return userableType;
    }

    /**
     * Resolves to login.Userable in this package, not the editprofile class of the same name.
     */
    public Userable getUserable() {
        return userable;
    }
}
