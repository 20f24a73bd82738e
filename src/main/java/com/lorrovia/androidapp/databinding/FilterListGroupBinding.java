/*
 * Binds the filter_list_group layout: a LinearLayout root holding a title text view and a border
 * view, both required. Callers either use one of the inflate methods, which end in bind, or pass
 * an existing root to bind. bind stops at the first missing child and throws a
 * NullPointerException naming its ID.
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

import com.lorrovia.androidapp.R;

public final class FilterListGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listTitle;

  @NonNull
  public final View viewBorder;

  private FilterListGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView listTitle,
      @NonNull View viewBorder) {
    this.rootView = rootView;
    this.listTitle = listTitle;
    this.viewBorder = viewBorder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterListGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_list_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterListGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Here id is set only when a lookup fails, just before the break. On success it is never
      // read, and the throw below still names the failed ID.
      TextView listTitle = rootView.findViewById(R.id.listTitle);
      if (listTitle == null) {
        id = R.id.listTitle;
        break missingId;
      }

      View viewBorder = rootView.findViewById(R.id.view_border);
      if (viewBorder == null) {
        id = R.id.view_border;
        break missingId;
      }

      // The root is cast last, after both children have been found, so a root of the wrong class
      // throws ClassCastException only at this point.
      return new FilterListGroupBinding((LinearLayout) rootView, listTitle, viewBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
