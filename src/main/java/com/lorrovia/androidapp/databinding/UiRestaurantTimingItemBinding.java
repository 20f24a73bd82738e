/*
 * Binds the ui_restaurant_timing_item layout, a LinearLayout with three TextViews, so callers fill
 * its text through final fields instead of repeated lookups. The inflate pair builds the tree and
 * defers to bind, which is also the entry point for a root inflated elsewhere.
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

public final class UiRestaurantTimingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txvDayName;

  @NonNull
  public final TextView txvFirstTime;

  @NonNull
  public final TextView txvSecondTime;

  private UiRestaurantTimingItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txvDayName, @NonNull TextView txvFirstTime,
      @NonNull TextView txvSecondTime) {
    this.rootView = rootView;
    this.txvDayName = txvDayName;
    this.txvFirstTime = txvFirstTime;
    this.txvSecondTime = txvSecondTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiRestaurantTimingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiRestaurantTimingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only for layout params while attachToRoot is false makes inflate return this
    // layout's root; the explicit addView attaches it afterwards.
    View root = inflater.inflate(R.layout.ui_restaurant_timing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiRestaurantTimingItemBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Lookups run day name, first time, second time; they stop at the first failure, so only one
    // missing id is reported even if several are absent.
    missingId: {
      id = R.id.txv_day_name;
      TextView txvDayName = rootView.findViewById(id);
      if (txvDayName == null) {
        break missingId;
      }

      id = R.id.txv_first_time;
      TextView txvFirstTime = rootView.findViewById(id);
      if (txvFirstTime == null) {
        break missingId;
      }

      id = R.id.txv_second_time;
      TextView txvSecondTime = rootView.findViewById(id);
      if (txvSecondTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check; a layout with another root type throws
      // ClassCastException.
      return new UiRestaurantTimingItemBinding((LinearLayout) rootView, txvDayName, txvFirstTime,
          txvSecondTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
