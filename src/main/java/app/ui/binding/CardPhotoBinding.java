/*
 * Wraps the card_photo layout: inflate builds the view tree and hands it to bind, which looks up
 * the one required image child, the view with ID thumbnailImage, and throws a NullPointerException
 * naming that ID if it is absent. Callers therefore get a CardView root and an ImageView they can
 * use without null checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.R;

public final class CardPhotoBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView photoImage;

  private CardPhotoBinding(@NonNull CardView rootView, @NonNull ImageView photoImage) {
    this.rootView = rootView;
    this.photoImage = photoImage;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching it. Attaching happens below only on request, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.card_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPhotoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below.
    int id;
    missingId: {
      id = R.id.thumbnailImage;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      // Casting to CardView throws ClassCastException if the layout's root is another class, after
      // the child lookup has already passed.
      return new CardPhotoBinding((CardView) rootView, photoImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
