/*
 * Wraps a ConstraintLayout layout that holds two buttons, two Guidelines, a title and six repeated
 * sub-layouts, each wrapped in its own ImagePairBinding. inflate builds the tree and defers to
 * bind, which resolves every child by id in a fixed order and stops at the first one that is
 * absent. Each of the six item views goes to ImagePairBinding.bind as soon as it is found. The
 * outer binding therefore exposes nested bindings rather than raw views for those items, and it is
 * only returned once every lookup and nested bind has finished.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class GuidelineGridBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton firstButton;

  /**
   * A nested binding built from the first of the six item views, not the view itself; the other
   * five item fields follow the same pattern.
   */
  @NonNull
  public final ImagePairBinding firstItem;

  @NonNull
  public final ImagePairBinding fifthItem;

  /**
   * Guidelines are looked up like any other child, so taking one out of the layout makes bind
   * throw even though it draws nothing.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImagePairBinding fourthItem;

  @NonNull
  public final ImagePairBinding secondItem;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final ImagePairBinding sixthItem;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImagePairBinding thirdItem;

  private GuidelineGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton firstButton, @NonNull ImagePairBinding firstItem,
      @NonNull ImagePairBinding fifthItem, @NonNull Guideline endGuideline,
      @NonNull ImagePairBinding fourthItem, @NonNull ImagePairBinding secondItem,
      @NonNull MaterialButton secondButton, @NonNull ImagePairBinding sixthItem,
      @NonNull Guideline startGuideline, @NonNull TextView titleText,
      @NonNull ImagePairBinding thirdItem) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.firstItem = firstItem;
    this.fifthItem = fifthItem;
    this.endGuideline = endGuideline;
    this.fourthItem = fourthItem;
    this.secondItem = secondItem;
    this.secondButton = secondButton;
    this.sixthItem = sixthItem;
    this.startGuideline = startGuideline;
    this.titleText = titleText;
    this.thirdItem = thirdItem;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidelineGridBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent-derived layout params and no attach; the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidelineGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The parent only supplies layout params here, and
    // addView below attaches when requested.
    View root = inflater.inflate(2131558980, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidelineGridBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Ids are written before each search, so the first missing view's id is the one left when the
    // block is exited.
    missingId: {
      id = 2131361972;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131361975;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = 2131362352;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = 2131362353;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = 2131363127;
      View firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }
      // Binding each item right away means any exception from ImagePairBinding.bind comes before
      // the later item ids and the title are checked. A missing outer item view is still reported
      // through the message below.
      ImagePairBinding binding_firstItem = ImagePairBinding.bind(firstItem);

      id = 2131363128;
      View secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }
      ImagePairBinding binding_secondItem = ImagePairBinding.bind(secondItem);

      id = 2131363129;
      View thirdItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdItem == null) {
        break missingId;
      }
      // Same order as the other items: a null check on the outer view, then the nested bind. A gap
      // in the six ids would show up as a missing view at that step.
      ImagePairBinding binding_thirdItem = ImagePairBinding.bind(thirdItem);

      id = 2131363130;
      View fourthItem = ViewBindings.findChildViewById(rootView, id);
      if (fourthItem == null) {
        break missingId;
      }
      ImagePairBinding binding_fourthItem = ImagePairBinding.bind(fourthItem);

      id = 2131363131;
      View fifthItem = ViewBindings.findChildViewById(rootView, id);
      if (fifthItem == null) {
        break missingId;
      }
      ImagePairBinding binding_fifthItem = ImagePairBinding.bind(fifthItem);

      id = 2131363132;
      View sixthItem = ViewBindings.findChildViewById(rootView, id);
      if (sixthItem == null) {
        break missingId;
      }
      ImagePairBinding binding_sixthItem = ImagePairBinding.bind(sixthItem);

      id = 2131364148;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the lookup order. The six
      // ImagePairBinding arguments share one type, so swapping two of them would still compile
      // while pointing fields at the wrong items.
      return new GuidelineGridBinding((ConstraintLayout) rootView, firstButton, binding_firstItem,
          binding_fifthItem, endGuideline, binding_fourthItem, binding_secondItem, secondButton,
          binding_sixthItem, startGuideline, titleText, binding_thirdItem);
    }
    // Reached only through a break. The message reports just the first absent view, even if later
    // ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
