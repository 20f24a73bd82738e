/*
 * Binds the fragment_rest_list_fragment layout to a FrameLayout root with two required children:
 * the LoaderLayout ll_search and the RecyclerView rcv_rest_list. inflate builds the tree and
 * defers to bind, which finds the children in that order. bind either returns a holder with every
 * field set or throws a NullPointerException naming the first missing ID.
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

public final class FragmentRestListFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoaderLayout llSearch;

  @NonNull
  public final RecyclerView rcvRestList;

  private FragmentRestListFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LoaderLayout llSearch, @NonNull RecyclerView rcvRestList) {
    this.rootView = rootView;
    this.llSearch = llSearch;
    this.rcvRestList = rcvRestList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params, which suits callers that place
    // the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rest_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestListFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ll_search;
      LoaderLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rcv_rest_list;
      RecyclerView rcvRestList = rootView.findViewById(id);
      if (rcvRestList == null) {
        break missingId;
      }

      // rootView must be a FrameLayout. The lookups above only check children, so a wrong root
      // type surfaces here as a ClassCastException.
      return new FragmentRestListFragmentBinding((FrameLayout) rootView, llSearch, rcvRestList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
