/*
 * Binds a loader layout made of a progress bar and a status text view. Inflate always adds the
 * layout into the given parent and binds against the parent itself, so getRoot returns the parent,
 * not a view of the layout.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;

/**
 * A view binding for the view defined in the layout file "layout/view_loader_layout.xml"
 */
public final class ViewLoaderLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar progressBarLoader;

  @NonNull
  public final TextView txvStatus;

  private ViewLoaderLayoutBinding(@NonNull View rootView,
      @NonNull ProgressBar progressBarLoader, @NonNull TextView txvStatus) {
    this.rootView = rootView;
    this.progressBarLoader = progressBarLoader;
    this.txvStatus = txvStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Required because the inflated views must land in a container; this class has no overload
    // without a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches to parent, so the loader views become its children and
    // bind must search parent.
    inflater.inflate(R.layout.view_loader_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLoaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because rootView is the parent here, lookups cover everything under it, not only the
      // loader's views.
      id = R.id.progress_bar_loader;
      ProgressBar progressBarLoader = rootView.findViewById(id);
      if (progressBarLoader == null) {
        break missingId;
      }

      id = R.id.txv_status;
      TextView txvStatus = rootView.findViewById(id);
      if (txvStatus == null) {
        break missingId;
      }

      return new ViewLoaderLayoutBinding(rootView, progressBarLoader, txvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
