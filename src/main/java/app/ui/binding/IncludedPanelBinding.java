/*
 * Pairs a RecyclerView with an empty-state text in one block, both found by bind under the given
 * root. The list is checked first, so a root missing both names recycler_view in the error.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.lorrovia.androidapp.R;

/**
 * Binding for an included block rooted in a LinearLayout. Only bind is offered: the including
 * binding finds the block by id and binds it.
 */
public final class IncludedPanelBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyState;

  /**
   * Private, so instances come from bind only after both views were found.
   */
  private IncludedPanelBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView emptyState) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.emptyState = emptyState;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search starts at rootView, so a view with the same id elsewhere on screen is not
      // picked up unless it lies under this root.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.empty_state;
      TextView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      // The root is not looked up by id; it is cast directly and must be a LinearLayout.
      return new IncludedPanelBinding((LinearLayout) rootView, recyclerView, emptyState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
