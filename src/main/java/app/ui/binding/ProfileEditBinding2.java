/*
 * Inflates or wraps the food_choice_sheet layout and holds typed references to its required
 * children. Both inflate overloads create the root and pass it to bind. bind searches each child
 * id in a fixed order and stops at the first one it cannot find, then throws with that id's
 * resource name; otherwise it hands everything to the private constructor. Here the LoaderLayout
 * is a descendant found by id like the other children, not the root, so loaderLayout and rootView
 * are separate views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * This binds R.layout.food_choice_sheet, whose root must be a ConstraintLayout. All sixteen child views
 * below are required.
 */
public final class ProfileEditBinding2 {
  /**
   * Returned by getRoot; it is the exact view passed to bind, cast to ConstraintLayout.
   */
  private final ConstraintLayout rootView;
  public final MaterialButton submitButton;
  public final TextInputEditText inputField;
  public final ImageView imageOne;
  public final ImageView imageTwo;

  public final ImageView imageThree;

  public final ShapeableImageView shapeImage;

  public final ConstraintLayout cardLayout;

  public final LinearLayout listLayout;

  /**
   * Found by id somewhere below the root, so it is a different view from rootView.
   */
  public final LoaderLayout loaderLayout;

  public final NestedScrollView scrollView;

  public final RecyclerView recyclerView;

  public final TextInputLayout inputLayout;

  public final TextView textOne;

  public final TextView textTwo;

  public final TextView textThree;

  public final TextView textFour;

  /**
   * Private, so every instance comes from bind with all seventeen references already checked.
   * Three ImageView and four TextView parameters share types, so the argument order in bind must
   * match this list exactly, or views land in the wrong fields with no compile error.
   */
  private ProfileEditBinding2(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton submitButton, @NonNull TextInputEditText inputField,
      @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull ImageView imageThree,
      @NonNull ShapeableImageView shapeImage, @NonNull ConstraintLayout cardLayout,
      @NonNull LinearLayout listLayout, @NonNull LoaderLayout loaderLayout,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerView recyclerView,
      @NonNull TextInputLayout inputLayout, @NonNull TextView textOne, @NonNull TextView textTwo,
      @NonNull TextView textThree, @NonNull TextView textFour) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.inputField = inputField;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.shapeImage = shapeImage;
    this.cardLayout = cardLayout;
    this.listLayout = listLayout;
    this.loaderLayout = loaderLayout;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.inputLayout = inputLayout;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEditBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileEditBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the inflater only uses parent to build the root's layout params. Attaching is
    // left to the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.food_choice_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEditBinding2 bind(@NonNull View rootView) {
    int id;
    // Each step stores the id and then searches, so a break leaves id on the earliest child not
    // found. Example: if submit_button and input_field exist but image_one does not, the message
    // names image_one and the remaining thirteen ids are never searched.
    missingId: {
      id = R.id.submit_button;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.input_field;
      TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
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

      id = R.id.image_three;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.shape_image;
      ShapeableImageView shapeImage = ViewBindings.findChildViewById(rootView, id);
      if (shapeImage == null) {
        break missingId;
      }

      id = R.id.card_layout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.list_layout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.loader_layout;
      // A descendant with this id is required; the root could not satisfy this search even if it
      // were a LoaderLayout, because findChildViewById skips the view it is given.
      LoaderLayout loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // If two descendants share an id, findChildViewById returns the one under the earliest
      // direct child of the root.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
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

      id = R.id.text_three;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.text_four;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      // The root cast comes only after all sixteen searches pass, so a root of the wrong class
      // surfaces as ClassCastException rather than as a view that was not found.
      return new ProfileEditBinding2((ConstraintLayout) rootView, submitButton, inputField,
          imageOne, imageTwo, imageThree, shapeImage, cardLayout, listLayout, loaderLayout,
          scrollView, recyclerView, inputLayout, textOne, textTwo, textThree, textFour);
    }
    // getResourceName yields a package:type/name string, so the message names the view by its XML
    // id rather than by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
