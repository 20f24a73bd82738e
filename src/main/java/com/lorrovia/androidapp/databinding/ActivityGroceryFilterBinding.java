/*
 * Binds the activity_grocery_filter layout. inflate inflates it and calls bind, which finds the
 * expandable filter list, the sort and submit rows, and two text views by id. bind fails with the
 * name of the first of these that is absent. The root must be a LoaderLayout; it is both the
 * binding's root and filterLoaderLayout.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;

public final class ActivityGroceryFilterBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final ExpandableListView expFilter;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LoaderLayout filterLoaderLayout;

  @NonNull
  public final LinearLayout layoutSort;

  @NonNull
  public final LinearLayout layoutSubmit;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvReset;

  private ActivityGroceryFilterBinding(@NonNull LoaderLayout rootView,
      @NonNull ExpandableListView expFilter, @NonNull LoaderLayout filterLoaderLayout,
      @NonNull LinearLayout layoutSort, @NonNull LinearLayout layoutSubmit,
      @NonNull TextView tvFilter, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.expFilter = expFilter;
    this.filterLoaderLayout = filterLoaderLayout;
    this.layoutSort = layoutSort;
    this.layoutSubmit = layoutSubmit;
    this.tvFilter = tvFilter;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroceryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false and adds the root itself, so bind always gets the layout's
   * root. parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ActivityGroceryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_grocery_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroceryFilterBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Checks run exp_filter, layout_sort, layout_submit, tv_filter, tv_reset. id keeps the last
    // one tried, so with both tv_filter and tv_reset missing, the message names tv_filter.
    missingId: {
      id = R.id.exp_filter;
      ExpandableListView expFilter = rootView.findViewById(id);
      if (expFilter == null) {
        break missingId;
      }

      // The cast leaves id untouched. A root of any other type throws ClassCastException here
      // rather than reaching the missing-view message.
      LoaderLayout filterLoaderLayout = (LoaderLayout) rootView;

      id = R.id.layout_sort;
      LinearLayout layoutSort = rootView.findViewById(id);
      if (layoutSort == null) {
        break missingId;
      }

      id = R.id.layout_submit;
      LinearLayout layoutSubmit = rootView.findViewById(id);
      if (layoutSubmit == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = rootView.findViewById(id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      return new ActivityGroceryFilterBinding((LoaderLayout) rootView, expFilter,
          filterLoaderLayout, layoutSort, layoutSubmit, tvFilter, tvReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
