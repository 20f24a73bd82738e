/*
 * Binds the filter_row layout: a LinearLayout root holding a RecyclerView and a header text view,
 * both required. The inflate methods build the layout and call bind. bind searches for the two
 * children in order and throws a NullPointerException naming the first missing ID.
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

public final class FilterRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvFilter;

  @NonNull
  public final TextView tvHeader;

  private FilterRowBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcvFilter,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.rcvFilter = rcvFilter;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params. The explicit addView
    // below does the attaching, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.filter_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The RecyclerView is returned as found. No adapter or layout manager is set here, so the
      // caller must configure it.
      RecyclerView rcvFilter = rootView.findViewById(R.id.rcv_filter);
      if (rcvFilter == null) {
        id = R.id.rcv_filter;
        break missingId;
      }

      TextView tvHeader = rootView.findViewById(R.id.tv_header);
      if (tvHeader == null) {
        id = R.id.tv_header;
        break missingId;
      }

      return new FilterRowBinding((LinearLayout) rootView, rcvFilter, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
