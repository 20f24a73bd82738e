/*
 * Holds typed references to the thirteen required child views of a dialog form whose root the
 * caller has already inflated. The static bind method is the only way to build an instance. It
 * searches each id in a fixed order and stops at the first view it cannot find, then throws with
 * that id's resource name. If every view is found, it passes them all to the private constructor,
 * and the instance keeps no other state.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every field is final and set once, so a binding always describes the view tree it was bound to;
 * binding a replaced tree means calling bind again.
 */
public final class DialogFormBinding {
  private final ConstraintLayout rootView;
  @NonNull
  public final MaterialButton buttonOne;
  @NonNull
  public final MaterialButton buttonTwo;
  @NonNull
  public final TextInputEditText inputOne;
  @NonNull
  public final TextInputEditText inputTwo;
  @NonNull
  public final ImageView imageOne;
  @NonNull
  public final ImageView imageTwo;
  @NonNull
  public final ConstraintLayout layoutOne;
  @NonNull
  public final ConstraintLayout layoutTwo;
  @NonNull
  public final ConstraintLayout layoutThree;
  @NonNull
  public final TextInputLayout inputLayoutOne;
  @NonNull
  public final TextInputLayout inputLayoutTwo;
  @NonNull
  public final TextView textOne;
  @NonNull
  public final TextView textTwo;

  /**
   * Private, so only bind, which has already checked each view for null, can call it. Several
   * parameters share a type, so the argument order in bind must match this list: swapping two
   * buttons or two text views would still compile.
   */
  private DialogFormBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonOne,
      @NonNull MaterialButton buttonTwo, @NonNull TextInputEditText inputOne,
      @NonNull TextInputEditText inputTwo, @NonNull ImageView imageOne,
      @NonNull ImageView imageTwo, @NonNull ConstraintLayout layoutOne,
      @NonNull ConstraintLayout layoutTwo, @NonNull ConstraintLayout layoutThree,
      @NonNull TextInputLayout inputLayoutOne, @NonNull TextInputLayout inputLayoutTwo,
      @NonNull TextView textOne, @NonNull TextView textTwo) {
    this.rootView = rootView;
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.inputOne = inputOne;
    this.inputTwo = inputTwo;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.inputLayoutOne = inputLayoutOne;
    this.inputLayoutTwo = inputLayoutTwo;
    this.textOne = textOne;
    this.textTwo = textTwo;
  }

  @NonNull
  public static DialogFormBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and can name the
    // absent view in the exception.
    int id;
    // id is written before each search, so a break leaves it on the first view not found. Example:
    // if button_one is found and button_two is not, the block exits with id equal to
    // R.id.button_two, and input_one and the later ids are never searched.
    missingId: {
      id = R.id.button_one;
      // findChildViewById searches below rootView's direct children and never matches rootView
      // itself. The result type is inferred from the variable, so a view of another class under
      // this id throws ClassCastException here.
      MaterialButton buttonOne = ViewBindings.findChildViewById(rootView, id);
      if (buttonOne == null) {
        break missingId;
      }

      id = R.id.button_two;
      MaterialButton buttonTwo = ViewBindings.findChildViewById(rootView, id);
      if (buttonTwo == null) {
        break missingId;
      }

      id = R.id.input_one;
      TextInputEditText inputOne = ViewBindings.findChildViewById(rootView, id);
      if (inputOne == null) {
        break missingId;
      }

      id = R.id.input_two;
      TextInputEditText inputTwo = ViewBindings.findChildViewById(rootView, id);
      if (inputTwo == null) {
        break missingId;
      }

      id = R.id.image_one;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.image_two;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.layout_one;
      ConstraintLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.layout_two;
      ConstraintLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.layout_three;
      ConstraintLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      id = R.id.input_layout_one;
      TextInputLayout inputLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOne == null) {
        break missingId;
      }

      id = R.id.input_layout_two;
      TextInputLayout inputLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutTwo == null) {
        break missingId;
      }

      id = R.id.text_one;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.text_two;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      // Reached only when all thirteen searches succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogFormBinding((ConstraintLayout) rootView, buttonOne, buttonTwo, inputOne,
          inputTwo, imageOne, imageTwo, layoutOne, layoutTwo, layoutThree, inputLayoutOne,
          inputLayoutTwo, textOne, textTwo);
    }
    // Runs only after a break; getResourceName turns the int id into its package:type/name string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
