/*
 * Wraps the ui_add_card_popup layout, whose root is a RelativeLayout, and exposes an ImageView and
 * a TextView found by id. inflate builds the tree and passes it to bind, which checks both ids in
 * order and throws naming the first one absent, so a returned binding has both fields set.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;

public final class UiAddCardPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPreviewImage;

  @NonNull
  public final TextView txvAddCard;

  private UiAddCardPopupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPreviewImage,
      @NonNull TextView txvAddCard) {
    this.rootView = rootView;
    this.ivPreviewImage = ivPreviewImage;
    this.txvAddCard = txvAddCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiAddCardPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiAddCardPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind gets the layout root rather than parent; the view is attached by
    // addView only when asked.
    View root = inflater.inflate(R.layout.ui_add_card_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiAddCardPopupBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_preview_image;
      ImageView ivPreviewImage = rootView.findViewById(id);
      if (ivPreviewImage == null) {
        break missingId;
      }

      id = R.id.txv_add_card;
      TextView txvAddCard = rootView.findViewById(id);
      if (txvAddCard == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      return new UiAddCardPopupBinding((RelativeLayout) rootView, ivPreviewImage, txvAddCard);
    }
    // Example: with iv_preview_image present and txv_add_card absent, id is R.id.txv_add_card
    // here, and that resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
