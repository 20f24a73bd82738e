package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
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
  public final TextView restaurantTab;

  @NonNull
  public final TextView groceryTab;

  @NonNull
  public final TextView pickupTab;

  private PanelBinding(@NonNull LinearLayout rootView, @NonNull TextView restaurantTab, @NonNull TextView groceryTab, @NonNull TextView pickupTab) {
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
      TextView restaurantTab = ViewBindings.findChildViewById(rootView, id);
      if (restaurantTab == null) {
        break missingId;
      }

      id = R.id.grocery_tab;
      TextView groceryTab = ViewBindings.findChildViewById(rootView, id);
      if (groceryTab == null) {
        break missingId;
      }

      id = R.id.pickup_tab;
      TextView pickupTab = ViewBindings.findChildViewById(rootView, id);
      if (pickupTab == null) {
        break missingId;
      }

      return new PanelBinding((LinearLayout) rootView, restaurantTab, groceryTab, pickupTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
