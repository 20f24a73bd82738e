/*
 * Binds the ui_restaurant_view_manager_v2 layout, a LinearLayout root over 25 child views: seven
 * LinearLayouts, four MaterialCardViews, one GifImageView, one ImageView and twelve TextViews.
 * inflate builds the tree and passes its root to bind, which looks up every child by id and keeps
 * it in a final field, so a caller can set texts, images and visibility without further
 * findViewById calls. Construction is all-or-nothing: the private constructor is reached only
 * after all 25 lookups succeed, otherwise bind throws naming the first absent id.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.google.android.material.card.MaterialCardView;

import pl.droidsonroids.gif.GifImageView;

public final class UiRestaurantViewManagerV2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires; it is the
   * same view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout blank;

  @NonNull
  public final MaterialCardView cardDelFee;

  @NonNull
  public final MaterialCardView cardFreeDel;

  @NonNull
  public final MaterialCardView cardMinOrder;

  @NonNull
  public final MaterialCardView cardNoMin;

  @NonNull
  public final GifImageView imgOpenClose;

  /**
   * Typed as a plain ImageView; the id imv_banner is also bound as a SimpleDraweeView in the
   * special-item binding, and each binding casts to its own type.
   */
  @NonNull
  public final ImageView imvBanner;

  @NonNull
  public final LinearLayout layoutCoupon;

  @NonNull
  public final LinearLayout layoutOpenClose;

  @NonNull
  public final LinearLayout layoutRestName;

  @NonNull
  public final LinearLayout layoutRestaurant;

  @NonNull
  public final LinearLayout layoutTracking;

  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final TextView totalRestaurant;

  @NonNull
  public final TextView txvCouponText;

  @NonNull
  public final TextView txvDeliveryFee;

  @NonNull
  public final TextView txvDeliveryTime;

  @NonNull
  public final TextView txvDistance;

  @NonNull
  public final TextView txvMinOrderCost;

  @NonNull
  public final TextView txvOffer;

  @NonNull
  public final TextView txvOpenClose;

  @NonNull
  public final TextView txvRating;

  @NonNull
  public final TextView txvResCity;

  @NonNull
  public final TextView txvResCuisine;

  @NonNull
  public final TextView txvResName;

  /**
   * Parameters are positional and many share a type, so the twelve TextView arguments could be
   * swapped without a compile error; bind passes them in the same alphabetical-by-id order as the
   * fields.
   */
  private UiRestaurantViewManagerV2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout blank, @NonNull MaterialCardView cardDelFee,
      @NonNull MaterialCardView cardFreeDel, @NonNull MaterialCardView cardMinOrder,
      @NonNull MaterialCardView cardNoMin, @NonNull GifImageView imgOpenClose,
      @NonNull ImageView imvBanner, @NonNull LinearLayout layoutCoupon,
      @NonNull LinearLayout layoutOpenClose, @NonNull LinearLayout layoutRestName,
      @NonNull LinearLayout layoutRestaurant, @NonNull LinearLayout layoutTracking,
      @NonNull LinearLayout messageContainer, @NonNull TextView totalRestaurant,
      @NonNull TextView txvCouponText, @NonNull TextView txvDeliveryFee,
      @NonNull TextView txvDeliveryTime, @NonNull TextView txvDistance,
      @NonNull TextView txvMinOrderCost, @NonNull TextView txvOffer, @NonNull TextView txvOpenClose,
      @NonNull TextView txvRating, @NonNull TextView txvResCity, @NonNull TextView txvResCuisine,
      @NonNull TextView txvResName) {
    this.rootView = rootView;
    this.blank = blank;
    this.cardDelFee = cardDelFee;
    this.cardFreeDel = cardFreeDel;
    this.cardMinOrder = cardMinOrder;
    this.cardNoMin = cardNoMin;
    this.imgOpenClose = imgOpenClose;
    this.imvBanner = imvBanner;
    this.layoutCoupon = layoutCoupon;
    this.layoutOpenClose = layoutOpenClose;
    this.layoutRestName = layoutRestName;
    this.layoutRestaurant = layoutRestaurant;
    this.layoutTracking = layoutTracking;
    this.messageContainer = messageContainer;
    this.totalRestaurant = totalRestaurant;
    this.txvCouponText = txvCouponText;
    this.txvDeliveryFee = txvDeliveryFee;
    this.txvDeliveryTime = txvDeliveryTime;
    this.txvDistance = txvDistance;
    this.txvMinOrderCost = txvMinOrderCost;
    this.txvOffer = txvOffer;
    this.txvOpenClose = txvOpenClose;
    this.txvRating = txvRating;
    this.txvResCity = txvResCity;
    this.txvResCuisine = txvResCuisine;
    this.txvResName = txvResName;
  }

  /**
   * Returns LinearLayout rather than View, narrowing the ViewBinding return type so callers need
   * no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiRestaurantViewManagerV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Overload for callers with no parent: nothing is attached, and the root gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiRestaurantViewManagerV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the LinearLayout root itself, which bind needs;
    // had it been true, the inflater would return parent instead. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ui_restaurant_view_manager_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiRestaurantViewManagerV2Binding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Lookups go in alphabetical id order, blank through txv_res_name; the first null breaks out
    // with id pointing at that view, so a layout lacking txv_offer ends here after 19 successful
    // lookups.
    missingId: {
      id = R.id.blank;
      // findViewById searches the root and all descendants, and its generic result is cast to the
      // declared type on assignment, so a view with the right id but another class throws
      // ClassCastException.
      LinearLayout blank = rootView.findViewById(id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.card_del_fee;
      MaterialCardView cardDelFee = rootView.findViewById(id);
      if (cardDelFee == null) {
        break missingId;
      }

      id = R.id.card_free_del;
      MaterialCardView cardFreeDel = rootView.findViewById(id);
      if (cardFreeDel == null) {
        break missingId;
      }

      id = R.id.card_min_order;
      MaterialCardView cardMinOrder = rootView.findViewById(id);
      if (cardMinOrder == null) {
        break missingId;
      }

      id = R.id.card_no_min;
      MaterialCardView cardNoMin = rootView.findViewById(id);
      if (cardNoMin == null) {
        break missingId;
      }

      id = R.id.img_open_close;
      // GifImageView comes from the pl.droidsonroids.gif library; the view under img_open_close
      // must be that class or a subclass.
      GifImageView imgOpenClose = rootView.findViewById(id);
      if (imgOpenClose == null) {
        break missingId;
      }

      id = R.id.imv_banner;
      ImageView imvBanner = rootView.findViewById(id);
      if (imvBanner == null) {
        break missingId;
      }

      id = R.id.layout_coupon;
      // If an id appears more than once in the layout, findViewById returns the first match in
      // traversal order, so only that view is bound.
      LinearLayout layoutCoupon = rootView.findViewById(id);
      if (layoutCoupon == null) {
        break missingId;
      }

      id = R.id.layout_open_close;
      LinearLayout layoutOpenClose = rootView.findViewById(id);
      if (layoutOpenClose == null) {
        break missingId;
      }

      id = R.id.layout_rest_name;
      LinearLayout layoutRestName = rootView.findViewById(id);
      if (layoutRestName == null) {
        break missingId;
      }

      id = R.id.layout_restaurant;
      LinearLayout layoutRestaurant = rootView.findViewById(id);
      if (layoutRestaurant == null) {
        break missingId;
      }

      id = R.id.layout_tracking;
      LinearLayout layoutTracking = rootView.findViewById(id);
      if (layoutTracking == null) {
        break missingId;
      }

      id = R.id.message_container;
      LinearLayout messageContainer = rootView.findViewById(id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.total_restaurant;
      TextView totalRestaurant = rootView.findViewById(id);
      if (totalRestaurant == null) {
        break missingId;
      }

      id = R.id.txv_coupon_text;
      TextView txvCouponText = rootView.findViewById(id);
      if (txvCouponText == null) {
        break missingId;
      }

      id = R.id.txv_delivery_fee;
      TextView txvDeliveryFee = rootView.findViewById(id);
      if (txvDeliveryFee == null) {
        break missingId;
      }

      id = R.id.txv_delivery_time;
      TextView txvDeliveryTime = rootView.findViewById(id);
      if (txvDeliveryTime == null) {
        break missingId;
      }

      id = R.id.txv_distance;
      TextView txvDistance = rootView.findViewById(id);
      if (txvDistance == null) {
        break missingId;
      }

      id = R.id.txv_min_order_cost;
      TextView txvMinOrderCost = rootView.findViewById(id);
      if (txvMinOrderCost == null) {
        break missingId;
      }

      id = R.id.txv_offer;
      TextView txvOffer = rootView.findViewById(id);
      if (txvOffer == null) {
        break missingId;
      }

      id = R.id.txv_open_close;
      TextView txvOpenClose = rootView.findViewById(id);
      if (txvOpenClose == null) {
        break missingId;
      }

      id = R.id.txv_rating;
      TextView txvRating = rootView.findViewById(id);
      if (txvRating == null) {
        break missingId;
      }

      id = R.id.txv_res_city;
      TextView txvResCity = rootView.findViewById(id);
      if (txvResCity == null) {
        break missingId;
      }

      id = R.id.txv_res_cuisine;
      TextView txvResCuisine = rootView.findViewById(id);
      if (txvResCuisine == null) {
        break missingId;
      }

      // txv_res_name is the last lookup, so if only it is missing, all 24 other views have already
      // been found and are discarded with the exception.
      id = R.id.txv_res_name;
      TextView txvResName = rootView.findViewById(id);
      if (txvResName == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root is cast to LinearLayout
      // unchecked, so a different root type fails here with ClassCastException.
      return new UiRestaurantViewManagerV2Binding((LinearLayout) rootView, blank, cardDelFee,
          cardFreeDel, cardMinOrder, cardNoMin, imgOpenClose, imvBanner, layoutCoupon,
          layoutOpenClose, layoutRestName, layoutRestaurant, layoutTracking, messageContainer,
          totalRestaurant, txvCouponText, txvDeliveryFee, txvDeliveryTime, txvDistance,
          txvMinOrderCost, txvOffer, txvOpenClose, txvRating, txvResCity, txvResCuisine,
          txvResName);
    }
    // getResourceName yields the package:id/name form, so a missing txv_offer is reported by name
    // rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
