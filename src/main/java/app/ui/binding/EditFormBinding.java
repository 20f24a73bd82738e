/*
 * Collects eight required child views of an already inflated form into final public fields, so
 * callers avoid repeated lookups: two text inputs, an icon, a button row, two nested constraint
 * layouts and two text views. The static bind is the only way to get an instance. It looks the
 * views up by id in a fixed order and, at the first one not found, throws a NullPointerException
 * naming that id's resource instead of returning a partial object. There is no inflate method
 * here, so the caller must supply the view tree.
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
import com.google.android.material.textfield.TextInputEditText;

public final class EditFormBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final ImageView toggleIcon;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView forgotText;

  @NonNull
  public final TextView signupText;

  private EditFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText emailInput, @NonNull TextInputEditText passwordInput,
      @NonNull ImageView toggleIcon, @NonNull LinearLayout buttonRow,
      @NonNull ConstraintLayout formLayout, @NonNull ConstraintLayout footerLayout,
      @NonNull TextView forgotText, @NonNull TextView signupText) {
    this.rootView = rootView;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.toggleIcon = toggleIcon;
    this.buttonRow = buttonRow;
    this.formLayout = formLayout;
    this.footerLayout = footerLayout;
    this.forgotText = forgotText;
    this.signupText = signupText;
  }

  /**
   * The cast of rootView to ConstraintLayout runs last, at the return, so a root of another type
   * throws ClassCastException only after all eight children were found, never the missing-view
   * message.
   */
  @NonNull
  public static EditFormBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.email_input;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.password_input;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.toggle_icon;
      ImageView toggleIcon = ViewBindings.findChildViewById(rootView, id);
      if (toggleIcon == null) {
        break missingId;
      }

      id = R.id.button_row;
      LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      id = R.id.form_layout;
      ConstraintLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      // The id here is form_footer_layout while the field is footerLayout; a failure message uses
      // the id's resource name, so search the layout for form_footer_layout.
      id = R.id.form_footer_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.forgot_text;
      TextView forgotText = ViewBindings.findChildViewById(rootView, id);
      if (forgotText == null) {
        break missingId;
      }

      id = R.id.signup_text;
      TextView signupText = ViewBindings.findChildViewById(rootView, id);
      if (signupText == null) {
        break missingId;
      }

      return new EditFormBinding((ConstraintLayout) rootView, emailInput, passwordInput, toggleIcon,
          buttonRow, formLayout, footerLayout, forgotText, signupText);
    }
    // id still holds the value set just before the failed lookup: if passwordInput is absent, the
    // message names the password_input resource and the six later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
