/*
 * Mutable holder for the CartItemListener that CartItemBinder hands to each row at bind time.
 */
package cart.ui;

public class CartItemListenerHolder {
    private CartItemListener listener;

    public CartItemListener getListener() {
        return listener;
    }

    public void setListener(CartItemListener listener) {
        this.listener = listener;
    }
}
