/*
 * Describes one past order as it arrives in JSON: restaurant, menu, item and order identifiers, a
 * count, a price, names, an image and a date, all kept as strings, plus one flag with no JSON key
 * of its own. Gson fills the annotated fields from their snake_case keys. The loader flag changes
 * only through setShowLoader and is read through isShowLoader.
 */
package com.lorrovia.androidapp.models.recentorder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecentOrder {

    @Expose
    @SerializedName("menu_id")
    private String menuId;

    @Expose
    @SerializedName("user_id")
    private String userId;

    @Expose
    @SerializedName("rest_food_id")
    private String restFoodId;

    /**
     * Counts and prices are strings, so any arithmetic needs parsing first; Gson's string adapter
     * also accepts a JSON number here, turning 3 into "3" and 12.5 into "12.5".
     */
    @Expose
    @SerializedName("total_items")
    private String totalItems;

    @Expose
    @SerializedName("total_price")
    private String totalPrice;

    @Expose
    @SerializedName("items_name")
    private String itemsName;

    @Expose
    @SerializedName("rest_image")
    private String restImage;

    @Expose
    @SerializedName("rest_name")
    private String restName;

    @Expose
    @SerializedName("food_name")
    private String foodName;

    @Expose
    @SerializedName("rest_location")
    private String restLocation;

    @Expose
    @SerializedName("parent_id")
    private String parentId;

    /**
     * Stored exactly as sent in "created_date"; no date parsing happens here, so any formatting is
     * left to the code that reads it.
     */
    @Expose
    @SerializedName("created_date")
    private String createdDate;

    @Expose
    @SerializedName("order_id")
    private String orderId;

    @Expose
    @SerializedName("branch_id")
    private String branchId;

    private boolean isShowLoader = false;

    /**
     * The "msg" key belongs to each order entry itself; it is returned as sent, or null when
     * absent.
     */
    @Expose
    @SerializedName("msg")
    private String msg;

    public String getBranchId() {
        return branchId;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getFoodName() {
        return foodName;
    }

    public String getItemsName() {
        return itemsName;
    }

    public String getMenuId() {
        return menuId;
    }

    public String getMsg() {
        return msg;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getParentId() {
        return parentId;
    }

    public String getRestFoodId() {
        return restFoodId;
    }

    public String getRestImage() {
        return restImage;
    }

    public String getRestLocation() {
        return restLocation;
    }

    public String getRestName() {
        return restName;
    }

    public String getTotalItems() {
        return totalItems;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Uses the is- prefix for the boolean flag, while its setter is named setShowLoader, without
     * the "is".
     */
    public boolean isShowLoader() {
        return isShowLoader;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public void setItemsName(String itemsName) {
        this.itemsName = itemsName;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setRestFoodId(String restFoodId) {
        this.restFoodId = restFoodId;
    }

    public void setRestImage(String restImage) {
        this.restImage = restImage;
    }

    public void setRestLocation(String restLocation) {
        this.restLocation = restLocation;
    }

    public void setRestName(String restName) {
        this.restName = restName;
    }

    public void setShowLoader(boolean showLoader) {
        isShowLoader = showLoader;
    }

    public void setTotalItems(String totalItems) {
        this.totalItems = totalItems;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
