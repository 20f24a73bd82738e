/*
 * Binds the filter_list_item layout: a LinearLayout root with a checkbox, a name text view and a
 * border view, all three required. inflate creates the layout and passes its root to bind. bind
 * searches for the children in field order and throws a NullPointerException naming the first ID
 * it cannot find, so every field of a returned binding is non-null.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;

public final class FilterListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chbChoiceSelected;

  @NonNull
  public final TextView txvName;

  @NonNull
  public final View viewBorder;

  private FilterListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox chbChoiceSelected, @NonNull TextView txvName, @NonNull View viewBorder) {
    this.rootView = rootView;
    this.chbChoiceSelected = chbChoiceSelected;
    this.txvName = txvName;
    this.viewBorder = viewBorder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: if the checkbox is found but txv_name is not, id is set to txv_name, the break
      // skips the view_border lookup, and the message names txv_name.
      CheckBox chbChoiceSelected = rootView.findViewById(R.id.chb_choice_selected);
      if (chbChoiceSelected == null) {
        id = R.id.chb_choice_selected;
        break missingId;
      }

      TextView txvName = rootView.findViewById(R.id.txv_name);
      if (txvName == null) {
        id = R.id.txv_name;
        break missingId;
      }

      // view_border is the same ID the filter_list_group binding looks up. findViewById only
      // searches under this root, so the two layouts do not interfere.
      View viewBorder = rootView.findViewById(R.id.view_border);
      if (viewBorder == null) {
        id = R.id.view_border;
        break missingId;
      }

      return new FilterListItemBinding((LinearLayout) rootView, chbChoiceSelected, txvName,
          viewBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
