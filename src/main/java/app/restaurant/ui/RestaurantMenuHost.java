/*
 * Implemented by the activity that hosts RestaurantMenuFragment, to supply the cart state and the
 * menu search results.
 */
package app.restaurant.ui;

import menustate.CartStateHolder;

import java.util.List;

public interface RestaurantMenuHost {
    CartStateHolder getState();

    List searchMenu(String query);
}
