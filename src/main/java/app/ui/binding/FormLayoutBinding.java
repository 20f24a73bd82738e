/*
 * Binds a form layout whose root is a LoaderLayout to typed fields for its submit button, text
 * input, two guidelines, two images, button row and text views. Callers either call inflate, which
 * builds the tree from a layout resource and passes it to bind, or call bind on a tree they
 * already have. bind looks up twelve children by ID in a fixed order and stops at the first
 * missing one, throwing a NullPointerException that names its resource. The root fills both
 * rootView and the public loaderView, so getRoot() and loaderView return the same object.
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

import com.lorrovia.androidapp.core.LoaderLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormLayoutBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextInputEditText inputEditText;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final LoaderLayout loaderView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView footerText;

  /**
   * Private; bind is the only path that builds instances, and it passes the root in both the first
   * position and the loaderView position.
   */
  private FormLayoutBinding(@NonNull LoaderLayout rootView, @NonNull MaterialButton submitButton,
      @NonNull TextInputEditText inputEditText, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline, @NonNull ImageView iconImage,
      @NonNull ImageView avatarImage, @NonNull LinearLayout buttonRow,
      @NonNull LoaderLayout loaderView, @NonNull TextView titleText,
      @NonNull TextInputLayout inputLayout, @NonNull TextView hintText,
      @NonNull TextView messageText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.inputEditText = inputEditText;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.iconImage = iconImage;
    this.avatarImage = avatarImage;
    this.buttonRow = buttonRow;
    this.loaderView = loaderView;
    this.titleText = titleText;
    this.inputLayout = inputLayout;
    this.hintText = hintText;
    this.messageText = messageText;
    this.footerText = footerText;
  }

  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the view detached. The root's layout_ attributes therefore
   * get no parent to turn them into layout params, and the caller must add the view to a
   * container.
   */
  @NonNull
  public static FormLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false and the root is attached by hand below. This way bind always
    // receives the inflated root, never the parent it would otherwise get back.
    View root = inflater.inflate(2131558516, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the exception code below. id still
    // holds the ID that was being searched when the jump happened.
    missingId: {
      id = 2131361983;
      // The result type is inferred from the variable. A view that has this ID but is of another
      // class therefore fails with a ClassCastException instead of returning null.
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = 2131362208;
      TextInputEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = 2131362352;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = 2131362354;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = 2131362425;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362431;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131362775;
      LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      // the root view doubles as the loader view
      LoaderLayout loaderView = (LoaderLayout) rootView;

      // Lookups resume after the root cast. A break from here on still reports the ID assigned
      // last, e.g. 2131363877 when inputLayout is absent.
      id = 2131363865;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363877;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = 2131363904;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131363954;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = 2131364136;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // loaderView appears twice, once as the root and once as the public loaderView field.
      return new FormLayoutBinding(loaderView, submitButton, inputEditText, startGuideline,
          endGuideline, iconImage, avatarImage, buttonRow, loaderView, titleText, inputLayout,
          hintText, messageText, footerText);
    }
    // Reached only by a break from the block above. The message carries the resource name of the
    // missing child rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
