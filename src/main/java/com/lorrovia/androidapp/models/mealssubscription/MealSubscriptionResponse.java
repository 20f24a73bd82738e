/*
 * Holds a decoded reply with a "results" object and an "error" code, which Gson maps through the
 * @SerializedName keys; each getter returns whatever Gson or the matching setter last stored.
 */
package com.lorrovia.androidapp.models.mealssubscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MealSubscriptionResponse {

    @Expose
    @SerializedName("results")
    private MealSubscriptionData mealSubscriptionData;

    /**
     * Boxed Integer, so a reply without an "error" key leaves this null rather than 0.
     */
    @Expose
    @SerializedName("error")
    private Integer error;

    public Integer getError() {
        return error;
    }

    public MealSubscriptionData getMealSubscriptionData() {
        return mealSubscriptionData;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public void setMealSubscriptionData(MealSubscriptionData mealSubscriptionData) {
        this.mealSubscriptionData = mealSubscriptionData;
    }
}
