package menustate;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrovia.androidapp.models.restaurantmenu.MenuItem;
import com.lorrovia.androidapp.models.restaurantmenu.RestaurantMenu;

/**
 * The restaurant menu screen as the menu rows see it (RestaurantMenuActivity, PickupMenuActivity).
 * Rows reach it through CartStateHolder.getPresenter(). The add and remove calls pass the row's
 * quantity layout, add button and quantity label so the host can update that row.
 */
public interface CartPresenter {

    void showMessage(int messageRes);

    void onAddToCartClick(MenuItem item, View quantityLayout, LinearLayout addButton, TextView quantityText,
                          boolean animate);

    void onRemoveFromCart(MenuItem item, View quantityLayout, LinearLayout addButton, TextView quantityText,
                          boolean animate);

    /** Opens the item: added directly or shown in the item sheet. */
    void onItemClick(MenuItem item);

    void onCategoryCardClick(RestaurantMenu menu);

    boolean isFilterSelected(int filter);

    void onFilterToggled(int filter);

    boolean isOrderingAvailable();

    boolean isLoggedIn();
}
