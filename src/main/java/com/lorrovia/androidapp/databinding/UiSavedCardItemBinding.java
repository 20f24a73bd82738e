/*
 * Holds direct references to the views of the saved-card item layout so callers can fill in card
 * details without repeated lookups. Both inflate overloads build the layout and pass its root to
 * bind. bind resolves each required child by id and returns a binding, or throws
 * NullPointerException naming the first id it cannot find.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class UiSavedCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imgBtnDelete;

  @NonNull
  public final SimpleDraweeView imvCard;

  @NonNull
  public final LinearLayout layoutCard;

  @NonNull
  public final RadioButton rgbSelected;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView txvCardName;

  @NonNull
  public final TextView txvCardNumber;

  @NonNull
  public final TextView txvDeleteCard;

  @NonNull
  public final TextView txvExpiryDate;

  private UiSavedCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton imgBtnDelete, @NonNull SimpleDraweeView imvCard,
      @NonNull LinearLayout layoutCard, @NonNull RadioButton rgbSelected,
      @NonNull TextView tvDefault, @NonNull TextView txvCardName, @NonNull TextView txvCardNumber,
      @NonNull TextView txvDeleteCard, @NonNull TextView txvExpiryDate) {
    this.rootView = rootView;
    this.imgBtnDelete = imgBtnDelete;
    this.imvCard = imvCard;
    this.layoutCard = layoutCard;
    this.rgbSelected = rgbSelected;
    this.tvDefault = tvDefault;
    this.txvCardName = txvCardName;
    this.txvCardNumber = txvCardNumber;
    this.txvDeleteCard = txvDeleteCard;
    this.txvExpiryDate = txvExpiryDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiSavedCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no parent-derived
    // LayoutParams and the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiSavedCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. Attaching is
    // done separately because inflating with attach set would return the parent instead of the
    // root that bind needs. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.ui_saved_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiSavedCardItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the missing view's id.
    // Lookups run in field order, so if both imv_card and tv_default are absent, only imv_card is
    // reported.
    missingId: {
      id = R.id.img_btn_delete;
      ImageButton imgBtnDelete = rootView.findViewById(id);
      if (imgBtnDelete == null) {
        break missingId;
      }

      id = R.id.imv_card;
      SimpleDraweeView imvCard = rootView.findViewById(id);
      if (imvCard == null) {
        break missingId;
      }

      // layoutCard is the root itself rather than a child found by id, so it and getRoot() return
      // the same object. The cast throws ClassCastException if the layout's top element is not a
      // LinearLayout.
      LinearLayout layoutCard = (LinearLayout) rootView;

      id = R.id.rgb_selected;
      RadioButton rgbSelected = rootView.findViewById(id);
      if (rgbSelected == null) {
        break missingId;
      }

      id = R.id.tv_default;
      TextView tvDefault = rootView.findViewById(id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.txv_card_name;
      TextView txvCardName = rootView.findViewById(id);
      if (txvCardName == null) {
        break missingId;
      }

      id = R.id.txv_card_number;
      TextView txvCardNumber = rootView.findViewById(id);
      if (txvCardNumber == null) {
        break missingId;
      }

      id = R.id.txv_delete_card;
      TextView txvDeleteCard = rootView.findViewById(id);
      if (txvDeleteCard == null) {
        break missingId;
      }

      id = R.id.txv_expiry_date;
      TextView txvExpiryDate = rootView.findViewById(id);
      if (txvExpiryDate == null) {
        break missingId;
      }

      return new UiSavedCardItemBinding((LinearLayout) rootView, imgBtnDelete, imvCard, layoutCard,
          rgbSelected, tvDefault, txvCardName, txvCardNumber, txvDeleteCard, txvExpiryDate);
    }
    // getResourceName turns the numeric id into a readable resource name for the message; for an
    // id unknown to these resources it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
