/*
 * Holds typed, final references to the eleven views of the activity_easy_points layout that
 * callers work with, plus the layout root, so they need no repeated lookups. A caller either calls
 * inflate, which builds the view tree and passes it to bind, or calls bind on a tree it already
 * has. bind finds each required ID in turn and stops at the first one that is absent, throwing a
 * NullPointerException that names it. Only when every lookup succeeds does it build the instance
 * through the private constructor. The root must be a LoaderLayout, and ldlPointSummaryLoader is
 * that same root object, not a separate child.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityEasyPointsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a LoaderLayout instead of a
   * plain View.
   */
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final MaterialButton btnApplyCoupon;

  @NonNull
  public final MaterialButton btnBuyPoint;

  @NonNull
  public final MaterialCardView couponBox;

  @NonNull
  public final MaterialCardView easyPointBox;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final TextInputEditText etCoupon;

  /**
   * Same object as rootView, because bind takes it from the root instead of searching for a child.
   */
  @NonNull
  public final LoaderLayout ldlPointSummaryLoader;

  @NonNull
  public final TabLayout tblPointSummaryTabs;

  @NonNull
  public final TextView txvAvailPoints;

  @NonNull
  public final TextView txvTotalPointsRedeemed;

  @NonNull
  public final ViewPager vpgPointSummaryPager;

  /**
   * Private, so the only way to get an instance is bind, which has already checked every argument
   * for null.
   */
  private ActivityEasyPointsBinding(@NonNull LoaderLayout rootView,
      @NonNull MaterialButton btnApplyCoupon, @NonNull MaterialButton btnBuyPoint,
      @NonNull MaterialCardView couponBox, @NonNull MaterialCardView easyPointBox,
      @NonNull TextInputEditText etAmount, @NonNull TextInputEditText etCoupon,
      @NonNull LoaderLayout ldlPointSummaryLoader, @NonNull TabLayout tblPointSummaryTabs,
      @NonNull TextView txvAvailPoints, @NonNull TextView txvTotalPointsRedeemed,
      @NonNull ViewPager vpgPointSummaryPager) {
    this.rootView = rootView;
    this.btnApplyCoupon = btnApplyCoupon;
    this.btnBuyPoint = btnBuyPoint;
    this.couponBox = couponBox;
    this.easyPointBox = easyPointBox;
    this.etAmount = etAmount;
    this.etCoupon = etCoupon;
    this.ldlPointSummaryLoader = ldlPointSummaryLoader;
    this.tblPointSummaryTabs = tblPointSummaryTabs;
    this.txvAvailPoints = txvAvailPoints;
    this.txvTotalPointsRedeemed = txvTotalPointsRedeemed;
    this.vpgPointSummaryPager = vpgPointSummaryPager;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEasyPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root stays detached for the caller to place, for example as an
    // activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEasyPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout root and not the parent;
    // when attaching, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_easy_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEasyPointsBinding bind(@NonNull View rootView) {
    // Holds the ID under check; after a break it still names the view that was not found.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below, so reaching the return
    // means all views were found.
    missingId: {
      id = R.id.btn_apply_coupon;
      MaterialButton btnApplyCoupon = rootView.findViewById(id);
      if (btnApplyCoupon == null) {
        break missingId;
      }

      id = R.id.btn_buy_point;
      MaterialButton btnBuyPoint = rootView.findViewById(id);
      if (btnBuyPoint == null) {
        break missingId;
      }

      id = R.id.coupon_box;
      MaterialCardView couponBox = rootView.findViewById(id);
      if (couponBox == null) {
        break missingId;
      }

      id = R.id.easy_point_box;
      MaterialCardView easyPointBox = rootView.findViewById(id);
      if (easyPointBox == null) {
        break missingId;
      }

      id = R.id.et_amount;
      TextInputEditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_coupon;
      TextInputEditText etCoupon = rootView.findViewById(id);
      if (etCoupon == null) {
        break missingId;
      }

      // No lookup: the root itself is the loader, and the cast throws ClassCastException if the
      // layout root is not a LoaderLayout. Because it comes after six lookups, a missing earlier
      // view is reported before a wrong root type.
      LoaderLayout ldlPointSummaryLoader = (LoaderLayout) rootView;

      id = R.id.tbl_point_summary_tabs;
      TabLayout tblPointSummaryTabs = rootView.findViewById(id);
      if (tblPointSummaryTabs == null) {
        break missingId;
      }

      id = R.id.txv_avail_points;
      TextView txvAvailPoints = rootView.findViewById(id);
      if (txvAvailPoints == null) {
        break missingId;
      }

      id = R.id.txv_total_points_redeemed;
      TextView txvTotalPointsRedeemed = rootView.findViewById(id);
      if (txvTotalPointsRedeemed == null) {
        break missingId;
      }

      id = R.id.vpg_point_summary_pager;
      ViewPager vpgPointSummaryPager = rootView.findViewById(id);
      if (vpgPointSummaryPager == null) {
        break missingId;
      }

      return new ActivityEasyPointsBinding((LoaderLayout) rootView, btnApplyCoupon, btnBuyPoint,
          couponBox, easyPointBox, etAmount, etCoupon, ldlPointSummaryLoader, tblPointSummaryTabs,
          txvAvailPoints, txvTotalPointsRedeemed, vpgPointSummaryPager);
    }
    // Turns the numeric ID into its full package:type/entry resource name, so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
