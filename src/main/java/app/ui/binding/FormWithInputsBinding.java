/*
 * Binds a form with two text inputs, each with its own TextInputLayout, to typed fields on a
 * LoaderLayout root. The form also has a submit button, a guideline, an icon, a button row and
 * three text views. inflate builds the tree from a layout resource and passes it to bind, and bind
 * can also be called on an existing tree. Eleven children are looked up by ID in a fixed order,
 * and the first absent one stops the binding with a NullPointerException naming its resource. The
 * root serves as both rootView and the public loaderView field.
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

public final class FormWithInputsBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final LoaderLayout loaderView;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView footerText;

  /**
   * Private, so every instance comes from bind after all eleven lookups have succeeded and the
   * root has been cast.
   */
  private FormWithInputsBinding(@NonNull LoaderLayout rootView,
      @NonNull MaterialButton submitButton, @NonNull TextInputEditText firstInput,
      @NonNull TextInputEditText secondInput, @NonNull Guideline guideline,
      @NonNull ImageView iconImage, @NonNull LinearLayout buttonRow,
      @NonNull LoaderLayout loaderView, @NonNull TextInputLayout firstInputLayout,
      @NonNull TextInputLayout secondInputLayout, @NonNull TextView hintText,
      @NonNull TextView titleText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.guideline = guideline;
    this.iconImage = iconImage;
    this.buttonRow = buttonRow;
    this.loaderView = loaderView;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.hintText = hintText;
    this.titleText = titleText;
    this.footerText = footerText;
  }

  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  /**
   * Detached variant: with no parent, the root's layout_ attributes produce no layout params, and
   * the caller must attach the view itself.
   */
  @NonNull
  public static FormWithInputsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormWithInputsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the inflated root, not the parent, reaches bind.
    // Attachment happens separately below.
    View root = inflater.inflate(2131558519, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormWithInputsBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so a break leaves the missing child's ID behind.
    // If secondInput is absent, id is 2131362216 at the exception.
    missingId: {
      id = 2131362014;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = 2131362195;
      // firstInput and secondInput share a type, so only their IDs tell them apart; swapping the
      // two IDs would swap the fields without any error.
      TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = 2131362216;
      TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = 2131362352;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = 2131362394;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362775;
      LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      // the root view doubles as the loader view
      LoaderLayout loaderView = (LoaderLayout) rootView;

      // firstInputLayout and secondInputLayout are found by ID alone. bind does not check which
      // input each layout wraps.
      id = 2131363596;
      TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = 2131363603;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = 2131363730;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131363989;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131364148;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // loaderView fills both the root slot and the public loaderView field.
      return new FormWithInputsBinding(loaderView, submitButton, firstInput, secondInput,
          guideline, iconImage, buttonRow, loaderView, firstInputLayout, secondInputLayout,
          hintText, titleText, footerText);
    }
    // Only reached through a break. getResourceName converts the ID left in id into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
