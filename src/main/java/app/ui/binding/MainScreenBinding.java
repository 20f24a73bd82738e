/*
 * Binds a large screen layout whose root is a RelativeLayout. It exposes its child views as typed
 * fields, several of which are nested binding objects built from included layouts. inflate creates
 * the tree from the layout resource and passes the root to bind. bind resolves each child in a
 * fixed order. For an included layout, bind first finds the included root as a plain View, then
 * hands it to that layout's own bind, and stores the resulting nested binding. The first child not
 * found stops the lookups with an exception naming that view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.core.LoaderLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorrovia.androidapp.R;

public final class MainScreenBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView imageA;

  @NonNull
  public final ImageView imageB;

  @NonNull
  public final ConstraintLayout layoutA;

  @NonNull
  public final LinearLayout linearA;

  /**
   * The field type is a nested binding class, not a View. Its value is whatever
   * IncludedLayoutOne.bind returned for the included view.
   */
  @NonNull
  public final IncludedLayoutOne includedOne;

  @NonNull
  public final IncludedLayoutTwo includedTwo;

  @NonNull
  public final LinearLayout linearB;

  @NonNull
  public final LinearLayout linearC;

  @NonNull
  public final RelativeLayout relativeA;

  @NonNull
  public final LinearLayout linearD;

  @NonNull
  public final RelativeLayout relativeB;

  @NonNull
  public final IncludedLayoutThree includedThree;

  @NonNull
  public final IncludedLayoutFour includedFour;

  @NonNull
  public final LinearLayout linearE;

  @NonNull
  public final LoaderLayout loader;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RelativeLayout relativeC;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TextView textD;

  @NonNull
  public final TextView textE;

  @NonNull
  public final TextView textF;

  @NonNull
  public final TextView textG;

  @NonNull
  public final TextView textH;

  @NonNull
  public final TextView textI;

  @NonNull
  public final TextView textJ;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Like the four included fields, this holds a nested binding built from the view found under the
   * empty_cart_layout id.
   */
  @NonNull
  public final EmptyCartLayoutBinding emptyCartLayout;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView restaurantNameText;

  /**
   * The constructor receives nested bindings that are already built, not raw views. It only stores
   * what bind passes in.
   */
  private MainScreenBinding(@NonNull RelativeLayout rootView, @NonNull TextView title,
      @NonNull ImageView imageA, @NonNull ImageView imageB, @NonNull ConstraintLayout layoutA,
      @NonNull LinearLayout linearA, @NonNull IncludedLayoutOne includedOne,
      @NonNull IncludedLayoutTwo includedTwo, @NonNull LinearLayout linearB,
      @NonNull LinearLayout linearC, @NonNull RelativeLayout relativeA,
      @NonNull LinearLayout linearD, @NonNull RelativeLayout relativeB,
      @NonNull IncludedLayoutThree includedThree, @NonNull IncludedLayoutFour includedFour,
      @NonNull LinearLayout linearE, @NonNull LoaderLayout loader, @NonNull RecyclerView list,
      @NonNull RelativeLayout relativeC, @NonNull ShimmerFrameLayout shimmer,
      @NonNull TextView textD, @NonNull TextView textE, @NonNull TextView textF,
      @NonNull TextView textG, @NonNull TextView textH, @NonNull TextView textI,
      @NonNull TextView textJ, @NonNull LinearLayout bottomBar, @NonNull LinearLayout contentLayout, @NonNull EmptyCartLayoutBinding emptyCartLayout, @NonNull LinearLayout errorLayout, @NonNull TextView errorText, @NonNull TextView restaurantNameText) {
    this.root = rootView;
    this.title = title;
    this.imageA = imageA;
    this.imageB = imageB;
    this.layoutA = layoutA;
    this.linearA = linearA;
    this.includedOne = includedOne;
    this.includedTwo = includedTwo;
    this.linearB = linearB;
    this.linearC = linearC;
    this.relativeA = relativeA;
    this.linearD = linearD;
    this.relativeB = relativeB;
    this.includedThree = includedThree;
    this.includedFour = includedFour;
    this.linearE = linearE;
    this.loader = loader;
    this.list = list;
    this.relativeC = relativeC;
    this.shimmer = shimmer;
    this.textD = textD;
    this.textE = textE;
    this.textF = textF;
    this.textG = textG;
    this.textH = textH;
    this.textI = textI;
    this.textJ = textJ;
    this.bottomBar = bottomBar;
    this.contentLayout = contentLayout;
    this.emptyCartLayout = emptyCartLayout;
    this.errorLayout = errorLayout;
    this.errorText = errorText;
    this.restaurantNameText = restaurantNameText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The view is added below when requested, so bind
    // always sees the layout's own root.
    View root = inflater.inflate(2131558552, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run top to bottom in this fixed order, and only the first missing view in this
      // order is named in the exception.
      id = 2131361883;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131362390;
      ImageView imageA = ViewBindings.findChildViewById(rootView, id);
      if (imageA == null) {
        break missingId;
      }

      id = 2131362394;
      ImageView imageB = ViewBindings.findChildViewById(rootView, id);
      if (imageB == null) {
        break missingId;
      }

      id = 2131362564;
      ConstraintLayout layoutA = ViewBindings.findChildViewById(rootView, id);
      if (layoutA == null) {
        break missingId;
      }

      id = 2131362570;
      LinearLayout linearA = ViewBindings.findChildViewById(rootView, id);
      if (linearA == null) {
        break missingId;
      }

      id = 2131362585;
      // The included layout is fetched as a plain View, because only its root is needed here. A
      // null result breaks out before any nested bind call is made.
      View includedOne = ViewBindings.findChildViewById(rootView, id);
      if (includedOne == null) {
        break missingId;
      }
      // The nested bind runs right after its view is found and before any later lookups. Anything
      // it throws therefore surfaces ahead of a missing view further down the list.
      IncludedLayoutOne binding_includedOne = IncludedLayoutOne.bind(includedOne);

      id = 2131362586;
      View includedTwo = ViewBindings.findChildViewById(rootView, id);
      if (includedTwo == null) {
        break missingId;
      }
      // Same two-step pattern as includedOne: find the included root, then build its binding from
      // that root.
      IncludedLayoutTwo binding_includedTwo = IncludedLayoutTwo.bind(includedTwo);

      id = 2131362602;
      LinearLayout linearB = ViewBindings.findChildViewById(rootView, id);
      if (linearB == null) {
        break missingId;
      }

      id = 2131362604;
      LinearLayout linearC = ViewBindings.findChildViewById(rootView, id);
      if (linearC == null) {
        break missingId;
      }

      id = 2131362606;
      RelativeLayout relativeA = ViewBindings.findChildViewById(rootView, id);
      if (relativeA == null) {
        break missingId;
      }

      id = 2131362628;
      LinearLayout linearD = ViewBindings.findChildViewById(rootView, id);
      if (linearD == null) {
        break missingId;
      }

      id = 2131362678;
      RelativeLayout relativeB = ViewBindings.findChildViewById(rootView, id);
      if (relativeB == null) {
        break missingId;
      }

      id = 2131362695;
      View includedThree = ViewBindings.findChildViewById(rootView, id);
      if (includedThree == null) {
        break missingId;
      }
      // Third included layout, handled with the same find-then-bind steps. The local binding_
      // variable keeps the nested binding apart from the found View.
      IncludedLayoutThree binding_includedThree = IncludedLayoutThree.bind(includedThree);

      id = 2131362771;
      View includedFour = ViewBindings.findChildViewById(rootView, id);
      if (includedFour == null) {
        break missingId;
      }
      // Fourth included layout, built the same way as the three before it.
      IncludedLayoutFour binding_includedFour = IncludedLayoutFour.bind(includedFour);

      id = 2131362776;
      LinearLayout linearE = ViewBindings.findChildViewById(rootView, id);
      if (linearE == null) {
        break missingId;
      }

      id = 2131362915;
      // loader is a child found by id, not the root. The root here is a RelativeLayout.
      LoaderLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = 2131363229;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = 2131363362;
      RelativeLayout relativeC = ViewBindings.findChildViewById(rootView, id);
      if (relativeC == null) {
        break missingId;
      }

      id = 2131363418;
      // shimmer must be a ShimmerFrameLayout in the layout, or this assignment throws
      // ClassCastException.
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = 2131363585;
      TextView textD = ViewBindings.findChildViewById(rootView, id);
      if (textD == null) {
        break missingId;
      }

      id = 2131363622;
      TextView textE = ViewBindings.findChildViewById(rootView, id);
      if (textE == null) {
        break missingId;
      }

      id = 2131363695;
      TextView textF = ViewBindings.findChildViewById(rootView, id);
      if (textF == null) {
        break missingId;
      }

      id = 2131363732;
      TextView textG = ViewBindings.findChildViewById(rootView, id);
      if (textG == null) {
        break missingId;
      }

      id = 2131363910;
      TextView textH = ViewBindings.findChildViewById(rootView, id);
      if (textH == null) {
        break missingId;
      }

      // This id number is also used for textB in CardListBinding, fourthLabel in FormBinding3,
      // text in ListItemBinding and textC in ProfileCardBinding.
      id = 2131364148;
      TextView textI = ViewBindings.findChildViewById(rootView, id);
      if (textI == null) {
        break missingId;
      }

      id = 2131364166;
      TextView textJ = ViewBindings.findChildViewById(rootView, id);
      if (textJ == null) {
        break missingId;
      }

      // From here on the lookups use named R.id constants instead of raw id numbers.
      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.empty_cart_layout;
      // The local is named emptyCartLayoutView so that emptyCartLayout can hold the nested binding
      // built on the next line.
      View emptyCartLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (emptyCartLayoutView == null) {
        break missingId;
      }
      // The empty-cart binding is built before the error and restaurant-name lookups, so any
      // failure inside its bind comes before those views are checked.
      EmptyCartLayoutBinding emptyCartLayout = EmptyCartLayoutBinding.bind(emptyCartLayoutView);

      id = R.id.error_layout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.restaurant_name_text;
      TextView restaurantNameText = ViewBindings.findChildViewById(rootView, id);
      if (restaurantNameText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. This cast throws ClassCastException only after every
      // lookup and nested bind has succeeded.
      return new MainScreenBinding((RelativeLayout) rootView, title, imageA, imageB, layoutA,
          linearA, binding_includedOne, binding_includedTwo, linearB, linearC, relativeA, linearD,
          relativeB, binding_includedThree, binding_includedFour, linearE, loader, list, relativeC,
          shimmer, textD, textE, textF, textG, textH, textI, textJ, bottomBar, contentLayout, emptyCartLayout, errorLayout, errorText, restaurantNameText);
    }
    // id holds the last value assigned before the break, which is the first view in lookup order
    // that was missing. That is the one named in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
