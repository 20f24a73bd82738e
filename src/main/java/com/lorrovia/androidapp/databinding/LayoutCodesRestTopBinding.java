/*
 * Binds the layout_codes_rest_top layout: a RelativeLayout root holding a SimpleDraweeView, an
 * ImageView, a layoutRating LinearLayout, five LinearLayouts named ll_rate_one to ll_rate_five,
 * and nine TextViews. The inflate overloads produce the root and pass it to bind, which resolves
 * all seventeen children by id in a fixed order. It either returns a binding with every field
 * non-null or throws, naming the first id it could not find. The binding only caches references
 * and sets no text or listeners, so callers fill the views after inflation.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class LayoutCodesRestTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView imvItemImage;

  @NonNull
  public final ImageView imvReview;

  @NonNull
  public final LinearLayout layoutRating;

  /**
   * llRateOne through llRateFive are five separate fields, each looked up by its own id; the
   * binding does not group them, so code that treats them as a sequence must list them itself.
   */
  @NonNull
  public final LinearLayout llRateFive;

  @NonNull
  public final LinearLayout llRateFour;

  @NonNull
  public final LinearLayout llRateOne;

  @NonNull
  public final LinearLayout llRateThree;

  @NonNull
  public final LinearLayout llRateTwo;

  @NonNull
  public final TextView txvInfo;

  @NonNull
  public final TextView txvRating;

  @NonNull
  public final TextView txvRestCuisine;

  @NonNull
  public final TextView txvRestFacilities;

  @NonNull
  public final TextView txvRestLocation;

  @NonNull
  public final TextView txvRestName;

  @NonNull
  public final TextView txvRestServices;

  @NonNull
  public final TextView txvReview;

  @NonNull
  public final TextView txvReviewCount;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null. The parameter order must match the single call in bind, because many parameters share a
   * type and a swap would still compile.
   */
  private LayoutCodesRestTopBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView imvItemImage, @NonNull ImageView imvReview,
      @NonNull LinearLayout layoutRating, @NonNull LinearLayout llRateFive,
      @NonNull LinearLayout llRateFour, @NonNull LinearLayout llRateOne,
      @NonNull LinearLayout llRateThree, @NonNull LinearLayout llRateTwo,
      @NonNull TextView txvInfo, @NonNull TextView txvRating, @NonNull TextView txvRestCuisine,
      @NonNull TextView txvRestFacilities, @NonNull TextView txvRestLocation,
      @NonNull TextView txvRestName, @NonNull TextView txvRestServices,
      @NonNull TextView txvReview, @NonNull TextView txvReviewCount) {
    this.rootView = rootView;
    this.imvItemImage = imvItemImage;
    this.imvReview = imvReview;
    this.layoutRating = layoutRating;
    this.llRateFive = llRateFive;
    this.llRateFour = llRateFour;
    this.llRateOne = llRateOne;
    this.llRateThree = llRateThree;
    this.llRateTwo = llRateTwo;
    this.txvInfo = txvInfo;
    this.txvRating = txvRating;
    this.txvRestCuisine = txvRestCuisine;
    this.txvRestFacilities = txvRestFacilities;
    this.txvRestLocation = txvRestLocation;
    this.txvRestName = txvRestName;
    this.txvRestServices = txvRestServices;
    this.txvReview = txvReview;
    this.txvReviewCount = txvReviewCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCodesRestTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCodesRestTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation rather than passed to the inflater; a true value
    // needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.layout_codes_rest_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCodesRestTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the listed order and stop at the first null. For example, if both txv_info
    // and txv_review are missing, only txv_info is reported, because its check comes first and id
    // is never updated past it.
    missingId: {
      id = R.id.imv_item_image;
      // findViewById searches rootView and its descendants, so each id should be unique within
      // this layout; otherwise the first match found in the traversal is returned.
      SimpleDraweeView imvItemImage = rootView.findViewById(id);
      if (imvItemImage == null) {
        break missingId;
      }

      id = R.id.imv_review;
      ImageView imvReview = rootView.findViewById(id);
      if (imvReview == null) {
        break missingId;
      }

      id = R.id.layout_rating;
      LinearLayout layoutRating = rootView.findViewById(id);
      if (layoutRating == null) {
        break missingId;
      }

      id = R.id.ll_rate_five;
      LinearLayout llRateFive = rootView.findViewById(id);
      if (llRateFive == null) {
        break missingId;
      }

      id = R.id.ll_rate_four;
      LinearLayout llRateFour = rootView.findViewById(id);
      if (llRateFour == null) {
        break missingId;
      }

      id = R.id.ll_rate_one;
      LinearLayout llRateOne = rootView.findViewById(id);
      if (llRateOne == null) {
        break missingId;
      }

      id = R.id.ll_rate_three;
      LinearLayout llRateThree = rootView.findViewById(id);
      if (llRateThree == null) {
        break missingId;
      }

      id = R.id.ll_rate_two;
      LinearLayout llRateTwo = rootView.findViewById(id);
      if (llRateTwo == null) {
        break missingId;
      }

      id = R.id.txv_info;
      TextView txvInfo = rootView.findViewById(id);
      if (txvInfo == null) {
        break missingId;
      }

      id = R.id.txv_rating;
      TextView txvRating = rootView.findViewById(id);
      if (txvRating == null) {
        break missingId;
      }

      id = R.id.txv_rest_cuisine;
      TextView txvRestCuisine = rootView.findViewById(id);
      if (txvRestCuisine == null) {
        break missingId;
      }

      id = R.id.txv_rest_facilities;
      TextView txvRestFacilities = rootView.findViewById(id);
      if (txvRestFacilities == null) {
        break missingId;
      }

      id = R.id.txv_rest_location;
      TextView txvRestLocation = rootView.findViewById(id);
      if (txvRestLocation == null) {
        break missingId;
      }

      id = R.id.txv_rest_name;
      TextView txvRestName = rootView.findViewById(id);
      if (txvRestName == null) {
        break missingId;
      }

      id = R.id.txv_rest_services;
      TextView txvRestServices = rootView.findViewById(id);
      if (txvRestServices == null) {
        break missingId;
      }

      id = R.id.txv_review;
      TextView txvReview = rootView.findViewById(id);
      if (txvReview == null) {
        break missingId;
      }

      id = R.id.txv_review_count;
      TextView txvReviewCount = rootView.findViewById(id);
      if (txvReviewCount == null) {
        break missingId;
      }

      // The root cast happens last, after all seventeen lookups; if the view passed to bind is not
      // a RelativeLayout, this throws ClassCastException rather than the missing-view error.
      return new LayoutCodesRestTopBinding((RelativeLayout) rootView, imvItemImage, imvReview,
          layoutRating, llRateFive, llRateFour, llRateOne, llRateThree, llRateTwo, txvInfo,
          txvRating, txvRestCuisine, txvRestFacilities, txvRestLocation, txvRestName,
          txvRestServices, txvReview, txvReviewCount);
    }
    // The message carries the full resource name, e.g. com.lorrovia.androidapp:id/txv_rating,
    // rather than the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
