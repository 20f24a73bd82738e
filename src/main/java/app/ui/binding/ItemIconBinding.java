/*
 * Binds the item_icon layout, a ConstraintLayout root with one required ImageView. bind finds the
 * image and wraps it together with the root, or throws NullPointerException naming icon_image.
 * inflate builds the tree from R.layout.item_icon, optionally attaches it to parent, then binds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.R;

/**
 * ViewBinding для layout-файла с именем: {@code R.layout.item_icon}.
 */
public final class ItemIconBinding {

  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconImage;

  private ItemIconBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage) {
    this.rootLayout = rootView;
    this.iconImage = iconImage;
  }

  @NonNull
  public ConstraintLayout   getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemIconBinding   bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // With one child there is only one lookup that can fail. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ItemIconBinding((ConstraintLayout) rootView, iconImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemIconBinding   inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to addView below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
