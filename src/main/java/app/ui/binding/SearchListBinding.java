/*
 * Binds an existing view tree with a ConstraintLayout root to typed fields for a search input and
 * its TextInputLayout, an icon, a RecyclerView and two text views. Only bind is provided, so the
 * caller supplies an already inflated root. Six children are found by ID in a fixed order. The
 * first absent child stops the binding with a NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SearchListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private SearchListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText searchInput, @NonNull ImageView iconImage,
      @NonNull RecyclerView recyclerView, @NonNull TextInputLayout inputLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.iconImage = iconImage;
    this.recyclerView = recyclerView;
    this.inputLayout = inputLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The lookup order decides which ID is reported when several children are missing: only the
   * first one in this sequence is named.
   */
  @NonNull
  public static SearchListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A break from any check below leaves id at the ID being searched. If the search input
      // itself is absent, id is 2131362198.
      id = 2131362198;
      // Assigning to TextInputEditText makes the inferred cast check the type, so a different
      // widget with this ID throws a ClassCastException.
      TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = 2131362421;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131363188;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363524;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = 2131363811;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363812;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root cast happens last, after all six children are confirmed present.
      return new SearchListBinding((ConstraintLayout) rootView, searchInput, iconImage,
          recyclerView, inputLayout, titleText, subtitleText);
    }
    // Only reached by a break. getResourceName renders the ID as a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
