/*
 * Wraps an already inflated block whose root is a LinearLayout and gives typed, non-null access to
 * its seven child views: two text inputs, two buttons, a text view, a nested LinearLayout and an
 * image view. The static bind method is the only way to get an instance. It looks up each child by
 * id in a fixed order and either builds the binding with all seven or throws, so callers never get
 * a partly filled binding. getRoot returns the same LinearLayout that was passed to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.lorrovia.androidapp.R;

/**
 * Binding for an included block rooted in a LinearLayout. Only bind is offered: the including
 * binding finds the block by id and binds it.
 */
public final class IncludedThreeContactSectionBinding {
  /**
   * The block's root, kept private so callers reach it through getRoot; it is the very view handed
   * to bind, cast and not copied.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputEditText mobileInput;

  @NonNull
  public final MaterialButton verifyButton;

  @NonNull
  public final TextView contactText;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final ImageView toggleIcon;

  @NonNull
  public final MaterialButton updateButton;

  /**
   * Private so that bind is the only caller, after it has checked every view for null; the
   * arguments are stored as given.
   */
  private IncludedThreeContactSectionBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText nameInput, @NonNull TextInputEditText mobileInput, @NonNull MaterialButton verifyButton, @NonNull TextView contactText, @NonNull LinearLayout editLayout, @NonNull ImageView toggleIcon, @NonNull MaterialButton updateButton) {
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.mobileInput = mobileInput;
    this.verifyButton = verifyButton;
    this.contactText = contactText;
    this.editLayout = editLayout;
    this.toggleIcon = toggleIcon;
    this.updateButton = updateButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedThreeContactSectionBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. Each step sets it before its lookup, so when a lookup fails
    // and control breaks out of the labelled block, it names the missing view. Lookups run in
    // field order, so if two views are absent the error reports the earlier one, for example
    // name_input before update_button.
    int id;
    missingId: {
      id = R.id.name_input;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.mobile_input;
      TextInputEditText mobileInput = ViewBindings.findChildViewById(rootView, id);
      if (mobileInput == null) {
        break missingId;
      }

      id = R.id.verify_button;
      MaterialButton verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      id = R.id.contact_text;
      TextView contactText = ViewBindings.findChildViewById(rootView, id);
      if (contactText == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.toggle_icon;
      ImageView toggleIcon = ViewBindings.findChildViewById(rootView, id);
      if (toggleIcon == null) {
        break missingId;
      }

      id = R.id.update_button;
      MaterialButton updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new IncludedThreeContactSectionBinding((LinearLayout) rootView, nameInput, mobileInput, verifyButton, contactText, editLayout, toggleIcon, updateButton);
    }
    // Turns the failing id into its resource name for the message, so a missing view is reported
    // by a readable name and not by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
