/*
 * Binds the tabpager layout, a LoaderLayout root holding a tab container, a TabLayout, title and
 * subtitle text and a ViewPager. The no-parent inflate delegates to the three-argument form, which
 * inflates and passes the result to bind; bind resolves each child by ID in order, throwing with
 * the first missing ID's resource name, and otherwise returns a binding whose loaderView is the
 * root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

public final class TabPagerBinding {
  /**
   * Returned by getRoot and also stored in loaderView.
   */
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final LinearLayout tabContainer;

  /**
   * Same object as the root; bind sets it from the root rather than from a lookup.
   */
  @NonNull
  public final LoaderLayout loaderView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ViewPager pager;

  private TabPagerBinding(@NonNull LoaderLayout rootView, @NonNull LinearLayout tabContainer,
      @NonNull LoaderLayout loaderView, @NonNull TabLayout tabLayout, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.tabContainer = tabContainer;
    this.loaderView = loaderView;
    this.tabLayout = tabLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.pager = pager;
  }

  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the tabpager root that bind casts to LoaderLayout; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.tabpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPagerBinding bind(@NonNull View rootView) {
    // Any missing ID fails fast during bind.
    int id;
    // Any null lookup breaks to the single throw with id set to the ID being searched.
    missingId: {
      id = R.id.tabContainer;
      LinearLayout tabContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      // The root is cast instead of looked up, since the search never returns the root; a root of
      // another type fails with ClassCastException.
      LoaderLayout loaderView = (LoaderLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabTitleView;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tabSubtitleView;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // The pager is checked last, so it is named in the error only when every earlier view was
      // found.
      id = R.id.pager;
      ViewPager pager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root is passed both as the root and as loaderView.
      return new TabPagerBinding((LoaderLayout) rootView, tabContainer, loaderView, tabLayout,
          titleView, subtitleView, pager);
    }
    // For example, a missing subtitle leaves id at R.id.tabSubtitleView and the message ends with
    // id/tabSubtitleView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
