/*
 * Gson wrapper that maps the results object onto ContactDetailsData; note that the getter name
 * differs from the JSON key.
 */
package com.lorrovia.androidapp.models.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactDetailsResponse {

    @Expose
    @SerializedName("results")
    private ContactDetailsData contactDetailsData;

    public ContactDetailsData getContactDetailsData() {
        return contactDetailsData;
    }
}
