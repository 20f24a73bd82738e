/*
 * Holds the ui_easy_meals_item layout, which has a LinearLayout root, together with seventeen
 * child views of mixed types: text views, two image views, a SimpleDraweeView, a TextSwitcher and
 * a ViewSwitcher. inflate builds the view tree and passes it to bind, which resolves every child
 * by id in declaration order and throws a NullPointerException naming the first id it cannot find.
 * A binding object exists only once all seventeen lookups have returned views, so its public
 * fields can be used without null checks.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class UiEasyMealsItemBinding implements ViewBinding {
  /**
   * Private so that callers reach the root through getRoot, which returns it typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buyNow;

  @NonNull
  public final SimpleDraweeView imgBanner;

  @NonNull
  public final LinearLayout llItemCount;

  @NonNull
  public final TextView txvActualPrice;

  @NonNull
  public final TextView txvAddToCart;

  @NonNull
  public final ImageView txvBtnQuantityAdd;

  @NonNull
  public final ImageView txvBtnQuantitySubtract;

  @NonNull
  public final TextView txvDescription;

  @NonNull
  public final TextView txvHealthy;

  @NonNull
  public final TextSwitcher txvItemQuantity;

  @NonNull
  public final TextView txvPrice;

  @NonNull
  public final TextView txvRestLocation;

  @NonNull
  public final TextView txvRestName;

  @NonNull
  public final TextView txvSpicy;

  @NonNull
  public final TextView txvTitle;

  @NonNull
  public final TextView txvVeg;

  @NonNull
  public final ViewSwitcher viewSwitcherAddCart;

  /**
   * Called only by bind, with views already checked for null; it does no validation of its own.
   */
  private UiEasyMealsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView buyNow,
      @NonNull SimpleDraweeView imgBanner, @NonNull LinearLayout llItemCount,
      @NonNull TextView txvActualPrice, @NonNull TextView txvAddToCart,
      @NonNull ImageView txvBtnQuantityAdd, @NonNull ImageView txvBtnQuantitySubtract,
      @NonNull TextView txvDescription, @NonNull TextView txvHealthy,
      @NonNull TextSwitcher txvItemQuantity, @NonNull TextView txvPrice,
      @NonNull TextView txvRestLocation, @NonNull TextView txvRestName, @NonNull TextView txvSpicy,
      @NonNull TextView txvTitle, @NonNull TextView txvVeg,
      @NonNull ViewSwitcher viewSwitcherAddCart) {
    this.rootView = rootView;
    this.buyNow = buyNow;
    this.imgBanner = imgBanner;
    this.llItemCount = llItemCount;
    this.txvActualPrice = txvActualPrice;
    this.txvAddToCart = txvAddToCart;
    this.txvBtnQuantityAdd = txvBtnQuantityAdd;
    this.txvBtnQuantitySubtract = txvBtnQuantitySubtract;
    this.txvDescription = txvDescription;
    this.txvHealthy = txvHealthy;
    this.txvItemQuantity = txvItemQuantity;
    this.txvPrice = txvPrice;
    this.txvRestLocation = txvRestLocation;
    this.txvRestName = txvRestName;
    this.txvSpicy = txvSpicy;
    this.txvTitle = txvTitle;
    this.txvVeg = txvVeg;
    this.viewSwitcherAddCart = viewSwitcherAddCart;
  }

  /**
   * Returns the same view that was passed to bind. When the binding came from inflate with
   * attachToParent false, this is the view the caller must add to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attach, which leaves the root detached.
   */
  @NonNull
  public static UiEasyMealsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches by itself here. The parent only shapes the layout parameters, and
   * attaching is done by the explicit addView below, so a true attachToParent with a null parent
   * fails at that call.
   */
  @NonNull
  public static UiEasyMealsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_easy_meals_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiEasyMealsItemBinding bind(@NonNull View rootView) {
    // Records the id of the lookup in progress so that the error path can name whichever view was
    // missing.
    int id;
    // Every lookup that returns null breaks out of this block; only a full pass reaches the
    // constructor call at its end.
    missingId: {
      id = R.id.buy_now;
      // findViewById is generic, so each assignment to a declared type such as TextView casts the
      // result. A view with this id but of another class throws ClassCastException instead of
      // taking the missing-view path.
      TextView buyNow = rootView.findViewById(id);
      if (buyNow == null) {
        break missingId;
      }

      id = R.id.img_banner;
      SimpleDraweeView imgBanner = rootView.findViewById(id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.ll_item_count;
      LinearLayout llItemCount = rootView.findViewById(id);
      if (llItemCount == null) {
        break missingId;
      }

      id = R.id.txv_actual_price;
      TextView txvActualPrice = rootView.findViewById(id);
      if (txvActualPrice == null) {
        break missingId;
      }

      id = R.id.txv_add_to_cart;
      TextView txvAddToCart = rootView.findViewById(id);
      if (txvAddToCart == null) {
        break missingId;
      }

      id = R.id.txv_btn_quantity_add;
      ImageView txvBtnQuantityAdd = rootView.findViewById(id);
      if (txvBtnQuantityAdd == null) {
        break missingId;
      }

      id = R.id.txv_btn_quantity_subtract;
      ImageView txvBtnQuantitySubtract = rootView.findViewById(id);
      if (txvBtnQuantitySubtract == null) {
        break missingId;
      }

      id = R.id.txv_description;
      TextView txvDescription = rootView.findViewById(id);
      if (txvDescription == null) {
        break missingId;
      }

      id = R.id.txv_healthy;
      TextView txvHealthy = rootView.findViewById(id);
      if (txvHealthy == null) {
        break missingId;
      }

      // Looked up as a TextSwitcher, so the view under txv_item_quantity must be that class or a
      // subclass, not a plain TextView.
      id = R.id.txv_item_quantity;
      TextSwitcher txvItemQuantity = rootView.findViewById(id);
      if (txvItemQuantity == null) {
        break missingId;
      }

      id = R.id.txv_price;
      TextView txvPrice = rootView.findViewById(id);
      if (txvPrice == null) {
        break missingId;
      }

      id = R.id.txv_rest_location;
      TextView txvRestLocation = rootView.findViewById(id);
      if (txvRestLocation == null) {
        break missingId;
      }

      id = R.id.txv_rest_name;
      TextView txvRestName = rootView.findViewById(id);
      if (txvRestName == null) {
        break missingId;
      }

      id = R.id.txv_spicy;
      TextView txvSpicy = rootView.findViewById(id);
      if (txvSpicy == null) {
        break missingId;
      }

      id = R.id.txv_title;
      TextView txvTitle = rootView.findViewById(id);
      if (txvTitle == null) {
        break missingId;
      }

      id = R.id.txv_veg;
      TextView txvVeg = rootView.findViewById(id);
      if (txvVeg == null) {
        break missingId;
      }

      id = R.id.view_switcher_add_cart;
      ViewSwitcher viewSwitcherAddCart = rootView.findViewById(id);
      if (viewSwitcherAddCart == null) {
        break missingId;
      }

      // Reached only after all seventeen fields are non-null; the root cast assumes the layout's
      // top element is a LinearLayout.
      return new UiEasyMealsItemBinding((LinearLayout) rootView, buyNow, imgBanner, llItemCount,
          txvActualPrice, txvAddToCart, txvBtnQuantityAdd, txvBtnQuantitySubtract, txvDescription,
          txvHealthy, txvItemQuantity, txvPrice, txvRestLocation, txvRestName, txvSpicy, txvTitle,
          txvVeg, viewSwitcherAddCart);
    }
    // Example: if buy_now exists but img_banner does not, id is R.id.img_banner here, and
    // getResourceName turns it into its package:id/img_banner name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
