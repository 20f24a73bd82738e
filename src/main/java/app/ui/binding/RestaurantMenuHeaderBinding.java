/*
 * Holds typed references to the fourteen named child views of a restaurant menu header whose root
 * is a LinearLayout, so callers reach them as fields instead of repeating lookups. Instances come
 * only from the static bind, which looks up each view by resource id, checks that it exists and
 * passes them all to the private constructor. This class has no inflate, so the view given to bind
 * must already be inflated. After that the fields never change, and getRoot returns the view the
 * lookups started from.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorrovia.androidapp.R;

/**
 * The restaurant menu header (image, name, location, cuisine, rating, cost, distance, delivery
 * time, live-tracking badge and coupons), included by RestaurantMenuBinding.
 */
public final class RestaurantMenuHeaderBinding {
  /**
   * Kept private and reached through getRoot; it is the very view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView restaurantImage;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final LinearLayout headerContent;

  @NonNull
  public final ShimmerFrameLayout headerShimmer;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView cuisineText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView averageCostText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView deliveryTimeText;

  @NonNull
  public final LinearLayout liveTrackingView;

  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final RecyclerView couponRecycler;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each field holds a
   * real view and none is reassigned later.
   */
  private RestaurantMenuHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView restaurantImage, @NonNull ImageView infoButton, @NonNull LinearLayout headerContent, @NonNull ShimmerFrameLayout headerShimmer, @NonNull TextView nameText, @NonNull TextView locationText, @NonNull TextView cuisineText, @NonNull TextView ratingText, @NonNull TextView averageCostText, @NonNull TextView distanceText, @NonNull TextView deliveryTimeText, @NonNull LinearLayout liveTrackingView, @NonNull LinearLayout couponLayout, @NonNull RecyclerView couponRecycler) {
    this.rootView = rootView;
    this.restaurantImage = restaurantImage;
    this.infoButton = infoButton;
    this.headerContent = headerContent;
    this.headerShimmer = headerShimmer;
    this.nameText = nameText;
    this.locationText = locationText;
    this.cuisineText = cuisineText;
    this.ratingText = ratingText;
    this.averageCostText = averageCostText;
    this.distanceText = distanceText;
    this.deliveryTimeText = deliveryTimeText;
    this.liveTrackingView = liveTrackingView;
    this.couponLayout = couponLayout;
    this.couponRecycler = couponRecycler;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Searches the descendants of rootView for each required id in the order written, using
   * ViewBindings.findChildViewById, and builds the binding only when all fourteen are found. The
   * root itself is not matched against the ids. It must be a LinearLayout, or the cast in the
   * return throws ClassCastException.
   */
  @NonNull
  public static RestaurantMenuHeaderBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed.
    int id;
    // A null lookup breaks out of this block and skips every later lookup and the constructor
    // call. Because the block ends in a return, the code after it runs only on such a miss.
    missingId: {
      id = R.id.restaurant_image;
      ImageView restaurantImage = ViewBindings.findChildViewById(rootView, id);
      if (restaurantImage == null) {
        break missingId;
      }

      id = R.id.info_button;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.header_content;
      LinearLayout headerContent = ViewBindings.findChildViewById(rootView, id);
      if (headerContent == null) {
        break missingId;
      }

      id = R.id.header_shimmer;
      ShimmerFrameLayout headerShimmer = ViewBindings.findChildViewById(rootView, id);
      if (headerShimmer == null) {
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

      id = R.id.cuisine_text;
      TextView cuisineText = ViewBindings.findChildViewById(rootView, id);
      if (cuisineText == null) {
        break missingId;
      }

      id = R.id.rating_text;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.average_cost_text;
      TextView averageCostText = ViewBindings.findChildViewById(rootView, id);
      if (averageCostText == null) {
        break missingId;
      }

      id = R.id.distance_text;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.delivery_time_text;
      TextView deliveryTimeText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTimeText == null) {
        break missingId;
      }

      id = R.id.live_tracking_view;
      LinearLayout liveTrackingView = ViewBindings.findChildViewById(rootView, id);
      if (liveTrackingView == null) {
        break missingId;
      }

      id = R.id.coupon_layout;
      LinearLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.coupon_recycler;
      RecyclerView couponRecycler = ViewBindings.findChildViewById(rootView, id);
      if (couponRecycler == null) {
        break missingId;
      }

      return new RestaurantMenuHeaderBinding((LinearLayout) rootView, restaurantImage, infoButton, headerContent, headerShimmer, nameText, locationText, cuisineText, ratingText, averageCostText, distanceText, deliveryTimeText, liveTrackingView, couponLayout, couponRecycler);
    }
    // Turns the failed numeric id into its full resource name of the form package:id/entry. For
    // example, if only the last lookup fails, the name ends in id/coupon_recycler, so the message
    // names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast instead of returning a partial binding, so callers never see a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
