package menuviews;

import java.util.List;

/**
 * Posted after the menu screen has loaded the cart lines; the list may be null.
 */
public class CartDetailsEvent {

    private final List cartDetails;

    public CartDetailsEvent(List cartDetails) {
        this.cartDetails = cartDetails;
    }

    public List getCartDetails() {
        return cartDetails;
    }
}
