/*
 * Binds fragment_codes_quick_link, whose root is itself a LoaderLayout. bind reuses the root as
 * loaderQuickList instead of looking it up, then requires a RecyclerView and a TextView beneath it
 * before building the object.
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

public final class FragmentCodesQuickLinkBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  /**
   * Refers to the same view object as rootView, since bind takes both from the root.
   */
  @NonNull
  public final LoaderLayout loaderQuickList;

  @NonNull
  public final RecyclerView rcvRestList;

  @NonNull
  public final TextView txvSubmit;

  private FragmentCodesQuickLinkBinding(@NonNull LoaderLayout rootView,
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
  public static FragmentCodesQuickLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCodesQuickLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_codes_quick_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCodesQuickLinkBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    LoaderLayout loaderQuickList = (LoaderLayout) rootView;
    // The root was cast before any lookup, so a root that is not a LoaderLayout fails with
    // ClassCastException before a missing child could be reported.
    int id;
    missingId: {
      id = R.id.rcv_rest_list;
      RecyclerView rcvRestList = rootView.findViewById(id);
      if (rcvRestList == null) {
        break missingId;
      }

      // Only reached once rcv_rest_list is found; with both children missing, the message names
      // rcv_rest_list.
      id = R.id.txv_submit;
      TextView txvSubmit = rootView.findViewById(id);
      if (txvSubmit == null) {
        break missingId;
      }

      // Casting rootView again yields the same object as loaderQuickList, which is why getRoot and
      // that field return one view.
      return new FragmentCodesQuickLinkBinding((LoaderLayout) rootView, loaderQuickList, rcvRestList,
          txvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
