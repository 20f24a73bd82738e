/*
 * Binds the ui_cuisines_item layout: a MaterialCardView root with a SimpleDraweeView image and two
 * TextViews. inflate turns the layout into views, and bind walks the three required ids. bind
 * returns a binding once all three are present; otherwise it throws with the resource name of the
 * first one missing.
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

public final class UiCuisinesItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed as the Fresco SimpleDraweeView, so the image view in the layout must be that class; a
   * plain ImageView under this id fails the cast in bind.
   */
  @NonNull
  public final SimpleDraweeView imvCuisineImage;

  @NonNull
  public final TextView txvCuisineName;

  @NonNull
  public final TextView txvPlaceNos;

  private UiCuisinesItemBinding(@NonNull MaterialCardView rootView,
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
  public static UiCuisinesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiCuisinesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root take layout parameters suited to that
    // parent's type.
    View root = inflater.inflate(R.layout.ui_cuisines_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiCuisinesItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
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

      // Reached only after the image and name lookups succeed; if all three ids are missing, the
      // error names imv_cuisine_image.
      id = R.id.txv_place_nos;
      TextView txvPlaceNos = rootView.findViewById(id);
      if (txvPlaceNos == null) {
        break missingId;
      }

      return new UiCuisinesItemBinding((MaterialCardView) rootView, imvCuisineImage, txvCuisineName,
          txvPlaceNos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
