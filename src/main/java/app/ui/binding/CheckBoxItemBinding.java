/*
 * Wraps an inflated list_item_checkbox view so callers reach its CheckBox through a typed field
 * instead of a runtime lookup. inflate builds the view and hands it to bind, or a caller passes an
 * existing view to bind directly; bind either returns a complete binding or throws, and getRoot
 * gives back the ConstraintLayout to attach or return as the row.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrovia.androidapp.R;

import androidx.viewbinding.ViewBindings;

// Typed binding for list_item_checkbox.xml, holding only the CheckBox.
public final class CheckBoxItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  private CheckBoxItemBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox) {
    this.rootView = rootView;
    this.checkBox = checkBox;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckBoxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; passing
    // false keeps the return value as the layout's own root rather than the parent, which bind
    // needs, so attaching happens separately below.
    View root = inflater.inflate(R.layout.list_item_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckBoxItemBinding bind(@NonNull View rootView) {
    int id = R.id.checkBox;
    CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
    // findChildViewById searches the root's descendants, so a missing CheckBox ends here with the
    // full resource name of R.id.checkBox in the message.
    if (checkBox == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout root to be a ConstraintLayout; any other root type fails with a
    // ClassCastException.
    return new CheckBoxItemBinding((ConstraintLayout) rootView, checkBox);
  }
}
