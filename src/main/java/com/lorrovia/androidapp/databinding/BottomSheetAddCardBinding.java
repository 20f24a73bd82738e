/*
 * Binds the add-card bottom sheet layout, R.layout.bottom_sheet_add_card, to typed fields for a
 * loader, a shadow view and the payment WebView under a LinearLayout root. bind finds the three
 * views by id in that order and throws naming the first absent one, so a returned object holds all
 * three.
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

public final class BottomSheetAddCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoaderLayout loaderLayoutPayment;

  @NonNull
  public final View shadow;

  @NonNull
  public final WebView webViewPayment;

  private BottomSheetAddCardBinding(@NonNull LinearLayout rootView,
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
  public static BottomSheetAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. It receives the root only when
    // attachToParent is true, and must then be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_add_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAddCardBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.loader_layout_payment;
      LoaderLayout loaderLayoutPayment = (LoaderLayout) rootView.findViewById(id);
      if (loaderLayoutPayment == null) {
        break missingId;
      }

      id = R.id.shadow;
      // The shadow is kept as a plain View, so no cast is needed and any view type with this id is
      // accepted.
      View shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.web_view_payment;
      WebView webViewPayment = (WebView) rootView.findViewById(id);
      if (webViewPayment == null) {
        break missingId;
      }

      // Casting the root here means a root that is not a LinearLayout throws ClassCastException
      // only after all three lookups succeed.
      return new BottomSheetAddCardBinding((LinearLayout) rootView, loaderLayoutPayment, shadow,
          webViewPayment);
    }
    // The error names the first absent view, for example one ending in id/web_view_payment when
    // only the WebView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
