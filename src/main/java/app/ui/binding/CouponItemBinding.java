/*
 * Creates or wraps one coupon row. inflate builds the row from R.layout.coupon_item and passes it
 * to bind, which finds the title, description and divider views below the LinearLayout root and
 * keeps them in public final fields. bind alone serves a row view that already exists, and throws
 * naming the first of the three ids it cannot find.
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
 * One coupon row: title, description and the divider under it.
 */
public final class CouponItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final View divider;

  private CouponItemBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull TextView descText, @NonNull View divider) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.descText = descText;
    this.divider = divider;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false still lets the inflater take layout params from parent
    // when parent is non-null; the row is added by hand below, and only if asked. When
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.coupon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new CouponItemBinding((LinearLayout) rootView, titleText, descText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
