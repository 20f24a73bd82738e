/*
 * Binds the fragment_top_up layout. Its shape matches the paid screen's binding: a FrameLayout
 * root with a LoaderLayout loader_layout and a RecyclerView rcv_code_order, but it inflates a
 * different layout resource. inflate builds the tree and defers to bind, which checks both
 * children in that order. A missing child causes a NullPointerException naming the first missing
 * ID.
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

public final class FragmentTopUpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoaderLayout loaderLayout;

  @NonNull
  public final RecyclerView rcvCodeOrder;

  private FragmentTopUpBinding(@NonNull FrameLayout rootView, @NonNull LoaderLayout loaderLayout,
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
  public static FragmentTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the returned view is the new root, not parent. The parent argument
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_top_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopUpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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

      // Both children were non-null by this point, so every public field is set; the root cast
      // must still hold for this layout.
      return new FragmentTopUpBinding((FrameLayout) rootView, loaderLayout, rcvCodeOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
