/*
 * Binds the four views of a review photo screen under a LinearLayout root: a back button, a
 * RecyclerView for the photos and two text views. inflate loads R.layout.review_photo and
 * delegates to bind, which looks up each id in order and throws on the first one missing. The
 * returned object only holds references and sets no content.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.R;

/**
 * A review's photos in a paged list, with its text and date.
 */
public final class ReviewPhotoBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView dateText;

  private ReviewPhotoBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull RecyclerView recyclerView, @NonNull TextView descriptionText,
      @NonNull TextView dateText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.descriptionText = descriptionText;
    this.dateText = dateText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, which leaves the caller to put getRoot
    // into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false here keeps the inflater from attaching; the branch below attaches explicitly, so
    // the root is added once. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.review_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order back_button, recycler_view, description_text, date_text. The first
    // one that returns null breaks out with id still set to it, so only that id is reported even
    // if later ones are missing too.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      return new ReviewPhotoBinding((LinearLayout) rootView, backButton, recyclerView,
          descriptionText, dateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
