/*
 * Gives typed access to the detailrow layout's row wrapper, label, value, detail, note and divider
 * views under a LinearLayout root. The one-argument inflate delegates to the three-argument form
 * with no parent, which inflates the layout and passes the result to bind. bind resolves the six
 * children in a fixed order and either builds the binding or throws naming the first ID it could
 * not find, so a returned binding never has a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrovia.androidapp.R;

import androidx.viewbinding.ViewBindings;

// Binding for the detail row layout: row wrapper, label, value, detail, note and divider views.
public final class DetailRowBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final TextView noteView;

  @NonNull
  public final View divider;

  private DetailRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rowLayout,
      @NonNull TextView labelView, @NonNull TextView valueView, @NonNull TextView detailView,
      @NonNull TextView noteView, @NonNull View divider) {
    this.rootView = rootView;
    this.rowLayout = rowLayout;
    this.labelView = labelView;
    this.valueView = valueView;
    this.detailView = detailView;
    this.noteView = noteView;
    this.divider = divider;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the root gets no layout params from a container;
    // the caller's container supplies them when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent lets the inflater derive layout params, while false keeps the returned
    // view as the layout root that bind expects; attachment is done by hand on the next lines.
    View root = inflater.inflate(R.layout.detailrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailRowBinding bind(@NonNull View rootView) {
    // Each view is resolved explicitly; a missing one fails with its resource name.
    int id;
    // The labeled block lets each failed lookup jump straight to the shared throw while id still
    // holds the ID being searched for; if labelView is missing, id equals R.id.labelView at the
    // throw and the message names it.
    missingId: {
      // The row wrapper is looked up under R.id.bodyLayout, so the layout must carry a
      // LinearLayout with that ID.
      id = R.id.bodyLayout;
      LinearLayout rowLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = R.id.labelView;
      TextView labelView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.valueView;
      TextView valueView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = R.id.rowDetailView;
      TextView detailView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.rowNoteView;
      TextView noteView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noteView == null) {
        break missingId;
      }

      id = R.id.divider;
      // The divider is kept as a plain View, so a view of any type with R.id.divider is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root cast demands a LinearLayout root.
      return new DetailRowBinding((LinearLayout) rootView, rowLayout, labelView, valueView,
          detailView, noteView, divider);
    }
    // Only reachable through a break, so id names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
