/*
 * Holds the card inflated from ui_code_rest_item with references to its guideline, banner image,
 * rating row and six text views, so a list row can be filled field by field. inflate creates the
 * tree and passes it to bind. bind checks each child in a fixed order and either builds the holder
 * or throws with the first absent ID. The card root is exposed twice: as the private root behind
 * getRoot and as the public cardView field.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;

public final class UiCodeRestItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The same object as rootView; bind assigns the cast root here rather than searching for a
   * child.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final SimpleDraweeView imvBanner;

  @NonNull
  public final LinearLayout llRate;

  @NonNull
  public final TextView txvAvragePrice;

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

  /**
   * Private, so only bind calls it, after every lookup has returned a view.
   */
  private UiCodeRestItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull Guideline guideline,
      @NonNull SimpleDraweeView imvBanner, @NonNull LinearLayout llRate,
      @NonNull TextView txvAvragePrice, @NonNull TextView txvOffer, @NonNull TextView txvResCity,
      @NonNull TextView txvResCuisine, @NonNull TextView txvResName,
      @NonNull TextView txvResRating) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.guideline = guideline;
    this.imvBanner = imvBanner;
    this.llRate = llRate;
    this.txvAvragePrice = txvAvragePrice;
    this.txvOffer = txvOffer;
    this.txvResCity = txvResCity;
    this.txvResCuisine = txvResCuisine;
    this.txvResName = txvResName;
    this.txvResRating = txvResRating;
  }

  @NonNull
  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiCodeRestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiCodeRestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the card, then attaches it by hand only when asked, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.ui_code_rest_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiCodeRestItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cardView needs no lookup and no null check because it is the root itself; the cast throws
      // ClassCastException if the layout root is another type.
      MaterialCardView cardView = (MaterialCardView) rootView;

      // Each lookup from here sets id first, so a break reports the view being checked. The order
      // (guideline, banner, rate row, then the text views) decides which ID is named when several
      // are missing.
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imv_banner;
      SimpleDraweeView imvBanner = rootView.findViewById(id);
      if (imvBanner == null) {
        break missingId;
      }

      id = R.id.ll_rate;
      LinearLayout llRate = rootView.findViewById(id);
      if (llRate == null) {
        break missingId;
      }

      id = R.id.txv_avrage_price;
      TextView txvAvragePrice = rootView.findViewById(id);
      if (txvAvragePrice == null) {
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

      // rootView fills both the first and second arguments (once directly, once as cardView), so
      // the root and cardView fields refer to the same card.
      return new UiCodeRestItemBinding((MaterialCardView) rootView, cardView, guideline, imvBanner,
          llRate, txvAvragePrice, txvOffer, txvResCity, txvResCuisine, txvResName, txvResRating);
    }
    // Converts the ID of the failed lookup into its resource name so the NullPointerException says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
