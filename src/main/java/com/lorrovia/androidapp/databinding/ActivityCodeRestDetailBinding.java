/*
 * Exposes the views of the code restaurant detail layout, with its app bar, collapsing toolbar,
 * tab strip and content frame, as final fields of one binding object. inflate turns the layout
 * into a view tree and hands its root to bind; bind resolves each child by id and throws, naming
 * the id, as soon as one is absent. Only a LoaderLayout root is accepted, and it doubles as
 * ldlCodeResDetail.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityCodeRestDetailBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final FrameLayout layoutRestaurantDetailContent;

  /**
   * Same object as rootView; bind takes it by casting the root, not through an id lookup.
   */
  @NonNull
  public final LoaderLayout ldlCodeResDetail;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TabLayout tabLayoutCodeDetail;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only reached from bind, which passes the root twice, once as rootView and once as
   * ldlCodeResDetail.
   */
  private ActivityCodeRestDetailBinding(@NonNull LoaderLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ImageView imgBack, @NonNull FrameLayout layoutRestaurantDetailContent,
      @NonNull LoaderLayout ldlCodeResDetail, @NonNull CoordinatorLayout mainContent,
      @NonNull TabLayout tabLayoutCodeDetail, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.imgBack = imgBack;
    this.layoutRestaurantDetailContent = layoutRestaurantDetailContent;
    this.ldlCodeResDetail = ldlCodeResDetail;
    this.mainContent = mainContent;
    this.tabLayoutCodeDetail = tabLayoutCodeDetail;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodeRestDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a tree with no parent; the root is not attached to any hierarchy when this returns.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeRestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params here; attaching is done separately so the inflater
    // returns the layout's own root, not the parent, and bind receives that root.
    View root = inflater.inflate(R.layout.activity_code_rest_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are resolved in a fixed order and the first null stops the search; a view of the wrong
   * class under a known id fails with ClassCastException instead.
   */
  @NonNull
  public static ActivityCodeRestDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layout_restaurant_detail_content;
      FrameLayout layoutRestaurantDetailContent = rootView.findViewById(id);
      if (layoutRestaurantDetailContent == null) {
        break missingId;
      }

      // The root cast comes after four lookups, so with a non-LoaderLayout root a missing appbar,
      // collapsing_toolbar, img_back or layout_restaurant_detail_content is reported as a missing
      // id, and otherwise the failure is a ClassCastException here.
      LoaderLayout ldlCodeResDetail = (LoaderLayout) rootView;

      id = R.id.main_content;
      CoordinatorLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.tab_layout_code_detail;
      TabLayout tabLayoutCodeDetail = rootView.findViewById(id);
      if (tabLayoutCodeDetail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityCodeRestDetailBinding((LoaderLayout) rootView, appbar, collapsingToolbar,
          imgBack, layoutRestaurantDetailContent, ldlCodeResDetail, mainContent, tabLayoutCodeDetail,
          toolbar);
    }
    // Example: if tab_layout_code_detail is missing, id still holds R.id.tab_layout_code_detail
    // from the failed lookup, and its full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
