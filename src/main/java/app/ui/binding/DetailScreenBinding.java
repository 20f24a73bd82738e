/*
 * Binds the detail_screen layout, whose root is a LoaderLayout, to typed view fields. The
 * one-argument inflate delegates to the three-argument one, which inflates the tree and hands it
 * to bind. bind looks up each required child in a fixed order and either builds the binding or
 * throws a NullPointerException naming the first ID it could not find. Several fields are filled
 * from IDs whose names differ from the field names, so go by the IDs in bind when tracing a view
 * back to the layout.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DetailScreenBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final Guideline midGuideline;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final LinearLayout buttonBar;

  /**
   * Refers to the same object as the private root, since bind takes it from the root view itself
   * rather than from a child lookup.
   */
  @NonNull
  public final LoaderLayout loaderLayout;

  @NonNull
  public final TextInputLayout firstLayout;

  @NonNull
  public final TextInputLayout secondLayout;

  /**
   * Filled from the view whose ID is titleText, not from an ID named after this field.
   */
  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView captionText;

  /**
   * Filled from detailFooterText, and linkText below likewise comes from detailLinkText.
   */
  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView linkText;

  private DetailScreenBinding(@NonNull LoaderLayout rootView, @NonNull MaterialButton actionButton,
      @NonNull TextInputEditText firstInput, @NonNull TextInputEditText secondInput,
      @NonNull Guideline midGuideline, @NonNull ImageView coverImage,
      @NonNull LinearLayout buttonBar, @NonNull LoaderLayout loaderLayout,
      @NonNull TextInputLayout firstLayout, @NonNull TextInputLayout secondLayout,
      @NonNull TextView headerText, @NonNull TextView bodyText, @NonNull TextView captionText,
      @NonNull TextView footerText, @NonNull TextView linkText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.midGuideline = midGuideline;
    this.coverImage = coverImage;
    this.buttonBar = buttonBar;
    this.loaderLayout = loaderLayout;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.headerText = headerText;
    this.bodyText = bodyText;
    this.captionText = captionText;
    this.footerText = footerText;
    this.linkText = linkText;
  }

  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand keeps the root returned here as the
    // layout's own root, which bind then casts.
    View root = inflater.inflate(R.layout.detail_screen, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below.
    int id;
    missingId: {
      id = R.id.actionButton;
      // findChildViewById is generic, so a view of the wrong class under this ID fails with
      // ClassCastException at this assignment instead of yielding null.
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.firstInput;
      TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.secondInput;
      TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.midGuideline;
      Guideline midGuideline = ViewBindings.findChildViewById(rootView, id);
      if (midGuideline == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.buttonBar;
      LinearLayout buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      // The root is itself the LoaderLayout, so it is cast rather than searched for. A root of
      // another class throws ClassCastException here, before the remaining lookups run.
      LoaderLayout loaderLayout = (LoaderLayout) rootView;

      id = R.id.firstLayout;
      TextInputLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.secondLayout;
      TextInputLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.detailFooterText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.detailLinkText;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root goes in twice, once as the private root
      // and once as loaderLayout.
      return new DetailScreenBinding((LoaderLayout) rootView, actionButton, firstInput, secondInput,
          midGuideline, coverImage, buttonBar, loaderLayout, firstLayout, secondLayout, headerText,
          bodyText, captionText, footerText, linkText);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
