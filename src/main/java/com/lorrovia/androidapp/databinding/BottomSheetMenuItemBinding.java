/*
 * Turns the menu item bottom sheet layout, whose root is a LoaderLayout, into an object with typed
 * fields for its required children. Inflation always goes through bind, which checks each child id
 * in turn and builds the instance only when all are found. The root is also exposed as the
 * llBottomSheetChoices field, so that field and getRoot return one object. A missing child stops
 * binding with an exception that names it.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;

public final class BottomSheetMenuItemBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final LinearLayout layoutAddNew;

  @NonNull
  public final LinearLayout layoutConfirmAdd;

  @NonNull
  public final LinearLayout layoutDone;

  @NonNull
  public final LinearLayout layoutHeader;

  /**
   * Holds the same object that getRoot returns; bind takes it with a cast, not with an id lookup.
   */
  @NonNull
  public final LoaderLayout llBottomSheetChoices;

  @NonNull
  public final RecyclerView rcvMenu;

  @NonNull
  public final TextView txvAddNew;

  @NonNull
  public final TextView txvDone;

  @NonNull
  public final TextView txvMenuName;

  private BottomSheetMenuItemBinding(@NonNull LoaderLayout rootView,
      @NonNull LinearLayout layoutAddNew, @NonNull LinearLayout layoutConfirmAdd,
      @NonNull LinearLayout layoutDone, @NonNull LinearLayout layoutHeader,
      @NonNull LoaderLayout llBottomSheetChoices, @NonNull RecyclerView rcvMenu,
      @NonNull TextView txvAddNew, @NonNull TextView txvDone, @NonNull TextView txvMenuName) {
    this.rootView = rootView;
    this.layoutAddNew = layoutAddNew;
    this.layoutConfirmAdd = layoutConfirmAdd;
    this.layoutDone = layoutDone;
    this.layoutHeader = layoutHeader;
    this.llBottomSheetChoices = llBottomSheetChoices;
    this.rcvMenu = rcvMenu;
    this.txvAddNew = txvAddNew;
    this.txvDone = txvDone;
    this.txvMenuName = txvMenuName;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params are produced for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching is the addView below, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMenuItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.layout_add_new;
      LinearLayout layoutAddNew = rootView.findViewById(id);
      if (layoutAddNew == null) {
        break missingId;
      }

      id = R.id.layout_confirm_add;
      LinearLayout layoutConfirmAdd = rootView.findViewById(id);
      if (layoutConfirmAdd == null) {
        break missingId;
      }

      id = R.id.layout_done;
      LinearLayout layoutDone = rootView.findViewById(id);
      if (layoutDone == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      // The root itself stands for this field, so there is no lookup or null check, and it can
      // never be the view reported missing. The cast sits between lookups: a root that is not a
      // LoaderLayout throws ClassCastException here, before rcv_menu and the three text views are
      // checked.
      LoaderLayout llBottomSheetChoices = (LoaderLayout) rootView;

      id = R.id.rcv_menu;
      RecyclerView rcvMenu = rootView.findViewById(id);
      if (rcvMenu == null) {
        break missingId;
      }

      id = R.id.txv_add_new;
      TextView txvAddNew = rootView.findViewById(id);
      if (txvAddNew == null) {
        break missingId;
      }

      id = R.id.txv_done;
      TextView txvDone = rootView.findViewById(id);
      if (txvDone == null) {
        break missingId;
      }

      id = R.id.txv_menu_name;
      TextView txvMenuName = rootView.findViewById(id);
      if (txvMenuName == null) {
        break missingId;
      }

      // Casting rootView again gives the same LoaderLayout already held in llBottomSheetChoices.
      return new BottomSheetMenuItemBinding((LoaderLayout) rootView, layoutAddNew, layoutConfirmAdd,
          layoutDone, layoutHeader, llBottomSheetChoices, rcvMenu, txvAddNew, txvDone, txvMenuName);
    }
    // Reached only by a break, when id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
