/*
 * Binds one subscription option row: a LinearLayout root containing an inner container, a radio
 * button and three text fields. Callers reach it through inflate, which inflates the row and
 * passes its root to bind, or through bind on an existing view. bind checks the five children in
 * field order and throws NullPointerException naming the first missing id. A returned binding
 * therefore has every field set, and it cannot be re-pointed because all fields are final.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;

public final class UiSubscriptionOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by id rather than taken from the root, so it is a container inside the root unless
   * the root itself carries this id.
   */
  @NonNull
  public final LinearLayout layoutSubscription;

  @NonNull
  public final RadioButton rgbSubscription;

  @NonNull
  public final TextView txvActualPrice;

  @NonNull
  public final TextView txvPrice;

  @NonNull
  public final TextView txvTitle;

  private UiSubscriptionOptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutSubscription, @NonNull RadioButton rgbSubscription,
      @NonNull TextView txvActualPrice, @NonNull TextView txvPrice, @NonNull TextView txvTitle) {
    this.rootView = rootView;
    this.layoutSubscription = layoutSubscription;
    this.rgbSubscription = rgbSubscription;
    this.txvActualPrice = txvActualPrice;
    this.txvPrice = txvPrice;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiSubscriptionOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiSubscriptionOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only yields LayoutParams here; attaching is a separate step so that bind
    // always receives the inflated root. A null parent with attachToParent true makes addView
    // throw.
    View root = inflater.inflate(R.layout.ui_subscription_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiSubscriptionOptionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so a break leaves it on the missing view. For example, if
    // rgb_subscription is absent, layout_subscription is still found first and the message then
    // names rgb_subscription.
    missingId: {
      id = R.id.layout_subscription;
      LinearLayout layoutSubscription = rootView.findViewById(id);
      if (layoutSubscription == null) {
        break missingId;
      }

      id = R.id.rgb_subscription;
      RadioButton rgbSubscription = rootView.findViewById(id);
      if (rgbSubscription == null) {
        break missingId;
      }

      id = R.id.txv_actual_price;
      TextView txvActualPrice = rootView.findViewById(id);
      if (txvActualPrice == null) {
        break missingId;
      }

      id = R.id.txv_price;
      TextView txvPrice = rootView.findViewById(id);
      if (txvPrice == null) {
        break missingId;
      }

      id = R.id.txv_title;
      TextView txvTitle = rootView.findViewById(id);
      if (txvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row's root is not a LinearLayout.
      return new UiSubscriptionOptionBinding((LinearLayout) rootView, layoutSubscription,
          rgbSubscription, txvActualPrice, txvPrice, txvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
