/*
 * Binds the ui_gift_card_category_list layout, a LinearLayout root containing a RecyclerView and a
 * TextView. Inflation flows into bind, which looks up rcv_photos and then txv_title and throws a
 * NullPointerException with the resource name of whichever is missing first. The binding only
 * stores the RecyclerView; nothing here sets its adapter or layout manager.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;

public final class UiGiftCardCategoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvPhotos;

  @NonNull
  public final TextView txvTitle;

  private UiGiftCardCategoryListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvPhotos, @NonNull TextView txvTitle) {
    this.rootView = rootView;
    this.rcvPhotos = rcvPhotos;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiGiftCardCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added with addView after inflation, so parent must be
   * non-null in that case.
   */
  @NonNull
  public static UiGiftCardCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_gift_card_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiGiftCardCategoryListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Declared as RecyclerView, so the view under rcv_photos must be of that class for the
      // implicit cast to succeed.
      id = R.id.rcv_photos;
      RecyclerView rcvPhotos = rootView.findViewById(id);
      if (rcvPhotos == null) {
        break missingId;
      }

      id = R.id.txv_title;
      TextView txvTitle = rootView.findViewById(id);
      if (txvTitle == null) {
        break missingId;
      }

      return new UiGiftCardCategoryListBinding((LinearLayout) rootView, rcvPhotos, txvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
