/*
 * Gives typed access to a tip list, its title and an info icon inside one block. bind checks the
 * three ids in the order list, title, icon. It throws a NullPointerException naming the first id
 * it cannot find, and otherwise wraps the root cast to LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.lorrovia.androidapp.R;

/**
 * Binding for an included block rooted in a LinearLayout. Only bind is offered: the including
 * binding finds the block by id and binds it.
 */
public final class IncludedLayoutFour {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stored as found; the binding attaches no adapter, so the list shows nothing until one is set
   * on it.
   */
  @NonNull
  public final RecyclerView tipList;

  @NonNull
  public final TextView tipTitle;

  @NonNull
  public final ImageView infoIcon;

  private IncludedLayoutFour(@NonNull LinearLayout rootView, @NonNull RecyclerView tipList, @NonNull TextView tipTitle, @NonNull ImageView infoIcon) {
    this.rootView = rootView;
    this.tipList = tipList;
    this.tipTitle = tipTitle;
    this.infoIcon = infoIcon;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedLayoutFour bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tip_list;
      RecyclerView tipList = ViewBindings.findChildViewById(rootView, id);
      if (tipList == null) {
        break missingId;
      }

      id = R.id.tip_title;
      TextView tipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipTitle == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      // Reached only after all three checks pass, so every constructor argument is non-null.
      return new IncludedLayoutFour((LinearLayout) rootView, tipList, tipTitle, infoIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
