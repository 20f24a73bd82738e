/*
 * Binds the shared base screen, a drawer root holding a content container, a side menu and a top
 * bar. inflate builds R.layout.activity_base and forwards the root to bind, which can also be
 * called on an existing root. bind throws if a child id is absent, so every returned field is
 * non-null. The drawer root is exposed both by getRoot and by drlMenuDrawer.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.ui.menu.SideMenuView;
import com.lorrovia.androidapp.ui.topbar.TopBarView;

public final class ActivityBaseBinding implements ViewBinding {
  /**
   * Same object as drlMenuDrawer; getRoot returns it typed as DrawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drlMenuDrawer;

  @NonNull
  public final FrameLayout frlBaseContainer;

  @NonNull
  public final SideMenuView smvSideMenu;

  @NonNull
  public final TopBarView tbvTopBar;

  private ActivityBaseBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drlMenuDrawer, @NonNull FrameLayout frlBaseContainer,
      @NonNull SideMenuView smvSideMenu, @NonNull TopBarView tbvTopBar) {
    this.rootView = rootView;
    this.drlMenuDrawer = drlMenuDrawer;
    this.frlBaseContainer = frlBaseContainer;
    this.smvSideMenu = smvSideMenu;
    this.tbvTopBar = tbvTopBar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never asks LayoutInflater to attach, so the returned view is the drawer root rather than
    // parent. Attaching is done on the next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Runs before any lookup, so a root that is not a DrawerLayout fails with ClassCastException
      // before any child id is checked.
      DrawerLayout drlMenuDrawer = (DrawerLayout) rootView;

      id = R.id.frl_base_container;
      FrameLayout frlBaseContainer = rootView.findViewById(id);
      if (frlBaseContainer == null) {
        break missingId;
      }

      id = R.id.smv_side_menu;
      SideMenuView smvSideMenu = rootView.findViewById(id);
      if (smvSideMenu == null) {
        break missingId;
      }

      id = R.id.tbv_top_bar;
      TopBarView tbvTopBar = rootView.findViewById(id);
      if (tbvTopBar == null) {
        break missingId;
      }

      // The root is cast again for the private field, yielding the object already held in
      // drlMenuDrawer.
      return new ActivityBaseBinding((DrawerLayout) rootView, drlMenuDrawer, frlBaseContainer,
          smvSideMenu, tbvTopBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
