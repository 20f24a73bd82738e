/*
 * Binds the fragment_paid layout, which needs a FrameLayout root holding a LoaderLayout with ID
 * loader_layout and a RecyclerView with ID rcv_code_order. inflate creates the view tree and
 * passes it to bind. bind checks both children in that order and builds the holder. If one is
 * missing, it throws a NullPointerException naming the first missing ID.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;

public final class FragmentPaidBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoaderLayout loaderLayout;

  @NonNull
  public final RecyclerView rcvCodeOrder;

  private FragmentPaidBinding(@NonNull FrameLayout rootView, @NonNull LoaderLayout loaderLayout,
      @NonNull RecyclerView rcvCodeOrder) {
    this.rootView = rootView;
    this.loaderLayout = loaderLayout;
    this.rcvCodeOrder = rcvCodeOrder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the new root rather than
    // parent. The root is added to parent by hand only when asked.
    View root = inflater.inflate(R.layout.fragment_paid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaidBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // loader_layout is checked first, so if both views are missing the message names
    // loader_layout.
    missingId: {
      id = R.id.loader_layout;
      LoaderLayout loaderLayout = rootView.findViewById(id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = R.id.rcv_code_order;
      RecyclerView rcvCodeOrder = rootView.findViewById(id);
      if (rcvCodeOrder == null) {
        break missingId;
      }

      return new FragmentPaidBinding((FrameLayout) rootView, loaderLayout, rcvCodeOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
