/*
 * Adapts one fixed list to the Consumer interface: each object passed to accept is cast to
 * MenuItem and handed, with that list, to RestaurantMenuFragment.applyItemToList.
 */
package app.restaurant.ui;

import com.lorrovia.androidapp.models.restaurantmenu.MenuItem;


import java.util.List;
import java.util.function.Consumer;

public final class AddItemsConsumer implements Consumer {
    public final List items;

    public AddItemsConsumer(List items) {
        this.items = items;
    }
    @Override
    public final void accept(Object obj) {
        RestaurantMenuFragment.applyItemToList(this.items, (MenuItem) obj);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
