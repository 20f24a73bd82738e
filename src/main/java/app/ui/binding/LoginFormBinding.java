/*
 * Binds a form layout whose root is a LoaderLayout containing a submit button, a text input, an
 * input layout, two guidelines, a linear layout and two texts. The loader field is not looked up:
 * it is the root itself, so loader and getRoot return the same object. inflate builds the tree,
 * and bind fills the fields in order and stops with a NullPointerException naming the first id not
 * found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import com.lorrovia.androidapp.core.LoaderLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

public final class LoginFormBinding {
  /**
   * After bind, rootView and loader hold one and the same instance.
   */
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextInputEditText textInput;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final LinearLayout formLayout;

  /**
   * A loading component.
   */
  @NonNull
  public final LoaderLayout loader;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  private LoginFormBinding(@NonNull LoaderLayout rootView,
      @NonNull MaterialButton submitButton, @NonNull TextInputEditText textInput,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineEnd,
      @NonNull LinearLayout formLayout, @NonNull LoaderLayout loader,
      @NonNull TextInputLayout inputLayout, @NonNull TextView titleText,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.textInput = textInput;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.formLayout = formLayout;
    this.loader = loader;
    this.inputLayout = inputLayout;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558506, parent, false);
    // Needs a non-null parent when attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFormBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = 2131361983;
      MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = 2131362234;
      TextInputEditText textInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = 2131362352;
      Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = 2131362354;
      Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = 2131362775;
      LinearLayout formLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      // A child lookup never returns the root, so the root is cast directly. No id is set for this
      // step, and a root of another type throws ClassCastException instead of the missing-id
      // exception.
      LoaderLayout loader = (LoaderLayout) rootView;

      // From here id again tracks each lookup, so a missing inputLayout reports 2131363601, not
      // the earlier formLayout id.
      id = 2131363601;
      TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = 2131363928;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This id value is also bound as nameText in PhotoRowBinding and as titleText in
      // RecyclerRowBinding.
      id = 2131364148;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root is cast a second time here; the earlier cast for loader already succeeded, so
      // this one cannot fail.
      return new LoginFormBinding((LoaderLayout) rootView, submitButton, textInput, guidelineStart,
          guidelineEnd, formLayout, loader, inputLayout, titleText, messageText);
    }
    // getResourceName throws Resources.NotFoundException if the id has no entry, and that
    // exception replaces the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
