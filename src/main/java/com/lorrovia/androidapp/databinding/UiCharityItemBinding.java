/*
 * Wraps an inflated ui_charity_item tree whose root is a MaterialCardView and exposes thirteen
 * child views: TextViews, ImageViews, a RelativeLayout and a ProgressBar. inflate builds the tree
 * and passes it to bind, or bind takes an existing tree. bind looks up each child by id in a fixed
 * order and either returns a fully populated binding or throws, naming the first missing id.
 * getRoot hands back the card itself, and the binding holds nothing beyond these view references.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.google.android.material.card.MaterialCardView;

public final class UiCharityItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView buyNow;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final ImageView imgFacebook;

  @NonNull
  public final ImageView imgLinkedin;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgTwitter;

  @NonNull
  public final ImageView imgWhatsApp;

  @NonNull
  public final RelativeLayout layoutCircle;

  @NonNull
  public final ProgressBar progressBarCircle;

  @NonNull
  public final TextView txvDescription;

  @NonNull
  public final TextView txvNoOfPackets;

  @NonNull
  public final TextView txvPercent;

  @NonNull
  public final TextView txvTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private UiCharityItemBinding(@NonNull MaterialCardView rootView, @NonNull TextView buyNow,
      @NonNull ImageView imgBanner, @NonNull ImageView imgFacebook, @NonNull ImageView imgLinkedin,
      @NonNull ImageView imgMore, @NonNull ImageView imgTwitter, @NonNull ImageView imgWhatsApp,
      @NonNull RelativeLayout layoutCircle, @NonNull ProgressBar progressBarCircle,
      @NonNull TextView txvDescription, @NonNull TextView txvNoOfPackets,
      @NonNull TextView txvPercent, @NonNull TextView txvTitle) {
    this.rootView = rootView;
    this.buyNow = buyNow;
    this.imgBanner = imgBanner;
    this.imgFacebook = imgFacebook;
    this.imgLinkedin = imgLinkedin;
    this.imgMore = imgMore;
    this.imgTwitter = imgTwitter;
    this.imgWhatsApp = imgWhatsApp;
    this.layoutCircle = layoutCircle;
    this.progressBarCircle = progressBarCircle;
    this.txvDescription = txvDescription;
    this.txvNoOfPackets = txvNoOfPackets;
    this.txvPercent = txvPercent;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiCharityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is built detached and the caller adds getRoot() where
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiCharityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView does so only on request, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.ui_charity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiCharityItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // A null lookup breaks out of this block with id still set, and success returns from inside
    // it, so the throw below runs only for a missing view.
    missingId: {
      id = R.id.buy_now;
      TextView buyNow = rootView.findViewById(id);
      if (buyNow == null) {
        break missingId;
      }

      id = R.id.img_banner;
      ImageView imgBanner = rootView.findViewById(id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.img_facebook;
      ImageView imgFacebook = rootView.findViewById(id);
      if (imgFacebook == null) {
        break missingId;
      }

      id = R.id.img_linkedin;
      ImageView imgLinkedin = rootView.findViewById(id);
      if (imgLinkedin == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = rootView.findViewById(id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.img_twitter;
      ImageView imgTwitter = rootView.findViewById(id);
      if (imgTwitter == null) {
        break missingId;
      }

      id = R.id.img_whats_app;
      ImageView imgWhatsApp = rootView.findViewById(id);
      if (imgWhatsApp == null) {
        break missingId;
      }

      id = R.id.layout_circle;
      // findViewById's result is cast to the declared type on assignment, so a view with this id
      // that is not a RelativeLayout throws ClassCastException rather than the missing-view error.
      RelativeLayout layoutCircle = rootView.findViewById(id);
      if (layoutCircle == null) {
        break missingId;
      }

      id = R.id.progress_bar_circle;
      ProgressBar progressBarCircle = rootView.findViewById(id);
      if (progressBarCircle == null) {
        break missingId;
      }

      id = R.id.txv_description;
      TextView txvDescription = rootView.findViewById(id);
      if (txvDescription == null) {
        break missingId;
      }

      id = R.id.txv_no_of_packets;
      TextView txvNoOfPackets = rootView.findViewById(id);
      if (txvNoOfPackets == null) {
        break missingId;
      }

      id = R.id.txv_percent;
      TextView txvPercent = rootView.findViewById(id);
      if (txvPercent == null) {
        break missingId;
      }

      id = R.id.txv_title;
      TextView txvTitle = rootView.findViewById(id);
      if (txvTitle == null) {
        break missingId;
      }

      // The root cast comes after all thirteen lookups, so a missing child is reported before a
      // non-MaterialCardView root throws ClassCastException.
      return new UiCharityItemBinding((MaterialCardView) rootView, buyNow, imgBanner, imgFacebook,
          imgLinkedin, imgMore, imgTwitter, imgWhatsApp, layoutCircle, progressBarCircle,
          txvDescription, txvNoOfPackets, txvPercent, txvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
