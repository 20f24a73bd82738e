/*
 * Binds the list_item_recycler layout, a ConstraintLayout root with a nested RecyclerView, a title
 * and a subtitle. inflate passes the new view to bind, which looks up the three children in order
 * and either throws naming the first missing ID or returns a binding with all fields set.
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

import androidx.viewbinding.ViewBindings;

// Typed binding for `list_item_recycler.xml` with a ConstraintLayout root.
public final class RecyclerItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  private RecyclerItemBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView listView,
      @NonNull TextView titleView, @NonNull TextView subtitleView) {
    this.rootView = rootView;
    this.listView = listView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; false keeps the item's own root as the returned
    // view for bind.
    View root = inflater.inflate(R.layout.list_item_recycler, parent, false);
    // Callers asking for attachment must supply a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemBinding bind(@NonNull View rootView) {
    // If one of these IDs is missing, binding fails fast.
    int id;
    // A null lookup breaks straight to the throw below while id still holds the ID that failed.
    missingId: {
      id = R.id.itemListView;
      // findChildViewById walks the root's children in order and returns the first match, so if
      // two views share R.id.itemListView the earlier one is bound.
      RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.itemTitleView;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The subtitle field is read from R.id.nameView, so that ID must belong to a TextView in
      // this layout.
      id = R.id.nameView;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root.
      return new RecyclerItemBinding((ConstraintLayout) rootView, listView, titleView,
          subtitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
