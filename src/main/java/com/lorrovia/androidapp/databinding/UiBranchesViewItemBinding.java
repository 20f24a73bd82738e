/*
 * Wraps one inflated ui_branches_view_item tree, whose root is a CardView, and exposes its ten
 * child views as final typed fields. Callers either call inflate, which builds the tree and hands
 * it to bind, or call bind on a tree they already have. bind finds every child by id before the
 * private constructor runs, so no field of a finished binding is null. Instances hold only view
 * references and change nothing after construction.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class UiBranchesViewItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SimpleDraweeView imvBanner;

  @NonNull
  public final LinearLayout layoutRestName;

  @NonNull
  public final LinearLayout llRate;

  @NonNull
  public final TextView txvDistance;

  @NonNull
  public final TextView txvOffer;

  @NonNull
  public final TextView txvResCity;

  @NonNull
  public final TextView txvResCuisine;

  @NonNull
  public final TextView txvResName;

  @NonNull
  public final TextView txvResRating;

  @NonNull
  public final TextView txvStatusClose;

  /**
   * Private so that instances come only from bind, which has already checked every argument.
   */
  private UiBranchesViewItemBinding(@NonNull CardView rootView, @NonNull SimpleDraweeView imvBanner,
      @NonNull LinearLayout layoutRestName, @NonNull LinearLayout llRate,
      @NonNull TextView txvDistance, @NonNull TextView txvOffer, @NonNull TextView txvResCity,
      @NonNull TextView txvResCuisine, @NonNull TextView txvResName,
      @NonNull TextView txvResRating, @NonNull TextView txvStatusClose) {
    this.rootView = rootView;
    this.imvBanner = imvBanner;
    this.layoutRestName = layoutRestName;
    this.llRate = llRate;
    this.txvDistance = txvDistance;
    this.txvOffer = txvOffer;
    this.txvResCity = txvResCity;
    this.txvResCuisine = txvResCuisine;
    this.txvResName = txvResName;
    this.txvResRating = txvResRating;
    this.txvStatusClose = txvStatusClose;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiBranchesViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiBranchesViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the parent only supplies layout params, then attaches with addView
    // when asked. parent must be non-null whenever attachToParent is true, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.ui_branches_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiBranchesViewItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // Every successful path returns from inside this labeled block, so the two statements after it
    // run only when a break has left id holding the view that was not found.
    missingId: {
      id = R.id.imv_banner;
      SimpleDraweeView imvBanner = rootView.findViewById(id);
      if (imvBanner == null) {
        break missingId;
      }

      id = R.id.layout_rest_name;
      LinearLayout layoutRestName = rootView.findViewById(id);
      if (layoutRestName == null) {
        break missingId;
      }

      id = R.id.ll_rate;
      LinearLayout llRate = rootView.findViewById(id);
      if (llRate == null) {
        break missingId;
      }

      id = R.id.txv_distance;
      TextView txvDistance = rootView.findViewById(id);
      if (txvDistance == null) {
        break missingId;
      }

      id = R.id.txv_offer;
      TextView txvOffer = rootView.findViewById(id);
      if (txvOffer == null) {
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

      id = R.id.txv_status_close;
      TextView txvStatusClose = rootView.findViewById(id);
      if (txvStatusClose == null) {
        break missingId;
      }

      return new UiBranchesViewItemBinding((CardView) rootView, imvBanner, layoutRestName, llRate,
          txvDistance, txvOffer, txvResCity, txvResCuisine, txvResName, txvResRating,
          txvStatusClose);
    }
    // getResourceName turns the int id into its package:type/entry name, so a missing txv_offer is
    // reported by that name rather than by a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
