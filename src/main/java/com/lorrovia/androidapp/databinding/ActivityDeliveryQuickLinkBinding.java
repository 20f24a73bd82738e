/*
 * Holds typed references to the views of the delivery quick-link layout, so a screen can reach
 * them without repeated lookups. A caller either calls inflate, which builds the layout and passes
 * its root to bind, or calls bind on a root it already has. bind finds each required child by id,
 * stops at the first one that is absent, and only then builds the immutable object. The root must
 * be a LoaderLayout, and rootView and ldlFavListLoader point at that same object.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityDeliveryQuickLinkBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final TextInputEditText edtMenuSearch;

  @NonNull
  public final LinearLayout layoutRestaurant;

  @NonNull
  public final LoaderLayout ldlFavListLoader;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView txvErr;

  @NonNull
  public final ViewPager viewpager;

  private ActivityDeliveryQuickLinkBinding(@NonNull LoaderLayout rootView,
      @NonNull TextInputEditText edtMenuSearch, @NonNull LinearLayout layoutRestaurant,
      @NonNull LoaderLayout ldlFavListLoader, @NonNull TabLayout tabLayout,
      @NonNull TextView txvErr, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.edtMenuSearch = edtMenuSearch;
    this.layoutRestaurant = layoutRestaurant;
    this.ldlFavListLoader = ldlFavListLoader;
    this.tabLayout = tabLayout;
    this.txvErr = txvErr;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryQuickLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryQuickLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params that suit it, and the
    // attaching is done by hand below. When attachToParent is true, parent must not be null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_delivery_quick_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryQuickLinkBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup. A break out of this block leaves id on the first
    // view that was not found, and the code after the block uses it in the exception message.
    missingId: {
      id = R.id.edt_menu_search;
      TextInputEditText edtMenuSearch = rootView.findViewById(id);
      if (edtMenuSearch == null) {
        break missingId;
      }

      id = R.id.layout_restaurant;
      LinearLayout layoutRestaurant = rootView.findViewById(id);
      if (layoutRestaurant == null) {
        break missingId;
      }

      // This field is not looked up by id: it is the root cast to LoaderLayout. A root of any
      // other type throws ClassCastException here, before the tab, error and pager lookups run.
      LoaderLayout ldlFavListLoader = (LoaderLayout) rootView;

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.txv_err;
      TextView txvErr = rootView.findViewById(id);
      if (txvErr == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityDeliveryQuickLinkBinding((LoaderLayout) rootView, edtMenuSearch,
          layoutRestaurant, ldlFavListLoader, tabLayout, txvErr, viewpager);
    }
    // This line runs only after a break. For example, if both tab_layout and viewpager are absent,
    // the message names tab_layout, because that lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
