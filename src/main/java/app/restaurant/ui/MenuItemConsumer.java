/*
 * Stateless Consumer that casts each accepted object to MenuItem and forwards it to
 * RestaurantMenuActivity.updateMenuItem.
 */
package app.restaurant.ui;

import com.lorrovia.androidapp.models.restaurantmenu.MenuItem;
import com.lorrovia.androidapp.ui.restaurant.RestaurantMenuActivity;

import java.util.function.Consumer;

public final class MenuItemConsumer implements Consumer {

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        RestaurantMenuActivity.updateMenuItem((MenuItem) obj);
    }
}
