/*
 * Binds the ui_gift_card_amount layout, a RelativeLayout root with a LinearLayout and a TextView
 * inside. bind resolves layout_text and then txv_title, and either returns a binding whose fields
 * are all non-null or throws a NullPointerException naming the first id it did not find.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;

public final class UiGiftCardAmountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutText;

  @NonNull
  public final TextView txvTitle;

  private UiGiftCardAmountBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutText, @NonNull TextView txvTitle) {
    this.rootView = rootView;
    this.layoutText = layoutText;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiGiftCardAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent but never attached by the inflater. addView does the
   * attaching when attachToParent is true, so parent must then be non-null.
   */
  @NonNull
  public static UiGiftCardAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_gift_card_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiGiftCardAmountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_text;
      LinearLayout layoutText = rootView.findViewById(id);
      if (layoutText == null) {
        break missingId;
      }

      id = R.id.txv_title;
      TextView txvTitle = rootView.findViewById(id);
      if (txvTitle == null) {
        break missingId;
      }

      // Requires the layout's top element to be a RelativeLayout; otherwise this cast throws even
      // after both lookups have succeeded.
      return new UiGiftCardAmountBinding((RelativeLayout) rootView, layoutText, txvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
