/*
 * Binds the ui_bottom_sheet_select_color layout, a LoaderLayout root holding a RecyclerView and a
 * TextView, to typed fields. inflate creates the tree and bind resolves the two children, throwing
 * with the id of the first one missing. llBottomSheetCharity is the root itself.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;

public final class UiBottomSheetSelectColorBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final LoaderLayout llBottomSheetCharity;

  @NonNull
  public final RecyclerView rcvColor;

  @NonNull
  public final TextView txvSubmit;

  private UiBottomSheetSelectColorBinding(@NonNull LoaderLayout rootView,
      @NonNull LoaderLayout llBottomSheetCharity, @NonNull RecyclerView rcvColor,
      @NonNull TextView txvSubmit) {
    this.rootView = rootView;
    this.llBottomSheetCharity = llBottomSheetCharity;
    this.rcvColor = rcvColor;
    this.txvSubmit = txvSubmit;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiBottomSheetSelectColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no container layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiBottomSheetSelectColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_bottom_sheet_select_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiBottomSheetSelectColorBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // This cast runs before any id is set, so a root that is not a LoaderLayout throws
      // ClassCastException rather than the missing-view error. Both later breaks assign id first,
      // which is what lets the message below use it and name the right view.
      LoaderLayout llBottomSheetCharity = (LoaderLayout) rootView;

      id = R.id.rcv_color;
      RecyclerView rcvColor = rootView.findViewById(id);
      if (rcvColor == null) {
        break missingId;
      }

      id = R.id.txv_submit;
      TextView txvSubmit = rootView.findViewById(id);
      if (txvSubmit == null) {
        break missingId;
      }

      // rootView and llBottomSheetCharity are the same object, passed twice.
      return new UiBottomSheetSelectColorBinding((LoaderLayout) rootView, llBottomSheetCharity,
          rcvColor, txvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
