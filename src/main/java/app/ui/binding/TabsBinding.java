/*
 * Binds eighteen named child views of an included block under a LinearLayout root. Most are text
 * views; the rest are image views, a button and a RecyclerView. bind is the only factory: it takes
 * the already inflated root, finds each view by id among its descendants in a fixed order and
 * passes them to the private constructor. Any missing id aborts with an exception naming it, so a
 * returned binding never has a null field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.lorrovia.androidapp.R;

/**
 * Binding for an included block rooted in a LinearLayout. Only bind is offered: the including
 * binding finds the block by id and binds it.
 */
public final class TabsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView timingText;

  @NonNull
  public final ImageView chatButton;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final MaterialButton reviewsButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView locationText;

  /**
   * A different view from overviewCuisinesText. Each has its own id, so setting text on one leaves
   * the other unchanged.
   */
  @NonNull
  public final TextView cuisinesText;

  @NonNull
  public final TextView avgCostText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView servicesText;

  /**
   * Separate from facilitiesList and found under facilities_text; both must exist for bind to
   * succeed.
   */
  @NonNull
  public final TextView facilitiesText;

  @NonNull
  public final TextView overviewCuisinesText;

  @NonNull
  public final TextView offerText;

  @NonNull
  public final TextView contactText;

  @NonNull
  public final RecyclerView facilitiesList;

  @NonNull
  public final ImageView dialButton;

  @NonNull
  public final ImageView navigateButton;

  /**
   * Argument order matches the lookup order in bind and the field order. With eighteen parameters,
   * most of them TextView, swapping two would still compile, so the call in bind must be kept in
   * step with this list.
   */
  private TabsBinding(@NonNull LinearLayout rootView, @NonNull TextView timingText, @NonNull ImageView chatButton, @NonNull TextView ratingText, @NonNull MaterialButton reviewsButton, @NonNull TextView nameText, @NonNull TextView locationText, @NonNull TextView cuisinesText, @NonNull TextView avgCostText, @NonNull TextView distanceText, @NonNull TextView addressText, @NonNull TextView servicesText, @NonNull TextView facilitiesText, @NonNull TextView overviewCuisinesText, @NonNull TextView offerText, @NonNull TextView contactText, @NonNull RecyclerView facilitiesList, @NonNull ImageView dialButton, @NonNull ImageView navigateButton) {
    this.rootView = rootView;
    this.timingText = timingText;
    this.chatButton = chatButton;
    this.ratingText = ratingText;
    this.reviewsButton = reviewsButton;
    this.nameText = nameText;
    this.locationText = locationText;
    this.cuisinesText = cuisinesText;
    this.avgCostText = avgCostText;
    this.distanceText = distanceText;
    this.addressText = addressText;
    this.servicesText = servicesText;
    this.facilitiesText = facilitiesText;
    this.overviewCuisinesText = overviewCuisinesText;
    this.offerText = offerText;
    this.contactText = contactText;
    this.facilitiesList = facilitiesList;
    this.dialButton = dialButton;
    this.navigateButton = navigateButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Searches only the descendants of rootView. Ids such as rating_text, name_text and
   * distance_text, which the menu header also uses, therefore resolve to the views inside this
   * block when this block's own root is passed.
   */
  @NonNull
  public static TabsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id still holding that view's id. The block ends in a
    // return, so the code after it runs only on a miss.
    missingId: {
      id = R.id.timing_text;
      TextView timingText = ViewBindings.findChildViewById(rootView, id);
      if (timingText == null) {
        break missingId;
      }

      id = R.id.chat_button;
      ImageView chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.rating_text;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.reviews_button;
      MaterialButton reviewsButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewsButton == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.location_text;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.cuisines_text;
      TextView cuisinesText = ViewBindings.findChildViewById(rootView, id);
      if (cuisinesText == null) {
        break missingId;
      }

      id = R.id.avg_cost_text;
      TextView avgCostText = ViewBindings.findChildViewById(rootView, id);
      if (avgCostText == null) {
        break missingId;
      }

      id = R.id.distance_text;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.services_text;
      TextView servicesText = ViewBindings.findChildViewById(rootView, id);
      if (servicesText == null) {
        break missingId;
      }

      id = R.id.facilities_text;
      TextView facilitiesText = ViewBindings.findChildViewById(rootView, id);
      if (facilitiesText == null) {
        break missingId;
      }

      id = R.id.overview_cuisines_text;
      TextView overviewCuisinesText = ViewBindings.findChildViewById(rootView, id);
      if (overviewCuisinesText == null) {
        break missingId;
      }

      id = R.id.offer_text;
      TextView offerText = ViewBindings.findChildViewById(rootView, id);
      if (offerText == null) {
        break missingId;
      }

      id = R.id.contact_text;
      TextView contactText = ViewBindings.findChildViewById(rootView, id);
      if (contactText == null) {
        break missingId;
      }

      id = R.id.facilities_list;
      RecyclerView facilitiesList = ViewBindings.findChildViewById(rootView, id);
      if (facilitiesList == null) {
        break missingId;
      }

      id = R.id.dial_button;
      ImageView dialButton = ViewBindings.findChildViewById(rootView, id);
      if (dialButton == null) {
        break missingId;
      }

      id = R.id.navigate_button;
      ImageView navigateButton = ViewBindings.findChildViewById(rootView, id);
      if (navigateButton == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; it runs only after all eighteen lookups have
      // passed.
      return new TabsBinding((LinearLayout) rootView, timingText, chatButton, ratingText, reviewsButton, nameText, locationText, cuisinesText, avgCostText, distanceText, addressText, servicesText, facilitiesText, overviewCuisinesText, offerText, contactText, facilitiesList, dialButton, navigateButton);
    }
    // For example, if chat_button is absent, timing_text passes, the second lookup breaks, and the
    // message names chat_button, resolved as package:id/chat_button.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
