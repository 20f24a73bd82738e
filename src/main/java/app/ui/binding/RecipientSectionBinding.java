/*
 * Binds an included recipient block, rooted in a LinearLayout, to a fields container, a checkbox
 * and two text inputs. It has no inflate, because the including layout already contains the block
 * and the including binding passes that view to bind. bind checks the four ids in order and throws
 * with the missing id's resource name at the first one that is absent. Otherwise it builds an
 * instance in which every field is non-null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.lorrovia.androidapp.R;

/**
 * Binding for an included block rooted in a LinearLayout. Only bind is offered: the including
 * binding finds the block by id and binds it.
 */
public final class RecipientSectionBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout recipientFields;

  @NonNull
  public final CheckBox recipientCheck;

  @NonNull
  public final TextInputEditText recipientNameInput;

  @NonNull
  public final TextInputEditText recipientNumberInput;

  private RecipientSectionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout recipientFields, @NonNull CheckBox recipientCheck, @NonNull TextInputEditText recipientNameInput, @NonNull TextInputEditText recipientNumberInput) {
    this.rootView = rootView;
    this.recipientFields = recipientFields;
    this.recipientCheck = recipientCheck;
    this.recipientNameInput = recipientNameInput;
    this.recipientNumberInput = recipientNumberInput;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipientSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The fields container is looked up first, so if it is missing the error names
      // recipient_fields even when the inputs are missing too.
      id = R.id.recipient_fields;
      LinearLayout recipientFields = ViewBindings.findChildViewById(rootView, id);
      if (recipientFields == null) {
        break missingId;
      }

      id = R.id.recipient_check;
      CheckBox recipientCheck = ViewBindings.findChildViewById(rootView, id);
      if (recipientCheck == null) {
        break missingId;
      }

      id = R.id.recipient_name_input;
      // The local's type forces a cast, so a plain EditText with this id throws ClassCastException
      // here instead of returning null.
      TextInputEditText recipientNameInput = ViewBindings.findChildViewById(rootView, id);
      if (recipientNameInput == null) {
        break missingId;
      }

      id = R.id.recipient_number_input;
      TextInputEditText recipientNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (recipientNumberInput == null) {
        break missingId;
      }

      // recipientNameInput and recipientNumberInput share a type, so swapping them would compile
      // and bind each field to the other input; keep the argument order matching the constructor.
      return new RecipientSectionBinding((LinearLayout) rootView, recipientFields, recipientCheck, recipientNameInput, recipientNumberInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
