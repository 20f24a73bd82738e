/*
 * Consumer that passes each MenuItem it receives, together with the list it was built with, to
 * RestaurantMenuActivity.markCartItems; input that is not a MenuItem fails the cast.
 */
package app.restaurant.ui;

import com.lorrovia.androidapp.models.restaurantmenu.MenuItem;
import com.lorrovia.androidapp.ui.restaurant.RestaurantMenuActivity;

import java.util.List;
import java.util.function.Consumer;

public final class ListItemConsumer implements Consumer {
    public final List items;

    public ListItemConsumer(List list) {
        this.items = list;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        RestaurantMenuActivity.markCartItems(this.items, (MenuItem) obj);
    }
}
