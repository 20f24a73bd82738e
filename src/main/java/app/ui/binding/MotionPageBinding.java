/*
 * Binds a page whose root is a MotionLayout: inflate builds the tree from one layout resource, and
 * bind resolves twenty-three children by id into final fields. The child at the placeholder id is
 * found as a plain view and then handed to EmptyStateBinding.bind, so that field holds a nested
 * binding rather than a view. Lookups run in a fixed order, and the private constructor runs only
 * after all of them succeed. Because the root is cast to MotionLayout, bind accepts only a tree
 * rooted in that class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.core.LoaderLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

public final class MotionPageBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final ImageView iconFive;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ConstraintLayout topPanel;

  @NonNull
  public final ConstraintLayout midPanel;

  @NonNull
  public final LinearLayout infoRow;

  @NonNull
  public final RelativeLayout badgeRow;

  @NonNull
  public final LinearLayout tagRow;

  @NonNull
  public final ConstraintLayout footerPanel;

  @NonNull
  public final LoaderLayout loaderView;

  /**
   * Holds the EmptyStateBinding built from the placeholder view, not the view itself.
   */
  @NonNull
  public final EmptyStateBinding placeholder;

  @NonNull
  public final RelativeLayout overlay;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  /**
   * Typed as MotionLayout, unlike the ConstraintLayout roots of the other bindings, because bind
   * casts the root to this class; getRoot returns it.
   */
  @NonNull
  private final MotionLayout rootView;

  /**
   * Only bind calls this, once every lookup has returned a view. The five ImageView and five
   * TextView parameters share types, so their order in bind must match this list exactly.
   */
  private MotionPageBinding(@NonNull MotionLayout rootView, @NonNull TextView titleText,
      @NonNull MaterialButton actionButton, @NonNull FrameLayout container,
      @NonNull ImageView iconOne, @NonNull ImageView iconTwo, @NonNull ImageView iconThree,
      @NonNull ImageView iconFour, @NonNull ImageView iconFive, @NonNull RecyclerView itemList,
      @NonNull ConstraintLayout topPanel, @NonNull ConstraintLayout midPanel,
      @NonNull LinearLayout infoRow, @NonNull RelativeLayout badgeRow, @NonNull LinearLayout tagRow,
      @NonNull ConstraintLayout footerPanel, @NonNull LoaderLayout loaderView,
      @NonNull EmptyStateBinding placeholder, @NonNull RelativeLayout overlay,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull TextView nameText,
      @NonNull TextView detailText, @NonNull TextView statusText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.container = container;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.itemList = itemList;
    this.topPanel = topPanel;
    this.midPanel = midPanel;
    this.infoRow = infoRow;
    this.badgeRow = badgeRow;
    this.tagRow = tagRow;
    this.footerPanel = footerPanel;
    this.loaderView = loaderView;
    this.placeholder = placeholder;
    this.overlay = overlay;
    this.shimmerView = shimmerView;
    this.nameText = nameText;
    this.detailText = detailText;
    this.statusText = statusText;
    this.timeText = timeText;
  }

  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MotionPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MotionPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's root, which bind must cast to
    // MotionLayout.
    View root = inflater.inflate(2131558556, parent, false);
    // A true flag with a null parent would make addView fail, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MotionPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = 2131361974;
      // findChildViewById searches within rootView's tree; the sequence here fixes which missing
      // id is reported when more than one is absent.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131361977;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131362302;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131362394;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = 2131362428;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = 2131362466;
      ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = 2131362467;
      ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = 2131362471;
      ImageView iconFive = ViewBindings.findChildViewById(rootView, id);
      if (iconFive == null) {
        break missingId;
      }

      id = 2131362540;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = 2131362570;
      ConstraintLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      id = 2131362587;
      ConstraintLayout midPanel = ViewBindings.findChildViewById(rootView, id);
      if (midPanel == null) {
        break missingId;
      }

      id = 2131362589;
      LinearLayout infoRow = ViewBindings.findChildViewById(rootView, id);
      if (infoRow == null) {
        break missingId;
      }

      id = 2131362738;
      RelativeLayout badgeRow = ViewBindings.findChildViewById(rootView, id);
      if (badgeRow == null) {
        break missingId;
      }

      id = 2131362774;
      LinearLayout tagRow = ViewBindings.findChildViewById(rootView, id);
      if (tagRow == null) {
        break missingId;
      }

      id = 2131362865;
      ConstraintLayout footerPanel = ViewBindings.findChildViewById(rootView, id);
      if (footerPanel == null) {
        break missingId;
      }

      id = 2131362916;
      LoaderLayout loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = 2131362969;
      // Found as a plain View, only null-checked here, then passed whole to
      // EmptyStateBinding.bind.
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }
      // Runs outside the labelled null checks, so anything this nested call throws propagates
      // directly instead of producing the missing-view message.
      EmptyStateBinding binding_placeholder = EmptyStateBinding.bind(placeholder);

      id = 2131363362;
      RelativeLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = 2131363418;
      // The lookup is typed to ShimmerFrameLayout from the shimmer library; a view of another
      // class at this id would fail the assignment with ClassCastException.
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = 2131363691;
      // Matched by exact id like every other view; a TextView subclass at this id also passes the
      // typed assignment.
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131363921;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = 2131363935;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131364148;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Stores binding_placeholder, the nested binding, in place of the raw placeholder view; the
      // MotionLayout cast throws if the root is another class.
      return new MotionPageBinding((MotionLayout) rootView, titleText, actionButton, container,
          iconOne, iconTwo, iconThree, iconFour, iconFive, itemList, topPanel, midPanel, infoRow,
          badgeRow, tagRow, footerPanel, loaderView, binding_placeholder, overlay, shimmerView,
          nameText, detailText, statusText, timeText);
    }
    // Example: if overlay is absent, the seventeen lookups before it succeed, including the nested
    // placeholder bind, id holds overlay's id, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
