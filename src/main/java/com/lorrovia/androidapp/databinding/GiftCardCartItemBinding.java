/*
 * Binds the gift_card_cart_item layout to a LinearLayout root and fourteen required children: two
 * MaterialButtons, an ImageView, three LinearLayouts and eight TextViews. inflate creates the item
 * view, optionally attaches it to a parent, and hands it to bind. bind looks the children up one
 * by one, in the same order as the constructor's parameters. Each found view is kept in a public
 * final field, so the holder can be used without further lookups. If any child is absent, no
 * holder is made and a NullPointerException names the first ID that failed.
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
import com.google.android.material.button.MaterialButton;

public final class GiftCardCartItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnEdit;

  @NonNull
  public final MaterialButton btnRemove;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final LinearLayout layoutEmail;

  @NonNull
  public final LinearLayout layoutMessage;

  @NonNull
  public final LinearLayout layoutMobile;

  @NonNull
  public final TextView txvCardName;

  @NonNull
  public final TextView txvDeliverType;

  @NonNull
  public final TextView txvEmail;

  @NonNull
  public final TextView txvMessage;

  @NonNull
  public final TextView txvMobile;

  @NonNull
  public final TextView txvPrice;

  @NonNull
  public final TextView txvRecieverName;

  @NonNull
  public final TextView txvSchedule;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   */
  private GiftCardCartItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnEdit, @NonNull MaterialButton btnRemove,
      @NonNull ImageView imgGift, @NonNull LinearLayout layoutEmail,
      @NonNull LinearLayout layoutMessage, @NonNull LinearLayout layoutMobile,
      @NonNull TextView txvCardName, @NonNull TextView txvDeliverType,
      @NonNull TextView txvEmail, @NonNull TextView txvMessage, @NonNull TextView txvMobile,
      @NonNull TextView txvPrice, @NonNull TextView txvRecieverName,
      @NonNull TextView txvSchedule) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnRemove = btnRemove;
    this.imgGift = imgGift;
    this.layoutEmail = layoutEmail;
    this.layoutMessage = layoutMessage;
    this.layoutMobile = layoutMobile;
    this.txvCardName = txvCardName;
    this.txvDeliverType = txvDeliverType;
    this.txvEmail = txvEmail;
    this.txvMessage = txvMessage;
    this.txvMobile = txvMobile;
    this.txvPrice = txvPrice;
    this.txvRecieverName = txvRecieverName;
    this.txvSchedule = txvSchedule;
  }

  /**
   * Returns the same LinearLayout passed to the constructor, typed more narrowly than
   * ViewBinding's View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftCardCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the item root is inflated without parent layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftCardCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent while
    // still returning the root. addView below is the only attachment.
    View root = inflater.inflate(R.layout.gift_card_cart_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftCardCartItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, and each one overwrites id just before its search. So a layout
    // missing both txv_email and txv_price is reported as missing txv_email, the earlier of the
    // two.
    missingId: {
      id = R.id.btn_edit;
      // findViewById is generic, so the result is cast to MaterialButton on assignment. A view
      // with this ID but of another class throws ClassCastException here instead of returning
      // null.
      MaterialButton btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_remove;
      MaterialButton btnRemove = rootView.findViewById(id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.img_gift;
      ImageView imgGift = rootView.findViewById(id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.layout_email;
      LinearLayout layoutEmail = rootView.findViewById(id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layout_message;
      LinearLayout layoutMessage = rootView.findViewById(id);
      if (layoutMessage == null) {
        break missingId;
      }

      id = R.id.layout_mobile;
      LinearLayout layoutMobile = rootView.findViewById(id);
      if (layoutMobile == null) {
        break missingId;
      }

      id = R.id.txv_card_name;
      TextView txvCardName = rootView.findViewById(id);
      if (txvCardName == null) {
        break missingId;
      }

      id = R.id.txv_deliver_type;
      TextView txvDeliverType = rootView.findViewById(id);
      if (txvDeliverType == null) {
        break missingId;
      }

      id = R.id.txv_email;
      TextView txvEmail = rootView.findViewById(id);
      if (txvEmail == null) {
        break missingId;
      }

      id = R.id.txv_message;
      TextView txvMessage = rootView.findViewById(id);
      if (txvMessage == null) {
        break missingId;
      }

      id = R.id.txv_mobile;
      TextView txvMobile = rootView.findViewById(id);
      if (txvMobile == null) {
        break missingId;
      }

      id = R.id.txv_price;
      TextView txvPrice = rootView.findViewById(id);
      if (txvPrice == null) {
        break missingId;
      }

      id = R.id.txv_reciever_name;
      TextView txvRecieverName = rootView.findViewById(id);
      if (txvRecieverName == null) {
        break missingId;
      }

      id = R.id.txv_schedule;
      TextView txvSchedule = rootView.findViewById(id);
      if (txvSchedule == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views; the LinearLayout cast
      // assumes the layout's root element type.
      return new GiftCardCartItemBinding((LinearLayout) rootView, btnEdit, btnRemove, imgGift,
          layoutEmail, layoutMessage, layoutMobile, txvCardName, txvDeliverType, txvEmail,
          txvMessage, txvMobile, txvPrice, txvRecieverName, txvSchedule);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.lorrovia.androidapp:id/txv_schedule.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
