/*
 * Holds fourteen handles into a LinearLayout header: two images, a content container and a shimmer
 * placeholder, eight texts, and a coupon list with its layout. bind resolves them one id at a time
 * in the constructor's order and returns only when all are found; the first missing id ends the
 * search and is named in a NullPointerException. Nothing is populated or shown here, so callers
 * fill the texts and set any visibility.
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
 * Binding for an included block rooted in a LinearLayout. Only bind is offered: the including
 * binding finds the block by id and binds it.
 */
public final class HeaderBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView restaurantImage;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final LinearLayout headerContent;

  /**
   * ShimmerFrameLayout comes from the shimmer library; bind only finds it and does not start or
   * stop its animation.
   */
  @NonNull
  public final ShimmerFrameLayout headerShimmer;

  @NonNull
  public final TextView averageCostText;

  @NonNull
  public final TextView driveThruText;

  @NonNull
  public final TextView secondaryTagText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView cuisineText;

  /**
   * couponRecycler and couponLayout are separate lookups; bind neither checks how they nest nor
   * sets an adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView couponRecycler;

  @NonNull
  public final LinearLayout couponLayout;

  /**
   * Private, called only from bind once all fourteen lookups have succeeded; many parameters share
   * a type, so swapping two TextViews here would compile and bind texts to the wrong fields.
   */
  private HeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView restaurantImage, @NonNull ImageView infoButton, @NonNull LinearLayout headerContent, @NonNull ShimmerFrameLayout headerShimmer, @NonNull TextView averageCostText, @NonNull TextView driveThruText, @NonNull TextView secondaryTagText, @NonNull TextView distanceText, @NonNull TextView ratingText, @NonNull TextView nameText, @NonNull TextView addressText, @NonNull TextView cuisineText, @NonNull RecyclerView couponRecycler, @NonNull LinearLayout couponLayout) {
    this.rootView = rootView;
    this.restaurantImage = restaurantImage;
    this.infoButton = infoButton;
    this.headerContent = headerContent;
    this.headerShimmer = headerShimmer;
    this.averageCostText = averageCostText;
    this.driveThruText = driveThruText;
    this.secondaryTagText = secondaryTagText;
    this.distanceText = distanceText;
    this.ratingText = ratingText;
    this.nameText = nameText;
    this.addressText = addressText;
    this.cuisineText = cuisineText;
    this.couponRecycler = couponRecycler;
    this.couponLayout = couponLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView is a LinearLayout with every id below somewhere beneath it; otherwise
   * it throws a NullPointerException for a missing id or a ClassCastException for a wrong type.
   */
  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // First lookup, so a view missing every id reports restaurant_image.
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
      // The generic lookup casts to ShimmerFrameLayout, so any other view under header_shimmer
      // throws ClassCastException here.
      ShimmerFrameLayout headerShimmer = ViewBindings.findChildViewById(rootView, id);
      if (headerShimmer == null) {
        break missingId;
      }

      // Eight TextView lookups follow, average_cost_text through cuisine_text, each breaking out
      // on the first null.
      id = R.id.average_cost_text;
      TextView averageCostText = ViewBindings.findChildViewById(rootView, id);
      if (averageCostText == null) {
        break missingId;
      }

      id = R.id.drive_thru_text;
      TextView driveThruText = ViewBindings.findChildViewById(rootView, id);
      if (driveThruText == null) {
        break missingId;
      }

      id = R.id.secondary_tag_text;
      TextView secondaryTagText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTagText == null) {
        break missingId;
      }

      id = R.id.distance_text;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.rating_text;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.cuisine_text;
      TextView cuisineText = ViewBindings.findChildViewById(rootView, id);
      if (cuisineText == null) {
        break missingId;
      }

      // The coupon list is looked up before its layout; if both were absent, coupon_recycler is
      // reported.
      id = R.id.coupon_recycler;
      RecyclerView couponRecycler = ViewBindings.findChildViewById(rootView, id);
      if (couponRecycler == null) {
        break missingId;
      }

      id = R.id.coupon_layout;
      LinearLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all fourteen lookups pass.
      return new HeaderBinding((LinearLayout) rootView, restaurantImage, infoButton, headerContent, headerShimmer, averageCostText, driveThruText, secondaryTagText, distanceText, ratingText, nameText, addressText, cuisineText, couponRecycler, couponLayout);
    }
    // getResourceName turns the saved id into package:id/entry, for example ending in
    // id/coupon_layout when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
