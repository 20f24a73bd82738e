/*
 * Binds the ui_fav_choice_view layout, whose root is a MaterialCardView, and exposes a
 * SimpleDraweeView image and two TextViews. The inflate overloads create the view and hand it to
 * bind, which fetches the three children by id in order. It builds the binding only once all three
 * are present; otherwise it throws a NullPointerException carrying the resource name of the first
 * missing id.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;

public final class UiFavChoiceViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final SimpleDraweeView imvCuisineImage;

  @NonNull
  public final TextView txvCuisineName;

  @NonNull
  public final TextView txvPlaceNos;

  private UiFavChoiceViewBinding(@NonNull MaterialCardView rootView,
      @NonNull SimpleDraweeView imvCuisineImage, @NonNull TextView txvCuisineName,
      @NonNull TextView txvPlaceNos) {
    this.rootView = rootView;
    this.imvCuisineImage = imvCuisineImage;
    this.txvCuisineName = txvCuisineName;
    this.txvPlaceNos = txvPlaceNos;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiFavChoiceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told never to attach, and parent only supplies layout parameters. A true
   * attachToParent is carried out by addView, which needs parent to be non-null.
   */
  @NonNull
  public static UiFavChoiceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_fav_choice_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiFavChoiceViewBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that the error path knows which id failed.
    int id;
    missingId: {
      id = R.id.imv_cuisine_image;
      SimpleDraweeView imvCuisineImage = rootView.findViewById(id);
      if (imvCuisineImage == null) {
        break missingId;
      }

      id = R.id.txv_cuisine_name;
      TextView txvCuisineName = rootView.findViewById(id);
      if (txvCuisineName == null) {
        break missingId;
      }

      id = R.id.txv_place_nos;
      TextView txvPlaceNos = rootView.findViewById(id);
      if (txvPlaceNos == null) {
        break missingId;
      }

      // Casting to MaterialCardView means a root of another type fails with ClassCastException
      // after all three lookups pass.
      return new UiFavChoiceViewBinding((MaterialCardView) rootView, imvCuisineImage, txvCuisineName,
          txvPlaceNos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
