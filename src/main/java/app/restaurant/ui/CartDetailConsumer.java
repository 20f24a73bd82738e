/*
 * Adapts one MenuItem, fixed at construction, to the Consumer interface: each accepted object is
 * cast to CartDetail and passed with that item to RestaurantMenuFragment.updateItemQuantity, and
 * any other type throws ClassCastException.
 */
package app.restaurant.ui;

import com.lorrovia.androidapp.models.restaurantmenu.CartDetail;
import com.lorrovia.androidapp.models.restaurantmenu.MenuItem;


import java.util.function.Consumer;

public final class CartDetailConsumer implements Consumer {
    public final MenuItem item;

    public CartDetailConsumer(MenuItem item) {
        this.item = item;
    }
    @Override
    public final void accept(Object obj) {
        RestaurantMenuFragment.updateItemQuantity(this.item, (CartDetail) obj);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
