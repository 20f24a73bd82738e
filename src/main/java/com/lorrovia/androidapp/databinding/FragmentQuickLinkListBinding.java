/*
 * Binds the fragment_quick_link_list layout, whose root is itself a LoaderLayout. bind needs no
 * lookup for loaderQuickList: it reuses the root view, so loaderQuickList and getRoot() return the
 * same object. Only rcv_rest_list and txv_submit are searched for, in that order. The first
 * missing one is reported by ID in a NullPointerException.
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

public final class FragmentQuickLinkListBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  /**
   * Holds the same object as rootView, set in bind from the root without a search.
   */
  @NonNull
  public final LoaderLayout loaderQuickList;

  @NonNull
  public final RecyclerView rcvRestList;

  @NonNull
  public final TextView txvSubmit;

  private FragmentQuickLinkListBinding(@NonNull LoaderLayout rootView,
      @NonNull LoaderLayout loaderQuickList, @NonNull RecyclerView rcvRestList,
      @NonNull TextView txvSubmit) {
    this.rootView = rootView;
    this.loaderQuickList = loaderQuickList;
    this.rcvRestList = rcvRestList;
    this.txvSubmit = txvSubmit;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickLinkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickLinkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_quick_link_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickLinkListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken straight from rootView, so it can never be missing. This cast throws
      // ClassCastException if the root isn't a LoaderLayout.
      LoaderLayout loaderQuickList = (LoaderLayout) rootView;

      // id is first assigned here, so the throw below can only name rcv_rest_list or txv_submit.
      id = R.id.rcv_rest_list;
      RecyclerView rcvRestList = rootView.findViewById(id);
      if (rcvRestList == null) {
        break missingId;
      }

      id = R.id.txv_submit;
      TextView txvSubmit = rootView.findViewById(id);
      if (txvSubmit == null) {
        break missingId;
      }

      return new FragmentQuickLinkListBinding((LoaderLayout) rootView, loaderQuickList, rcvRestList,
          txvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
