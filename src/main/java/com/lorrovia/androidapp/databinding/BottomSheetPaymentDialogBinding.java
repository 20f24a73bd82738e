/*
 * Turns the payment dialog bottom sheet layout into an object holding its three required children:
 * a LoaderLayout, a plain shadow view and a WebView. Both inflate overloads end in bind, which
 * checks the ids in order and builds the instance only when all three are found.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;

public final class BottomSheetPaymentDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoaderLayout loaderLayoutPayment;

  @NonNull
  public final View shadow;

  /**
   * Typed as the platform WebView, so bind accepts any view with this id that is a WebView.
   */
  @NonNull
  public final WebView webViewPayment;

  private BottomSheetPaymentDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LoaderLayout loaderLayoutPayment, @NonNull View shadow,
      @NonNull WebView webViewPayment) {
    this.rootView = rootView;
    this.loaderLayoutPayment = loaderLayoutPayment;
    this.shadow = shadow;
    this.webViewPayment = webViewPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPaymentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPaymentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the addView below does that instead, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_payment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPaymentDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.loader_layout_payment;
      LoaderLayout loaderLayoutPayment = rootView.findViewById(id);
      if (loaderLayoutPayment == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.web_view_payment;
      WebView webViewPayment = rootView.findViewById(id);
      if (webViewPayment == null) {
        break missingId;
      }

      // The cast to LinearLayout follows the three successful lookups; a different root type
      // throws ClassCastException here.
      return new BottomSheetPaymentDialogBinding((LinearLayout) rootView, loaderLayoutPayment,
          shadow, webViewPayment);
    }
    // Converts the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
