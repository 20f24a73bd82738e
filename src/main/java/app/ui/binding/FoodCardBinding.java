/*
 * Wraps a card view, exposing the title text and banner image it finds by id; bind fails with a
 * NullPointerException naming the first of the two ids that is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.lorrovia.androidapp.R;

/**
 * Binding for an included block rooted in a LinearLayout. Only bind is offered: the including
 * binding finds the block by id and binds it.
 */
public final class FoodCardBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView bannerImage;

  private FoodCardBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull ImageView bannerImage) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.bannerImage = bannerImage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_text;
      // findChildViewById is generic and its result is cast to TextView on assignment, so a view
      // of another type under this id throws ClassCastException instead of reaching the null
      // check.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.banner_image;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      // Casting the root needs the bound view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FoodCardBinding((LinearLayout) rootView, titleText, bannerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
