/*
 * Binds a stories screen with a ConstraintLayout root to typed fields. The fields are an action
 * button, two views typed only as View, a StoriesProgressView, two AppCompatImageViews, name and
 * time texts, an info row, a loading bar and an inner ConstraintLayout. inflate builds the tree
 * from a layout resource and hands the root to bind, which finds eleven children by ID in a fixed
 * order. The root is not reused as a field: containerLayout is a separate child found by its own
 * ID, and the root is reachable only through getRoot(). The first missing child ends in a
 * NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.ui.stories.customview.StoriesProgressView;
import com.google.android.material.button.MaterialButton;

public final class StoriesViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * Typed only as View, so any widget class with this ID is accepted. Callers get no
   * widget-specific methods without a cast.
   */
  @NonNull
  public final View firstTouchArea;

  @NonNull
  public final View secondTouchArea;

  @NonNull
  public final StoriesProgressView progressView;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout infoRow;

  @NonNull
  public final AppCompatImageView thumbnailImage;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * Private; instances are built only in bind, once every child lookup has returned non-null.
   */
  private StoriesViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull View firstTouchArea,
      @NonNull View secondTouchArea, @NonNull StoriesProgressView progressView,
      @NonNull AppCompatImageView avatarImage, @NonNull TextView nameText,
      @NonNull LinearLayout infoRow, @NonNull AppCompatImageView thumbnailImage,
      @NonNull TextView timeText, @NonNull ProgressBar loadingBar,
      @NonNull ConstraintLayout containerLayout) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.firstTouchArea = firstTouchArea;
    this.secondTouchArea = secondTouchArea;
    this.progressView = progressView;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.infoRow = infoRow;
    this.thumbnailImage = thumbnailImage;
    this.timeText = timeText;
    this.loadingBar = loadingBar;
    this.containerLayout = containerLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoriesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root. Attachment, if requested,
    // is done below.
    View root = inflater.inflate(2131558682, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoriesViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first, so a break carries the missing child's ID out of the
    // block. If loadingBar is absent, id is 2131363475.
    missingId: {
      id = 2131362036;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131363036;
      // Both touch areas are declared as View, so the inferred cast cannot fail for them. Only
      // their absence can stop the binding.
      View firstTouchArea = ViewBindings.findChildViewById(rootView, id);
      if (firstTouchArea == null) {
        break missingId;
      }

      id = 2131363124;
      View secondTouchArea = ViewBindings.findChildViewById(rootView, id);
      if (secondTouchArea == null) {
        break missingId;
      }

      id = 2131363469;
      // Assigning to StoriesProgressView casts the found view, so a view of another class with
      // this ID throws a ClassCastException.
      StoriesProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = 2131363470;
      AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131363471;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131363472;
      LinearLayout infoRow = ViewBindings.findChildViewById(rootView, id);
      if (infoRow == null) {
        break missingId;
      }

      id = 2131363473;
      AppCompatImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = 2131363474;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131363475;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = 2131363476;
      // containerLayout is looked up as a child. findChildViewById skips the root, so this must be
      // a separate view even though it shares the root's type.
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      // Only the root is cast here. containerLayout already arrived typed from its own lookup.
      return new StoriesViewBinding((ConstraintLayout) rootView, actionButton, firstTouchArea,
          secondTouchArea, progressView, avatarImage, nameText, infoRow, thumbnailImage, timeText,
          loadingBar, containerLayout);
    }
    // Only reached through a break. The message names the first missing child as a resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
