/*
 * Inflates the coupon_sheet layout and holds its root and seven required child views in final
 * fields. bind looks the views up by id one after another. The first one not found ends the
 * lookup, and a NullPointerException naming that id's resource is thrown instead of returning a
 * partly filled binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lorrovia.androidapp.R;

/**
 * The coupon bottom sheet: offer, description, code with its copy button, and the terms list.
 */
public final class CouponSheetBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView offerText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final MaterialButton copyButton;

  @NonNull
  public final TextView noCouponText;

  @NonNull
  public final RecyclerView termsList;

  private CouponSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
      @NonNull TextView offerText, @NonNull TextView descText, @NonNull TextView codeText,
      @NonNull MaterialButton copyButton, @NonNull TextView noCouponText,
      @NonNull RecyclerView termsList) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.offerText = offerText;
    this.descText = descText;
    this.codeText = codeText;
    this.copyButton = copyButton;
    this.noCouponText = noCouponText;
    this.termsList = termsList;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached and then adds the view itself, because inflating with attachment would
    // return the parent rather than this layout's root. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.coupon_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponSheetBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Each break jumps past the return to the throw below.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.offer_text;
      TextView offerText = ViewBindings.findChildViewById(rootView, id);
      if (offerText == null) {
        break missingId;
      }

      id = R.id.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.code_text;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.copy_button;
      MaterialButton copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.no_coupon_text;
      TextView noCouponText = ViewBindings.findChildViewById(rootView, id);
      if (noCouponText == null) {
        break missingId;
      }

      id = R.id.terms_list;
      RecyclerView termsList = ViewBindings.findChildViewById(rootView, id);
      if (termsList == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other view fails this cast with ClassCastException.
      return new CouponSheetBinding((LinearLayout) rootView, closeButton, offerText, descText,
          codeText, copyButton, noCouponText, termsList);
    }
    // getResourceName gives the full package:type/name form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
