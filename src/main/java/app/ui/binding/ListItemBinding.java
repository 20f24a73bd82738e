/*
 * Binds a small layout: a ConstraintLayout root holding a RecyclerView and one TextView. inflate
 * builds the tree and passes its root to bind. bind finds the list first and then the text,
 * throwing with the resource name of the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

public final class ListItemBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView text;

  private ListItemBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list,
      @NonNull TextView text) {
    this.root = rootView;
    this.list = list;
    this.text = text;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is attached below when asked, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(2131558982, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = 2131363208;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // This text id number matches the one used for textB in CardListBinding and for fourthLabel
      // in FormBinding3.
      id = 2131364148;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Any other root type throws ClassCastException
      // even when both children were found.
      return new ListItemBinding((ConstraintLayout) rootView, list, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
