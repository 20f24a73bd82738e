/*
 * Gathers what one restaurant details reply returns: available balance, top-up codes, branch and
 * restaurant details, an overview, the available codes, popular food and reviews. Gson fills each
 * field from its key; "food_data_popular" uses the same FoodData type as menu sections, and
 * "codes_review" uses CodeRestReview. Since the class is Serializable, Java serialization of an
 * instance succeeds only if every nested object it holds is Serializable too.
 */
package com.lorrovia.androidapp.models.coderestaurant;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CodesRestaurantDetailsData implements Serializable {

    /**
     * The balance is kept as text; parse it before comparing it with a price or doing arithmetic.
     */
    @Expose
    @SerializedName("available_balance")
    private String availableBalance;

    /**
     * Both this list and codes are explicitly null, and they stay null when their keys are absent;
     * foodData and codeReview default to null the same way.
     */
    @Expose
    @SerializedName("topup_codes")
    private List<TopupCode> topupCodes = null;

    @Expose
    @SerializedName("branch_details")
    private CodeBranchDetails branchDetails;

    @Expose
    @SerializedName("overview")
    private Overview overview;

    @Expose
    @SerializedName("codes")
    private List<CodesAvailable> codes = null;

    /**
     * This is the same FoodData model that menu sections use, so changing a serialized name in
     * FoodData affects both replies.
     */
    @Expose
    @SerializedName("food_data_popular")
    private List<FoodData> foodData;

    @Expose
    @SerializedName("codes_review")
    private List<CodeRestReview> codeReview;

    @Expose
    @SerializedName("restaurant_details")
    private CodeRestaurantDetails restaurantDetails;

    public String getAvailableBalance() {
        return availableBalance;
    }

    public CodeBranchDetails getBranchDetails() {
        return branchDetails;
    }

    public List<CodeRestReview> getCodeReview() {
        return codeReview;
    }

    public List<CodesAvailable> getCodes() {
        return codes;
    }

    public List<FoodData> getFoodData() {
        return foodData;
    }

    public Overview getOverview() {
        return overview;
    }

    public CodeRestaurantDetails getRestaurantDetails() {
        return restaurantDetails;
    }

    public List<TopupCode> getTopupCodes() {
        return topupCodes;
    }

    public void setAvailableBalance(String availableBalance) {
        this.availableBalance = availableBalance;
    }

    public void setBranchDetails(CodeBranchDetails branchDetails) {
        this.branchDetails = branchDetails;
    }

    public void setCodeReview(List<CodeRestReview> codeReview) {
        this.codeReview = codeReview;
    }

    public void setCodes(List<CodesAvailable> codes) {
        this.codes = codes;
    }

    public void setFoodData(List<FoodData> foodData) {
        this.foodData = foodData;
    }

    public void setOverview(Overview overview) {
        this.overview = overview;
    }

    public void setRestaurantDetails(CodeRestaurantDetails restaurantDetails) {
        this.restaurantDetails = restaurantDetails;
    }

    public void setTopupCodes(List<TopupCode> topupCodes) {
        this.topupCodes = topupCodes;
    }
}
