/*
 * Wraps a header card root and its four required children, one of them a Guideline that is looked
 * up like any other view. bind searches the ids in order (guideline, icon, title, subtitle), stops
 * at the first missing one, and throws a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.R;

public final class HeaderCardBinding {
  private final ConstraintLayout rootView;

  public final Guideline midGuideline;

  public final ImageView iconImage;

  public final TextView titleText;

  public final TextView subtitleText;

  private HeaderCardBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline midGuideline,
      @NonNull ImageView iconImage, @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.midGuideline = midGuideline;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static HeaderCardBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.mid_guideline;
      // A Guideline is a View in the hierarchy, so findChildViewById can return it.
      Guideline midGuideline = ViewBindings.findChildViewById(rootView, id);
      if (midGuideline == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // These ids carry a header_ prefix, unlike the plain title_text id that ListPageBinding uses
      // for its own title view.
      id = R.id.header_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.header_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after every child has been found.
      return new HeaderCardBinding((ConstraintLayout) rootView, midGuideline, iconImage, titleText,
          subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
