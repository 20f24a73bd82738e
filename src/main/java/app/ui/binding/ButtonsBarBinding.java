/*
 * Holds typed references to the children of one inflated layout whose root is a ConstraintLayout:
 * four buttons, three text views and a plain divider view. Both inflate overloads build the view
 * tree and pass it to bind. bind looks each child up by id in a fixed order and creates the object
 * only after all eight are found. A missing child ends the lookup early and raises a
 * NullPointerException that names that view's resource, so a returned binding never holds a null
 * field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lorrovia.androidapp.R;

public final class ButtonsBarBinding {
  /**
   * Private and reached only through getRoot; it is typed ConstraintLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final TextView messageText;

  private ButtonsBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
      @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull View dividerView, @NonNull MaterialButton cancelButton, @NonNull MaterialButton confirmButton, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.dividerView = dividerView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.messageText = messageText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonsBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params taken from a parent and stays
    // unattached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonsBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent is still passed so it can build
    // layout params that fit that parent, and the attach is done by hand below only when it is
    // asked for.
    View root = inflater.inflate(2131558978, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonsBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so a break leaves that id in place. For example,
    // if subtitleText is missing, the block exits with id 2131363783 and the message carries that
    // resource's name.
    missingId: {
      id = 2131361972;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = 2131361983;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = 2131363783;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131364148;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131364228;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }
      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }


      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // fails with ClassCastException rather than the missing-view error.
      return new ButtonsBarBinding((ConstraintLayout) rootView, primaryButton, secondaryButton,
          subtitleText, titleText, dividerView, cancelButton, confirmButton, messageText);
    }
    // Runs only after a break; getResourceName turns the stored numeric id into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
