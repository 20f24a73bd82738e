/*
 * Binds the dine-in quick-link layout to typed, final view fields, with the same steps as the
 * other bindings. inflate builds the layout and hands its root to bind. bind checks each required
 * child in the order of the fields and throws at the first one it cannot find, so a partly filled
 * binding is never returned. The root must be a LoaderLayout and also serves as ldlFavListLoader,
 * so the two fields are one view.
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

public final class ActivityDineInQuickLinkBinding implements ViewBinding {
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

  private ActivityDineInQuickLinkBinding(@NonNull LoaderLayout rootView,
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
  public static ActivityDineInQuickLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDineInQuickLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, even when a parent is given. Attaching happens
    // through addView below, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dine_in_quick_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDineInQuickLinkBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block holds every lookup. A failed null check breaks to the throw below, and id
    // still holds the id that failed, because it is set before each findViewById.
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

      // The root is cast here rather than searched for. It cannot fail the missing-view check, but
      // a root that is not a LoaderLayout throws ClassCastException.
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

      return new ActivityDineInQuickLinkBinding((LoaderLayout) rootView, edtMenuSearch,
          layoutRestaurant, ldlFavListLoader, tabLayout, txvErr, viewpager);
    }
    // getResourceName turns the saved id into its resource name. This means the error names the
    // first missing view, such as txv_err, and not a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
