/*
 * Holds typed references to the tabbed_pager layout: a search field, left and right panels, a
 * TabLayout, a header text and a ViewPager, under a LoaderLayout root that is also exposed as
 * loader. Two included layouts, toolbar and included_panel, are wrapped in their own binding
 * classes instead of raw views. Both inflate overloads create the tree and call bind. bind walks
 * the ids in a fixed order, hands each included root to that layout's bind method, and throws a
 * NullPointerException naming the first id it cannot find.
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

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

public final class TabbedPagerBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final LoaderLayout loader;

  @NonNull
  public final ViewPager viewPager;

  /**
   * This field holds a nested binding created from the toolbar view, not the view itself.
   */
  @NonNull
  public final ToolbarBinding2 toolbar;

  @NonNull
  public final IncludedPanelBinding includedPanel;

  private TabbedPagerBinding(@NonNull LoaderLayout rootView, @NonNull LinearLayout rightPanel,
      @NonNull TextInputEditText searchInput, @NonNull LinearLayout leftPanel,
      @NonNull TabLayout tabLayout, @NonNull TextView headerText, @NonNull LoaderLayout loader,
      @NonNull ViewPager viewPager, @NonNull ToolbarBinding2 toolbar, @NonNull IncludedPanelBinding includedPanel) {
    this.rootView = rootView;
    this.rightPanel = rightPanel;
    this.searchInput = searchInput;
    this.leftPanel = leftPanel;
    this.tabLayout = tabLayout;
    this.headerText = headerText;
    this.loader = loader;
    this.viewPager = viewPager;
    this.toolbar = toolbar;
    this.includedPanel = includedPanel;
  }

  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabbedPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabbedPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns this layout's root for bind; the parent only
    // supplies layout params. When attachToParent is true, addView is called on parent, so parent
    // must be non-null.
    View root = inflater.inflate(R.layout.tabbed_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabbedPagerBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the id of the missing view.
    int id;
    missingId: {
      id = R.id.searchInput;
      TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.leftPanel;
      LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The included toolbar's root is fetched as a plain View and only then handed to
      // ToolbarBinding2.bind. Any exception from that call propagates before rightPanel and the
      // later ids are checked.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding2 binding_toolbar = ToolbarBinding2.bind(toolbar);

      id = R.id.rightPanel;
      LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      // The root is reused as loader. A root of another type throws ClassCastException here, after
      // the first three lookups and the toolbar binding have succeeded.
      LoaderLayout loader = (LoaderLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The include's root is fetched first, so a layout with no included_panel is reported here
      // with that id. It never reaches IncludedPanelBinding.bind.
      id = R.id.included_panel;
      View includedPanelView = ViewBindings.findChildViewById(rootView, id);
      if (includedPanelView == null) {
        break missingId;
      }
      IncludedPanelBinding includedPanel = IncludedPanelBinding.bind(includedPanelView);

      // Arguments follow the constructor's order; for example rightPanel comes before searchInput,
      // although searchInput was found first.
      return new TabbedPagerBinding((LoaderLayout) rootView, rightPanel, searchInput, leftPanel,
          tabLayout, headerText, loader, viewPager, binding_toolbar, includedPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
