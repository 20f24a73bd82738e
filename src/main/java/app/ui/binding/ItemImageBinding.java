/*
 * Binds the item_image layout: a ConstraintLayout root holding a ShapeableImageView and a
 * RecyclerView. bind requires both, searching the image first, and throws NullPointerException
 * with the resource name of whichever id is missing first. inflate creates the tree and passes the
 * root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * ViewBinding для layout-файла с именем: {@code R.layout.item_image}.
 */
public final class ItemImageBinding {

  private final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeableImageView avatarImage;
  @NonNull
  public final RecyclerView itemList;

  private ItemImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatarImage, @NonNull RecyclerView itemList) {
    this.rootLayout = rootView;
    this.avatarImage = avatarImage;
    this.itemList = itemList;
  }

  @NonNull
  public ConstraintLayout   getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemImageBinding   bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // A null result breaks here with id still set, so if both views are absent the message names
    // avatar_image.
    missingId: {
      id = R.id.avatar_image;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      // The RecyclerView is stored as found; no adapter or layout manager is set here.
      return new ItemImageBinding((ConstraintLayout) rootView, avatarImage, itemList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemImageBinding   inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is done by addView when
    // requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
