/*
 * Binds a form layout's root to typed references: two plain child views and four included
 * sections. Each section is wrapped by calling its own binding class's bind on the child found for
 * its id. Lookups run in a fixed order and stop at the first missing id, which is reported by name
 * in a NullPointerException. The root must be a ConstraintLayout for the final cast to succeed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.R;
import com.google.android.material.textfield.TextInputEditText;

public final class FormBinding {
  private final ConstraintLayout rootView;

  public final TextInputEditText inputField;

  public final LinearLayout inputRow;

  /**
   * Field names and wrapped types differ, for example toolbarBinding holds an ItemsCardBinding.
   * The constructor pairs them by position, not by name.
   */
  public final ItemsCardBinding toolbarBinding;

  public final FormFieldsBinding footerBinding;

  public final EditFormBinding emptyBinding;

  public final DialogFormBinding filterBinding;

  private FormBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText inputField, @NonNull LinearLayout inputRow,
      @NonNull ItemsCardBinding toolbarBinding, @NonNull FormFieldsBinding footerBinding,
      @NonNull EditFormBinding emptyBinding, @NonNull DialogFormBinding filterBinding) {
    this.rootView = rootView;
    this.inputField = inputField;
    this.inputRow = inputRow;
    this.toolbarBinding = toolbarBinding;
    this.footerBinding = footerBinding;
    this.emptyBinding = emptyBinding;
    this.filterBinding = filterBinding;
  }

  @NonNull
  public static FormBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.input_field;
      TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.input_row;
      LinearLayout inputRow = ViewBindings.findChildViewById(rootView, id);
      if (inputRow == null) {
        break missingId;
      }

      id = R.id.toolbar_binding;
      // Found as a plain View; only the nested bind call below reads its children.
      View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates at once, so later ids such as footer_binding
      // are never checked when this section is incomplete.
      ItemsCardBinding binding_toolbarBinding = ItemsCardBinding.bind(toolbarBinding);

      id = R.id.footer_binding;
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      FormFieldsBinding binding_footerBinding = FormFieldsBinding.bind(footerBinding);

      id = R.id.empty_binding;
      View emptyBinding = ViewBindings.findChildViewById(rootView, id);
      if (emptyBinding == null) {
        break missingId;
      }
      // emptyBinding is looked up and wrapped the same way, before filter_binding is tried.
      EditFormBinding binding_emptyBinding = EditFormBinding.bind(emptyBinding);

      id = R.id.filter_binding;
      View filterBinding = ViewBindings.findChildViewById(rootView, id);
      if (filterBinding == null) {
        break missingId;
      }
      DialogFormBinding binding_filterBinding = DialogFormBinding.bind(filterBinding);

      // The cast runs only after all six lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new FormBinding((ConstraintLayout) rootView, inputField, inputRow, binding_toolbarBinding,
          binding_footerBinding, binding_emptyBinding, binding_filterBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
