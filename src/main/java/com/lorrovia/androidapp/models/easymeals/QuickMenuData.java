/*
 * Holds the quick-menu payload: lists for subscriptions, menu types, menu entries and the cart
 * summary, plus banner strings, each mapped from a snake_case JSON key. The fields start from
 * different values. Three lists begin empty, while the menu list and every banner string begin
 * null. Callers can iterate the first group without a check when keys are missing, but must
 * null-check the rest.
 */
package com.lorrovia.androidapp.models.easymeals;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuickMenuData {
    /**
     * This starts as an empty list, so a reply without "subscription" still gives a usable list.
     * The "menu_type" and "cart_summary" lists below follow the same rule, while an explicit JSON
     * null still overwrites any of them.
     */
    @Expose
    @SerializedName("subscription")
    private List<QuickMenuSubscription> quickMenuSubscriptions = new ArrayList<>();
    @Expose
    @SerializedName("menu_type")
    private List<MenuType> menuType = new ArrayList<>();
    /**
     * Unlike the lists around it, this one starts null, so a missing "menu_list" makes getMenuList
     * return null rather than an empty list.
     */
    @Expose
    @SerializedName("menu_list")
    private List<QuickMenu> menuList = null;
    @Expose
    @SerializedName("cart_summary")
    private List<QuickCartSummary> quickCartSummary = new ArrayList<>();
    /**
     * The banner text and close and delivery times are all held as plain strings that start null,
     * and no time parsing happens here.
     */
    @Expose
    @SerializedName("banner_text")
    private String  bannerText = null;
    @Expose
    @SerializedName("banner_close_text")
    private String  bannerCloseText = null;
    @Expose
    @SerializedName("banner_close_time")
    private String  bannerCloseTime = null;
    @Expose
    @SerializedName("banner_delivery_text")
    private String  bannerDeliveryText = null;
    @Expose
    @SerializedName("banner_delivery_time")
    private String  bannerDeliveryTime = null;

    public String getBannerCloseText() {
        return bannerCloseText;
    }

    public String getBannerCloseTime() {
        return bannerCloseTime;
    }

    public String getBannerDeliveryText() {
        return bannerDeliveryText;
    }

    public String getBannerDeliveryTime() {
        return bannerDeliveryTime;
    }

    public String getBannerText() {
        return bannerText;
    }

    public List<QuickMenu> getMenuList() {
        return menuList;
    }

    public List<MenuType> getMenuType() {
        return menuType;
    }

    public List<QuickCartSummary> getQuickCartSummary() {
        return quickCartSummary;
    }

    public List<QuickMenuSubscription> getQuickMenuSubscriptions() {
        return quickMenuSubscriptions;
    }

    public void setBannerCloseText(String bannerCloseText) {
        this.bannerCloseText = bannerCloseText;
    }

    public void setBannerCloseTime(String bannerCloseTime) {
        this.bannerCloseTime = bannerCloseTime;
    }

    public void setBannerDeliveryText(String bannerDeliveryText) {
        this.bannerDeliveryText = bannerDeliveryText;
    }

    public void setBannerText(String bannerText) {
        this.bannerText = bannerText;
    }

    public void setMenuList(List<QuickMenu> menuList) {
        this.menuList = menuList;
    }

    public void setMenuType(List<MenuType> menuType) {
        this.menuType = menuType;
    }

    public void setQuickCartSummary(List<QuickCartSummary> quickCartSummary) {
        this.quickCartSummary = quickCartSummary;
    }

    public void setQuickMenuSubscriptions(List<QuickMenuSubscription> quickMenuSubscriptions) {
        this.quickMenuSubscriptions = quickMenuSubscriptions;
    }
}
