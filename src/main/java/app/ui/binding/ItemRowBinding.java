/*
 * Binds the item_row layout. inflate builds the view tree, and bind finds a thumbnail, a
 * RecyclerView, a caption and a divider by id, keeping the root both as rootView and as rowLayout.
 * A missing child ends bind with a NullPointerException naming the first missing id's resource.
 * getRoot returns the root that bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.R;

public final class ItemRowBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ConstraintLayout rowLayout;

  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final View dividerView;

  /**
   * bind passes the same root object for both rootView and rowLayout, so getRoot and rowLayout
   * always refer to one view.
   */
  private ItemRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView thumbnail,
      @NonNull ConstraintLayout rowLayout, @NonNull RecyclerView tagList,
      @NonNull TextView captionText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.rowLayout = rowLayout;
    this.tagList = tagList;
    this.captionText = captionText;
    this.dividerView = dividerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the item_row root for bind rather than
    // parent; the root is added to parent by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // rowLayout is the root itself, not a looked-up child, so this step cannot break out. Its
      // cast throws ClassCastException, before the remaining three lookups run, if the root is not
      // a ConstraintLayout.
      ConstraintLayout rowLayout = (ConstraintLayout) rootView;

      id = R.id.tag_list;
      RecyclerView tagList = ViewBindings.findChildViewById(rootView, id);
      if (tagList == null) {
        break missingId;
      }

      id = R.id.row_caption_text;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.divider_view;
      // Kept as a plain View, so a view of any type with this id is accepted.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      return new ItemRowBinding((ConstraintLayout) rootView, thumbnail, rowLayout, tagList,
          captionText, dividerView);
    }
    // id holds the value set just before the failed lookup, so the message names the first missing
    // child in the order thumbnail, tag_list, row_caption_text, divider_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
