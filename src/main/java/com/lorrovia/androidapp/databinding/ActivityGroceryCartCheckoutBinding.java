/*
 * Binds the grocery cart checkout screen layout, whose root is a RelativeLayout, to an object that
 * exposes each required child view as a final field. Both inflate overloads inflate the layout and
 * pass it to bind. bind looks up every view by id in a fixed order and throws an exception naming
 * the first id that is missing. One entry, layoutCartTotals, is an included sub-layout, so instead
 * of a raw view it holds a nested LayoutTotalsRestCartBinding that bind builds from that
 * sub-layout. Unlike the grocery cart screen, the LoaderLayout here is an ordinary child found by
 * id, not the root.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;

public final class ActivityGroceryCartCheckoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox chbItemReplace;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * A nested binding rather than a view: the totals sub-layout's own children are reached through
   * this object, and its root is the view found under R.id.layout_cart_totals.
   */
  @NonNull
  public final LayoutTotalsRestCartBinding layoutCartTotals;

  @NonNull
  public final LinearLayout layoutCheckout;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final LinearLayout layoutTopBar;

  /**
   * Found by R.id.loader_layout beneath the root, so it is a descendant view distinct from the
   * RelativeLayout that getRoot returns.
   */
  @NonNull
  public final LoaderLayout loaderLayout;

  @NonNull
  public final RecyclerView rcvGroceryCart;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final TextView tvErr;

  @NonNull
  public final TextView txvMenu;

  @NonNull
  public final TextView txvSave;

  @NonNull
  public final TextView txvTitle;

  @NonNull
  public final TextView txvTotalAmount;

  @NonNull
  public final TextView txvTotalItems;

  private ActivityGroceryCartCheckoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox chbItemReplace, @NonNull ImageView imgBack,
      @NonNull LinearLayout layoutBottom, @NonNull LayoutTotalsRestCartBinding layoutCartTotals,
      @NonNull LinearLayout layoutCheckout, @NonNull RelativeLayout layoutContent,
      @NonNull LinearLayout layoutTopBar, @NonNull LoaderLayout loaderLayout,
      @NonNull RecyclerView rcvGroceryCart, @NonNull RelativeLayout rlNoData, @NonNull TextView tvErr,
      @NonNull TextView txvMenu, @NonNull TextView txvSave, @NonNull TextView txvTitle,
      @NonNull TextView txvTotalAmount, @NonNull TextView txvTotalItems) {
    this.rootView = rootView;
    this.chbItemReplace = chbItemReplace;
    this.imgBack = imgBack;
    this.layoutBottom = layoutBottom;
    this.layoutCartTotals = layoutCartTotals;
    this.layoutCheckout = layoutCheckout;
    this.layoutContent = layoutContent;
    this.layoutTopBar = layoutTopBar;
    this.loaderLayout = loaderLayout;
    this.rcvGroceryCart = rcvGroceryCart;
    this.rlNoData = rlNoData;
    this.tvErr = tvErr;
    this.txvMenu = txvMenu;
    this.txvSave = txvSave;
    this.txvTitle = txvTitle;
    this.txvTotalAmount = txvTotalAmount;
    this.txvTotalItems = txvTotalItems;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroceryCartCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root stays detached and gets no parent-derived layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroceryCartCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here; the manual addView below does the attaching, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_grocery_cart_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroceryCartCheckoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a failed check leaves it naming the missing
      // view. For example, if chb_item_replace and img_back resolve but layout_bottom does not,
      // the third check breaks with id equal to R.id.layout_bottom.
      id = R.id.chb_item_replace;
      CheckBox chbItemReplace = rootView.findViewById(id);
      if (chbItemReplace == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_cart_totals;
      // Looked up as a plain View because only the nested binding needs its concrete type; a null
      // result still breaks out with id set to R.id.layout_cart_totals.
      View layoutCartTotals = rootView.findViewById(id);
      if (layoutCartTotals == null) {
        break missingId;
      }
      // The nested bind runs at this point in the sequence, before layout_checkout and the later
      // ids are looked up. It receives only the sub-layout, so its own lookups stay inside that
      // subtree.
      LayoutTotalsRestCartBinding binding_layoutCartTotals = LayoutTotalsRestCartBinding.bind(layoutCartTotals);

      id = R.id.layout_checkout;
      LinearLayout layoutCheckout = rootView.findViewById(id);
      if (layoutCheckout == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_top_bar;
      LinearLayout layoutTopBar = rootView.findViewById(id);
      if (layoutTopBar == null) {
        break missingId;
      }

      id = R.id.loader_layout;
      LoaderLayout loaderLayout = rootView.findViewById(id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = R.id.rcv_grocery_cart;
      RecyclerView rcvGroceryCart = rootView.findViewById(id);
      if (rcvGroceryCart == null) {
        break missingId;
      }

      id = R.id.rl_no_data;
      RelativeLayout rlNoData = rootView.findViewById(id);
      if (rlNoData == null) {
        break missingId;
      }

      id = R.id.tv_err;
      TextView tvErr = rootView.findViewById(id);
      if (tvErr == null) {
        break missingId;
      }

      id = R.id.txv_menu;
      TextView txvMenu = rootView.findViewById(id);
      if (txvMenu == null) {
        break missingId;
      }

      id = R.id.txv_save;
      TextView txvSave = rootView.findViewById(id);
      if (txvSave == null) {
        break missingId;
      }

      id = R.id.txv_title;
      TextView txvTitle = rootView.findViewById(id);
      if (txvTitle == null) {
        break missingId;
      }

      id = R.id.txv_total_amount;
      TextView txvTotalAmount = rootView.findViewById(id);
      if (txvTotalAmount == null) {
        break missingId;
      }

      id = R.id.txv_total_items;
      TextView txvTotalItems = rootView.findViewById(id);
      if (txvTotalItems == null) {
        break missingId;
      }

      // The root cast to RelativeLayout happens only after every lookup has succeeded; a root of
      // another type throws ClassCastException here rather than the missing-view exception.
      return new ActivityGroceryCartCheckoutBinding((RelativeLayout) rootView, chbItemReplace,
          imgBack, layoutBottom, binding_layoutCartTotals, layoutCheckout, layoutContent,
          layoutTopBar, loaderLayout, rcvGroceryCart, rlNoData, tvErr, txvMenu, txvSave, txvTitle,
          txvTotalAmount, txvTotalItems);
    }
    // Reached only through a break; the stored id is converted to its full resource name, so the
    // message reads like a name ending in id/layout_bottom rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
