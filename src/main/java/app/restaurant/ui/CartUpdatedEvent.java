package app.restaurant.ui;

import com.lorrovia.androidapp.models.restaurantmenu.CartDetail;

import java.util.List;

/**
 * Posted after the cart of a restaurant menu has been loaded; the list may be null.
 */
public class CartUpdatedEvent {

    private final List<CartDetail> cartDetails;

    public CartUpdatedEvent(List<CartDetail> cartDetails) {
        this.cartDetails = cartDetails;
    }

    public List<CartDetail> getCartDetails() {
        return cartDetails;
    }
}
