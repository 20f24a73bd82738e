/*
 * Binds the guidedform layout, a LoaderLayout root holding a text input, an action button, two
 * guidelines, an icon, a container, title and subtitle text and a chat button. The no-parent
 * inflate delegates to the three-argument one, which inflates and passes the result to bind; bind
 * resolves each child by ID in order and either throws on the first missing one or returns a
 * binding whose loaderView is the root itself.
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
import androidx.constraintlayout.widget.Guideline;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

// Binding for the guided form layout: input, action button, guides, icon and loader shell.
public final class GuidedFormBinding {
  /**
   * Same object as loaderView; bind passes the root for both.
   */
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextInputEditText inputField;

  /**
   * The guidelines are required children like any other view, so a layout without startGuide or
   * endGuide fails to bind even though they draw nothing.
   */
  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LoaderLayout loaderView;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ImageView chatButton;

  private GuidedFormBinding(@NonNull LoaderLayout rootView, @NonNull MaterialButton actionButton,
      @NonNull TextInputEditText inputField, @NonNull Guideline startGuide,
      @NonNull Guideline endGuide, @NonNull ImageView iconImage, @NonNull LinearLayout container,
      @NonNull LoaderLayout loaderView, @NonNull TextInputLayout inputLayout,
      @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull ImageView chatButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.inputField = inputField;
    this.startGuide = startGuide;
    this.endGuide = endGuide;
    this.iconImage = iconImage;
    this.container = container;
    this.loaderView = loaderView;
    this.inputLayout = inputLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.chatButton = chatButton;
  }

  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidedFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidedFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout params from the parent while still
    // returning the LoaderLayout root that bind casts.
    View root = inflater.inflate(R.layout.guidedform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidedFormBinding bind(@NonNull View rootView) {
    // Missing required views are fatal.
    int id;
    // Each null result breaks to the shared throw; id keeps the ID of the lookup that failed so
    // the message can name it.
    missingId: {
      // Most IDs here carry a guided prefix, while startGuide, endGuide, iconImage, nameView and
      // chat_button use unprefixed names, and the layout must define exactly these.
      id = R.id.guidedActionButton;
      MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.guidedInputField;
      TextInputEditText inputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.startGuide;
      Guideline startGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.endGuide;
      Guideline endGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.guidedContainer;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, since the lookup covers only descendants; a
      // root of another type fails with ClassCastException.
      LoaderLayout loaderView = (LoaderLayout) rootView;

      id = R.id.guidedInputLayout;
      TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.guidedTitleView;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The subtitle field is resolved from R.id.nameView, so that ID in guidedform must belong to
      // a TextView.
      id = R.id.nameView;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.chat_button;
      // No cast is written: findChildViewById is generic and its return type is inferred as
      // ImageView from the assignment, so a view of another type still fails with
      // ClassCastException here.
      ImageView chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      return new GuidedFormBinding((LoaderLayout) rootView, actionButton, inputField, startGuide,
          endGuide, iconImage, container, loaderView, inputLayout, titleView, subtitleView, chatButton);
    }
    // For example, if the chat button is absent, id is R.id.chat_button and the message ends with
    // id/chat_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
