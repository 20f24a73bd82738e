/*
 * Gives typed, non-null references to the fourteen child views of the ui_rest_item_new layout,
 * whose root is a LinearLayout. Callers either use one of the two inflate methods, both of which
 * end in bind, or pass an already inflated root straight to bind. bind looks up each id in a fixed
 * order and builds an instance only when every view is found; otherwise it throws, naming the
 * first absent id. Every field is final and set once by the private constructor.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class UiRestItemNewBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot with its LinearLayout type; bind fills it by casting the
   * view it is given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView imvBanner;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final LinearLayout layoutRestaurant;

  @NonNull
  public final LinearLayout layoutType;

  @NonNull
  public final TextView txvActualPrice;

  @NonNull
  public final TextView txvAdd;

  @NonNull
  public final TextView txvCuisine;

  @NonNull
  public final TextView txvDiscountPercentage;

  @NonNull
  public final TextView txvLocation;

  @NonNull
  public final TextView txvOffer;

  @NonNull
  public final TextView txvPrice;

  @NonNull
  public final TextView txvRating;

  @NonNull
  public final TextView txvResName;

  @NonNull
  public final TextView txvType;

  /**
   * The constructor is private, so bind is the only way to get an instance; it stores references
   * without checks because bind has already rejected nulls.
   */
  private UiRestItemNewBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView imvBanner, @NonNull LinearLayout layoutPrice,
      @NonNull LinearLayout layoutRestaurant, @NonNull LinearLayout layoutType,
      @NonNull TextView txvActualPrice, @NonNull TextView txvAdd, @NonNull TextView txvCuisine,
      @NonNull TextView txvDiscountPercentage, @NonNull TextView txvLocation,
      @NonNull TextView txvOffer, @NonNull TextView txvPrice, @NonNull TextView txvRating,
      @NonNull TextView txvResName, @NonNull TextView txvType) {
    this.rootView = rootView;
    this.imvBanner = imvBanner;
    this.layoutPrice = layoutPrice;
    this.layoutRestaurant = layoutRestaurant;
    this.layoutType = layoutType;
    this.txvActualPrice = txvActualPrice;
    this.txvAdd = txvAdd;
    this.txvCuisine = txvCuisine;
    this.txvDiscountPercentage = txvDiscountPercentage;
    this.txvLocation = txvLocation;
    this.txvOffer = txvOffer;
    this.txvPrice = txvPrice;
    this.txvRating = txvRating;
    this.txvResName = txvResName;
    this.txvType = txvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root gets no layout params from a container and
   * stays detached until the caller adds it.
   */
  @NonNull
  public static UiRestItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiRestItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attaching is requested, so the inflater still uses parent for
    // layout params but returns the item root rather than the parent, which is what bind needs;
    // the add happens below instead.
    View root = inflater.inflate(R.layout.ui_rest_item_new, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiRestItemNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so on a break id still names the view that was not
    // found. For example, if layout_price is absent, the banner lookup passes, id becomes
    // R.id.layout_price, and the message reports that name; later views are not looked up.
    missingId: {
      id = R.id.imv_banner;
      SimpleDraweeView imvBanner = rootView.findViewById(id);
      if (imvBanner == null) {
        break missingId;
      }

      id = R.id.layout_price;
      LinearLayout layoutPrice = rootView.findViewById(id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.layout_restaurant;
      LinearLayout layoutRestaurant = rootView.findViewById(id);
      if (layoutRestaurant == null) {
        break missingId;
      }

      id = R.id.layout_type;
      LinearLayout layoutType = rootView.findViewById(id);
      if (layoutType == null) {
        break missingId;
      }

      id = R.id.txv_actual_price;
      TextView txvActualPrice = rootView.findViewById(id);
      if (txvActualPrice == null) {
        break missingId;
      }

      id = R.id.txv_add;
      TextView txvAdd = rootView.findViewById(id);
      if (txvAdd == null) {
        break missingId;
      }

      id = R.id.txv_cuisine;
      TextView txvCuisine = rootView.findViewById(id);
      if (txvCuisine == null) {
        break missingId;
      }

      id = R.id.txv_discount_percentage;
      TextView txvDiscountPercentage = rootView.findViewById(id);
      if (txvDiscountPercentage == null) {
        break missingId;
      }

      id = R.id.txv_location;
      TextView txvLocation = rootView.findViewById(id);
      if (txvLocation == null) {
        break missingId;
      }

      id = R.id.txv_offer;
      TextView txvOffer = rootView.findViewById(id);
      if (txvOffer == null) {
        break missingId;
      }

      id = R.id.txv_price;
      TextView txvPrice = rootView.findViewById(id);
      if (txvPrice == null) {
        break missingId;
      }

      id = R.id.txv_rating;
      TextView txvRating = rootView.findViewById(id);
      if (txvRating == null) {
        break missingId;
      }

      id = R.id.txv_res_name;
      TextView txvResName = rootView.findViewById(id);
      if (txvResName == null) {
        break missingId;
      }

      id = R.id.txv_type;
      TextView txvType = rootView.findViewById(id);
      if (txvType == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException even after all lookups succeed.
      return new UiRestItemNewBinding((LinearLayout) rootView, imvBanner, layoutPrice,
          layoutRestaurant, layoutType, txvActualPrice, txvAdd, txvCuisine, txvDiscountPercentage,
          txvLocation, txvOffer, txvPrice, txvRating, txvResName, txvType);
    }
    // Reached only through a break; turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
