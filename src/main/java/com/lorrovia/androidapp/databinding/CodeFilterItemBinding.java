/*
 * Binds the code_filter_item layout, whose root must be a LinearLayout, to its one required child
 * text view. inflate creates the layout and hands the root to bind, which looks up the text view
 * and throws a NullPointerException naming the ID if it is missing, so a returned binding always
 * holds a non-null view.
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

public final class CodeFilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txvFilterText;

  private CodeFilterItemBinding(@NonNull LinearLayout rootView, @NonNull TextView txvFilterText) {
    this.rootView = rootView;
    this.txvFilterText = txvFilterText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CodeFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CodeFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.code_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CodeFilterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txv_filter_text;
      TextView txvFilterText = rootView.findViewById(id);
      if (txvFilterText == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root is of another class; by
      // then the text view lookup has already succeeded.
      return new CodeFilterItemBinding((LinearLayout) rootView, txvFilterText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
