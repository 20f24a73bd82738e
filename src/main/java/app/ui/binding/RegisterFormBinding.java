/*
 * Inflates or wraps the register form layout, whose root is a LoaderLayout, and gathers typed
 * references to twenty-one child views found by id. Both inflate overloads create the root and
 * hand it to bind. bind searches the ids in a fixed order and stops at the first one it cannot
 * find, then throws with its resource name. The root itself is cast rather than searched for, and
 * that one object is stored both as rootView and as loaderLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for R.layout.register_form
 */
public final class RegisterFormBinding {
  /**
   * Same object as loaderLayout; getRoot exposes it.
   */
  private final LoaderLayout rootView;
  public final TextInputEditText emailInput;
  public final TextInputEditText passwordInput;
  public final TextInputEditText phoneInput;
  public final TextInputEditText nameInput;
  public final Flow topFlow;

  public final Flow bottomFlow;

  /**
   * A Guideline draws nothing, yet bind still requires it, so a layout without this id makes bind
   * throw.
   */
  public final Guideline guideline;

  public final ImageView avatarImage;

  public final LinearLayout contentLayout;

  /**
   * Not searched for: it is the root itself, assigned by a cast in bind.
   */
  public final LoaderLayout loaderLayout;

  public final TextInputLayout emailLayout;

  public final TextInputLayout passwordLayout;

  public final TextInputLayout confirmLayout;

  public final TextInputLayout nameLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView hintText;

  public final TextView labelOne;

  public final TextView labelTwo;

  public final TextView labelThree;

  public final TextView labelFour;

  public final TextView labelFive;

  /**
   * Private, so instances come only from bind with every view already checked. There are four
   * TextInputEditText, four TextInputLayout and eight TextView parameters, so the argument order
   * in bind must line up with this list by hand, since a swap of same-typed views still compiles.
   */
  private RegisterFormBinding(@NonNull LoaderLayout rootView,
      @NonNull TextInputEditText emailInput, @NonNull TextInputEditText passwordInput,
      @NonNull TextInputEditText phoneInput, @NonNull TextInputEditText nameInput,
      @NonNull Flow topFlow, @NonNull Flow bottomFlow, @NonNull Guideline guideline,
      @NonNull ImageView avatarImage, @NonNull LinearLayout contentLayout,
      @NonNull LoaderLayout loaderLayout, @NonNull TextInputLayout emailLayout,
      @NonNull TextInputLayout passwordLayout, @NonNull TextInputLayout confirmLayout,
      @NonNull TextInputLayout nameLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView hintText, @NonNull TextView labelOne,
      @NonNull TextView labelTwo, @NonNull TextView labelThree, @NonNull TextView labelFour,
      @NonNull TextView labelFive) {
    this.rootView = rootView;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.phoneInput = phoneInput;
    this.nameInput = nameInput;
    this.topFlow = topFlow;
    this.bottomFlow = bottomFlow;
    this.guideline = guideline;
    this.avatarImage = avatarImage;
    this.contentLayout = contentLayout;
    this.loaderLayout = loaderLayout;
    this.emailLayout = emailLayout;
    this.passwordLayout = passwordLayout;
    this.confirmLayout = confirmLayout;
    this.nameLayout = nameLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
  }

  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes in the XML produce no layout params until the
    // root is added to a container elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attachment to the addView below; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.register_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterFormBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being searched, so a break carries the first absent id to the throw.
    // Example: with all four inputs present but top_flow absent, the message names top_flow, and
    // bottom_flow through label_five are never searched.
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

      id = R.id.phone_input;
      TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.name_input;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.top_flow;
      Flow topFlow = ViewBindings.findChildViewById(rootView, id);
      if (topFlow == null) {
        break missingId;
      }

      id = R.id.bottom_flow;
      Flow bottomFlow = ViewBindings.findChildViewById(rootView, id);
      if (bottomFlow == null) {
        break missingId;
      }

      id = R.id.guideline;
      // Helpers such as Flow and Guideline are found exactly like visible views; their class must
      // match the declared type, or the inferred cast throws ClassCastException.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The cast runs after content_layout is found and before email_layout is searched, so a root
      // of the wrong class throws ClassCastException only if the first nine searches succeed.
      LoaderLayout loaderLayout = (LoaderLayout) rootView;

      id = R.id.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.password_layout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.confirm_layout;
      TextInputLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.name_layout;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.label_one;
      // The labels are checked in order, so an absent label_three is reported even when label_four
      // and label_five are also absent, because the search stops at the first view not found.
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.label_two;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.label_three;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.label_four;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.label_five;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      // This cast is on the same object that already passed the earlier one, so it cannot fail
      // here.
      return new RegisterFormBinding((LoaderLayout) rootView, emailInput, passwordInput,
          phoneInput, nameInput, topFlow, bottomFlow, guideline, avatarImage, contentLayout,
          loaderLayout, emailLayout, passwordLayout, confirmLayout, nameLayout, titleText,
          subtitleText, hintText, labelOne, labelTwo, labelThree, labelFour, labelFive);
    }
    // Reached only by a break; getResourceName maps the stored int to its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
