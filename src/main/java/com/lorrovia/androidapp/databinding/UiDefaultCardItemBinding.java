/*
 * Holds direct references to the views of the ui_default_card_item layout: a LinearLayout root
 * with a card image, a radio button and three text views. Both inflate overloads build the layout
 * and pass its root to bind. bind finds each required view under that root and throws if one is
 * absent, so a returned instance has every field set. The fields are final, so callers keep one
 * instance for the life of the inflated view instead of looking the views up again.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class UiDefaultCardItemBinding implements ViewBinding {
  /**
   * The layout root. It is the same object that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView imvCard;

  @NonNull
  public final RadioButton rgbSelectedDefault;

  @NonNull
  public final TextView txvCardName;

  @NonNull
  public final TextView txvCardNumber;

  @NonNull
  public final TextView txvExpiryDate;

  private UiDefaultCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView imvCard, @NonNull RadioButton rgbSelectedDefault,
      @NonNull TextView txvCardName, @NonNull TextView txvCardNumber,
      @NonNull TextView txvExpiryDate) {
    this.rootView = rootView;
    this.imvCard = imvCard;
    this.rgbSelectedDefault = rgbSelectedDefault;
    this.txvCardName = txvCardName;
    this.txvCardNumber = txvCardNumber;
    this.txvExpiryDate = txvExpiryDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiDefaultCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout_ attributes on the root are not turned into layout params, and
    // nothing attaches the view. The caller must add getRoot() to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiDefaultCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can build layout params for it without
    // adding the view. Attaching happens below. If attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.ui_default_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiDefaultCardItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imv_card;
      SimpleDraweeView imvCard = rootView.findViewById(id);
      if (imvCard == null) {
        break missingId;
      }

      id = R.id.rgb_selected_default;
      RadioButton rgbSelectedDefault = rootView.findViewById(id);
      if (rgbSelectedDefault == null) {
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

      id = R.id.txv_expiry_date;
      TextView txvExpiryDate = rootView.findViewById(id);
      if (txvExpiryDate == null) {
        break missingId;
      }

      // This line runs only after all five lookups succeed. The cast requires the bound root to be
      // a LinearLayout; any other view type throws ClassCastException.
      return new UiDefaultCardItemBinding((LinearLayout) rootView, imvCard, rgbSelectedDefault,
          txvCardName, txvCardNumber, txvExpiryDate);
    }
    // id still holds the first id that failed, in lookup order. For example, if both txv_card_name
    // and txv_expiry_date are absent, only txv_card_name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
