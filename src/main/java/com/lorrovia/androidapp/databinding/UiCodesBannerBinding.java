/*
 * Binds the ui_codes_banner layout, whose root is a CardView, to typed fields for its banner
 * image, description and title. inflate builds the view tree and passes it to bind. bind checks
 * each required child in turn and either returns a filled binding or throws, naming the first
 * child it could not find. The root is exposed twice, through getRoot and as cardMain.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class UiCodesBannerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same CardView object as rootView, since bind assigns both from the one root.
   */
  @NonNull
  public final CardView cardMain;

  @NonNull
  public final SimpleDraweeView imvBanner;

  @NonNull
  public final TextView txvDescription;

  @NonNull
  public final TextView txvTitle;

  private UiCodesBannerBinding(@NonNull CardView rootView, @NonNull CardView cardMain,
      @NonNull SimpleDraweeView imvBanner, @NonNull TextView txvDescription,
      @NonNull TextView txvTitle) {
    this.rootView = rootView;
    this.cardMain = cardMain;
    this.imvBanner = imvBanner;
    this.txvDescription = txvDescription;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiCodesBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiCodesBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; with attachToParent true, a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.ui_codes_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiCodesBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException even
      // when all children are present.
      CardView cardMain = (CardView) rootView;

      id = R.id.imv_banner;
      SimpleDraweeView imvBanner = rootView.findViewById(id);
      if (imvBanner == null) {
        break missingId;
      }

      id = R.id.txv_description;
      TextView txvDescription = rootView.findViewById(id);
      if (txvDescription == null) {
        break missingId;
      }

      // Lookups run in field order, so if both txv_description and txv_title are absent, the
      // exception names txv_description.
      id = R.id.txv_title;
      TextView txvTitle = rootView.findViewById(id);
      if (txvTitle == null) {
        break missingId;
      }

      return new UiCodesBannerBinding((CardView) rootView, cardMain, imvBanner, txvDescription,
          txvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
