/*
 * Groups the pieces Gson reads from the results object of a menu reply: restaurant_details,
 * selected_delivery_location, the restaurant_menu list, the arr_discounts coupons and
 * arrRecntFoods. The getters return the stored objects themselves, so edits made to a returned
 * list change this result.
 */
package com.lorrovia.androidapp.models.restaurantmenu;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class RestaurantMenuResult {

    @SerializedName("restaurant_details")
    @Expose
    private RestaurantDetails restaurantDetails;

    @SerializedName("selected_delivery_location")
    @Expose
    private SelectedDeliveryLocation selectedDeliveryLocation;

    /**
     * Starts null and stays null when restaurant_menu or arr_discounts is missing, so callers need
     * a null check before iterating either list.
     */
    @SerializedName("restaurant_menu")
    @Expose
    private List<RestaurantMenu> restaurantMenu = null;

    @SerializedName("arr_discounts")
    @Expose
    private List<DiscountCoupon> discountCoupons = null;

    /**
     * Starts as an empty ArrayList because Gson runs field initializers through the class's
     * no-argument constructor, so a missing arrRecntFoods key leaves an empty list; an explicit
     * JSON null still replaces it with null. Elements are MenuItem, not the RecentFood type used
     * by RecentFoodResponse.
     */
    @SerializedName("arrRecntFoods")
    @Expose
    private List<MenuItem> recentFoods = new ArrayList<>();

    public List<DiscountCoupon> getDiscountCoupons() {
        return discountCoupons;
    }

    public List<MenuItem> getRecentFoods() {
        return recentFoods;
    }

    public RestaurantDetails getRestaurantDetails() {
        return restaurantDetails;
    }

    public List<RestaurantMenu> getRestaurantMenu() {
        return restaurantMenu;
    }

    public SelectedDeliveryLocation getSelectedDeliveryLocation() {
        return selectedDeliveryLocation;
    }

    public void setDiscountCoupons(List<DiscountCoupon> discountCoupons) {
        this.discountCoupons = discountCoupons;
    }

    public void setRecentFoods(List<MenuItem> recentFoods) {
        this.recentFoods = recentFoods;
    }

    public void setRestaurantDetails(RestaurantDetails restaurantDetails) {
        this.restaurantDetails = restaurantDetails;
    }

    public void setRestaurantMenu(List<RestaurantMenu> restaurantMenu) {
        this.restaurantMenu = restaurantMenu;
    }

    public void setSelectedDeliveryLocation(SelectedDeliveryLocation selectedDeliveryLocation) {
        this.selectedDeliveryLocation = selectedDeliveryLocation;
    }

}
