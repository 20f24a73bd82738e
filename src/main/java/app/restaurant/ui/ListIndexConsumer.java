/*
 * Wraps a list and an index as a Consumer, so that each MenuItem passed to accept is handed to
 * RestaurantMenuActivity.markCartItemAt together with them.
 */
package app.restaurant.ui;

import com.lorrovia.androidapp.models.restaurantmenu.MenuItem;
import com.lorrovia.androidapp.ui.restaurant.RestaurantMenuActivity;

import java.util.List;
import java.util.function.Consumer;

public final class ListIndexConsumer implements Consumer {
    public final List items;
    public final int index;

    public ListIndexConsumer(List list, int i) {
        this.items = list;
        this.index = i;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        // Throws ClassCastException for input that is not a MenuItem.
        RestaurantMenuActivity.markCartItemAt(this.items, this.index, (MenuItem) obj);
    }
}
