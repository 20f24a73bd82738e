/*
 * Gathers the views of the restaurant search screen: seven named fields under a LinearLayout root,
 * one of which is itself a nested binding for the recent searches block. Either inflate overload
 * loads R.layout.restaurant_search and passes its root to bind. bind finds each view by id in
 * order and either returns a complete binding or throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;

/**
 * The restaurant search screen: the search input, recent searches, results and the empty view, inside a loader.
 */
public final class RestaurantSearchBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final LoaderLayout loader;

  /**
   * Not a raw view: bind wraps the included block's root in a RecentSectionBinding, so the block's
   * children are reached through this object.
   */
  @NonNull
  public final RecentSectionBinding recentSection;

  @NonNull
  public final LinearLayout resultsContainer;

  @NonNull
  public final RecyclerView horizontalList;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final TextView emptyView;

  private RestaurantSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText searchInput, @NonNull LoaderLayout loader,
      @NonNull RecentSectionBinding recentSection, @NonNull LinearLayout resultsContainer,
      @NonNull RecyclerView horizontalList, @NonNull RecyclerView resultsList,
      @NonNull TextView emptyView) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.loader = loader;
    this.recentSection = recentSection;
    this.resultsContainer = resultsContainer;
    this.horizontalList = horizontalList;
    this.resultsList = resultsList;
    this.emptyView = emptyView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater build layout
    // params that suit it, and the attach is done by hand below, so the root is added at most
    // once. When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.restaurant_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups happen in bind, which throws if the inflated layout lacks any required id.
    return bind(root);
  }

  @NonNull
  public static RestaurantSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.search_input;
      TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.recent_section;
      // Looked up as a plain View because only its presence is checked here. Its own children are
      // bound by RecentSectionBinding.bind on the next line, which runs only after this null check
      // passes.
      View recentSectionView = ViewBindings.findChildViewById(rootView, id);
      if (recentSectionView == null) {
        break missingId;
      }
      RecentSectionBinding recentSection = RecentSectionBinding.bind(recentSectionView);

      id = R.id.results_container;
      LinearLayout resultsContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultsContainer == null) {
        break missingId;
      }

      id = R.id.horizontal_list;
      RecyclerView horizontalList = ViewBindings.findChildViewById(rootView, id);
      if (horizontalList == null) {
        break missingId;
      }

      id = R.id.results_list;
      RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      return new RestaurantSearchBinding((LinearLayout) rootView, searchInput, loader,
          recentSection, resultsContainer, horizontalList, resultsList, emptyView);
    }
    // A missing recent_section is reported here under that name, since bind breaks out before
    // RecentSectionBinding.bind is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
