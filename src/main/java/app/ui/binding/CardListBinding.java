/*
 * Groups a card layout's root ConstraintLayout and seven of its child views into one object, so
 * callers use typed final fields instead of repeated view lookups. Callers can call inflate, which
 * builds the view tree from the layout resource and passes its root to bind. Callers can also call
 * bind directly on a tree they already hold. bind looks up each child in a fixed order and stops
 * at the first one it cannot find. It throws with that child's resource name, so an instance
 * exists only when all seven children were found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.lorrovia.androidapp.R;

public final class CardListBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView textA;

  @NonNull
  public final TextView textB;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private CardListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull RecyclerView list, @NonNull TextView textA, @NonNull TextView textB,
      @NonNull View divider, @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.root = rootView;
    this.image = image;
    this.list = list;
    this.textA = textA;
    this.textB = textB;
    this.divider = divider;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the new root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static CardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from the
    // parent without adding the view. Adding the view by hand afterwards means root is always the
    // layout's own root, never the parent, which is what bind needs.
    View root = inflater.inflate(2131558843, parent, false);
    // attachToParent true needs a non-null parent, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = 2131362413;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id. The result is assigned to the declared type, so a view of another class with this id
      // throws ClassCastException.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131363232;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = 2131363783;
      TextView textA = ViewBindings.findChildViewById(rootView, id);
      if (textA == null) {
        break missingId;
      }

      id = 2131364148;
      TextView textB = ViewBindings.findChildViewById(rootView, id);
      if (textB == null) {
        break missingId;
      }

      id = 2131364214;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout. Any other root type throws ClassCastException,
      // and this only happens after all seven lookups have succeeded.
      return new CardListBinding((ConstraintLayout) rootView, image, list, textA, textB, divider, subtitleText, titleText);
    }
    // This line is reached only through a break, so id is the first id in lookup order with no
    // matching view. Ids after it are never checked, so only one missing view is named even when
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
