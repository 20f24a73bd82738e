/*
 * Binds the ui_home_rest_item layout to typed fields. The layout is a MaterialCardView holding a
 * SimpleDraweeView banner, two LinearLayout groups and five TextViews. inflate builds the tree and
 * delegates to bind, which looks up the eight required children in a fixed order. bind throws a
 * NullPointerException naming the first one missing, or casts the root and fills every final field
 * through the private constructor.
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

public final class UiHomeRestItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final SimpleDraweeView imvBanner;

  @NonNull
  public final LinearLayout layoutRating;

  @NonNull
  public final LinearLayout layoutRestName;

  @NonNull
  public final TextView restDistance;

  @NonNull
  public final TextView txvOffer;

  @NonNull
  public final TextView txvResRating;

  @NonNull
  public final TextView txvRestCuisine;

  @NonNull
  public final TextView txvRestName;

  private UiHomeRestItemBinding(@NonNull MaterialCardView rootView,
      @NonNull SimpleDraweeView imvBanner, @NonNull LinearLayout layoutRating,
      @NonNull LinearLayout layoutRestName, @NonNull TextView restDistance,
      @NonNull TextView txvOffer, @NonNull TextView txvResRating, @NonNull TextView txvRestCuisine,
      @NonNull TextView txvRestName) {
    this.rootView = rootView;
    this.imvBanner = imvBanner;
    this.layoutRating = layoutRating;
    this.layoutRestName = layoutRestName;
    this.restDistance = restDistance;
    this.txvOffer = txvOffer;
    this.txvResRating = txvResRating;
    this.txvRestCuisine = txvRestCuisine;
    this.txvRestName = txvRestName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiHomeRestItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the card is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiHomeRestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; attachToParent true with a null parent makes addView
    // throw a NullPointerException.
    View root = inflater.inflate(R.layout.ui_home_rest_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiHomeRestItemBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search means a break leaves the failing view's ID behind for the
    // message. For example, if every view up to txv_offer is found but txv_res_rating is not, the
    // error names txv_res_rating and the two later lookups are skipped.
    missingId: {
      id = R.id.imv_banner;
      // A view of a different class under this ID throws ClassCastException on the cast rather
      // than the missing-view error.
      SimpleDraweeView imvBanner = (SimpleDraweeView) rootView.findViewById(id);
      if (imvBanner == null) {
        break missingId;
      }

      id = R.id.layout_rating;
      LinearLayout layoutRating = (LinearLayout) rootView.findViewById(id);
      if (layoutRating == null) {
        break missingId;
      }

      id = R.id.layout_rest_name;
      LinearLayout layoutRestName = (LinearLayout) rootView.findViewById(id);
      if (layoutRestName == null) {
        break missingId;
      }

      id = R.id.rest_distance;
      TextView restDistance = (TextView) rootView.findViewById(id);
      if (restDistance == null) {
        break missingId;
      }

      id = R.id.txv_offer;
      TextView txvOffer = (TextView) rootView.findViewById(id);
      if (txvOffer == null) {
        break missingId;
      }

      id = R.id.txv_res_rating;
      TextView txvResRating = (TextView) rootView.findViewById(id);
      if (txvResRating == null) {
        break missingId;
      }

      id = R.id.txv_rest_cuisine;
      TextView txvRestCuisine = (TextView) rootView.findViewById(id);
      if (txvRestCuisine == null) {
        break missingId;
      }

      id = R.id.txv_rest_name;
      TextView txvRestName = (TextView) rootView.findViewById(id);
      if (txvRestName == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null; the root cast fails with
      // ClassCastException unless rootView is a MaterialCardView.
      return new UiHomeRestItemBinding((MaterialCardView) rootView, imvBanner, layoutRating,
          layoutRestName, restDistance, txvOffer, txvResRating, txvRestCuisine, txvRestName);
    }
    // Runs only after a break; converts the ID left in id to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
