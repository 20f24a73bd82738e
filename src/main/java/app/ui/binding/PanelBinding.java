/*
 * Binds an included block whose root is a LinearLayout holding three service tabs. Each tab view
 * is found by id under that root and then wrapped in its own ServiceTabBinding, so callers reach
 * tab content through restaurantTab, groceryTab and pickupTab. The lookups run one tab after
 * another, and no PanelBinding is built unless all three tab views are found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.lorrovia.androidapp.R;

/**
 * Binding for an included block rooted in a LinearLayout. Only bind is offered: the including
 * binding finds the block by id and binds it.
 */
public final class PanelBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ServiceTabBinding restaurantTab;

  @NonNull
  public final ServiceTabBinding groceryTab;

  @NonNull
  public final ServiceTabBinding pickupTab;

  private PanelBinding(@NonNull LinearLayout rootView, @NonNull ServiceTabBinding restaurantTab, @NonNull ServiceTabBinding groceryTab, @NonNull ServiceTabBinding pickupTab) {
    this.rootView = rootView;
    this.restaurantTab = restaurantTab;
    this.groceryTab = groceryTab;
    this.pickupTab = pickupTab;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.restaurant_tab;
      View restaurantTab = ViewBindings.findChildViewById(rootView, id);
      if (restaurantTab == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, with the tab view as its root;
      // the search for the next tab starts only after this call returns.
      ServiceTabBinding binding_restaurantTab = ServiceTabBinding.bind(restaurantTab);

      id = R.id.grocery_tab;
      View groceryTab = ViewBindings.findChildViewById(rootView, id);
      if (groceryTab == null) {
        break missingId;
      }
      ServiceTabBinding binding_groceryTab = ServiceTabBinding.bind(groceryTab);

      id = R.id.pickup_tab;
      View pickupTab = ViewBindings.findChildViewById(rootView, id);
      if (pickupTab == null) {
        break missingId;
      }
      ServiceTabBinding binding_pickupTab = ServiceTabBinding.bind(pickupTab);

      return new PanelBinding((LinearLayout) rootView, binding_restaurantTab, binding_groceryTab, binding_pickupTab);
    }
    // id still holds the id that was not found. For example, if grocery_tab is missing, the
    // message names grocery_tab and the restaurant tab binding already built is discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
