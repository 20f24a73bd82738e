/*
 * Binds a small layout whose ConstraintLayout root holds a thumbnail image and three text views;
 * FragmentListBinding uses it for its header include. Only bind is provided, so the tree comes
 * from an include or from the caller's own inflation. All four views are required, and the first
 * missing one ends bind with a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.R;

/**
 * ViewBinding для layout-файла.
 */
public final class ItemInfoBinding {

  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView thumbnailImage;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  private ItemInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView thumbnailImage,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView messageText) {
    this.rootLayout = rootView;
    this.thumbnailImage = thumbnailImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @NonNull
  public ConstraintLayout   getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemInfoBinding   bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.thumbnail_image;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The view found under card_count becomes titleText. It is searched after subtitle_text, so
      // a layout lacking both reports subtitle_text.
      id = R.id.card_count;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Arguments follow the constructor order, titleText before subtitleText, even though the
      // lookups found them in the opposite order.
      return new ItemInfoBinding((ConstraintLayout) rootView, thumbnailImage, titleText, subtitleText, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
