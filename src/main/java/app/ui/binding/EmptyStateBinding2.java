/*
 * Turns an inflated LinearLayout into typed handles for five included blocks, each wrapped in its
 * own binding class. bind finds each block's view by id beneath the root and passes it straight to
 * that block's bind, so one call checks two levels of the view tree. Lookups run in a fixed order
 * and stop at the first absent id, which is reported by resource name in a NullPointerException.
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
public final class EmptyStateBinding2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GroceryCardBinding groceryCard;

  @NonNull
  public final FoodCardBinding foodCard;

  /**
   * Named after the id first, not after its type; it is filled by GroceryTabBinding.bind on the
   * view found under that id, as second and third are by PickupTabBinding and DeliveryTabBinding.
   */
  @NonNull
  public final GroceryTabBinding first;

  @NonNull
  public final PickupTabBinding second;

  @NonNull
  public final DeliveryTabBinding third;

  private EmptyStateBinding2(@NonNull LinearLayout rootView, @NonNull GroceryCardBinding groceryCard, @NonNull FoodCardBinding foodCard, @NonNull GroceryTabBinding first, @NonNull PickupTabBinding second, @NonNull DeliveryTabBinding third) {
    this.rootView = rootView;
    this.groceryCard = groceryCard;
    this.foodCard = foodCard;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateBinding2 bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so a break out of this labelled block leaves it holding
    // the id that was not found; the two lines after the block run only on that path.
    missingId: {
      id = R.id.grocery_card;
      View groceryCardView = ViewBindings.findChildViewById(rootView, id);
      if (groceryCardView == null) {
        break missingId;
      }
      // The nested bind runs at once, so if the card itself lacks a child it throws here, before
      // food_card is even looked up.
      GroceryCardBinding groceryCard = GroceryCardBinding.bind(groceryCardView);

      id = R.id.food_card;
      View foodCardView = ViewBindings.findChildViewById(rootView, id);
      if (foodCardView == null) {
        break missingId;
      }
      FoodCardBinding foodCard = FoodCardBinding.bind(foodCardView);

      id = R.id.first;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }
      GroceryTabBinding first = GroceryTabBinding.bind(firstView);

      id = R.id.second;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }
      PickupTabBinding second = PickupTabBinding.bind(secondView);

      id = R.id.third;
      View thirdView = ViewBindings.findChildViewById(rootView, id);
      if (thirdView == null) {
        break missingId;
      }
      DeliveryTabBinding third = DeliveryTabBinding.bind(thirdView);

      return new EmptyStateBinding2((LinearLayout) rootView, groceryCard, foodCard, first, second, third);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
