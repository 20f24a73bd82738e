/*
 * Binds the ui_bottom_sheet_customize layout, a LoaderLayout root with four LinearLayouts, to
 * typed fields. Both inflate overloads end in bind, which looks up the four children in a fixed
 * order and throws, naming the first one not found. The llBottomSheetCharity field is the root
 * itself, so it and getRoot() refer to the same LoaderLayout.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;

public final class UiBottomSheetCustomizeBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final LinearLayout layoutCustomize;

  @NonNull
  public final LinearLayout layoutCustomizeDelivery;

  @NonNull
  public final LinearLayout layoutCustomizeDineIn;

  @NonNull
  public final LinearLayout layoutCustomizeGrocery;

  /**
   * Set from the root in bind, not from a child lookup.
   */
  @NonNull
  public final LoaderLayout llBottomSheetCharity;

  private UiBottomSheetCustomizeBinding(@NonNull LoaderLayout rootView,
      @NonNull LinearLayout layoutCustomize, @NonNull LinearLayout layoutCustomizeDelivery,
      @NonNull LinearLayout layoutCustomizeDineIn, @NonNull LinearLayout layoutCustomizeGrocery,
      @NonNull LoaderLayout llBottomSheetCharity) {
    this.rootView = rootView;
    this.layoutCustomize = layoutCustomize;
    this.layoutCustomizeDelivery = layoutCustomizeDelivery;
    this.layoutCustomizeDineIn = layoutCustomizeDineIn;
    this.layoutCustomizeGrocery = layoutCustomizeGrocery;
    this.llBottomSheetCharity = llBottomSheetCharity;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiBottomSheetCustomizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiBottomSheetCustomizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater take layout params from it. The addView
    // below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ui_bottom_sheet_customize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiBottomSheetCustomizeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Any break leaves id at the lookup that failed. For example, a layout without
    // layout_customize_dine_in passes the first two checks and reports that name.
    missingId: {
      id = R.id.layout_customize;
      LinearLayout layoutCustomize = rootView.findViewById(id);
      if (layoutCustomize == null) {
        break missingId;
      }

      id = R.id.layout_customize_delivery;
      LinearLayout layoutCustomizeDelivery = rootView.findViewById(id);
      if (layoutCustomizeDelivery == null) {
        break missingId;
      }

      id = R.id.layout_customize_dine_in;
      LinearLayout layoutCustomizeDineIn = rootView.findViewById(id);
      if (layoutCustomizeDineIn == null) {
        break missingId;
      }

      id = R.id.layout_customize_grocery;
      LinearLayout layoutCustomizeGrocery = rootView.findViewById(id);
      if (layoutCustomizeGrocery == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LoaderLayout. Otherwise ClassCastException is
      // thrown here, after all four lookups have already passed.
      LoaderLayout llBottomSheetCharity = (LoaderLayout) rootView;

      return new UiBottomSheetCustomizeBinding((LoaderLayout) rootView, layoutCustomize,
          layoutCustomizeDelivery, layoutCustomizeDineIn, layoutCustomizeGrocery,
          llBottomSheetCharity);
    }
    // getResourceName converts the integer id into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
