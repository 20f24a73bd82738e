/*
 * Binds the cancel-order bottom sheet layout, R.layout.bottom_sheet_cancel_order, to typed fields:
 * two linear layouts, a shadow view, cancel and don't-cancel text views, and the order title and
 * description. The LoaderLayout root is exposed both through getRoot() and as ldlCheckout. bind
 * checks the seven child ids in field order and throws on the first absent one, so an instance
 * never holds a null view.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;

public final class BottomSheetCancelOrderBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final LinearLayout layoutConfirm;

  @NonNull
  public final LoaderLayout ldlCheckout;

  @NonNull
  public final View shadow;

  @NonNull
  public final TextView txvCancel;

  @NonNull
  public final TextView txvDontCancel;

  @NonNull
  public final TextView txvOrderDesc;

  @NonNull
  public final TextView txvOrderTitle;

  private BottomSheetCancelOrderBinding(@NonNull LoaderLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull LinearLayout layoutConfirm,
      @NonNull LoaderLayout ldlCheckout, @NonNull View shadow, @NonNull TextView txvCancel,
      @NonNull TextView txvDontCancel, @NonNull TextView txvOrderDesc,
      @NonNull TextView txvOrderTitle) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.layoutConfirm = layoutConfirm;
    this.ldlCheckout = ldlCheckout;
    this.shadow = shadow;
    this.txvCancel = txvCancel;
    this.txvDontCancel = txvDontCancel;
    this.txvOrderDesc = txvOrderDesc;
    this.txvOrderTitle = txvOrderTitle;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCancelOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's top view, and addView then attaches it when asked.
    // A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_cancel_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCancelOrderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // If layout_confirm is absent, id holds R.id.layout_confirm on leaving the block, and the
    // shadow and the text views are never looked up.
    missingId: {
      id = R.id.bottom_sheet;
      LinearLayout bottomSheet = (LinearLayout) rootView.findViewById(id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.layout_confirm;
      LinearLayout layoutConfirm = (LinearLayout) rootView.findViewById(id);
      if (layoutConfirm == null) {
        break missingId;
      }

      // ldlCheckout is the root itself with no lookup. Its cast runs before shadow and the text
      // views are checked, so a root of another type throws ClassCastException first.
      LoaderLayout ldlCheckout = (LoaderLayout) rootView;

      id = R.id.shadow;
      View shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.txv_cancel;
      TextView txvCancel = (TextView) rootView.findViewById(id);
      if (txvCancel == null) {
        break missingId;
      }

      id = R.id.txv_dont_cancel;
      TextView txvDontCancel = (TextView) rootView.findViewById(id);
      if (txvDontCancel == null) {
        break missingId;
      }

      id = R.id.txv_order_desc;
      TextView txvOrderDesc = (TextView) rootView.findViewById(id);
      if (txvOrderDesc == null) {
        break missingId;
      }

      id = R.id.txv_order_title;
      TextView txvOrderTitle = (TextView) rootView.findViewById(id);
      if (txvOrderTitle == null) {
        break missingId;
      }

      // rootView and ldlCheckout both receive the same LoaderLayout.
      return new BottomSheetCancelOrderBinding((LoaderLayout) rootView, bottomSheet, layoutConfirm,
          ldlCheckout, shadow, txvCancel, txvDontCancel, txvOrderDesc, txvOrderTitle);
    }
    // The message carries the package-qualified name, for example ending in id/txv_order_title
    // when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
