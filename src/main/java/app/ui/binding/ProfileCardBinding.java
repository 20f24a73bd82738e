/*
 * Binds a profile card: a ConstraintLayout root with a ShapeableImageView avatar and six
 * TextViews. inflate builds the tree, optionally attaches it to a parent, and passes the root to
 * bind. bind looks up each child in a fixed order and throws at the first one absent, naming it by
 * resource name. An instance therefore exists only when all seven children were found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorrovia.androidapp.R;

public final class ProfileCardBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView textA;

  @NonNull
  public final TextView textB;

  @NonNull
  public final TextView textC;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView offerText;

  @NonNull
  public final TextView orderDateText;

  private ProfileCardBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView avatar,
      @NonNull TextView textA, @NonNull TextView textB, @NonNull TextView textC, @NonNull TextView nameText, @NonNull TextView offerText, @NonNull TextView orderDateText) {
    this.root = rootView;
    this.avatar = avatar;
    this.textA = textA;
    this.textB = textB;
    this.textC = textC;
    this.nameText = nameText;
    this.offerText = offerText;
    this.orderDateText = orderDateText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Only the three-argument form exists here. Callers without a container pass null and false.
   */
  @NonNull
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below, so root is always the
    // card's own view.
    View root = inflater.inflate(2131558986, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // avatar shares its id number with shapeImage in ListScreenBinding, and textA below shares
      // one with textA in CardListBinding.
      id = 2131362395;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131363783;
      TextView textA = ViewBindings.findChildViewById(rootView, id);
      if (textA == null) {
        break missingId;
      }

      id = 2131363944;
      TextView textB = ViewBindings.findChildViewById(rootView, id);
      if (textB == null) {
        break missingId;
      }

      // Same id number as textB in CardListBinding and text in ListItemBinding.
      id = 2131364148;
      TextView textC = ViewBindings.findChildViewById(rootView, id);
      if (textC == null) {
        break missingId;
      }

      // The last three lookups use named R.id constants but follow the same null check and break
      // as the numeric ones.
      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.offer_text;
      TextView offerText = ViewBindings.findChildViewById(rootView, id);
      if (offerText == null) {
        break missingId;
      }

      id = R.id.order_date_text;
      TextView orderDateText = ViewBindings.findChildViewById(rootView, id);
      if (orderDateText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // seven lookups succeed.
      return new ProfileCardBinding((ConstraintLayout) rootView, avatar, textA, textB, textC, nameText, offerText, orderDateText);
    }
    // Reached only through a break, so id is the first id in lookup order whose view was absent.
    // Later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
