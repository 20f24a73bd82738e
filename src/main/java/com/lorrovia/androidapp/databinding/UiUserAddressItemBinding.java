/*
 * Gives typed access to an address row: a LinearLayout root with four text views, edit and delete
 * image buttons, a radio group and a radio button, and three nested layouts. Inflating passes the
 * new root to bind, which searches for all eleven children by ID in declaration order and builds
 * the holder only when every one is found. A missing child stops the search and raises a
 * NullPointerException naming that child's resource. Fields are final and set once, so a binding
 * stays tied to the views found at bind time.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;

/**
 * A view binding for the view defined in the layout file "layout/ui_user_address_item.xml"
 */
public final class UiUserAddressItemBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns this LinearLayout type rather than a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton defaultBtn;

  @NonNull
  public final ImageButton imgBtnDelete;

  @NonNull
  public final ImageButton imgBtnEdit;

  @NonNull
  public final LinearLayout layoutDefault;

  @NonNull
  public final LinearLayout layoutEdit;

  @NonNull
  public final LinearLayout llAddAddress;

  @NonNull
  public final RadioGroup radioDefault;

  @NonNull
  public final TextView txvAddCards;

  @NonNull
  public final TextView txvAddress;

  @NonNull
  public final TextView txvAddress2;

  @NonNull
  public final TextView txvAddressTitle;

  private UiUserAddressItemBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton defaultBtn, @NonNull ImageButton imgBtnDelete,
      @NonNull ImageButton imgBtnEdit, @NonNull LinearLayout layoutDefault,
      @NonNull LinearLayout layoutEdit, @NonNull LinearLayout llAddAddress,
      @NonNull RadioGroup radioDefault, @NonNull TextView txvAddCards,
      @NonNull TextView txvAddress, @NonNull TextView txvAddress2,
      @NonNull TextView txvAddressTitle) {
    this.rootView = rootView;
    this.defaultBtn = defaultBtn;
    this.imgBtnDelete = imgBtnDelete;
    this.imgBtnEdit = imgBtnEdit;
    this.layoutDefault = layoutDefault;
    this.layoutEdit = layoutEdit;
    this.llAddAddress = llAddAddress;
    this.radioDefault = radioDefault;
    this.txvAddCards = txvAddCards;
    this.txvAddress = txvAddress;
    this.txvAddress2 = txvAddress2;
    this.txvAddressTitle = txvAddressTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiUserAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiUserAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lends layout params only, and false keeps the row's own root as the result for bind.
    // A true attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.ui_user_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiUserAddressItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup leaves id holding the ID it tried, so breaking out lets the code after the
    // block name exactly the view that was absent. Lookups after a failure are skipped.
    missingId: {
      id = R.id.default_btn;
      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth under the root.
      RadioButton defaultBtn = rootView.findViewById(id);
      if (defaultBtn == null) {
        break missingId;
      }

      id = R.id.img_btn_delete;
      ImageButton imgBtnDelete = rootView.findViewById(id);
      if (imgBtnDelete == null) {
        break missingId;
      }

      id = R.id.img_btn_edit;
      ImageButton imgBtnEdit = rootView.findViewById(id);
      if (imgBtnEdit == null) {
        break missingId;
      }

      id = R.id.layout_default;
      LinearLayout layoutDefault = rootView.findViewById(id);
      if (layoutDefault == null) {
        break missingId;
      }

      id = R.id.layout_edit;
      LinearLayout layoutEdit = rootView.findViewById(id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.ll_add_address;
      LinearLayout llAddAddress = rootView.findViewById(id);
      if (llAddAddress == null) {
        break missingId;
      }

      id = R.id.radio_default;
      RadioGroup radioDefault = rootView.findViewById(id);
      if (radioDefault == null) {
        break missingId;
      }

      id = R.id.txv_add_cards;
      TextView txvAddCards = rootView.findViewById(id);
      if (txvAddCards == null) {
        break missingId;
      }

      id = R.id.txv_address;
      TextView txvAddress = rootView.findViewById(id);
      if (txvAddress == null) {
        break missingId;
      }

      id = R.id.txv_address2;
      TextView txvAddress2 = rootView.findViewById(id);
      if (txvAddress2 == null) {
        break missingId;
      }

      id = R.id.txv_address_title;
      TextView txvAddressTitle = rootView.findViewById(id);
      if (txvAddressTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new UiUserAddressItemBinding((LinearLayout) rootView, defaultBtn, imgBtnDelete,
          imgBtnEdit, layoutDefault, layoutEdit, llAddAddress, radioDefault, txvAddCards,
          txvAddress, txvAddress2, txvAddressTitle);
    }
    // getResourceName gives the package-qualified name. For a missing radio group, the message
    // ends with id/radio_default.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
