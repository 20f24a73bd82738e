/*
 * Wraps the ui_easy_meals_header layout, whose root is a LinearLayout, and keeps direct references
 * to fifteen of its descendant views so callers can reach them as fields. Both inflate overloads
 * end in bind, which looks up each child by its R.id in a fixed order, stops at the first one that
 * is absent and reports it by resource name in a NullPointerException. The constructor is private
 * and is called only from bind after every lookup has succeeded, so each field of a returned
 * binding points at a view that was found.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;

public final class UiEasyMealsHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to LinearLayout before it is stored here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBreakfast;

  @NonNull
  public final RelativeLayout layoutCircle;

  @NonNull
  public final LinearLayout layoutDinner;

  @NonNull
  public final LinearLayout layoutLunch;

  @NonNull
  public final LinearLayout layoutTimer;

  @NonNull
  public final ProgressBar progressBarCircle;

  @NonNull
  public final TextView txvBannerCloseText;

  @NonNull
  public final TextView txvBannerDeliveryText;

  @NonNull
  public final TextView txvBannerText;

  @NonNull
  public final TextView txvBreakFast;

  @NonNull
  public final TextView txvDeliveryTime;

  @NonNull
  public final TextView txvDinner;

  @NonNull
  public final TextView txvLunch;

  @NonNull
  public final TextView txvTime;

  @NonNull
  public final TextView txvTimeText;

  /**
   * Stores the references as given; all null checks happen in bind, which is the only caller.
   */
  private UiEasyMealsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBreakfast, @NonNull RelativeLayout layoutCircle,
      @NonNull LinearLayout layoutDinner, @NonNull LinearLayout layoutLunch,
      @NonNull LinearLayout layoutTimer, @NonNull ProgressBar progressBarCircle,
      @NonNull TextView txvBannerCloseText, @NonNull TextView txvBannerDeliveryText,
      @NonNull TextView txvBannerText, @NonNull TextView txvBreakFast,
      @NonNull TextView txvDeliveryTime, @NonNull TextView txvDinner, @NonNull TextView txvLunch,
      @NonNull TextView txvTime, @NonNull TextView txvTimeText) {
    this.rootView = rootView;
    this.layoutBreakfast = layoutBreakfast;
    this.layoutCircle = layoutCircle;
    this.layoutDinner = layoutDinner;
    this.layoutLunch = layoutLunch;
    this.layoutTimer = layoutTimer;
    this.progressBarCircle = progressBarCircle;
    this.txvBannerCloseText = txvBannerCloseText;
    this.txvBannerDeliveryText = txvBannerDeliveryText;
    this.txvBannerText = txvBannerText;
    this.txvBreakFast = txvBreakFast;
    this.txvDeliveryTime = txvDeliveryTime;
    this.txvDinner = txvDinner;
    this.txvLunch = txvLunch;
    this.txvTime = txvTime;
    this.txvTimeText = txvTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes from the XML have no container to
   * be resolved against, and the view stays detached until the caller adds it.
   */
  @NonNull
  public static UiEasyMealsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build matching layout parameters, because the inflater is always
   * told not to attach. When attachToParent is true, this method adds the root itself with
   * addView, which requires parent to be non-null.
   */
  @NonNull
  public static UiEasyMealsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_easy_meals_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout that lacks a required id throws here even though
    // the root may already sit inside parent.
    return bind(root);
  }

  @NonNull
  public static UiEasyMealsHeaderBinding bind(@NonNull View rootView) {
    // Each step writes the id before its lookup, so after a break this still holds the id that was
    // not found.
    int id;
    // Labeled block: any failed lookup jumps past the return to the error path below. The checks
    // run in the order written, so only the first missing view is reported. For example, if
    // layout_breakfast through txv_delivery_time exist but txv_dinner does not, the block exits
    // with id equal to R.id.txv_dinner.
    missingId: {
      id = R.id.layout_breakfast;
      LinearLayout layoutBreakfast = rootView.findViewById(id);
      if (layoutBreakfast == null) {
        break missingId;
      }

      id = R.id.layout_circle;
      RelativeLayout layoutCircle = rootView.findViewById(id);
      if (layoutCircle == null) {
        break missingId;
      }

      id = R.id.layout_dinner;
      LinearLayout layoutDinner = rootView.findViewById(id);
      if (layoutDinner == null) {
        break missingId;
      }

      id = R.id.layout_lunch;
      LinearLayout layoutLunch = rootView.findViewById(id);
      if (layoutLunch == null) {
        break missingId;
      }

      id = R.id.layout_timer;
      LinearLayout layoutTimer = rootView.findViewById(id);
      if (layoutTimer == null) {
        break missingId;
      }

      id = R.id.progress_bar_circle;
      ProgressBar progressBarCircle = rootView.findViewById(id);
      if (progressBarCircle == null) {
        break missingId;
      }

      id = R.id.txv_banner_close_text;
      TextView txvBannerCloseText = rootView.findViewById(id);
      if (txvBannerCloseText == null) {
        break missingId;
      }

      id = R.id.txv_banner_delivery_text;
      TextView txvBannerDeliveryText = rootView.findViewById(id);
      if (txvBannerDeliveryText == null) {
        break missingId;
      }

      id = R.id.txv_banner_text;
      TextView txvBannerText = rootView.findViewById(id);
      if (txvBannerText == null) {
        break missingId;
      }

      id = R.id.txv_break_fast;
      TextView txvBreakFast = rootView.findViewById(id);
      if (txvBreakFast == null) {
        break missingId;
      }

      id = R.id.txv_delivery_time;
      TextView txvDeliveryTime = rootView.findViewById(id);
      if (txvDeliveryTime == null) {
        break missingId;
      }

      id = R.id.txv_dinner;
      TextView txvDinner = rootView.findViewById(id);
      if (txvDinner == null) {
        break missingId;
      }

      id = R.id.txv_lunch;
      TextView txvLunch = rootView.findViewById(id);
      if (txvLunch == null) {
        break missingId;
      }

      id = R.id.txv_time;
      TextView txvTime = rootView.findViewById(id);
      if (txvTime == null) {
        break missingId;
      }

      id = R.id.txv_time_text;
      TextView txvTimeText = rootView.findViewById(id);
      if (txvTimeText == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here, even after all
      // fifteen lookups have passed.
      return new UiEasyMealsHeaderBinding((LinearLayout) rootView, layoutBreakfast, layoutCircle,
          layoutDinner, layoutLunch, layoutTimer, progressBarCircle, txvBannerCloseText,
          txvBannerDeliveryText, txvBannerText, txvBreakFast, txvDeliveryTime, txvDinner, txvLunch,
          txvTime, txvTimeText);
    }
    // getResourceName yields the full package:id/entry form, so the txv_dinner case above gives a
    // message ending in id/txv_dinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
