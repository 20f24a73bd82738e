/*
 * Binds one referral description row, a LinearLayout root with a single text view. inflate builds
 * the row from referral_desc_item and passes its root to bind. bind fails with the id's resource
 * name if desc_text is absent, so a returned instance always holds a non-null descText.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.R;

/**
 * One line of the referral description.
 */
public final class ReferralDescItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descText;

  private ReferralDescItemBinding(@NonNull LinearLayout rootView, @NonNull TextView descText) {
    this.rootView = rootView;
    this.descText = descText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferralDescItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching returns the row's own root for bind; attachToParent true then
    // adds it by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.referral_desc_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferralDescItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ReferralDescItemBinding((LinearLayout) rootView, descText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
