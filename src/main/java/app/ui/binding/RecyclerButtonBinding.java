/*
 * Binds the recyclerbutton layout: a ConstraintLayout root holding an action button, a
 * RecyclerView and a text view. inflate passes the new hierarchy to bind, which uses the root
 * itself as contentLayout, looks up the other three views in order, and throws with the resource
 * name of the first missing one or returns the finished binding.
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

import com.lorrovia.androidapp.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

// Gives the recycler-plus-button layout a typed Java handle.
public final class RecyclerButtonBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the private root; bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView emptyView;

  private RecyclerButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull MaterialButton actionButton,
      @NonNull RecyclerView listView, @NonNull TextView emptyView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.actionButton = actionButton;
    this.listView = listView;
    this.emptyView = emptyView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false supplies layout params and still returns the layout root that
    // bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.recyclerbutton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerButtonBinding bind(@NonNull View rootView) {
    // The root itself doubles as the content layout.
    int id;
    missingId: {
      // This step performs no lookup and cannot break; a root that is not a ConstraintLayout
      // throws ClassCastException before any ID is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // From here each missing child breaks to the throw with id set to its ID.
      id = R.id.actionButton;
      MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The empty view is resolved from R.id.nameView, so recyclerbutton must give that ID to a
      // TextView.
      id = R.id.nameView;
      TextView emptyView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      return new RecyclerButtonBinding((ConstraintLayout) rootView, contentLayout, actionButton,
          listView, emptyView);
    }
    // For example, a layout without the list gives a message ending with id/listView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
