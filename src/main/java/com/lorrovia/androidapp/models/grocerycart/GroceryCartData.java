/*
 * Bundles the "results" object of a cart details reply: a list of CartDetail entries, a
 * GroceryDetails block and a CartSummary. Only groceryDetails has a plain @Expose; the other two
 * set serialize and deserialize to false.
 */
package com.lorrovia.androidapp.models.grocerycart;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroceryCartData {

    @Expose(serialize = false, deserialize = false)
    @SerializedName(value = "CartDetails")
    private List<CartDetail> cartDetails = null;

    @Expose
    @SerializedName(value = "GroceryDetails")
    private GroceryDetails groceryDetails;


    /**
     * Follows the same rule as cartDetails: under an Expose-only Gson, getCartSummary returns null
     * until setCartSummary is called.
     */
    @Expose(serialize = false, deserialize = false)
    @SerializedName(value = "CartSummary")
    private CartSummary cartSummary;

    public List<CartDetail> getCartDetails() {
        return cartDetails;
    }

    public CartSummary getCartSummary() {
        return cartSummary;
    }

    public GroceryDetails getGroceryDetails() {
        return groceryDetails;
    }

    public void setCartDetails(List<CartDetail> cartDetails) {
        this.cartDetails = cartDetails;
    }

    public void setCartSummary(CartSummary cartSummary) {
        this.cartSummary = cartSummary;
    }

    public void setGroceryDetails(GroceryDetails groceryDetails) {
        this.groceryDetails = groceryDetails;
    }
}
