/*
 * Binds one referral term row, a LinearLayout root with an icon, a title and a description.
 * inflate builds it from referral_term_item and hands the root to bind. bind resolves the ids in
 * the order icon, title, description. It throws with the first missing id's resource name, and
 * otherwise returns an instance whose three fields are all non-null.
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
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.R;

/**
 * One referral term: icon, title and description.
 */
public final class ReferralTermItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descText;

  private ReferralTermItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView titleText, @NonNull TextView descText) {
    this.rootView = rootView;
    this.icon = icon;
    this.titleText = titleText;
    this.descText = descText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferralTermItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach false keeps the returned view as the row root that bind expects; when attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.referral_term_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferralTermItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon and desc_text ids also appear in other bindings, but each lookup searches only
      // under this rootView, so the same id in another layout does not interfere.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ReferralTermItemBinding((LinearLayout) rootView, icon, titleText, descText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
