/*
 * Binds the dining cart layout to typed fields. inflate builds the layout and hands its root to
 * bind. bind checks for the one required child, a RecyclerView, and wraps it together with the
 * root. The root also acts as loaderLayoutDiningCart, so both fields point at the same
 * LoaderLayout.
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
import com.lorrovia.androidapp.core.LoaderLayout;

public final class ActivityDiningCartBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final LoaderLayout loaderLayoutDiningCart;

  @NonNull
  public final RecyclerView rcvDiningCart;

  private ActivityDiningCartBinding(@NonNull LoaderLayout rootView,
      @NonNull LoaderLayout loaderLayoutDiningCart, @NonNull RecyclerView rcvDiningCart) {
    this.rootView = rootView;
    this.loaderLayoutDiningCart = loaderLayoutDiningCart;
    this.rcvDiningCart = rcvDiningCart;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiningCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiningCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dining_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiningCartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This value comes from the root by a cast, not by id, so it can never trip the missing-view
      // check. A root that is not a LoaderLayout throws ClassCastException here.
      LoaderLayout loaderLayoutDiningCart = (LoaderLayout) rootView;

      id = R.id.rcv_dining_cart;
      RecyclerView rcvDiningCart = rootView.findViewById(id);
      if (rcvDiningCart == null) {
        break missingId;
      }

      return new ActivityDiningCartBinding((LoaderLayout) rootView, loaderLayoutDiningCart,
          rcvDiningCart);
    }
    // This line is reached only through a break, when rcvDiningCart is absent. id then holds
    // R.id.rcv_dining_cart, the only id this method looks up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
