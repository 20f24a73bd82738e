/*
 * Binds a row of three tabs. Each tab's child view is found by id and bound at once with that
 * tab's own binding class, and the three nested bindings are stored alongside the root. The tabs
 * are bound in the order grocery, delivery, pickup. A missing tab id, or a missing view inside a
 * tab, throws before any later tab is looked at.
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
public final class CategoryTabsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GroceryTabBinding groceryTab;

  @NonNull
  public final DeliveryTabBinding deliveryTab;

  @NonNull
  public final PickupTabBinding pickupTab;

  private CategoryTabsBinding(@NonNull LinearLayout rootView, @NonNull GroceryTabBinding groceryTab, @NonNull DeliveryTabBinding deliveryTab, @NonNull PickupTabBinding pickupTab) {
    this.rootView = rootView;
    this.groceryTab = groceryTab;
    this.deliveryTab = deliveryTab;
    this.pickupTab = pickupTab;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryTabsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.grocery_tab;
      View groceryTabView = ViewBindings.findChildViewById(rootView, id);
      if (groceryTabView == null) {
        break missingId;
      }
      // Each tab's bind searches only inside its own tab view. Tabs can therefore reuse the same
      // inner ids, such as label and icon in DeliveryTabBinding, without one tab picking up
      // another tab's views.
      GroceryTabBinding groceryTab = GroceryTabBinding.bind(groceryTabView);

      id = R.id.delivery_tab;
      View deliveryTabView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTabView == null) {
        break missingId;
      }
      DeliveryTabBinding deliveryTab = DeliveryTabBinding.bind(deliveryTabView);

      id = R.id.pickup_tab;
      View pickupTabView = ViewBindings.findChildViewById(rootView, id);
      if (pickupTabView == null) {
        break missingId;
      }
      PickupTabBinding pickupTab = PickupTabBinding.bind(pickupTabView);

      return new CategoryTabsBinding((LinearLayout) rootView, groceryTab, deliveryTab, pickupTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
