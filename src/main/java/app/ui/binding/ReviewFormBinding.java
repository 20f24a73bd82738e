/*
 * Binds a layout whose root is a LoaderLayout containing a TextInputEditText with a
 * TextInputLayout, a RatingBar, two RecyclerViews, a LinearLayout and four text views. bind looks
 * the children up in ascending id order and casts the root partway through, after the first two
 * lookups. Which error a faulty layout produces therefore depends on where the fault lies. As in
 * the other LoaderLayout-rooted bindings, the public loaderLayout field and the private root are
 * one object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.core.LoaderLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ReviewFormBinding {
  /**
   * The same instance as loaderLayout, handed out by getRoot.
   */
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * The edit field and its TextInputLayout are separate lookups under the root, and bind does not
   * check that one is nested inside the other.
   */
  @NonNull
  public final TextInputEditText inputEdit;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final LoaderLayout loaderLayout;

  /**
   * Found by id like the other children; a RatingBar missing from the layout is reported by name.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RecyclerView firstRecycler;

  @NonNull
  public final RecyclerView secondRecycler;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView titleText;

  private ReviewFormBinding(@NonNull LoaderLayout rootView, @NonNull TextView captionText,
      @NonNull LinearLayout contentLayout, @NonNull TextInputEditText inputEdit,
      @NonNull TextInputLayout inputLayout, @NonNull LoaderLayout loaderLayout,
      @NonNull RatingBar ratingBar, @NonNull RecyclerView firstRecycler,
      @NonNull RecyclerView secondRecycler, @NonNull TextView subtitleText,
      @NonNull TextView footerText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.captionText = captionText;
    this.contentLayout = contentLayout;
    this.inputEdit = inputEdit;
    this.inputLayout = inputLayout;
    this.loaderLayout = loaderLayout;
    this.ratingBar = ratingBar;
    this.firstRecycler = firstRecycler;
    this.secondRecycler = secondRecycler;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.titleText = titleText;
  }

  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewFormBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives no parent-derived layout params, and the caller must attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, serves only for layout params; attaching is done by addView below.
    View root = inflater.inflate(2131558550, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewFormBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = 2131362265;
      // The first lookup. If it fails, id is 2131362265, and the root has not been cast yet.
      TextInputEditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = 2131362708;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The cast sits after two lookups. A missing input or content layout is reported as a
      // missing view even if the root has the wrong class, but from here on a wrong root class
      // throws ClassCastException first.
      LoaderLayout loaderLayout = (LoaderLayout) rootView;

      id = 2131363151;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = 2131363204;
      RecyclerView firstRecycler = ViewBindings.findChildViewById(rootView, id);
      if (firstRecycler == null) {
        break missingId;
      }

      id = 2131363245;
      RecyclerView secondRecycler = ViewBindings.findChildViewById(rootView, id);
      if (secondRecycler == null) {
        break missingId;
      }

      // The TextInputLayout is looked up after both RecyclerViews, because this follows id order
      // rather than the field pairing with inputEdit.
      id = 2131363606;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = 2131364021;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = 2131364077;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131364128;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131364180;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is passed both as rootView and as loaderLayout. The three RecyclerView and
      // TextView groups share types, so the arguments must stay in parameter order.
      return new ReviewFormBinding((LoaderLayout) rootView, captionText, contentLayout, inputEdit,
          inputLayout, loaderLayout, ratingBar, firstRecycler, secondRecycler, subtitleText,
          footerText, titleText);
    }
    // Reached only through a break. It names the first missing view, and later missing ones go
    // unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
