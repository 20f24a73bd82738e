/*
 * Carries one restaurant's cart summary as deserialized from JSON: payment options, coupon data,
 * fees, delivery times, points and totals. Most values, amounts included, are held as the raw
 * strings from the payload, so callers parse them before doing arithmetic. The two lists
 * restaurantTimings and mPayMethods have no @Expose or @SerializedName. A Gson instance built to
 * require @Expose skips them, leaving them to their setters. Getters return fields as stored,
 * except getDeliveryChargeActual, which maps null to zero.
 */
package com.lorrovia.androidapp.models.restaurantcart;

import com.lorrovia.androidapp.models.PayMethod;
import com.lorrovia.androidapp.models.RestaurantTiming;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Restaurant implements Serializable {
    /**
     * The payment fields, including the online card charge, are stored as the payload's strings.
     * Nothing here converts them to booleans or numbers.
     */
    @Expose
    @SerializedName("card_on_delivery")
    private String cardOnDelivery;
    @Expose
    @SerializedName("card_online")
    private String cardOnline;
    @Expose
    @SerializedName("card_online_charge")
    private String cardOnlineCharge;
    @Expose
    @SerializedName("cash_on_delivery")
    private String cashOnDelivery;
    /**
     * The coupon_* fields are independent strings. No code here ties coupon_id to the other coupon
     * values or clears them together, so a caller removing a coupon must reset each one
     * separately.
     */
    @Expose
    @SerializedName("coupon_description")
    private String couponDescription;
    @Expose
    @SerializedName("coupon_discount")
    private String couponDiscount;
    @Expose
    @SerializedName("coupon_discount_amount")
    private String couponDiscountAmount;
    @Expose
    @SerializedName("coupon_id")
    private String couponId;
    @Expose
    @SerializedName("coupon_message")
    private String couponMessage;
    @Expose
    @SerializedName("coupon_name")
    private String couponName;
    @Expose
    @SerializedName("coupon_sponsored")
    private String couponSponsored;
    @Expose
    @SerializedName("coupon_terms")
    private String couponTerms;
    @Expose
    @SerializedName("deals_text")
    private String dealsText;
    /**
     * Kept as text, for example "2.99". The numeric counterpart is deliveryChargeActual, and
     * nothing in this class keeps the two in agreement.
     */
    @Expose
    @SerializedName("delivery_charge")
    private String deliveryCharge;
    /**
     * The Java name differs from its JSON key delivery_charge_original. Unlike delivery_charge,
     * this key is read into a nullable Float, so a JSON number arrives ready for arithmetic while
     * a missing key leaves null.
     */
    @Expose
    @SerializedName("delivery_charge_original")
    private Float deliveryChargeActual;
    @Expose
    @SerializedName("delivery_time")
    private String deliveryTime;
    /**
     * discount_amount, donation_amount, rest_discount_amount, tip_amount and total_redeem_amount
     * are separate strings, and none is computed from another here.
     */
    @Expose
    @SerializedName("discount_amount")
    private String discountAmount;
    @Expose
    @SerializedName("donation_amount")
    private String donationAmount;
    /**
     * Primitive int: when the key is absent, Gson leaves the field at its default of 0. A sent 0
     * therefore cannot be told apart from a missing value.
     */
    @Expose
    @SerializedName("drive_thru")
    private int driveThru;
    @Expose
    @SerializedName("easy_points_earn")
    private String easyPointsEarn;
    @Expose
    @SerializedName("easy_points_earn_html")
    private String easyPointsEarnHtml;
    /**
     * The key easy_points_earn_text_v1 feeds easyPointsEarnText, while the plain
     * easy_points_earn_text key feeds easyPointsEarnTextPickup. Renaming either field keeps its
     * binding, but changing the key strings swaps which getter returns which text.
     */
    @Expose
    @SerializedName("easy_points_earn_text_v1")
    private String easyPointsEarnText;
    @Expose
    @SerializedName("easy_points_earn_text")
    private String easyPointsEarnTextPickup;
    @Expose
    @SerializedName("easy_points_payment")
    private String easyPointsPayment;
    /**
     * The epp_* fields arrive as a group of strings, with the description in both plain and HTML
     * forms. Each is stored and returned untouched, so any HTML handling happens in the caller.
     */
    @Expose
    @SerializedName("epp_description")
    private String eppDescription;
    @Expose
    @SerializedName("epp_description_html")
    private String eppDescriptionHtml;
    @Expose
    @SerializedName("epp_title")
    private String eppTitle;
    @Expose
    @SerializedName("epp_transaction_id")
    private String eppTransactionId;
    /**
     * Totals such as sub_total, sub_total_main, grand_total and total_saving are not recomputed in
     * this class. For example, setTipAmount("2.00") leaves getGrandTotal() as it was, so a caller
     * that changes one amount must update the totals too.
     */
    @Expose
    @SerializedName("grand_total")
    private String grandTotal;
    @Expose
    @SerializedName("id")
    private String id;
    /**
     * Same as driveThru: an absent key leaves 0.
     */
    @Expose
    @SerializedName("live_tracking")
    private int liveTracking;
    @Expose
    @SerializedName("located_in")
    private String locatedIn;
    @Expose
    @SerializedName("located_in_id")
    private String locatedInId;
    @Expose
    @SerializedName("logo")
    private String logo;
    @Expose
    @SerializedName("max_delivery_time")
    private String maxDeliveryTime;
    @Expose
    @SerializedName("menu_id")
    private String menuId;
    /**
     * Both minimum-order values stay as strings. Nothing here compares them with sub_total; that
     * check belongs to the caller.
     */
    @Expose
    @SerializedName("min_order_check")
    private String minOrderCheck;
    @Expose
    @SerializedName("minimum_price")
    private String minimumPrice;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * Stored as the raw text from the payload, with no time parsing or time zone handling here.
     */
    @Expose
    @SerializedName("next_opentime")
    private String nextOpentime;
    @Expose
    @SerializedName("offer")
    private String offer;
    /**
     * Boxed Boolean with three states: true, false, or null when the key is absent. Using it
     * directly in an if statement unboxes it and throws NullPointerException on null.
     */
    @Expose
    @SerializedName("ostatus")
    private Boolean ostatus;
    @Expose
    @SerializedName("parent_id")
    private String parentId;
    @Expose
    @SerializedName("rest_discount_amount")
    private String restDiscountAmount;
    @Expose
    @SerializedName("restaurant_code")
    private String restaurantCode;
    private List<RestaurantTiming> restaurantTimings;
    @Expose
    @SerializedName("sub_total")
    private String subTotal;
    @Expose
    @SerializedName("sub_total_main")
    private String subTotalMain;
    @Expose
    @SerializedName("tip_amount")
    private String tipAmount;
    @Expose
    @SerializedName("total_points_used")
    private String totalPointsUsed;
    @Expose
    @SerializedName("total_redeem_amount")
    private String totalRedeemAmount;
    @Expose
    @SerializedName("total_saving")
    private String totalSaving;
    @Expose
    @SerializedName("warning")
    private String warning;
    /**
     * Starts as an empty ArrayList when the object is built through its constructor.
     * getmPayMethods therefore returns an empty list rather than null until setmPayMethods
     * replaces it. Like restaurantTimings, it is not bound to any JSON key by annotation.
     */
    private List<PayMethod> mPayMethods = new ArrayList<>();

    public String getCardOnDelivery() {
        return this.cardOnDelivery;
    }

    public String getCardOnline() {
        return this.cardOnline;
    }

    public String getCardOnlineCharge() {
        return this.cardOnlineCharge;
    }

    public String getCashOnDelivery() {
        return this.cashOnDelivery;
    }

    public String getCouponDescription() {
        return this.couponDescription;
    }

    public String getCouponDiscount() {
        return this.couponDiscount;
    }

    public String getCouponDiscountAmount() {
        return this.couponDiscountAmount;
    }

    public String getCouponId() {
        return this.couponId;
    }

    public String getCouponMessage() {
        return this.couponMessage;
    }

    public String getCouponName() {
        return this.couponName;
    }

    public String getCouponSponsored() {
        return this.couponSponsored;
    }

    public String getCouponTerms() {
        return this.couponTerms;
    }

    public String getDealsText() {
        return this.dealsText;
    }

    public String getDeliveryCharge() {
        return this.deliveryCharge;
    }

    /**
     * This getter unboxes the Float field to a primitive float. If the field is null, for example
     * when the key was never filled, it returns 0. The setter only accepts a
     * primitive, so it can never store null itself.
     */
    public float getDeliveryChargeActual() {
        return this.deliveryChargeActual != null ? this.deliveryChargeActual : 0f;
    }

    public String getDeliveryTime() {
        return this.deliveryTime;
    }

    public String getDiscountAmount() {
        return this.discountAmount;
    }

    public String getDonationAmount() {
        return this.donationAmount;
    }

    public int getDriveThru() {
        return this.driveThru;
    }

    public String getEasyPointsEarn() {
        return this.easyPointsEarn;
    }

    public String getEasyPointsEarnHtml() {
        return this.easyPointsEarnHtml;
    }

    public String getEasyPointsEarnText() {
        return this.easyPointsEarnText;
    }

    public String getEasyPointsEarnTextPickup() {
        return this.easyPointsEarnTextPickup;
    }

    public String getEasyPointsPayment() {
        return this.easyPointsPayment;
    }

    public String getEppDescription() {
        return this.eppDescription;
    }

    public String getEppDescriptionHtml() {
        return this.eppDescriptionHtml;
    }

    public String getEppTitle() {
        return this.eppTitle;
    }

    public String getEppTransactionId() {
        return this.eppTransactionId;
    }

    public String getGrandTotal() {
        return this.grandTotal;
    }

    public String getId() {
        return this.id;
    }

    public int getLiveTracking() {
        return this.liveTracking;
    }

    public String getLocatedIn() {
        return this.locatedIn;
    }

    public String getLocatedInId() {
        return this.locatedInId;
    }

    public String getLogo() {
        return this.logo;
    }

    public String getMaxDeliveryTime() {
        return this.maxDeliveryTime;
    }

    public String getMenuId() {
        return this.menuId;
    }

    public String getMinOrderCheck() {
        return this.minOrderCheck;
    }

    public String getMinimumPrice() {
        return this.minimumPrice;
    }

    public String getName() {
        return this.name;
    }

    public String getNextOpentime() {
        return this.nextOpentime;
    }

    public String getOffer() {
        return this.offer;
    }

    /**
     * Boolean.TRUE.equals(getOstatus()) reads the value without the unboxing failure on null.
     */
    public Boolean getOstatus() {
        return this.ostatus;
    }

    public String getParentId() {
        return this.parentId;
    }

    public String getRestDiscountAmount() {
        return this.restDiscountAmount;
    }

    public String getRestaurantCode() {
        return this.restaurantCode;
    }

    /**
     * May return null, since the field has no initializer.
     */
    public List<RestaurantTiming> getRestaurantTimings() {
        return this.restaurantTimings;
    }

    public String getSubTotal() {
        return this.subTotal;
    }

    public String getSubTotalMain() {
        return this.subTotalMain;
    }

    public String getTipAmount() {
        return this.tipAmount;
    }

    public String getTotalPointsUsed() {
        return this.totalPointsUsed;
    }

    public String getTotalRedeemAmount() {
        return this.totalRedeemAmount;
    }

    public String getTotalSaving() {
        return this.totalSaving;
    }

    public String getWarning() {
        return this.warning;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to the result changes this
     * restaurant's payment methods directly.
     */
    public List<PayMethod> getmPayMethods() {
        return this.mPayMethods;
    }

    public void setCardOnDelivery(String cardOnDelivery) {
        this.cardOnDelivery = cardOnDelivery;
    }

    public void setCardOnline(String cardOnline) {
        this.cardOnline = cardOnline;
    }

    public void setCardOnlineCharge(String cardOnlineCharge) {
        this.cardOnlineCharge = cardOnlineCharge;
    }

    public void setCashOnDelivery(String cashOnDelivery) {
        this.cashOnDelivery = cashOnDelivery;
    }

    public void setCouponDescription(String couponDescription) {
        this.couponDescription = couponDescription;
    }

    public void setCouponDiscount(String couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    public void setCouponDiscountAmount(String couponDiscountAmount) {
        this.couponDiscountAmount = couponDiscountAmount;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setCouponMessage(String couponMessage) {
        this.couponMessage = couponMessage;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCouponSponsored(String couponSponsored) {
        this.couponSponsored = couponSponsored;
    }

    public void setCouponTerms(String couponTerms) {
        this.couponTerms = couponTerms;
    }

    public void setDealsText(String dealsText) {
        this.dealsText = dealsText;
    }

    public void setDeliveryCharge(String deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    /**
     * Autoboxes the float. For example, 3.5f is stored as Float 3.5 and read back unchanged by the
     * getter.
     */
    public void setDeliveryChargeActual(float deliveryChargeActual) {
        this.deliveryChargeActual = deliveryChargeActual;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setDonationAmount(String donationAmount) {
        this.donationAmount = donationAmount;
    }

    public void setDriveThru(int driveThru) {
        this.driveThru = driveThru;
    }

    public void setEasyPointsEarn(String easyPointsEarn) {
        this.easyPointsEarn = easyPointsEarn;
    }

    public void setEasyPointsEarnHtml(String easyPointsEarnHtml) {
        this.easyPointsEarnHtml = easyPointsEarnHtml;
    }

    public void setEasyPointsEarnText(String easyPointsEarnText) {
        this.easyPointsEarnText = easyPointsEarnText;
    }

    public void setEasyPointsEarnTextPickup(String easyPointsEarnTextPickup) {
        this.easyPointsEarnTextPickup = easyPointsEarnTextPickup;
    }

    public void setEasyPointsPayment(String easyPointsPayment) {
        this.easyPointsPayment = easyPointsPayment;
    }

    public void setEppDescription(String eppDescription) {
        this.eppDescription = eppDescription;
    }

    public void setEppDescriptionHtml(String eppDescriptionHtml) {
        this.eppDescriptionHtml = eppDescriptionHtml;
    }

    public void setEppTitle(String eppTitle) {
        this.eppTitle = eppTitle;
    }

    public void setEppTransactionId(String eppTransactionId) {
        this.eppTransactionId = eppTransactionId;
    }

    /**
     * Stores the text as is. "12.50" comes back unchanged from getGrandTotal, and no other total
     * is updated.
     */
    public void setGrandTotal(String grandTotal) {
        this.grandTotal = grandTotal;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLiveTracking(int liveTracking) {
        this.liveTracking = liveTracking;
    }

    public void setLocatedIn(String locatedIn) {
        this.locatedIn = locatedIn;
    }

    public void setLocatedInId(String locatedInId) {
        this.locatedInId = locatedInId;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMaxDeliveryTime(String maxDeliveryTime) {
        this.maxDeliveryTime = maxDeliveryTime;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public void setMinOrderCheck(String minOrderCheck) {
        this.minOrderCheck = minOrderCheck;
    }

    public void setMinimumPrice(String minimumPrice) {
        this.minimumPrice = minimumPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNextOpentime(String nextOpentime) {
        this.nextOpentime = nextOpentime;
    }

    public void setOffer(String offer) {
        this.offer = offer;
    }

    /**
     * Accepts null, which puts the field back into its unknown state.
     */
    public void setOstatus(Boolean ostatus) {
        this.ostatus = ostatus;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setRestDiscountAmount(String restDiscountAmount) {
        this.restDiscountAmount = restDiscountAmount;
    }

    public void setRestaurantCode(String restaurantCode) {
        this.restaurantCode = restaurantCode;
    }

    /**
     * Keeps the given list reference, so later changes the caller makes to that list show through
     * getRestaurantTimings.
     */
    public void setRestaurantTimings(List<RestaurantTiming> restaurantTimings) {
        this.restaurantTimings = restaurantTimings;
    }

    public void setSubTotal(String subTotal) {
        this.subTotal = subTotal;
    }

    public void setSubTotalMain(String subTotalMain) {
        this.subTotalMain = subTotalMain;
    }

    public void setTipAmount(String tipAmount) {
        this.tipAmount = tipAmount;
    }

    public void setTotalPointsUsed(String totalPointsUsed) {
        this.totalPointsUsed = totalPointsUsed;
    }

    public void setTotalRedeemAmount(String totalRedeemAmount) {
        this.totalRedeemAmount = totalRedeemAmount;
    }

    public void setTotalSaving(String totalSaving) {
        this.totalSaving = totalSaving;
    }

    public void setWarning(String warning) {
        this.warning = warning;
    }

    /**
     * Replaces the initial empty list with the given reference. Passing null makes getmPayMethods
     * return null.
     */
    public void setmPayMethods(List<PayMethod> mPayMethods) {
        this.mPayMethods = mPayMethods;
    }
}
