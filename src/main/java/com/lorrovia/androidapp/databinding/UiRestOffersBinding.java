/*
 * Binds the ui_rest_offers layout, rooted in a MaterialCardView, to eight typed child views held
 * in public final fields. Both inflate methods inflate the layout and finish in bind, which can
 * also be called on a root inflated elsewhere. bind checks each id in order and throws a
 * NullPointerException carrying the resource name of the first one it cannot find, so an instance
 * exists only when all eight views are present.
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
import com.google.android.material.card.MaterialCardView;

public final class UiRestOffersBinding implements ViewBinding {
  /**
   * Card at the top of the tree; getRoot returns it as a MaterialCardView so callers need no cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final SimpleDraweeView imvRestaurantImage;

  @NonNull
  public final TextView imvRestaurantOffer;

  @NonNull
  public final LinearLayout layoutOfferView;

  @NonNull
  public final TextView txvResCity;

  @NonNull
  public final TextView txvResCuisine;

  @NonNull
  public final TextView txvResDiscount;

  @NonNull
  public final TextView txvResName;

  @NonNull
  public final TextView txvResRating;

  private UiRestOffersBinding(@NonNull MaterialCardView rootView,
      @NonNull SimpleDraweeView imvRestaurantImage, @NonNull TextView imvRestaurantOffer,
      @NonNull LinearLayout layoutOfferView, @NonNull TextView txvResCity,
      @NonNull TextView txvResCuisine, @NonNull TextView txvResDiscount,
      @NonNull TextView txvResName, @NonNull TextView txvResRating) {
    this.rootView = rootView;
    this.imvRestaurantImage = imvRestaurantImage;
    this.imvRestaurantOffer = imvRestaurantOffer;
    this.layoutOfferView = layoutOfferView;
    this.txvResCity = txvResCity;
    this.txvResCuisine = txvResCuisine;
    this.txvResDiscount = txvResDiscount;
    this.txvResName = txvResName;
    this.txvResRating = txvResRating;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Passes null as parent, so the card is inflated without container layout params and left
   * detached.
   */
  @NonNull
  public static UiRestOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiRestOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the card itself; attaching happens in the
    // next step, where a true flag with a null parent fails with NullPointerException.
    View root = inflater.inflate(R.layout.ui_rest_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiRestOffersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups share one id variable. If txv_res_city is missing, the first three lookups pass,
    // id is set to R.id.txv_res_city, the break leaves the block, and the thrown message names
    // that resource.
    missingId: {
      id = R.id.imv_restaurant_image;
      SimpleDraweeView imvRestaurantImage = rootView.findViewById(id);
      if (imvRestaurantImage == null) {
        break missingId;
      }

      id = R.id.imv_restaurant_offer;
      TextView imvRestaurantOffer = rootView.findViewById(id);
      if (imvRestaurantOffer == null) {
        break missingId;
      }

      id = R.id.layout_offer_view;
      LinearLayout layoutOfferView = rootView.findViewById(id);
      if (layoutOfferView == null) {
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

      id = R.id.txv_res_discount;
      TextView txvResDiscount = rootView.findViewById(id);
      if (txvResDiscount == null) {
        break missingId;
      }

      id = R.id.txv_res_name;
      TextView txvResName = rootView.findViewById(id);
      if (txvResName == null) {
        break missingId;
      }

      id = R.id.txv_res_rating;
      TextView txvResRating = rootView.findViewById(id);
      if (txvResRating == null) {
        break missingId;
      }

      // Casting to MaterialCardView means bind accepts only a root of that type; any other type
      // fails here with ClassCastException.
      return new UiRestOffersBinding((MaterialCardView) rootView, imvRestaurantImage,
          imvRestaurantOffer, layoutOfferView, txvResCity, txvResCuisine, txvResDiscount,
          txvResName, txvResRating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
