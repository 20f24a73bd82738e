/*
 * Callbacks a cart row raises to change an item's quantity, remove it or report an instruction
 * edit, each passed the row's position and item.
 */
package cart.ui;

import com.lorrovia.androidapp.models.restaurantcart.CartDetail;

public interface CartItemListener
{
    void increaseQuantity(int position, CartDetail cartDetail);

    void decreaseQuantity(int position, CartDetail cartDetail);

    void removeItem(int position, CartDetail cartDetail);

    void onInstructionChanged(int position, CartDetail cartDetail);
}
