/*
 * Binds the screen listing available codes: a LoaderLayout root, a RecyclerView and a no-data
 * TextView. inflate inflates the layout and passes the root to bind, which casts the root, finds
 * the two children by ID, and throws naming the first one that is absent.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;

public final class ActivityCodesAvailableBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final LoaderLayout ldlCodeRestaurant;

  @NonNull
  public final RecyclerView rcvCodesRestaurant;

  @NonNull
  public final TextView txvNoData;

  /**
   * Called only by bind, after both lookups succeeded; ldlCodeRestaurant and rootView are the same
   * object.
   */
  private ActivityCodesAvailableBinding(@NonNull LoaderLayout rootView,
      @NonNull LoaderLayout ldlCodeRestaurant, @NonNull RecyclerView rcvCodesRestaurant,
      @NonNull TextView txvNoData) {
    this.rootView = rootView;
    this.ldlCodeRestaurant = ldlCodeRestaurant;
    this.rcvCodesRestaurant = rcvCodesRestaurant;
    this.txvNoData = txvNoData;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodesAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodesAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout's root; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_codes_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodesAvailableBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LoaderLayout throws
    // ClassCastException before either ID is checked.
    LoaderLayout ldlCodeRestaurant = (LoaderLayout) rootView;

    int id;
    missingId: {
      id = R.id.rcv_codes_restaurant;
      RecyclerView rcvCodesRestaurant = rootView.findViewById(id);
      if (rcvCodesRestaurant == null) {
        break missingId;
      }

      id = R.id.txv_no_data;
      TextView txvNoData = rootView.findViewById(id);
      if (txvNoData == null) {
        break missingId;
      }

      return new ActivityCodesAvailableBinding((LoaderLayout) rootView, ldlCodeRestaurant,
          rcvCodesRestaurant, txvNoData);
    }
    // id holds the ID whose lookup broke out, so the message gives the name for
    // rcv_codes_restaurant if the list was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
