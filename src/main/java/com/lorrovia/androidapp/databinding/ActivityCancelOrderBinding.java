/*
 * Binds the cancel-order layout, with a LoaderLayout root that contains a done button, an order
 * image, a reason list and two text views. Both inflate overloads build
 * R.layout.activity_cancel_order and pass the root to bind. bind searches for the children in a
 * fixed order and throws on the first id it cannot find, so the binding it returns has no null
 * fields. The root also fills the loaderLayout field.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.google.android.material.button.MaterialButton;

/**
 * All fields are final and all are checked non-null by bind, so callers can use them without null
 * checks.
 */
public final class ActivityCancelOrderBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final ImageView imgOrder;

  @NonNull
  public final LoaderLayout loaderLayout;

  @NonNull
  public final RecyclerView rcvReason;

  @NonNull
  public final TextView txvOrderDesc;

  @NonNull
  public final TextView txvOrderTitle;

  /**
   * Private; bind is the only caller and has already verified each view.
   */
  private ActivityCancelOrderBinding(@NonNull LoaderLayout rootView,
      @NonNull MaterialButton btnDone, @NonNull ImageView imgOrder,
      @NonNull LoaderLayout loaderLayout, @NonNull RecyclerView rcvReason,
      @NonNull TextView txvOrderDesc, @NonNull TextView txvOrderTitle) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.imgOrder = imgOrder;
    this.loaderLayout = loaderLayout;
    this.rcvReason = rcvReason;
    this.txvOrderDesc = txvOrderDesc;
    this.txvOrderTitle = txvOrderTitle;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root, not parent, reaches bind. The check
    // below attaches it by hand and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cancel_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelOrderBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_done;
      MaterialButton btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.img_order;
      ImageView imgOrder = rootView.findViewById(id);
      if (imgOrder == null) {
        break missingId;
      }

      // The root itself is this field. A root of another class throws ClassCastException here,
      // after btn_done and img_order have already been found.
      LoaderLayout loaderLayout = (LoaderLayout) rootView;

      id = R.id.rcv_reason;
      RecyclerView rcvReason = rootView.findViewById(id);
      if (rcvReason == null) {
        break missingId;
      }

      id = R.id.txv_order_desc;
      TextView txvOrderDesc = rootView.findViewById(id);
      if (txvOrderDesc == null) {
        break missingId;
      }

      id = R.id.txv_order_title;
      TextView txvOrderTitle = rootView.findViewById(id);
      if (txvOrderTitle == null) {
        break missingId;
      }

      // The root is cast again for the private field, giving the object already stored in
      // loaderLayout.
      return new ActivityCancelOrderBinding((LoaderLayout) rootView, btnDone, imgOrder,
          loaderLayout, rcvReason, txvOrderDesc, txvOrderTitle);
    }
    // Only the break path reaches this line. The resource name turns the integer id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
