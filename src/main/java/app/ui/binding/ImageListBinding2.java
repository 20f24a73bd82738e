/*
 * Binds an already inflated tree whose root is a ConstraintLayout to its icon, image list and
 * empty-state text. No inflate method is offered, so the tree must be created by the caller. bind
 * checks the three ids in order and either returns the holder or throws, naming the first id it
 * could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.R;

public final class ImageListBinding2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView recyclerList;

  private ImageListBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView emptyText,
      @NonNull ImageView icon, @NonNull RecyclerView recyclerList) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.icon = icon;
    this.recyclerList = recyclerList;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageListBinding2 bind(@NonNull View rootView) {
    // When the block is left early, id holds the id of the missing view.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The field recyclerList is found under the id imageRecycler.
      id = R.id.imageRecycler;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all three lookups. A wrong root type with a missing
      // child therefore reports the missing id, and with all children present it throws
      // ClassCastException.
      return new ImageListBinding2((ConstraintLayout) rootView, emptyText, icon, recyclerList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
