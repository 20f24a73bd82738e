/*
 * Groups one titled section of product detail content: a type number plus a list of food items and
 * a list of reviews, both reusing the coderestaurant models. Unlike the response models around it,
 * it carries no serialized names and does not implement Serializable.
 */
package com.lorrovia.androidapp.models.codeproductdetails;

import com.lorrovia.androidapp.models.coderestaurant.CodeRestReview;
import com.lorrovia.androidapp.models.coderestaurant.FoodData;

import java.util.List;

public class CodesDetails {
    private String title;
    /**
     * The type stays 0 until setType is called; both lists stay null until they are set.
     */
    private int type = 0;
    private List<FoodData> foodData;
    private List<CodeRestReview> codeRestReviews;

    public List<CodeRestReview> getCodeRestReviews() {
        return codeRestReviews;
    }

    public List<FoodData> getFoodData() {
        return foodData;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public void setCodeRestReviews(List<CodeRestReview> codeRestReviews) {
        this.codeRestReviews = codeRestReviews;
    }

    public void setFoodData(List<FoodData> foodData) {
        this.foodData = foodData;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
