/*
 * Gives typed access to the views of the easy meals layout, including a nested cart section that
 * is wrapped in its own UiNavCartBinding. inflate builds the layout and passes its root to bind.
 * bind resolves each child by id in a fixed order, fails on the first one that is absent, and
 * builds the immutable binding only after all of them are found. ldlQuickMealLoader is the root
 * itself, while ldlQuickMenu is a separate LoaderLayout found by id inside it.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.google.android.material.button.MaterialButton;

public final class ActivityEasyMealsBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final MaterialButton btnCheckout;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgPrevious;

  @NonNull
  public final FrameLayout layoutEasyMealsContent;

  @NonNull
  public final LoaderLayout ldlQuickMealLoader;

  @NonNull
  public final LoaderLayout ldlQuickMenu;

  @NonNull
  public final LinearLayout llCartFooter;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final RecyclerView rcvEasyMeals;

  @NonNull
  public final TextView txvCartPrice;

  @NonNull
  public final TextView txvDate;

  @NonNull
  public final TextView txvDay;

  /**
   * This is not a raw view but the binding for the included cart section. It is made by passing
   * the view found under R.id.ui_cart to UiNavCartBinding.bind, so the section's own children are
   * reached through this field.
   */
  @NonNull
  public final UiNavCartBinding uiCart;

  private ActivityEasyMealsBinding(@NonNull LoaderLayout rootView,
      @NonNull MaterialButton btnCheckout, @NonNull ImageView imgNext,
      @NonNull ImageView imgPrevious, @NonNull FrameLayout layoutEasyMealsContent,
      @NonNull LoaderLayout ldlQuickMealLoader, @NonNull LoaderLayout ldlQuickMenu,
      @NonNull LinearLayout llCartFooter, @NonNull CoordinatorLayout mainContent,
      @NonNull RecyclerView rcvEasyMeals, @NonNull TextView txvCartPrice,
      @NonNull TextView txvDate, @NonNull TextView txvDay, @NonNull UiNavCartBinding uiCart) {
    this.rootView = rootView;
    this.btnCheckout = btnCheckout;
    this.imgNext = imgNext;
    this.imgPrevious = imgPrevious;
    this.layoutEasyMealsContent = layoutEasyMealsContent;
    this.ldlQuickMealLoader = ldlQuickMealLoader;
    this.ldlQuickMenu = ldlQuickMenu;
    this.llCartFooter = llCartFooter;
    this.mainContent = mainContent;
    this.rcvEasyMeals = rcvEasyMeals;
    this.txvCartPrice = txvCartPrice;
    this.txvDate = txvDate;
    this.txvDay = txvDay;
    this.uiCart = uiCart;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEasyMealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEasyMealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape the layout params during inflation. Attaching is a separate
    // step, and that step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_easy_meals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEasyMealsBinding bind(@NonNull View rootView) {
    int id;
    // The block is exited either through the return at its end or through a break. Since id is set
    // before each lookup, a break leaves id pointing at the first view that was missing.
    missingId: {
      id = R.id.btn_checkout;
      MaterialButton btnCheckout = rootView.findViewById(id);
      if (btnCheckout == null) {
        break missingId;
      }

      id = R.id.img_next;
      ImageView imgNext = rootView.findViewById(id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.img_previous;
      ImageView imgPrevious = rootView.findViewById(id);
      if (imgPrevious == null) {
        break missingId;
      }

      id = R.id.layout_easy_meals_content;
      FrameLayout layoutEasyMealsContent = rootView.findViewById(id);
      if (layoutEasyMealsContent == null) {
        break missingId;
      }

      // Unlike the lookups around it, this field is the root cast to LoaderLayout. A root of
      // another type throws ClassCastException here, partway through the checks.
      LoaderLayout ldlQuickMealLoader = (LoaderLayout) rootView;

      // This is a second LoaderLayout, separate from the root, and it is looked up like any other
      // child. If it is missing, the method fails here.
      id = R.id.ldl_quick_menu;
      LoaderLayout ldlQuickMenu = rootView.findViewById(id);
      if (ldlQuickMenu == null) {
        break missingId;
      }

      id = R.id.ll_cart_footer;
      LinearLayout llCartFooter = rootView.findViewById(id);
      if (llCartFooter == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.rcv_easy_meals;
      RecyclerView rcvEasyMeals = rootView.findViewById(id);
      if (rcvEasyMeals == null) {
        break missingId;
      }

      id = R.id.txv_cart_price;
      TextView txvCartPrice = rootView.findViewById(id);
      if (txvCartPrice == null) {
        break missingId;
      }

      id = R.id.txv_date;
      TextView txvDate = rootView.findViewById(id);
      if (txvDate == null) {
        break missingId;
      }

      id = R.id.txv_day;
      TextView txvDay = rootView.findViewById(id);
      if (txvDay == null) {
        break missingId;
      }

      id = R.id.ui_cart;
      // The view is fetched as a plain View, because it is handed to its own binding class next.
      // This method checks only that it exists.
      View uiCart = rootView.findViewById(id);
      if (uiCart == null) {
        break missingId;
      }
      // The resulting binding is stored instead of the raw view. Callers reach the cart section's
      // children through uiCart.
      UiNavCartBinding binduiCart = UiNavCartBinding.bind(uiCart);

      return new ActivityEasyMealsBinding((LoaderLayout) rootView, btnCheckout, imgNext, imgPrevious,
          layoutEasyMealsContent, ldlQuickMealLoader, ldlQuickMenu, llCartFooter, mainContent,
          rcvEasyMeals, txvCartPrice, txvDate, txvDay, binduiCart);
    }
    // Twelve lookups can fail, and id tells which one did. For example, if img_next and txv_day
    // are both absent, the message names img_next, because that lookup runs earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
