/*
 * Both inflate overloads build the view tree from R.layout.form4 and end in bind, which looks up
 * the two inputs, the button and the LoaderLayout by id in that order. The first id not found is
 * reported by resource name in a NullPointerException; success yields handles to all four plus the
 * FrameLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;

/**
 * A two-input form with a submit button, over a loader.
 */
public final class FormBinding4 {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final LoaderLayout container;

  private FormBinding4(@NonNull FrameLayout rootView, @NonNull TextInputEditText emailInput,
      @NonNull TextInputEditText passwordInput, @NonNull MaterialButton submitButton,
      @NonNull LoaderLayout container) {
    this.rootView = rootView;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.submitButton = submitButton;
    this.container = container;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormBinding4 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // inflate is called with false so it returns the form's own root rather than the parent, which
    // bind needs; when attachToParent is true the root is added by hand on the next line, while
    // parent, if given, still supplies the layout params.
    View root = inflater.inflate(R.layout.form4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding4 bind(@NonNull View rootView) {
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

      id = R.id.submit_button;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.container;
      // LoaderLayout is the app's own view class; the generic lookup casts to it, so another view
      // type under this id throws ClassCastException.
      LoaderLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new FormBinding4((FrameLayout) rootView, emailInput, passwordInput, submitButton,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
