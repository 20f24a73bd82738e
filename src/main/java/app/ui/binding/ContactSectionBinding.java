/*
 * Binds a contact block: two text inputs, an edit layout with its icon, two Material buttons and a
 * text view. bind finds each one by id below the given LinearLayout, in the order mobile input,
 * edit layout, edit icon, name input, save, verify, contact text, and stores them in public final
 * fields. The first id not found stops the walk and is named in a thrown NullPointerException, so
 * a built instance never holds a null field.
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
public final class ContactSectionBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextInputEditText. A view under this id of a plainer EditText class fails at its
   * assignment in bind with ClassCastException, not with the missing-view message.
   */
  @NonNull
  public final TextInputEditText mobileInput;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final MaterialButton verifyButton;

  @NonNull
  public final TextView contactText;

  /**
   * Only bind calls this, after checking each view. It stores references and does no other setup,
   * such as listeners or text.
   */
  private ContactSectionBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText mobileInput, @NonNull LinearLayout editLayout, @NonNull ImageView editIcon, @NonNull TextInputEditText nameInput, @NonNull MaterialButton saveButton, @NonNull MaterialButton verifyButton, @NonNull TextView contactText) {
    this.rootView = rootView;
    this.mobileInput = mobileInput;
    this.editLayout = editLayout;
    this.editIcon = editIcon;
    this.nameInput = nameInput;
    this.saveButton = saveButton;
    this.verifyButton = verifyButton;
    this.contactText = contactText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mobile_input;
      TextInputEditText mobileInput = ViewBindings.findChildViewById(rootView, id);
      if (mobileInput == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.edit_icon;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.name_input;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.save_button;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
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

      // Example: with all seven ids present and a LinearLayout root, this returns. If the root is
      // a FrameLayout instead, the cast here throws ClassCastException even though every child was
      // found.
      return new ContactSectionBinding((LinearLayout) rootView, mobileInput, editLayout, editIcon, nameInput, saveButton, verifyButton, contactText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
