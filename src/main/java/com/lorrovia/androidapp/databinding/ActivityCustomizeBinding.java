/*
 * Binds the customize screen layout: a LoaderLayout root, two RecyclerViews and three TextViews.
 * inflate inflates the layout and hands the root to bind. bind casts the root, looks up the five
 * children by ID in order, and throws naming the first that is missing; otherwise it returns an
 * instance whose fields are all non-null.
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

public final class ActivityCustomizeBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final LoaderLayout loaderCustomize;

  @NonNull
  public final RecyclerView rcvCategoryIcons;

  @NonNull
  public final RecyclerView rcvCategoryIconsFixed;

  @NonNull
  public final TextView txvError;

  @NonNull
  public final TextView txvSubmit;

  @NonNull
  public final TextView txvTitle;

  /**
   * Only bind calls this; loaderCustomize and rootView receive the same root object.
   */
  private ActivityCustomizeBinding(@NonNull LoaderLayout rootView,
      @NonNull LoaderLayout loaderCustomize, @NonNull RecyclerView rcvCategoryIcons,
      @NonNull RecyclerView rcvCategoryIconsFixed, @NonNull TextView txvError,
      @NonNull TextView txvSubmit, @NonNull TextView txvTitle) {
    this.rootView = rootView;
    this.loaderCustomize = loaderCustomize;
    this.rcvCategoryIcons = rcvCategoryIcons;
    this.rcvCategoryIconsFixed = rcvCategoryIconsFixed;
    this.txvError = txvError;
    this.txvSubmit = txvSubmit;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept out of inflate, so the returned view is the layout's root and not the
    // parent; attaching is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_customize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomizeBinding bind(@NonNull View rootView) {
    // Cast before the labelled block, so a wrong root type fails with ClassCastException before
    // any ID is looked up.
    LoaderLayout loaderCustomize = (LoaderLayout) rootView;

    int id;
    // Each break skips the return and lands at the throw, with id set to the ID that was not
    // found.
    missingId: {
      id = R.id.rcv_category_icons;
      RecyclerView rcvCategoryIcons = rootView.findViewById(id);
      if (rcvCategoryIcons == null) {
        break missingId;
      }

      id = R.id.rcv_category_icons_fixed;
      RecyclerView rcvCategoryIconsFixed = rootView.findViewById(id);
      if (rcvCategoryIconsFixed == null) {
        break missingId;
      }

      id = R.id.txv_error;
      TextView txvError = rootView.findViewById(id);
      if (txvError == null) {
        break missingId;
      }

      id = R.id.txv_submit;
      TextView txvSubmit = rootView.findViewById(id);
      if (txvSubmit == null) {
        break missingId;
      }

      id = R.id.txv_title;
      TextView txvTitle = rootView.findViewById(id);
      if (txvTitle == null) {
        break missingId;
      }

      return new ActivityCustomizeBinding((LoaderLayout) rootView, loaderCustomize,
          rcvCategoryIcons, rcvCategoryIconsFixed, txvError, txvSubmit, txvTitle);
    }
    // Gives the full resource name, such as com.lorrovia.androidapp:id/txv_title when only the
    // title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
