/*
 * Gives typed access to the activity_favorites layout: a search field, a RecyclerView and the
 * LoaderLayout root. inflate builds the tree and passes it to bind. bind checks both child IDs and
 * throws a NullPointerException naming the first that is absent. ldlFavoritesLoader is the root
 * itself.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.ClearableEditText;
import com.lorrovia.androidapp.core.LoaderLayout;

public final class ActivityFavoritesBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final ClearableEditText edtRestaurantSearch;

  /**
   * Same object as rootView; no child lookup produces it.
   */
  @NonNull
  public final LoaderLayout ldlFavoritesLoader;

  @NonNull
  public final RecyclerView rcvFavorites;

  private ActivityFavoritesBinding(@NonNull LoaderLayout rootView,
      @NonNull ClearableEditText edtRestaurantSearch, @NonNull LoaderLayout ldlFavoritesLoader,
      @NonNull RecyclerView rcvFavorites) {
    this.rootView = rootView;
    this.edtRestaurantSearch = edtRestaurantSearch;
    this.ldlFavoritesLoader = ldlFavoritesLoader;
    this.rcvFavorites = rcvFavorites;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root without a parent for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoritesBinding bind(@NonNull View rootView) {
    int id;
    // Reaching the return inside this block means both lookups found a view; any break goes to the
    // error path.
    missingId: {
      id = R.id.edt_restaurant_search;
      ClearableEditText edtRestaurantSearch = rootView.findViewById(id);
      if (edtRestaurantSearch == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LoaderLayout. It runs only
      // after the search field was found.
      LoaderLayout ldlFavoritesLoader = (LoaderLayout) rootView;

      id = R.id.rcv_favorites;
      RecyclerView rcvFavorites = rootView.findViewById(id);
      if (rcvFavorites == null) {
        break missingId;
      }

      return new ActivityFavoritesBinding((LoaderLayout) rootView, edtRestaurantSearch,
          ldlFavoritesLoader, rcvFavorites);
    }
    // The resource name of the stored ID makes the exception message point at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
