/*
 * Binds a screen whose LinearLayout root holds title and subtitle texts, a TabLayout, a
 * LoaderLayout and a ViewPager. inflate loads R.layout.tabbed_loader and passes its root to bind,
 * which looks up the five ids in order and returns a binding only when all are found. The binding
 * holds references only and does not link the tabs and the pager to each other.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;

/**
 * A screen with a header, tabs and a pager inside a loader.
 */
public final class TabbedLoaderBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TabLayout tabs;

  /**
   * The loader and the pager are looked up independently from the root, so pager can be used
   * without going through loader.
   */
  @NonNull
  public final LoaderLayout loader;

  @NonNull
  public final ViewPager pager;

  private TabbedLoaderBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TabLayout tabs, @NonNull LoaderLayout loader,
      @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.tabs = tabs;
    this.loader = loader;
    this.pager = pager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabbedLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent; the caller places getRoot in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabbedLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from attaching, so the explicit addView below is the only attach. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.tabbed_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabbedLoaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go title_text, subtitle_text, tabs, loader, pager. The first null breaks out with id
    // naming that view, and the later lookups are skipped.
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new TabbedLoaderBinding((LinearLayout) rootView, titleText, subtitleText, tabs, loader,
          pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
