/*
 * Holds typed references to the views of the activity_code_order_history layout, whose root is a
 * LoaderLayout. inflate creates the tree and hands it to bind. bind takes the root as the loader,
 * looks up the remaining three views by id in order, and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityCodeOrderHistoryBinding implements ViewBinding {
  /**
   * Same object as ldlCodeOrderHistory, since bind passes the root for both constructor arguments.
   */
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final LoaderLayout ldlCodeOrderHistory;

  @NonNull
  public final RecyclerView rcvCodeOrder;

  @NonNull
  public final TabLayout tabLayoutOrderHistory;

  @NonNull
  public final ViewPager viewpager;

  private ActivityCodeOrderHistoryBinding(@NonNull LoaderLayout rootView,
      @NonNull LoaderLayout ldlCodeOrderHistory, @NonNull RecyclerView rcvCodeOrder,
      @NonNull TabLayout tabLayoutOrderHistory, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.ldlCodeOrderHistory = ldlCodeOrderHistory;
    this.rcvCodeOrder = rcvCodeOrder;
    this.tabLayoutOrderHistory = tabLayoutOrderHistory;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodeOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root; a non-null parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_code_order_history, parent, false);
    // Precondition: true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodeOrderHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by cast rather than by id, so it needs no null check, but a root of
      // another type throws ClassCastException. id is not assigned yet, which is fine because no
      // break can happen before the next assignment.
      LoaderLayout ldlCodeOrderHistory = (LoaderLayout) rootView;

      id = R.id.rcv_code_order;
      RecyclerView rcvCodeOrder = rootView.findViewById(id);
      if (rcvCodeOrder == null) {
        break missingId;
      }

      id = R.id.tab_layout_order_history;
      TabLayout tabLayoutOrderHistory = rootView.findViewById(id);
      if (tabLayoutOrderHistory == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityCodeOrderHistoryBinding((LoaderLayout) rootView, ldlCodeOrderHistory,
          rcvCodeOrder, tabLayoutOrderHistory, viewpager);
    }
    // Reports only the first missing id in lookup order, by its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
