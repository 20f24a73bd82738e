package com.lorrovia.androidapp.models.restaurantmenu;

import java.util.ArrayList;
import java.util.List;

import k8.JsonKey;
import k8.OverlayHost;

public class RestaurantMenuResult {

    @JsonKey("restaurant_details")
    @OverlayHost
    private RestaurantDetails restaurantDetails;

    @JsonKey("selected_delivery_location")
    @OverlayHost
    private SelectedDeliveryLocation selectedDeliveryLocation;

    /**
     * restaurantMenu and discountCoupons start as null, while recentFoods starts as an empty list.
     * Unless something assigns them, callers must null-check the first two but can iterate the
     * third.
     */
    @JsonKey("restaurant_menu")
    @OverlayHost
    private List<RestaurantMenu> restaurantMenu = null;

    @JsonKey("arr_discounts")
    @OverlayHost
    private List<DiscountCoupon> discountCoupons = null;

    /**
     * The key is spelled "arrRecntFoods". Its elements are MenuItem, not the RecentFood type used
     * by RecentFoodResponse.
     */
    @JsonKey("arrRecntFoods")
    @OverlayHost
    private List<MenuItem> recentFoods = new ArrayList<>();

    public List<DiscountCoupon> getDiscountCoupons() {
        return discountCoupons;
    }

    /**
     * Returns the held list itself, so changes made through it alter this object.
     */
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
