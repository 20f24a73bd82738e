/*
 * Binds the activity_favourite_choice layout to seven typed child views and a LoaderLayout root. A
 * caller gets an instance from inflate, which inflates and delegates, or from bind on an existing
 * tree. bind looks up each child ID in a fixed order and throws a NullPointerException naming the
 * first one missing. Only a full set reaches the private constructor. ldlFavListLoader is the same
 * object as the root.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.ClearableEditText;
import com.lorrovia.androidapp.core.LoaderLayout;

public final class ActivityFavouriteChoiceBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final ClearableEditText edtMenuSearch;

  @NonNull
  public final LinearLayout layoutRestaurant;

  /**
   * Equal to rootView; bind casts the root instead of looking up a child.
   */
  @NonNull
  public final LoaderLayout ldlFavListLoader;

  @NonNull
  public final RecyclerView rcvFilterList;

  @NonNull
  public final RecyclerView rcvRestList;

  @NonNull
  public final SwipeRefreshLayout srlRestListRefresh;

  @NonNull
  public final TextView txvChoice;

  @NonNull
  public final TextView txvErr;

  /**
   * Private: only bind creates instances, after checking every view for null.
   */
  private ActivityFavouriteChoiceBinding(@NonNull LoaderLayout rootView,
      @NonNull ClearableEditText edtMenuSearch, @NonNull LinearLayout layoutRestaurant,
      @NonNull LoaderLayout ldlFavListLoader, @NonNull RecyclerView rcvFilterList,
      @NonNull RecyclerView rcvRestList, @NonNull SwipeRefreshLayout srlRestListRefresh,
      @NonNull TextView txvChoice, @NonNull TextView txvErr) {
    this.rootView = rootView;
    this.edtMenuSearch = edtMenuSearch;
    this.layoutRestaurant = layoutRestaurant;
    this.ldlFavListLoader = ldlFavListLoader;
    this.rcvFilterList = rcvFilterList;
    this.rcvRestList = rcvRestList;
    this.srlRestListRefresh = srlRestListRefresh;
    this.txvChoice = txvChoice;
    this.txvErr = txvErr;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavouriteChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavouriteChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned View is the layout root; adding to parent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_favourite_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavouriteChoiceBinding bind(@NonNull View rootView) {
    int id;
    // On each lookup, id records the ID being checked, so a break leaves it naming the view that
    // was not found.
    missingId: {
      id = R.id.edt_menu_search;
      ClearableEditText edtMenuSearch = rootView.findViewById(id);
      if (edtMenuSearch == null) {
        break missingId;
      }

      id = R.id.layout_restaurant;
      LinearLayout layoutRestaurant = rootView.findViewById(id);
      if (layoutRestaurant == null) {
        break missingId;
      }

      // Cast instead of looked up; a root of another type throws ClassCastException here, after
      // the two earlier lookups passed.
      LoaderLayout ldlFavListLoader = (LoaderLayout) rootView;

      id = R.id.rcv_filter_list;
      RecyclerView rcvFilterList = rootView.findViewById(id);
      if (rcvFilterList == null) {
        break missingId;
      }

      id = R.id.rcv_rest_list;
      RecyclerView rcvRestList = rootView.findViewById(id);
      if (rcvRestList == null) {
        break missingId;
      }

      id = R.id.srl_rest_list_refresh;
      SwipeRefreshLayout srlRestListRefresh = rootView.findViewById(id);
      if (srlRestListRefresh == null) {
        break missingId;
      }

      id = R.id.txv_choice;
      TextView txvChoice = rootView.findViewById(id);
      if (txvChoice == null) {
        break missingId;
      }

      // Last check; a missing txv_err is reported only when all earlier views exist.
      id = R.id.txv_err;
      TextView txvErr = rootView.findViewById(id);
      if (txvErr == null) {
        break missingId;
      }

      return new ActivityFavouriteChoiceBinding((LoaderLayout) rootView, edtMenuSearch,
          layoutRestaurant, ldlFavListLoader, rcvFilterList, rcvRestList, srlRestListRefresh,
          txvChoice, txvErr);
    }
    // Builds the message from the resource name of the stored ID. For example, if rcv_filter_list
    // is missing, it is named before rcv_rest_list is even looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
