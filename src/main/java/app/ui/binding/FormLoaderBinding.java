/*
 * Binds the formloader layout, whose root is a LoaderLayout, to an object with one final field per
 * needed child: a text input and its TextInputLayout, a SimpleDraweeView avatar, several container
 * layouts and nine text views. inflate builds the hierarchy and passes it to bind, which looks up
 * each child by ID in a fixed order and either stops at the first absent one and throws with that
 * ID's resource name, or returns a binding with every field set. getRoot and loaderView both
 * return the same root object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

// Uses LoaderLayout as the root and exposes typed references for nested views.
public final class FormLoaderBinding {
  /**
   * Returned by getRoot; bind also stores this same object in the public loaderView field.
   */
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final SimpleDraweeView avatarImage;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Not found by a lookup: bind assigns the root itself here, so calls made through loaderView act
   * on the whole layout.
   */
  @NonNull
  public final LoaderLayout loaderView;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final TextView noteView;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so each stored argument
   * is non-null.
   */
  private FormLoaderBinding(@NonNull LoaderLayout rootView,
      @NonNull TextInputEditText inputField, @NonNull SimpleDraweeView avatarImage,
      @NonNull LinearLayout container, @NonNull ConstraintLayout headerLayout,
      @NonNull ConstraintLayout bodyLayout, @NonNull LinearLayout footerLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull LoaderLayout loaderView,
      @NonNull TextInputLayout inputLayout, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView priceView, @NonNull TextView dateView,
      @NonNull TextView statusView, @NonNull TextView countView, @NonNull TextView nameView,
      @NonNull TextView detailView, @NonNull TextView noteView) {
    this.rootView = rootView;
    this.inputField = inputField;
    this.avatarImage = avatarImage;
    this.container = container;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.contentLayout = contentLayout;
    this.loaderView = loaderView;
    this.inputLayout = inputLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.priceView = priceView;
    this.dateView = dateView;
    this.statusView = statusView;
    this.countView = countView;
    this.nameView = nameView;
    this.detailView = detailView;
    this.noteView = noteView;
  }

  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; false makes inflate return the formloader root
    // itself, which bind casts to LoaderLayout.
    View root = inflater.inflate(R.layout.formloader, parent, false);
    // When attachToParent is true the caller must supply a parent, since the view is added to it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormLoaderBinding bind(@NonNull View rootView) {
    // Missing views should fail fast during binding.
    int id;
    // A failed lookup breaks out of this block to the single throw below, carrying the last ID
    // assigned to id into the error message.
    missingId: {
      // Lookups run in field order, so when several views are missing the message names the
      // earliest of them.
      id = R.id.inputField;
      // Each cast requires the view found under that ID to be of the declared type or a subclass;
      // a view of another type raises a ClassCastException rather than the missing-view error.
      TextInputEditText inputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      SimpleDraweeView avatarImage = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.bodyLayout;
      ConstraintLayout bodyLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root is cast instead of looked up because findChildViewById searches only the root's
      // descendants and would never return the root; a root that is not a LoaderLayout fails here.
      LoaderLayout loaderView = (LoaderLayout) rootView;

      id = R.id.inputLayout;
      TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.priceView;
      TextView priceView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.dateView;
      TextView dateView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.statusView;
      TextView statusView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.countView;
      TextView countView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.detailView;
      TextView detailView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.noteView;
      TextView noteView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noteView == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as loaderView, so both fields refer to the same
      // view.
      return new FormLoaderBinding((LoaderLayout) rootView, inputField, avatarImage, container,
          headerLayout, bodyLayout, footerLayout, contentLayout, loaderView, inputLayout, titleView,
          subtitleView, priceView, dateView, statusView, countView, nameView, detailView, noteView);
    }
    // Reached only through a break; getResourceName turns the failed ID into its full
    // package:id/name form, so a missing price view gives a message ending in id/priceView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
