/*
 * Gives typed, non-null access to the views of the activity_restaurant_search layout. inflate
 * builds the tree and hands its root to bind. bind looks up each required ID, uses the root itself
 * as the LoaderLayout field, and constructs the binding only when nothing is missing; otherwise it
 * throws a NullPointerException naming the first missing ID.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityRestaurantSearchBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final TextInputEditText edtMenuSearch;

  @NonNull
  public final LinearLayout layoutRestaurant;

  /**
   * Not looked up by ID: bind stores the root view here, so this is the same instance getRoot
   * returns.
   */
  @NonNull
  public final LoaderLayout ldlFavListLoader;

  @NonNull
  public final TabLayout tabLayoutOrderHistory;

  @NonNull
  public final TextView txvChoice;

  @NonNull
  public final TextView txvErr;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Only bind calls this. The three TextView and LoaderLayout pairs share types, so argument order
   * must match the parameter order exactly.
   */
  private ActivityRestaurantSearchBinding(@NonNull LoaderLayout rootView,
      @NonNull TextInputEditText edtMenuSearch, @NonNull LinearLayout layoutRestaurant,
      @NonNull LoaderLayout ldlFavListLoader, @NonNull TabLayout tabLayoutOrderHistory,
      @NonNull TextView txvChoice, @NonNull TextView txvErr, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.edtMenuSearch = edtMenuSearch;
    this.layoutRestaurant = layoutRestaurant;
    this.ldlFavListLoader = ldlFavListLoader;
    this.tabLayoutOrderHistory = tabLayoutOrderHistory;
    this.txvChoice = txvChoice;
    this.txvErr = txvErr;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRestaurantSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRestaurantSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, is returned; attaching happens
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_restaurant_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestaurantSearchBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks to the throw below; earlier IDs in this sequence are reported first.
    missingId: {
      id = R.id.edt_menu_search;
      TextInputEditText edtMenuSearch = rootView.findViewById(id);
      if (edtMenuSearch == null) {
        break missingId;
      }

      id = R.id.layout_restaurant;
      LinearLayout layoutRestaurant = rootView.findViewById(id);
      if (layoutRestaurant == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LoaderLayout; id keeps its previous
      // value because nothing is looked up.
      LoaderLayout ldlFavListLoader = (LoaderLayout) rootView;

      id = R.id.tab_layout_order_history;
      TabLayout tabLayoutOrderHistory = rootView.findViewById(id);
      if (tabLayoutOrderHistory == null) {
        break missingId;
      }

      id = R.id.txv_choice;
      TextView txvChoice = rootView.findViewById(id);
      if (txvChoice == null) {
        break missingId;
      }

      id = R.id.txv_err;
      TextView txvErr = rootView.findViewById(id);
      if (txvErr == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityRestaurantSearchBinding((LoaderLayout) rootView, edtMenuSearch,
          layoutRestaurant, ldlFavListLoader, tabLayoutOrderHistory, txvChoice, txvErr, viewpager);
    }
    // id is the ID whose lookup returned null, turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
