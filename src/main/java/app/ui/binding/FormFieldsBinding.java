/*
 * Binds an existing view tree whose root is a ConstraintLayout to typed references for a checkbox,
 * two text inputs with their TextInputLayout wrappers, an image, a button row, two panels and a
 * text view. There is no inflate method here, so the caller must inflate the layout and pass its
 * root to bind. bind looks up each child by id in order and throws on the first one that is not
 * found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Fields are assigned once by the private constructor, which bind calls only after all ten lookups
 * succeed.
 */
public final class FormFieldsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox termsCheckBox;

  @NonNull
  public final TextInputEditText emailField;

  @NonNull
  public final TextInputEditText passwordField;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final ConstraintLayout topPanel;

  @NonNull
  public final ConstraintLayout bottomPanel;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextView errorText;

  /**
   * Performs no checks. The argument order in bind must match this list, because emailField and
   * passwordField, and emailLayout and passwordLayout, share types and could be swapped without a
   * compile error.
   */
  private FormFieldsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox termsCheckBox, @NonNull TextInputEditText emailField,
      @NonNull TextInputEditText passwordField, @NonNull ImageView avatar,
      @NonNull LinearLayout buttonRow, @NonNull ConstraintLayout topPanel,
      @NonNull ConstraintLayout bottomPanel, @NonNull TextInputLayout emailLayout,
      @NonNull TextInputLayout passwordLayout, @NonNull TextView errorText) {
    this.rootView = rootView;
    this.termsCheckBox = termsCheckBox;
    this.emailField = emailField;
    this.passwordField = passwordField;
    this.avatar = avatar;
    this.buttonRow = buttonRow;
    this.topPanel = topPanel;
    this.bottomPanel = bottomPanel;
    this.emailLayout = emailLayout;
    this.passwordLayout = passwordLayout;
    this.errorText = errorText;
  }

  @NonNull
  public static FormFieldsBinding bind(@NonNull View rootView) {
    // Records the id being searched, so the failure path after the block can name it.
    int id;
    missingId: {
      id = R.id.terms_check_box;
      MaterialCheckBox termsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckBox == null) {
        break missingId;
      }

      id = R.id.email_field;
      TextInputEditText emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.password_field;
      TextInputEditText passwordField = ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.button_row;
      LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      id = R.id.top_panel;
      ConstraintLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.bottom_panel;
      ConstraintLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.email_layout;
      // The wrapper layouts are looked up separately from the edit fields, so both the wrappers
      // and the fields must exist for bind to succeed.
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.password_layout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.card_label_5;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup has passed. A root of
      // another class throws ClassCastException even though all the children were found.
      return new FormFieldsBinding((ConstraintLayout) rootView, termsCheckBox, emailField,
          passwordField, avatar, buttonRow, topPanel, bottomPanel, emailLayout, passwordLayout,
          errorText);
    }
    // Turns the numeric id of the first absent view into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
