/*
 * Holds typed references to every view of the form_dialog layout: a submit button, three text
 * fields with their TextInputLayout wrappers, title, error, hint and message texts, and a divider.
 * The root must be a LoaderLayout and is kept both as rootView and as loader. The inflate method
 * builds the tree and passes it to bind. bind resolves each id in a fixed order and either returns
 * the filled holder or throws a NullPointerException naming the first id it could not find. The
 * references are final, so a holder always matches the tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormDialogBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final LoaderLayout loader;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialButton submitButton;

  private FormDialogBinding(@NonNull LoaderLayout rootView, @NonNull TextView errorText,
      @NonNull TextInputEditText emailInput, @NonNull TextInputLayout emailLayout,
      @NonNull TextView hintText, @NonNull View divider, @NonNull TextInputLayout nameLayout,
      @NonNull TextInputEditText nameInput, @NonNull TextView messageText,
      @NonNull TextInputLayout passwordLayout, @NonNull TextInputEditText passwordInput,
      @NonNull LoaderLayout loader, @NonNull TextView titleText,
      @NonNull MaterialButton submitButton) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.hintText = hintText;
    this.divider = divider;
    this.nameLayout = nameLayout;
    this.nameInput = nameInput;
    this.messageText = messageText;
    this.passwordLayout = passwordLayout;
    this.passwordInput = passwordInput;
    this.loader = loader;
    this.titleText = titleText;
    this.submitButton = submitButton;
  }

  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching because inflate with attachToRoot true returns the
    // parent rather than the new root, and bind must receive the new root. The parent still
    // supplies layout params. When attachToParent is true, parent must be non-null, since addView
    // is called on it.
    View root = inflater.inflate(R.layout.form_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormDialogBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the id of the missing view.
    int id;
    // Lookups run in this order, so when several views are absent the exception names the first
    // one here. For example, if both submitButton and emailInput are absent, the message names
    // submitButton.
    missingId: {
      id = R.id.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.emailInput;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.nameInput;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      // The loader is not looked up because it is the root itself. A root of any other type throws
      // ClassCastException here, but only after the four views above were found.
      LoaderLayout loader = (LoaderLayout) rootView;

      id = R.id.emailLayout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // titleText is resolved under the id label; the layout has no separate titleText id for it.
      id = R.id.label;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // This is reached only when every lookup above succeeded. The constructor only stores the
      // references, so the holder keeps no other state.
      return new FormDialogBinding((LoaderLayout) rootView, errorText, emailInput, emailLayout,
          hintText, divider, nameLayout, nameInput, messageText, passwordLayout, passwordInput,
          loader, titleText, submitButton);
    }
    // getResourceName turns the int id into the full resource name, in package:type/entry form,
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
