/*
 * Binds a ConstraintLayout layout with two buttons, an icon image, a RecyclerView and a title, and
 * fails fast when any of them is absent. Only the three-argument inflate exists here, so every
 * caller states the parent and whether to attach, and bind is the one place the child lookups
 * happen.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class ImageButtonsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final TextView titleText;

  /**
   * The parameters put secondButton before iconImage, an order that differs from the field
   * declarations. bind, the only caller, passes arguments to match.
   */
  private ImageButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton,
      @NonNull ImageView iconImage, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.iconImage = iconImage;
    this.recyclerView = recyclerView;
    this.secondButton = secondButton;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as false to the inflater while still giving it the parent produces
    // fitting layout params; attaching is then done with addView only when requested.
    View root = inflater.inflate(2131558837, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageButtonsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // For example, if the RecyclerView is missing, the first three lookups succeed, id is left at
    // 2131363240, and the exception names that resource.
    missingId: {
      id = 2131361969;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131361979;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = 2131362413;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131363240;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131364148;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a root of another class
      // surfaces as ClassCastException, not as a missing-view error.
      return new ImageButtonsBinding((ConstraintLayout) rootView, firstButton, secondButton,
          iconImage, recyclerView, titleText);
    }
    // getResourceName turns the id kept at the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
