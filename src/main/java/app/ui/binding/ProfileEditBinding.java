/*
 * Binds the profile_edit layout, a ConstraintLayout root, to typed fields for its country
 * dropdown, save and cancel buttons, name and bio text layouts, name input, image, text views and
 * a divider. inflate builds the tree and hands it to bind. bind looks up each required child in a
 * fixed order and either builds the binding or throws a NullPointerException naming the first
 * missing ID. Several fields are filled from IDs with different names, so trace views by the IDs
 * in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ProfileEditBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView countryDropdown;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputEditText nameInput;

  /**
   * Filled from the view whose ID is profileImage.
   */
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextInputLayout bioLayout;

  /**
   * titleText and subtitleText are filled from profileTitleText and profileSubtitleText.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView hintText;

  /**
   * Filled from statusText, the same ID name the list row binds as its caption.
   */
  @NonNull
  public final TextView counterText;

  /**
   * Typed as a plain View, so any view class under the divider ID is accepted without a cast
   * failure.
   */
  @NonNull
  public final View divider;

  private ProfileEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView countryDropdown, @NonNull MaterialButton saveButton,
      @NonNull MaterialButton cancelButton, @NonNull TextInputLayout nameLayout,
      @NonNull TextInputEditText nameInput, @NonNull ImageView avatarImage,
      @NonNull TextInputLayout bioLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView hintText, @NonNull TextView counterText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.countryDropdown = countryDropdown;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.nameLayout = nameLayout;
    this.nameInput = nameInput;
    this.avatarImage = avatarImage;
    this.bioLayout = bioLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.counterText = counterText;
    this.divider = divider;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means parent only supplies layout params. Attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.profile_edit, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below.
    int id;
    missingId: {
      id = R.id.countryDropdown;
      // findChildViewById is generic, so a view of the wrong class under this ID throws
      // ClassCastException at the assignment instead of yielding null.
      AutoCompleteTextView countryDropdown = ViewBindings.findChildViewById(rootView, id);
      if (countryDropdown == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.nameInput;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.bioLayout;
      TextInputLayout bioLayout = ViewBindings.findChildViewById(rootView, id);
      if (bioLayout == null) {
        break missingId;
      }

      id = R.id.profileTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.profileSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every lookup succeeds, and throws
      // ClassCastException for a root of another class.
      return new ProfileEditBinding((ConstraintLayout) rootView, countryDropdown, saveButton,
          cancelButton, nameLayout, nameInput, avatarImage, bioLayout, titleText, subtitleText,
          hintText, counterText, divider);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
