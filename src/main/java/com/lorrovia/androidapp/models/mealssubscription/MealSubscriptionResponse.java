package com.lorrovia.androidapp.models.mealssubscription;

import k8.a_2;
import k8.c_2;

/**
 * Both fields are object references and stay null until set. Unboxing a null error, as in
 * getError() == 0, throws NullPointerException.
 */
public class MealSubscriptionResponse {

    @a_2
    @c_2("results")
    private MealSubscriptionData mealSubscriptionData;

    @a_2
    @c_2("error")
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
