/*
 * Binds the city-selection screen, whose LoaderLayout root holds a RecyclerView for the city list.
 * inflate creates the tree and passes it to bind. bind casts the root and finds the list by id,
 * throwing a NullPointerException that names the id if the list is absent.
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

public final class ActivityCitySelectionBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final LoaderLayout ldlCityMainLoader;

  @NonNull
  public final RecyclerView rcvCityList;

  private ActivityCitySelectionBinding(@NonNull LoaderLayout rootView,
      @NonNull LoaderLayout ldlCityMainLoader, @NonNull RecyclerView rcvCityList) {
    this.rootView = rootView;
    this.ldlCityMainLoader = ldlCityMainLoader;
    this.rcvCityList = rcvCityList;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCitySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCitySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach is done by hand after inflating, so when attachToParent is true the parent must
    // be non-null.
    View root = inflater.inflate(R.layout.activity_city_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCitySelectionBinding bind(@NonNull View rootView) {
    // The root view itself is the loader layout.
    LoaderLayout ldlCityMainLoader = (LoaderLayout) rootView;

    int id;
    missingId: {
      id = R.id.rcv_city_list;
      RecyclerView rcvCityList = rootView.findViewById(id);
      if (rcvCityList == null) {
        break missingId;
      }

      // ldlCityMainLoader and the root field are the same object, both taken from the single cast
      // of rootView.
      return new ActivityCitySelectionBinding((LoaderLayout) rootView, ldlCityMainLoader,
          rcvCityList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
