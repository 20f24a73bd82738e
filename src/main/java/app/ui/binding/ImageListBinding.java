/*
 * Holds a chips container and a RecyclerView from this block once bind has found both under the
 * given root. The container is looked up first, so when both are absent the error names
 * chips_container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.lorrovia.androidapp.R;

/**
 * Binding for an included block rooted in a LinearLayout. Only bind is offered: the including
 * binding finds the block by id and binds it.
 */
public final class ImageListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chipsContainer;

  @NonNull
  public final RecyclerView chipsRecycler;

  private ImageListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout chipsContainer, @NonNull RecyclerView chipsRecycler) {
    this.rootView = rootView;
    this.chipsContainer = chipsContainer;
    this.chipsRecycler = chipsRecycler;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageListBinding bind(@NonNull View rootView) {
    // Records the lookup in progress, so the throw below names the first view that was not found.
    int id;
    missingId: {
      id = R.id.chips_container;
      LinearLayout chipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (chipsContainer == null) {
        break missingId;
      }

      id = R.id.chips_recycler;
      RecyclerView chipsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (chipsRecycler == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another class throws ClassCastException
      // even after both lookups pass.
      return new ImageListBinding((LinearLayout) rootView, chipsContainer, chipsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
