/*
 * Holds typed references to the registration_form layout: four text fields and four
 * TextInputLayouts, eight labels, two Flow helpers, a Guideline, an ImageView and a content
 * LinearLayout, under a LoaderLayout root that is also exposed as loader. Both inflate overloads
 * create the tree and funnel into bind. bind resolves 21 child ids in a fixed order and either
 * builds the holder or throws a NullPointerException naming the first absent id. Every field is
 * final and is set once by the private constructor.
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
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class RegistrationFormBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final Flow bottomFlow;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputLayout inputLayout1;

  @NonNull
  public final TextInputLayout inputLayout2;

  @NonNull
  public final TextInputLayout inputLayout3;

  @NonNull
  public final TextInputLayout inputLayout4;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  @NonNull
  public final TextView label7;

  @NonNull
  public final TextView label8;

  @NonNull
  public final LoaderLayout loader;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final TextInputEditText thirdInput;

  @NonNull
  public final TextInputEditText fourthInput;

  @NonNull
  public final Flow topFlow;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView;

  private RegistrationFormBinding(@NonNull LoaderLayout rootView,
      @NonNull Flow bottomFlow, @NonNull LinearLayout contentLayout,
      @NonNull TextInputEditText firstInput, @NonNull TextInputLayout inputLayout1,
      @NonNull TextInputLayout inputLayout2, @NonNull TextInputLayout inputLayout3,
      @NonNull TextInputLayout inputLayout4, @NonNull TextView label1, @NonNull TextView label2,
      @NonNull TextView label3, @NonNull TextView label4, @NonNull TextView label5,
      @NonNull TextView label6, @NonNull TextView label7, @NonNull TextView label8,
      @NonNull LoaderLayout loader, @NonNull TextInputEditText secondInput,
      @NonNull TextInputEditText thirdInput, @NonNull TextInputEditText fourthInput,
      @NonNull Flow topFlow, @NonNull Guideline guideline, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.bottomFlow = bottomFlow;
    this.contentLayout = contentLayout;
    this.firstInput = firstInput;
    this.inputLayout1 = inputLayout1;
    this.inputLayout2 = inputLayout2;
    this.inputLayout3 = inputLayout3;
    this.inputLayout4 = inputLayout4;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.loader = loader;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.topFlow = topFlow;
    this.guideline = guideline;
    this.imageView = imageView;
  }

  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no generated layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root, which bind needs; with true it would
    // return the parent. The parent still provides layout params. addView attaches the root
    // afterwards, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.registration_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationFormBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the id of the missing view.
    int id;
    // Lookups run in this order: the four edit texts, the flows, guideline, image and content
    // layout, then the input layouts and labels. The first absent id in this sequence is the one
    // reported, so a tree lacking both secondInput and label3 reports secondInput.
    missingId: {
      id = R.id.firstInput;
      TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.secondInput;
      TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.thirdInput;
      TextInputEditText thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = R.id.fourthInput;
      TextInputEditText fourthInput = ViewBindings.findChildViewById(rootView, id);
      if (fourthInput == null) {
        break missingId;
      }

      id = R.id.bottomFlow;
      Flow bottomFlow = ViewBindings.findChildViewById(rootView, id);
      if (bottomFlow == null) {
        break missingId;
      }

      id = R.id.topFlow;
      Flow topFlow = ViewBindings.findChildViewById(rootView, id);
      if (topFlow == null) {
        break missingId;
      }

      // Guideline is a View subclass, so it is found by id like the other children.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root cast follows nine lookups. If, say, contentLayout is absent, the missing-view
      // error is raised before a wrong root type is detected. With all nine present, a wrong root
      // type throws ClassCastException here, before the input layouts are checked.
      LoaderLayout loader = (LoaderLayout) rootView;

      // Each TextInputLayout is looked up on its own. Nothing here checks that inputLayout1
      // actually wraps firstInput.
      id = R.id.inputLayout1;
      TextInputLayout inputLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout1 == null) {
        break missingId;
      }

      id = R.id.inputLayout2;
      TextInputLayout inputLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout2 == null) {
        break missingId;
      }

      id = R.id.inputLayout3;
      TextInputLayout inputLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout3 == null) {
        break missingId;
      }

      id = R.id.inputLayout4;
      TextInputLayout inputLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout4 == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.label4;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.label5;
      TextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.label6;
      TextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.label7;
      TextView label7 = ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      // label8 is resolved under the id label, not label8, so the layout must contain a view with
      // id label.
      id = R.id.label;
      TextView label8 = ViewBindings.findChildViewById(rootView, id);
      if (label8 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which differs from the lookup order.
      // Swapping two arguments of the same type, such as two labels, would still compile but would
      // store the wrong view in each field.
      return new RegistrationFormBinding((LoaderLayout) rootView, bottomFlow, contentLayout,
          firstInput, inputLayout1, inputLayout2, inputLayout3, inputLayout4, label1, label2, label3,
          label4, label5, label6, label7, label8, loader, secondInput, thirdInput, fourthInput,
          topFlow, guideline, imageView);
    }
    // Only the break path reaches this line. The full resource name, in package:type/entry form,
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
