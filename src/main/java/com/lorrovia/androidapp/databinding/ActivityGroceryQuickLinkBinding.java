/*
 * Wraps the views of the activity_grocery_quick_link layout: a search field, a RelativeLayout, a
 * RecyclerView, a TextView, and the root LoaderLayout. The root is also exposed as
 * loaderQuickList. Either inflate overload inflates the layout and calls bind, or bind is applied
 * to an existing view tree. bind looks up the four child views in order and throws a
 * NullPointerException naming the first one that is missing; otherwise it builds the binding.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityGroceryQuickLinkBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final TextInputEditText edtMenuSearch;

  @NonNull
  public final RelativeLayout layoutRestaurant;

  /**
   * The same object as the root: bind assigns rootView here instead of searching for a child.
   */
  @NonNull
  public final LoaderLayout loaderQuickList;

  @NonNull
  public final RecyclerView rcvRestList;

  @NonNull
  public final TextView txvSubmit;

  private ActivityGroceryQuickLinkBinding(@NonNull LoaderLayout rootView,
      @NonNull TextInputEditText edtMenuSearch, @NonNull RelativeLayout layoutRestaurant,
      @NonNull LoaderLayout loaderQuickList, @NonNull RecyclerView rcvRestList,
      @NonNull TextView txvSubmit) {
    this.rootView = rootView;
    this.edtMenuSearch = edtMenuSearch;
    this.layoutRestaurant = layoutRestaurant;
    this.loaderQuickList = loaderQuickList;
    this.rcvRestList = rcvRestList;
    this.txvSubmit = txvSubmit;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroceryQuickLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroceryQuickLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only sets layout params, since attachToRoot is false; addView below
    // does the attaching, and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_grocery_quick_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroceryQuickLinkBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.edt_menu_search;
      TextInputEditText edtMenuSearch = rootView.findViewById(id);
      if (edtMenuSearch == null) {
        break missingId;
      }

      id = R.id.layout_restaurant;
      RelativeLayout layoutRestaurant = rootView.findViewById(id);
      if (layoutRestaurant == null) {
        break missingId;
      }

      // This takes the root as the loader rather than finding it by id; it throws
      // ClassCastException if the root is another view type.
      LoaderLayout loaderQuickList = (LoaderLayout) rootView;

      id = R.id.rcv_rest_list;
      RecyclerView rcvRestList = rootView.findViewById(id);
      if (rcvRestList == null) {
        break missingId;
      }

      id = R.id.txv_submit;
      TextView txvSubmit = rootView.findViewById(id);
      if (txvSubmit == null) {
        break missingId;
      }

      // Only reached once edtMenuSearch, layoutRestaurant, rcvRestList and txvSubmit have all been
      // found.
      return new ActivityGroceryQuickLinkBinding((LoaderLayout) rootView, edtMenuSearch,
          layoutRestaurant, loaderQuickList, rcvRestList, txvSubmit);
    }
    // id still holds the first id whose lookup returned null; getResourceName turns it into a
    // readable name, or throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
