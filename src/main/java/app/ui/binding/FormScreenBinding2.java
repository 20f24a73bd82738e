/*
 * Holds typed references to the views of the sell_screen layout so callers can reach them without
 * repeated lookups. A caller can inflate the layout through inflate, which hands the new root to
 * bind, or can pass an already inflated root straight to bind. bind looks up 26 child views in a
 * fixed order and builds the instance only when every one is found. Otherwise it throws an
 * exception naming the first missing id. All fields are final and are set once in the private
 * constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormScreenBinding2 {
  /**
   * The inflated layout root, kept private and exposed only through getRoot; bind fills it by
   * casting the view it was given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextInputEditText inputText;

  @NonNull
  public final Flow flow;

  /**
   * Bound to R.id.imageView; the field names here do not follow the ids, so check bind before
   * renaming either side.
   */
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ShapeableImageView photoImage;

  /**
   * Looked up as R.id.linearLayout but typed ConstraintLayout. The lookup's generic return takes
   * the variable's type, so if the layout has another class there, bind fails with
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final ConstraintLayout summaryLayout;

  /**
   * Bound to R.id.loader as a LinearLayout.
   */
  @NonNull
  public final LinearLayout containerLayout;

  /**
   * Bound to R.id.textField; the TextInputEditText in inputText comes from the separate id
   * R.id.editText.
   */
  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView footerText;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null;
   * the constructor just stores them.
   */
  private FormScreenBinding2(@NonNull ConstraintLayout rootLayout,
      @NonNull MaterialButton submitButton, @NonNull TextInputEditText inputText,
      @NonNull Flow flow, @NonNull ImageView avatarImage, @NonNull ImageView thumbImage,
      @NonNull ImageView closeImage, @NonNull ShapeableImageView photoImage,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout bodyLayout,
      @NonNull ConstraintLayout footerLayout, @NonNull ConstraintLayout filterLayout,
      @NonNull ConstraintLayout summaryLayout, @NonNull LinearLayout containerLayout,
      @NonNull TextInputLayout inputLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView captionText, @NonNull TextView priceText,
      @NonNull TextView statusText, @NonNull TextView countText, @NonNull TextView dateText,
      @NonNull TextView timeText, @NonNull TextView labelText, @NonNull TextView valueText,
      @NonNull TextView hintText, @NonNull TextView footerText) {
    this.rootLayout = rootLayout;
    this.submitButton = submitButton;
    this.inputText = inputText;
    this.flow = flow;
    this.avatarImage = avatarImage;
    this.thumbImage = thumbImage;
    this.closeImage = closeImage;
    this.photoImage = photoImage;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.filterLayout = filterLayout;
    this.summaryLayout = summaryLayout;
    this.containerLayout = containerLayout;
    this.inputLayout = inputLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.countText = countText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.hintText = hintText;
    this.footerText = footerText;
  }

  /**
   * Returns the same view bind received, which is the top of the inflated tree.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Passes no parent, so the layout_* attributes on the root are not turned into LayoutParams by a
   * container.
   */
  @NonNull
  public static FormScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormScreenBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attaching is requested. Passing parent still lets the
    // inflater build LayoutParams for the root, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.sell_screen, parent, false);
    // attachToParent true requires a non-null parent; with a null parent, addView is called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root whether or not it was attached, so inflation errors and missing
    // views surface from the same call.
    return bind(root);
  }

  @NonNull
  public static FormScreenBinding2 bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the id of the first view that was
    // not found.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below and skips construction;
    // only passing every check reaches the return.
    missingId: {
      // Checks run in this order and the first null stops the rest. For example, if R.id.button is
      // found but R.id.editText is not, the exception names editText and no later id is checked.
      id = R.id.button;
      // findChildViewById returns null when no view below rootView has the id. A view of the wrong
      // class is not null, so it fails with ClassCastException on assignment rather than taking
      // the break.
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.editText;
      TextInputEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ShapeableImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      ConstraintLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      ConstraintLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.loader;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.textField;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.textViewHeadline;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.textViews;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.textViewSubtitle;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new FormScreenBinding2((ConstraintLayout) rootView, submitButton, inputText, flow,
          avatarImage, thumbImage, closeImage, photoImage, headerLayout, bodyLayout, footerLayout,
          filterLayout, summaryLayout, containerLayout, inputLayout, titleText, subtitleText,
          captionText, priceText, statusText, countText, dateText, timeText, labelText, valueText,
          hintText, footerText);
    }
    // Reached only through a break. getResourceName turns the integer id into its full resource
    // name (package, type and entry) for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so callers are not forced
    // to catch it; the message carries the resolved name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
