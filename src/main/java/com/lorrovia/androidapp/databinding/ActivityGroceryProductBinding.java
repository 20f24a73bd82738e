/*
 * Binds the activity_grocery_product layout to typed fields: three LinearLayouts, a RecyclerView,
 * and the root LoaderLayout, which also fills ldlProductLoader. The inflate overloads inflate the
 * layout and then call bind, which can also be called directly. bind checks the views in a fixed
 * order and throws, naming the first missing id, before any binding is built.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;

public final class ActivityGroceryProductBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutUp;

  /**
   * Holds the root view itself, assigned in bind without a lookup.
   */
  @NonNull
  public final LoaderLayout ldlProductLoader;

  @NonNull
  public final RecyclerView rcvGroceryItems;

  private ActivityGroceryProductBinding(@NonNull LoaderLayout rootView,
      @NonNull LinearLayout layoutBack, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutUp, @NonNull LoaderLayout ldlProductLoader,
      @NonNull RecyclerView rcvGroceryItems) {
    this.rootView = rootView;
    this.layoutBack = layoutBack;
    this.layoutBottom = layoutBottom;
    this.layoutUp = layoutUp;
    this.ldlProductLoader = ldlProductLoader;
    this.rcvGroceryItems = rcvGroceryItems;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroceryProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroceryProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false keeps the layout root as the result; the parent
    // only provides layout params, and attaching happens explicitly after this call.
    View root = inflater.inflate(R.layout.activity_grocery_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroceryProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_back;
      LinearLayout layoutBack = rootView.findViewById(id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_up;
      LinearLayout layoutUp = rootView.findViewById(id);
      if (layoutUp == null) {
        break missingId;
      }

      // The root doubles as the product loader; a root that is not a LoaderLayout makes this cast
      // throw ClassCastException.
      LoaderLayout ldlProductLoader = (LoaderLayout) rootView;

      id = R.id.rcv_grocery_items;
      RecyclerView rcvGroceryItems = rootView.findViewById(id);
      if (rcvGroceryItems == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views.
      return new ActivityGroceryProductBinding((LoaderLayout) rootView, layoutBack, layoutBottom,
          layoutUp, ldlProductLoader, rcvGroceryItems);
    }
    // Reached only through a break, where id names the first missing view; its full resource name
    // goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
