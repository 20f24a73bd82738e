/*
 * Binds the code restaurant list screen: a title bar with back and search icons, a search toolbar
 * around a ClearableAutoCompleteTextView, and two RecyclerViews, all under a LoaderLayout root.
 * inflate creates the tree and forwards its root to bind, which fetches every child by id, checks
 * each for null in declaration order and throws with the missing id's name at the first gap. Two
 * LoaderLayout fields exist: one is the root itself, the other a nested view found by id.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.ui.codes.codessearch.ClearableAutoCompleteTextView;

public final class ActivityCodeRestaurantBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final LinearLayout layoutTitle;

  /**
   * Alias of rootView obtained by casting the root, unlike loaderRestList below, which is looked
   * up under R.id.loader_rest_list.
   */
  @NonNull
  public final LoaderLayout ldlCodeRestaurant;

  @NonNull
  public final LoaderLayout loaderRestList;

  @NonNull
  public final RecyclerView rcvCodesFilters;

  @NonNull
  public final RecyclerView rcvCodesRestaurant;

  /**
   * Typed as ClearableAutoCompleteTextView, so the view with id search_bar must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ClearableAutoCompleteTextView searchBar;

  @NonNull
  public final Toolbar searchToolbar;

  @NonNull
  public final TextView txvTitle;

  private ActivityCodeRestaurantBinding(@NonNull LoaderLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgSearch, @NonNull LinearLayout layoutTitle,
      @NonNull LoaderLayout ldlCodeRestaurant, @NonNull LoaderLayout loaderRestList,
      @NonNull RecyclerView rcvCodesFilters, @NonNull RecyclerView rcvCodesRestaurant,
      @NonNull ClearableAutoCompleteTextView searchBar, @NonNull Toolbar searchToolbar,
      @NonNull TextView txvTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgSearch = imgSearch;
    this.layoutTitle = layoutTitle;
    this.ldlCodeRestaurant = ldlCodeRestaurant;
    this.loaderRestList = loaderRestList;
    this.rcvCodesFilters = rcvCodesFilters;
    this.rcvCodesRestaurant = rcvCodesRestaurant;
    this.searchBar = searchBar;
    this.searchToolbar = searchToolbar;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodeRestaurantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true without a parent makes parent.addView throw NullPointerException; passing false
   * with a parent only lends its layout params to the root.
   */
  @NonNull
  public static ActivityCodeRestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_code_restaurant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches only rootView and its descendants, so every required id must lie in that
   * subtree, and rootView itself must be a LoaderLayout for the casts below.
   */
  @NonNull
  public static ActivityCodeRestaurantBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = rootView.findViewById(id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      // Runs after three successful lookups, so a wrong root type shows up as ClassCastException
      // only when img_back, img_search and layout_title are all present.
      LoaderLayout ldlCodeRestaurant = (LoaderLayout) rootView;

      id = R.id.loader_rest_list;
      LoaderLayout loaderRestList = rootView.findViewById(id);
      if (loaderRestList == null) {
        break missingId;
      }

      id = R.id.rcv_codes_filters;
      RecyclerView rcvCodesFilters = rootView.findViewById(id);
      if (rcvCodesFilters == null) {
        break missingId;
      }

      id = R.id.rcv_codes_restaurant;
      RecyclerView rcvCodesRestaurant = rootView.findViewById(id);
      if (rcvCodesRestaurant == null) {
        break missingId;
      }

      id = R.id.search_bar;
      ClearableAutoCompleteTextView searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_toolbar;
      Toolbar searchToolbar = rootView.findViewById(id);
      if (searchToolbar == null) {
        break missingId;
      }

      // Last check: once txv_title is found, every field is non-null and the constructor can be
      // called.
      id = R.id.txv_title;
      TextView txvTitle = rootView.findViewById(id);
      if (txvTitle == null) {
        break missingId;
      }

      return new ActivityCodeRestaurantBinding((LoaderLayout) rootView, imgBack, imgSearch,
          layoutTitle, ldlCodeRestaurant, loaderRestList, rcvCodesFilters, rcvCodesRestaurant,
          searchBar, searchToolbar, txvTitle);
    }
    // id keeps the value set just before the failing lookup, e.g. R.id.rcv_codes_filters when that
    // RecyclerView is absent although img_back through loader_rest_list were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
