/*
 * Gson model for a meal subscription payload: title, sub_title and save_text strings, plus a list
 * of PreferenceList names and a list of Subscription plans.
 */
package com.lorrovia.androidapp.models.mealssubscription;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MealSubscriptionData {

    @Expose
    @SerializedName("preference_list")
    private List<PreferenceList> preferenceList;

    @Expose
    @SerializedName("save_text")
    private String saveText;

    @Expose
    @SerializedName("sub_title")
    private String subTitle;

    /**
     * Null when subscription_list is absent and empty when the array is [], so check both cases
     * before indexing.
     */
    @Expose
    @SerializedName("subscription_list")
    private List<Subscription> subscriptionList;

    @Expose
    @SerializedName("title")
    private String title;

    public List<PreferenceList> getPreferenceList() {
        return preferenceList;
    }

    public String getSaveText() {
        return saveText;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public List<Subscription> getSubscriptionList() {
        return subscriptionList;
    }

    public String getTitle() {
        return title;
    }
}
