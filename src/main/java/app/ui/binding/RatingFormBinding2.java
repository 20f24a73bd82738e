/*
 * Binds the ratingform2 layout: a text input, two side containers, a RadioGroup with three
 * RadioButtons and a RatingBar inside a LoaderLayout root. inflate hands the new hierarchy to
 * bind, which resolves each view by ID in field order, breaks out to a single throw on the first
 * missing one, and otherwise returns a binding in which loaderView and the private root are the
 * same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBindings;

public final class RatingFormBinding2 {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout rightContainer;

  /**
   * Set from the root, not from a lookup, so it always equals getRoot().
   */
  @NonNull
  public final LoaderLayout loaderView;

  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * The three option fields come from R.id.optionBug, R.id.optionSuggestion and
   * R.id.optionCompliment, bound in that order to optionOne, optionTwo and optionThree.
   */
  @NonNull
  public final RadioButton optionOne;

  @NonNull
  public final RadioButton optionTwo;

  @NonNull
  public final RadioButton optionThree;

  private RatingFormBinding2(@NonNull LoaderLayout rootView,
      @NonNull TextInputEditText inputField, @NonNull LinearLayout leftContainer,
      @NonNull LinearLayout rightContainer, @NonNull LoaderLayout loaderView,
      @NonNull RadioGroup optionGroup, @NonNull RatingBar ratingBar,
      @NonNull RadioButton optionOne, @NonNull RadioButton optionTwo,
      @NonNull RadioButton optionThree) {
    this.rootView = rootView;
    this.inputField = inputField;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.loaderView = loaderView;
    this.optionGroup = optionGroup;
    this.ratingBar = ratingBar;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionThree = optionThree;
  }

  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingFormBinding2 inflate(@NonNull LayoutInflater inflater) {
    // No parent means the view is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingFormBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the ratingform2 root, which bind needs; attaching is done
    // separately when asked.
    View root = inflater.inflate(R.layout.ratingform2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingFormBinding2 bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks here to the throw, with id still naming the view that
    // was not found.
    missingId: {
      id = R.id.ratingInputField;
      TextInputEditText inputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      // The left container is resolved from R.id.bodyLayout, so ratingform2 must give that ID to a
      // LinearLayout.
      id = R.id.bodyLayout;
      LinearLayout leftContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.rightContainer;
      LinearLayout rightContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      // The root is cast directly because child lookups never return the root; this step cannot
      // trigger the missing-view error.
      LoaderLayout loaderView = (LoaderLayout) rootView;

      // The group and its buttons are looked up separately across all descendants of the root, so
      // whether the buttons sit inside optionGroup is not checked.
      id = R.id.optionGroup;
      RadioGroup optionGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (optionGroup == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.optionBug;
      RadioButton optionOne = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (optionOne == null) {
        break missingId;
      }

      id = R.id.optionSuggestion;
      RadioButton optionTwo = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (optionTwo == null) {
        break missingId;
      }

      id = R.id.optionCompliment;
      RadioButton optionThree = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (optionThree == null) {
        break missingId;
      }

      // The root appears twice, as the root and as loaderView.
      return new RatingFormBinding2((LoaderLayout) rootView, inputField, leftContainer,
          rightContainer, loaderView, optionGroup, ratingBar, optionOne, optionTwo, optionThree);
    }
    // If, say, the RatingBar is missing, id is R.id.ratingBar and the message ends with
    // id/ratingBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
