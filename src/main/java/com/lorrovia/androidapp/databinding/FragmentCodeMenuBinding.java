/*
 * Binds the fragment_code_menu layout, whose root must be a FrameLayout, to three required
 * children: a LoaderLayout, a RecyclerView and a NestedScrollView. Either inflate method creates
 * the layout and calls bind. bind looks up the children in field order and throws a
 * NullPointerException naming the first missing ID, so a returned binding never holds a null
 * field.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;

public final class FragmentCodeMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoaderLayout llCodeMenu;

  @NonNull
  public final RecyclerView rcvResPhoto;

  @NonNull
  public final NestedScrollView scrollView;

  private FragmentCodeMenuBinding(@NonNull FrameLayout rootView, @NonNull LoaderLayout llCodeMenu,
      @NonNull RecyclerView rcvResPhoto, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.llCodeMenu = llCodeMenu;
    this.rcvResPhoto = rcvResPhoto;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCodeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCodeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params; attaching happens separately below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_code_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCodeMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike in the checkout binding, the LoaderLayout here is a child found by ID, not the
      // root, so getRoot and llCodeMenu return different objects.
      LoaderLayout llCodeMenu = rootView.findViewById(R.id.ll_code_menu);
      if (llCodeMenu == null) {
        id = R.id.ll_code_menu;
        break missingId;
      }

      RecyclerView rcvResPhoto = rootView.findViewById(R.id.rcv_res_photo);
      if (rcvResPhoto == null) {
        id = R.id.rcv_res_photo;
        break missingId;
      }

      NestedScrollView scrollView = rootView.findViewById(R.id.scroll_view);
      if (scrollView == null) {
        id = R.id.scroll_view;
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException, and only after
      // all three lookups have passed.
      return new FragmentCodeMenuBinding((FrameLayout) rootView, llCodeMenu, rcvResPhoto,
          scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
