/*
 * Collects the views of the side navigation layout under one ConstraintLayout root: a profile
 * image, a close icon, a nested ConstraintLayout, two LinearLayouts and sixteen TextViews. Either
 * inflate overload inflates the layout and passes its root to bind. bind resolves all twenty-one
 * children by id in a fixed order. It returns a binding only when every lookup succeeds, and
 * otherwise throws NullPointerException naming the first missing id. Fields are final and set only
 * by the private constructor, so a caller holding a binding can use any field without a null
 * check.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class UiSideNavBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView drvProfileImage;

  @NonNull
  public final ImageView imgClose;

  /**
   * Found by id inside the root, so it is a separate object from the ConstraintLayout that getRoot
   * returns, unless the root itself carries this id.
   */
  @NonNull
  public final ConstraintLayout layoutRest;

  @NonNull
  public final LinearLayout layoutUser;

  @NonNull
  public final LinearLayout lnlUserContainer;

  @NonNull
  public final TextView txvAbout;

  @NonNull
  public final TextView txvEasyPoints;

  @NonNull
  public final TextView txvFavList;

  @NonNull
  public final TextView txvHome;

  @NonNull
  public final TextView txvLiveChat;

  @NonNull
  public final TextView txvLogout;

  @NonNull
  public final TextView txvProfile;

  @NonNull
  public final TextView txvRate;

  @NonNull
  public final TextView txvRestCart;

  @NonNull
  public final TextView txvRestHistory;

  @NonNull
  public final TextView txvRestList;

  @NonNull
  public final TextView txvSettings;

  @NonNull
  public final TextView txvShare;

  @NonNull
  public final TextView txvUserDetail;

  @NonNull
  public final TextView txvUserName;

  @NonNull
  public final TextView txvVersion;

  /**
   * Private, so instances come only from bind, and through it from inflate; each argument has
   * therefore already been checked for null.
   */
  private UiSideNavBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView drvProfileImage, @NonNull ImageView imgClose,
      @NonNull ConstraintLayout layoutRest, @NonNull LinearLayout layoutUser,
      @NonNull LinearLayout lnlUserContainer, @NonNull TextView txvAbout,
      @NonNull TextView txvEasyPoints, @NonNull TextView txvFavList, @NonNull TextView txvHome,
      @NonNull TextView txvLiveChat, @NonNull TextView txvLogout, @NonNull TextView txvProfile,
      @NonNull TextView txvRate, @NonNull TextView txvRestCart, @NonNull TextView txvRestHistory,
      @NonNull TextView txvRestList, @NonNull TextView txvSettings, @NonNull TextView txvShare,
      @NonNull TextView txvUserDetail, @NonNull TextView txvUserName, @NonNull TextView txvVersion) {
    this.rootView = rootView;
    this.drvProfileImage = drvProfileImage;
    this.imgClose = imgClose;
    this.layoutRest = layoutRest;
    this.layoutUser = layoutUser;
    this.lnlUserContainer = lnlUserContainer;
    this.txvAbout = txvAbout;
    this.txvEasyPoints = txvEasyPoints;
    this.txvFavList = txvFavList;
    this.txvHome = txvHome;
    this.txvLiveChat = txvLiveChat;
    this.txvLogout = txvLogout;
    this.txvProfile = txvProfile;
    this.txvRate = txvRate;
    this.txvRestCart = txvRestCart;
    this.txvRestHistory = txvRestHistory;
    this.txvRestList = txvRestList;
    this.txvSettings = txvSettings;
    this.txvShare = txvShare;
    this.txvUserDetail = txvUserDetail;
    this.txvUserName = txvUserName;
    this.txvVersion = txvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiSideNavBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the caller to place the returned root in
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiSideNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as this layout's root, which bind requires.
    // Attaching happens afterwards, only when asked, and then parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.ui_side_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiSideNavBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so when a break jumps out of the labelled block it
    // still holds the id that was just searched for and not found.
    int id;
    missingId: {
      // Lookups follow field order, from drv_profile_image to txv_version. If several views are
      // missing, only the earliest in this sequence is reported, so reordering these steps changes
      // the reported name.
      id = R.id.drv_profile_image;
      SimpleDraweeView drvProfileImage = rootView.findViewById(id);
      if (drvProfileImage == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      // findViewById searches the root and its descendants and returns the first match, so if an
      // id appeared more than once only one of those views would be bound.
      id = R.id.layout_rest;
      ConstraintLayout layoutRest = rootView.findViewById(id);
      if (layoutRest == null) {
        break missingId;
      }

      id = R.id.layout_user;
      LinearLayout layoutUser = rootView.findViewById(id);
      if (layoutUser == null) {
        break missingId;
      }

      id = R.id.lnl_user_container;
      LinearLayout lnlUserContainer = rootView.findViewById(id);
      if (lnlUserContainer == null) {
        break missingId;
      }

      id = R.id.txv_about;
      TextView txvAbout = rootView.findViewById(id);
      if (txvAbout == null) {
        break missingId;
      }

      id = R.id.txv_easy_points;
      TextView txvEasyPoints = rootView.findViewById(id);
      if (txvEasyPoints == null) {
        break missingId;
      }

      id = R.id.txv_fav_list;
      TextView txvFavList = rootView.findViewById(id);
      if (txvFavList == null) {
        break missingId;
      }

      id = R.id.txv_home;
      TextView txvHome = rootView.findViewById(id);
      if (txvHome == null) {
        break missingId;
      }

      id = R.id.txv_live_chat;
      TextView txvLiveChat = rootView.findViewById(id);
      if (txvLiveChat == null) {
        break missingId;
      }

      id = R.id.txv_logout;
      TextView txvLogout = rootView.findViewById(id);
      if (txvLogout == null) {
        break missingId;
      }

      id = R.id.txv_profile;
      TextView txvProfile = rootView.findViewById(id);
      if (txvProfile == null) {
        break missingId;
      }

      id = R.id.txv_rate;
      TextView txvRate = rootView.findViewById(id);
      if (txvRate == null) {
        break missingId;
      }

      id = R.id.txv_rest_cart;
      TextView txvRestCart = rootView.findViewById(id);
      if (txvRestCart == null) {
        break missingId;
      }

      id = R.id.txv_rest_history;
      TextView txvRestHistory = rootView.findViewById(id);
      if (txvRestHistory == null) {
        break missingId;
      }

      id = R.id.txv_rest_list;
      TextView txvRestList = rootView.findViewById(id);
      if (txvRestList == null) {
        break missingId;
      }

      id = R.id.txv_settings;
      TextView txvSettings = rootView.findViewById(id);
      if (txvSettings == null) {
        break missingId;
      }

      id = R.id.txv_share;
      TextView txvShare = rootView.findViewById(id);
      if (txvShare == null) {
        break missingId;
      }

      id = R.id.txv_user_detail;
      TextView txvUserDetail = rootView.findViewById(id);
      if (txvUserDetail == null) {
        break missingId;
      }

      id = R.id.txv_user_name;
      TextView txvUserName = rootView.findViewById(id);
      if (txvUserName == null) {
        break missingId;
      }

      id = R.id.txv_version;
      TextView txvVersion = rootView.findViewById(id);
      if (txvVersion == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeeded. The root cast throws
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new UiSideNavBinding((ConstraintLayout) rootView, drvProfileImage, imgClose, layoutRest,
          layoutUser, lnlUserContainer, txvAbout, txvEasyPoints, txvFavList, txvHome, txvLiveChat,
          txvLogout, txvProfile, txvRate, txvRestCart, txvRestHistory, txvRestList, txvSettings,
          txvShare, txvUserDetail, txvUserName, txvVersion);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, a
    // missing txv_version gives "Missing required view with ID:
    // com.lorrovia.androidapp:id/txv_version".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates out of bind and any inflate call, so no partially filled binding is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
