/*
 * Binds the registration screen, whose root is a FrameLayout, to four text inputs, a submit
 * button, a chat image button and a loader view. Both inflate overloads build the tree from the
 * register layout and pass its root to bind. bind checks seven ids in a fixed order inside a
 * labelled block and throws with the resource name of the first one missing. Only when all seven
 * are found does it call the private constructor, so no field of a returned instance is null. Each
 * local's declared type also acts as a cast, so a view of the wrong class fails at lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;

/**
 * The registration form: name, email, mobile and password inputs, submit and chat buttons, and the loader.
 */
public final class RegisterBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText usernameInput;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText mobileInput;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final ImageView chatButton;

  /**
   * Typed as LoaderLayout, a project view class, so the view with loader_view must be that class
   * or bind throws ClassCastException.
   */
  @NonNull
  public final LoaderLayout loaderView;

  private RegisterBinding(@NonNull FrameLayout rootView, @NonNull TextInputEditText usernameInput,
      @NonNull TextInputEditText emailInput, @NonNull TextInputEditText mobileInput,
      @NonNull TextInputEditText passwordInput, @NonNull MaterialButton submitButton,
      @NonNull ImageView chatButton, @NonNull LoaderLayout loaderView) {
    this.rootView = rootView;
    this.usernameInput = usernameInput;
    this.emailInput = emailInput;
    this.mobileInput = mobileInput;
    this.passwordInput = passwordInput;
    this.submitButton = submitButton;
    this.chatButton = chatButton;
    this.loaderView = loaderView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller places the returned root into the
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is false so inflate returns the layout root rather than parent; addView below then
    // attaches it, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterBinding bind(@NonNull View rootView) {
    int id;
    // The inputs are searched in form order: username, email, mobile, then password. If
    // email_input and password_input are both missing, the message names only email_input.
    missingId: {
      id = R.id.username_input;
      TextInputEditText usernameInput = ViewBindings.findChildViewById(rootView, id);
      if (usernameInput == null) {
        break missingId;
      }

      id = R.id.email_input;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.mobile_input;
      TextInputEditText mobileInput = ViewBindings.findChildViewById(rootView, id);
      if (mobileInput == null) {
        break missingId;
      }

      id = R.id.password_input;
      // A plain EditText with this id would throw ClassCastException here, because the local is
      // declared as TextInputEditText.
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.submit_button;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.chat_button;
      ImageView chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.loader_view;
      LoaderLayout loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      // The four input arguments share one type, so swapping any two still compiles and attaches
      // the wrong field to each input; keep them in the constructor's parameter order.
      return new RegisterBinding((FrameLayout) rootView, usernameInput, emailInput, mobileInput,
          passwordInput, submitButton, chatButton, loaderView);
    }
    // id holds whichever lookup failed, because each break leaves the block before id is
    // reassigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
