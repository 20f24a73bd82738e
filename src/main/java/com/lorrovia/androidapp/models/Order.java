/*
 * Serializable order being placed. It gathers the restaurant cart, delivery type and time, payment
 * method and card id, the address as an object and by id, menu and branch ids, instructions,
 * recipient details and amounts.
 */
package com.lorrovia.androidapp.models;

import com.lorrovia.androidapp.models.restaurantcart.RestaurantCartDetailsResponse;
import com.lorrovia.androidapp.models.useraddress.UserAddress;

import java.io.Serializable;

import org.joda.time.DateTime;

public class Order implements Serializable {

    /**
     * Being static, this key is not part of the serialized order state.
     */
    public static final String KEY_ORDER = "order";

    public RestaurantCartDetailsResponse restaurantCart;

    public DeliveryType deliveryType ;

    /**
     * Joda's DateTime is Serializable, as this Serializable class needs for its fields.
     */
    public DateTime deliveryTime;

    public PayMethod paymentMethod ;

    public String cardId;

    public UserAddress address;

    public String addressId;

    public String menuId;

    public String instruction ;

    public boolean mobileVerified ;

    public String branchId ;

    public String recipientName;

    public String recipientNumber;

    public String delInstruction;

    /**
     * payableAmount is a double, while the tip is kept as a string in selectedTipAmount.
     */
    public double payableAmount;

    public String selectedTipAmount;
}
