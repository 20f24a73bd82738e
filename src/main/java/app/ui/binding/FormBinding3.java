/*
 * Binds a form layout whose root is a LoaderLayout: one action button, four text inputs with their
 * four TextInputLayout wrappers and four TextView labels, plus an inner ConstraintLayout. inflate
 * creates the tree and hands its root to bind. bind looks up each child in a fixed order, and the
 * first one not found ends the lookups with an exception that names it. The root is stored twice,
 * as the private root and the public loader field, so both refer to the same LoaderLayout object.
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

import com.lorrovia.androidapp.core.LoaderLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormBinding3 {
  @NonNull
  private final LoaderLayout root;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final TextInputEditText thirdInput;

  @NonNull
  public final TextInputEditText fourthInput;

  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final LoaderLayout loader;

  @NonNull
  public final TextInputLayout firstLayout;

  @NonNull
  public final TextInputLayout secondLayout;

  @NonNull
  public final TextInputLayout thirdLayout;

  @NonNull
  public final TextInputLayout fourthLayout;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView fourthLabel;

  /**
   * The constructor does not check that rootView and loader are the same object. bind passes the
   * same view for both.
   */
  private FormBinding3(@NonNull LoaderLayout rootView, @NonNull MaterialButton actionButton,
      @NonNull TextInputEditText firstInput, @NonNull TextInputEditText secondInput,
      @NonNull TextInputEditText thirdInput, @NonNull TextInputEditText fourthInput,
      @NonNull ConstraintLayout formLayout, @NonNull LoaderLayout loader,
      @NonNull TextInputLayout firstLayout, @NonNull TextInputLayout secondLayout,
      @NonNull TextInputLayout thirdLayout, @NonNull TextInputLayout fourthLayout,
      @NonNull TextView firstLabel, @NonNull TextView secondLabel, @NonNull TextView thirdLabel,
      @NonNull TextView fourthLabel) {
    this.root = rootView;
    this.actionButton = actionButton;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.formLayout = formLayout;
    this.loader = loader;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
  }

  @NonNull
  public LoaderLayout getRoot() {
    return root;
  }

  /**
   * No one-argument overload exists here. Callers with no container pass null and false.
   */
  @NonNull
  public static FormBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately below, so bind always receives the layout's own root.
    View root = inflater.inflate(2131558839, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding3 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The lookup order below decides which id is reported when several views are missing: only
      // the first missing one in this order is named.
      id = 2131362021;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131362200;
      TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = 2131362201;
      TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = 2131362228;
      TextInputEditText thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = 2131362230;
      TextInputEditText fourthInput = ViewBindings.findChildViewById(rootView, id);
      if (fourthInput == null) {
        break missingId;
      }

      id = 2131362698;
      // formLayout is a child found by id, distinct from the root. Its ConstraintLayout type must
      // match the view in the layout, or the assignment throws ClassCastException.
      ConstraintLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      // loader is not looked up. It is the root cast in the middle of the lookups. If the root is
      // not a LoaderLayout, ClassCastException is thrown here, after the first six views are
      // found. In that case the remaining eight ids are never checked and no missing one among
      // them is reported.
      LoaderLayout loader = (LoaderLayout) rootView;

      id = 2131363534;
      // The four TextInputLayout lookups use consecutive id numbers, but each is still checked on
      // its own. A gap in the layout fails at whichever one is absent.
      TextInputLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = 2131363535;
      TextInputLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = 2131363536;
      TextInputLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = 2131363537;
      TextInputLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthLayout == null) {
        break missingId;
      }

      id = 2131363980;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = 2131363982;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = 2131364054;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      // This id number is also used for textB in CardListBinding, text in ListItemBinding, textI
      // in MainScreenBinding and textC in ProfileCardBinding.
      id = 2131364148;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      // This root cast repeats the one done for loader, so it cannot fail once control reaches
      // this point.
      return new FormBinding3((LoaderLayout) rootView, actionButton, firstInput, secondInput,
          thirdInput, fourthInput, formLayout, loader, firstLayout, secondLayout, thirdLayout,
          fourthLayout, firstLabel, secondLabel, thirdLabel, fourthLabel);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view. A thrown ClassCastException from the loader cast bypasses this line entirely.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
