/*
 * Binds the ui_code_home_item layout, a LinearLayout root holding seventeen child views: image
 * views, a SimpleDraweeView banner, three inner LinearLayouts and a run of TextViews. Both inflate
 * overloads inflate the layout without attaching it and pass the root to bind. bind looks up every
 * child by id in a fixed order and builds the binding only when all are found. The first lookup
 * that returns null ends the search and turns into a NullPointerException naming that id. The
 * public fields are final, so a binding keeps the same views for its whole life.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class UiCodeHomeItemBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout; the same object is the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBuy1Get1;

  @NonNull
  public final ImageView imgCodes;

  @NonNull
  public final ImageView imgDiscount;

  /**
   * Typed as SimpleDraweeView, not ImageView, so the view with id imv_banner must be of that
   * class. findViewById's generic result is cast on assignment, and a plain ImageView there would
   * throw ClassCastException in bind.
   */
  @NonNull
  public final SimpleDraweeView imvBanner;

  @NonNull
  public final LinearLayout layoutCodes;

  @NonNull
  public final LinearLayout layoutCodesBalance;

  @NonNull
  public final LinearLayout layoutRestName;

  @NonNull
  public final TextView txvBranches;

  @NonNull
  public final TextView txvCodesBalance;

  @NonNull
  public final TextView txvDistance;

  @NonNull
  public final TextView txvLocation;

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

  private UiCodeHomeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBuy1Get1,
      @NonNull ImageView imgCodes, @NonNull ImageView imgDiscount,
      @NonNull SimpleDraweeView imvBanner, @NonNull LinearLayout layoutCodes,
      @NonNull LinearLayout layoutCodesBalance, @NonNull LinearLayout layoutRestName,
      @NonNull TextView txvBranches, @NonNull TextView txvCodesBalance,
      @NonNull TextView txvDistance, @NonNull TextView txvLocation, @NonNull TextView txvOffer,
      @NonNull TextView txvResCity, @NonNull TextView txvResCuisine, @NonNull TextView txvResName,
      @NonNull TextView txvResRating, @NonNull TextView txvStatusClose) {
    this.rootView = rootView;
    this.imgBuy1Get1 = imgBuy1Get1;
    this.imgCodes = imgCodes;
    this.imgDiscount = imgDiscount;
    this.imvBanner = imvBanner;
    this.layoutCodes = layoutCodes;
    this.layoutCodesBalance = layoutCodesBalance;
    this.layoutRestName = layoutRestName;
    this.txvBranches = txvBranches;
    this.txvCodesBalance = txvCodesBalance;
    this.txvDistance = txvDistance;
    this.txvLocation = txvLocation;
    this.txvOffer = txvOffer;
    this.txvResCity = txvResCity;
    this.txvResCuisine = txvResCuisine;
    this.txvResName = txvResName;
    this.txvResRating = txvResRating;
    this.txvStatusClose = txvStatusClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiCodeHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container until a caller
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiCodeHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root, not the parent, and bind searches
    // and casts the right view. Attaching afterwards with addView needs parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ui_code_home_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiCodeHomeItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the missing view.
    int id;
    missingId: {
      // The seventeen lookups run in field order, and each assigns id before searching. With
      // img_codes and txv_offer both missing, the loop stops at img_codes and the message names
      // it.
      id = R.id.img_buy1_get1;
      ImageView imgBuy1Get1 = rootView.findViewById(id);
      if (imgBuy1Get1 == null) {
        break missingId;
      }

      id = R.id.img_codes;
      ImageView imgCodes = rootView.findViewById(id);
      if (imgCodes == null) {
        break missingId;
      }

      id = R.id.img_discount;
      ImageView imgDiscount = rootView.findViewById(id);
      if (imgDiscount == null) {
        break missingId;
      }

      id = R.id.imv_banner;
      // Besides the null check, this assignment casts the found view to SimpleDraweeView. A wrong
      // view type fails here with ClassCastException rather than through the missing-id path.
      SimpleDraweeView imvBanner = rootView.findViewById(id);
      if (imvBanner == null) {
        break missingId;
      }

      id = R.id.layout_codes;
      LinearLayout layoutCodes = rootView.findViewById(id);
      if (layoutCodes == null) {
        break missingId;
      }

      id = R.id.layout_codes_balance;
      LinearLayout layoutCodesBalance = rootView.findViewById(id);
      if (layoutCodesBalance == null) {
        break missingId;
      }

      id = R.id.layout_rest_name;
      LinearLayout layoutRestName = rootView.findViewById(id);
      if (layoutRestName == null) {
        break missingId;
      }

      id = R.id.txv_branches;
      TextView txvBranches = rootView.findViewById(id);
      if (txvBranches == null) {
        break missingId;
      }

      id = R.id.txv_codes_balance;
      TextView txvCodesBalance = rootView.findViewById(id);
      if (txvCodesBalance == null) {
        break missingId;
      }

      id = R.id.txv_distance;
      TextView txvDistance = rootView.findViewById(id);
      if (txvDistance == null) {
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

      // Last lookup. Only when it succeeds does control fall through to the constructor instead of
      // reaching the exception below.
      id = R.id.txv_status_close;
      TextView txvStatusClose = rootView.findViewById(id);
      if (txvStatusClose == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which matches the field order. The cast needs
      // the layout root to be a LinearLayout.
      return new UiCodeHomeItemBinding((LinearLayout) rootView, imgBuy1Get1, imgCodes, imgDiscount,
          imvBanner, layoutCodes, layoutCodesBalance, layoutRestName, txvBranches, txvCodesBalance,
          txvDistance, txvLocation, txvOffer, txvResCity, txvResCuisine, txvResName, txvResRating,
          txvStatusClose);
    }
    // Only a break reaches this line, so id is the first id that returned null. getResourceName
    // gives it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
