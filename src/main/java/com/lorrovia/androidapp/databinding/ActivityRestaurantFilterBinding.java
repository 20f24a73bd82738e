/*
 * Binds the restaurant filter screen, whose root is a LoaderLayout holding an expandable filter
 * list, sort containers, a sort RecyclerView and two text views. The inflate methods build the
 * tree and hand its root to bind. bind resolves each required child by ID and constructs the
 * binding, or throws naming the first missing ID. The root is reused as filterLoaderLayout, so
 * that field and getRoot() refer to the same view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;

public final class ActivityRestaurantFilterBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final ExpandableListView expFilter;

  /**
   * Not an ID lookup: bind casts the root into this field, so it aliases rootView.
   */
  @NonNull
  public final LoaderLayout filterLoaderLayout;

  @NonNull
  public final LinearLayout layoutSort;

  @NonNull
  public final LinearLayout layoutSubmit;

  @NonNull
  public final RecyclerView rcvSortBy;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvReset;

  private ActivityRestaurantFilterBinding(@NonNull LoaderLayout rootView,
      @NonNull ExpandableListView expFilter, @NonNull LoaderLayout filterLoaderLayout,
      @NonNull LinearLayout layoutSort, @NonNull LinearLayout layoutSubmit,
      @NonNull RecyclerView rcvSortBy, @NonNull TextView tvFilter, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.expFilter = expFilter;
    this.filterLoaderLayout = filterLoaderLayout;
    this.layoutSort = layoutSort;
    this.layoutSubmit = layoutSubmit;
    this.rcvSortBy = rcvSortBy;
    this.tvFilter = tvFilter;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRestaurantFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRestaurantFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root rather than the parent. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_restaurant_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestaurantFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported after the block.
    int id;
    // The lookups run in a fixed order, and a break leaves id at the one that failed. For example,
    // if exp_filter is found but layout_sort is missing, the thrown message names layout_sort and
    // the remaining lookups are skipped.
    missingId: {
      id = R.id.exp_filter;
      ExpandableListView expFilter = rootView.findViewById(id);
      if (expFilter == null) {
        break missingId;
      }

      // This cast runs after exp_filter is found, so a root that is not a LoaderLayout throws
      // ClassCastException instead of the missing-view message.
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

      id = R.id.rcv_sort_by;
      RecyclerView rcvSortBy = rootView.findViewById(id);
      if (rcvSortBy == null) {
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

      // The constructor receives the root twice, once as rootView and once as filterLoaderLayout.
      return new ActivityRestaurantFilterBinding((LoaderLayout) rootView, expFilter,
          filterLoaderLayout, layoutSort, layoutSubmit, rcvSortBy, tvFilter, tvReset);
    }
    // The resource name of the failed ID is used so the error identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
