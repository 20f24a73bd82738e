/*
 * Binds a layout whose root is a FrameLayout to typed fields for a search input, an icon, a
 * RecyclerView, a Toolbar and a text view. inflate builds the tree from a layout resource and
 * passes it to bind. bind finds the five children by ID in a fixed order and throws a
 * NullPointerException naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

public final class ToolbarRecyclerBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView emptyText;

  private ToolbarRecyclerBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText searchInput, @NonNull ImageView iconImage,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.iconImage = iconImage;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.emptyText = emptyText;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflated root reaches bind. A true attachToParent adds
    // it below and requires a non-null parent.
    View root = inflater.inflate(2131558673, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it identifies the child that was not found.
    missingId: {
      id = 2131362207;
      TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = 2131362542;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131363211;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363557;
      // This is the androidx Toolbar type, so a platform Toolbar with the same ID fails the
      // inferred cast.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // emptyText is the last lookup. If every earlier child is found and this one is not, id is
      // 2131364148 when the exception is built.
      id = 2131364148;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with a ClassCastException, after all
      // children have been found.
      return new ToolbarRecyclerBinding((FrameLayout) rootView, searchInput, iconImage,
          recyclerView, toolbar, emptyText);
    }
    // Reached only by a break. getResourceName gives the missing child's resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
