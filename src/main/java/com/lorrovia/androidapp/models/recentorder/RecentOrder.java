package com.lorrovia.androidapp.models.recentorder;

import k8.a_2;
import k8.c_2;

/**
 * Every value, including counts, prices and ids, is kept as a String. Callers parsing totalItems
 * or totalPrice must handle null and non-numeric text, which Integer.parseInt and
 * Double.parseDouble reject with an exception.
 */
public class RecentOrder {

    @a_2
    @c_2("menu_id")
    private String menuId;

    @a_2
    @c_2("user_id")
    private String userId;

    @a_2
    @c_2("rest_food_id")
    private String restFoodId;

    /**
     * This is a count held as text: the string "3" must be parsed to get the number 3 before any
     * arithmetic.
     */
    @a_2
    @c_2("total_items")
    private String totalItems;

    @a_2
    @c_2("total_price")
    private String totalPrice;

    @a_2
    @c_2("items_name")
    private String itemsName;

    @a_2
    @c_2("rest_image")
    private String restImage;

    @a_2
    @c_2("rest_name")
    private String restName;

    @a_2
    @c_2("food_name")
    private String foodName;

    @a_2
    @c_2("rest_location")
    private String restLocation;

    @a_2
    @c_2("parent_id")
    private String parentId;

    @a_2
    @c_2("created_date")
    private String createdDate;

    @a_2
    @c_2("order_id")
    private String orderId;

    @a_2
    @c_2("branch_id")
    private String branchId;

    /**
     * Unlike the other fields, isShowLoader has no annotations and starts false. Within this class
     * only setShowLoader changes it.
     */
    private boolean isShowLoader = false;

    @a_2
    @c_2("msg")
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
     * The getter drops the get prefix because the field is a boolean. Renaming either accessor
     * breaks code that pairs them by name.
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
