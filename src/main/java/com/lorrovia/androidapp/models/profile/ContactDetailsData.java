/*
 * Gson model for a user's contact details: name, email and mobile strings plus a mobile_verified
 * flag.
 */
package com.lorrovia.androidapp.models.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactDetailsData {

    @Expose
    @SerializedName("full_name")
    private String fullName;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("mobile")
    private String mobile;

    /**
     * Boxed Integer, so it is null when mobile_verified is missing; unboxing it, as in
     * getMobileVerified() == 1, then throws NullPointerException.
     */
    @Expose
    @SerializedName("mobile_verified")
    private Integer mobileVerified;

    public String getFullName() {
        return fullName;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public Integer getMobileVerified() {
        return mobileVerified;
    }
}
