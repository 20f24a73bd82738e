/*
 * Binds the fragment_overview layout to typed fields. inflate builds the view tree from that
 * layout and hands the root to bind, which finds eight child views by ID and stores them with the
 * NestedScrollView root. A caller can also call bind directly on a view already inflated from the
 * same layout. Every field is final and set once in the private constructor, so an instance exists
 * only when all eight lookups succeeded. If a child is missing, a NullPointerException names its
 * ID.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;

public final class FragmentOverviewBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it already typed as NestedScrollView rather
   * than plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rcvBranches;

  @NonNull
  public final RecyclerView rcvTiming;

  @NonNull
  public final TextView txvBranches;

  @NonNull
  public final TextView txvDirection;

  @NonNull
  public final TextView txvRestaurantAddress;

  @NonNull
  public final TextView txvRestaurantCuisine;

  @NonNull
  public final TextView txvRestaurantFacilities;

  @NonNull
  public final TextView txvRestaurantServices;

  private FragmentOverviewBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rcvBranches, @NonNull RecyclerView rcvTiming,
      @NonNull TextView txvBranches, @NonNull TextView txvDirection,
      @NonNull TextView txvRestaurantAddress, @NonNull TextView txvRestaurantCuisine,
      @NonNull TextView txvRestaurantFacilities, @NonNull TextView txvRestaurantServices) {
    this.rootView = rootView;
    this.rcvBranches = rcvBranches;
    this.rcvTiming = rcvTiming;
    this.txvBranches = txvBranches;
    this.txvDirection = txvDirection;
    this.txvRestaurantAddress = txvRestaurantAddress;
    this.txvRestaurantCuisine = txvRestaurantCuisine;
    this.txvRestaurantFacilities = txvRestaurantFacilities;
    this.txvRestaurantServices = txvRestaurantServices;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater build the root's layout params
    // from parent and still return the root itself, not parent. Attachment is then done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_overview, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOverviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // naming the first view not found. For example, if rcv_branches exists but rcv_timing does
    // not, the throw below reports rcv_timing and the six later views are never looked up.
    missingId: {
      id = R.id.rcv_branches;
      RecyclerView rcvBranches = rootView.findViewById(id);
      if (rcvBranches == null) {
        break missingId;
      }

      id = R.id.rcv_timing;
      RecyclerView rcvTiming = rootView.findViewById(id);
      if (rcvTiming == null) {
        break missingId;
      }

      id = R.id.txv_branches;
      TextView txvBranches = rootView.findViewById(id);
      if (txvBranches == null) {
        break missingId;
      }

      id = R.id.txv_direction;
      TextView txvDirection = rootView.findViewById(id);
      if (txvDirection == null) {
        break missingId;
      }

      id = R.id.txv_restaurant_address;
      TextView txvRestaurantAddress = rootView.findViewById(id);
      if (txvRestaurantAddress == null) {
        break missingId;
      }

      id = R.id.txv_restaurant_cuisine;
      TextView txvRestaurantCuisine = rootView.findViewById(id);
      if (txvRestaurantCuisine == null) {
        break missingId;
      }

      id = R.id.txv_restaurant_facilities;
      TextView txvRestaurantFacilities = rootView.findViewById(id);
      if (txvRestaurantFacilities == null) {
        break missingId;
      }

      id = R.id.txv_restaurant_services;
      TextView txvRestaurantServices = rootView.findViewById(id);
      if (txvRestaurantServices == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a NestedScrollView; any other root type
      // throws ClassCastException here.
      return new FragmentOverviewBinding((NestedScrollView) rootView, rcvBranches, rcvTiming,
          txvBranches, txvDirection, txvRestaurantAddress, txvRestaurantCuisine,
          txvRestaurantFacilities, txvRestaurantServices);
    }
    // Reached only through a break above, so the message always names a required view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
