/*
 * Binds a panel layout whose root is a LoaderLayout and whose children are mostly included
 * sub-layouts. bind() finds each included root by id and wraps it with that sub-layout's own
 * binding class, so callers reach nested views through fields such as itemHeader or footerItem.
 * The root doubles as panelLoader, and a separate descendant LoaderLayout is held in loader. Both
 * inflate() overloads end in bind(), which throws if a required view is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.R;

public final class LoaderPanelBinding {
  @NonNull
  private final LoaderLayout rootView;

  /**
   * Nested bindings wrap views already present in this tree; bind() performs no second inflation
   * for them.
   */
  @NonNull
  public final ItemHeaderBinding itemHeader;

  @NonNull
  public final ItemInfoBinding itemInfo;

  @NonNull
  public final ItemFooterBinding layoutFooter;

  /**
   * Same object as the root, taken by casting in bind() because the child lookup skips the root
   * view.
   */
  @NonNull
  public final LoaderLayout panelLoader;

  @NonNull
  public final FooterItemBinding footerItem;

  @NonNull
  public final HeaderItemBinding headerItem;

  @NonNull
  public final InfoItemBinding infoItem;

  @NonNull
  public final LoaderLayout loader;

  private LoaderPanelBinding(@NonNull LoaderLayout rootView, @NonNull ItemHeaderBinding itemHeader,
      @NonNull ItemInfoBinding itemInfo, @NonNull ItemFooterBinding layoutFooter,
      @NonNull LoaderLayout panelLoader, @NonNull FooterItemBinding footerItem, @NonNull HeaderItemBinding headerItem, @NonNull InfoItemBinding infoItem, @NonNull LoaderLayout loader) {
    this.rootView = rootView;
    this.itemHeader = itemHeader;
    this.itemInfo = itemInfo;
    this.layoutFooter = layoutFooter;
    this.panelLoader = panelLoader;
    this.footerItem = footerItem;
    this.headerItem = headerItem;
    this.infoItem = infoItem;
    this.loader = loader;
  }

  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoaderPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only lends layout params; the root is added afterwards,
    // and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(2131558566, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaderPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each included root is null-checked before its binding's bind() runs, so a missing include
      // is reported by this method with its own id in the message.
      id = 2131362656;
      View itemHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemHeader == null) {
        break missingId;
      }
      ItemHeaderBinding binditemHeader = ItemHeaderBinding.bind(itemHeader);

      id = 2131362657;
      View itemInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemInfo == null) {
        break missingId;
      }
      ItemInfoBinding binditemInfo = ItemInfoBinding.bind(itemInfo);

      id = 2131362714;
      View layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }
      ItemFooterBinding binditemFooter = ItemFooterBinding.bind(layoutFooter);

      // The cast comes after the three literal-id includes are bound, so a root that is not a
      // LoaderLayout throws ClassCastException before the R.id lookups run.
      LoaderLayout panelLoader = (LoaderLayout) rootView;
      id = R.id.footer_item;
      View footerItemView = ViewBindings.findChildViewById(rootView, id);
      if (footerItemView == null) {
        break missingId;
      }
      FooterItemBinding footerItem = FooterItemBinding.bind(footerItemView);

      id = R.id.header_item;
      View headerItemView = ViewBindings.findChildViewById(rootView, id);
      if (headerItemView == null) {
        break missingId;
      }
      HeaderItemBinding headerItem = HeaderItemBinding.bind(headerItemView);

      id = R.id.info_item;
      View infoItemView = ViewBindings.findChildViewById(rootView, id);
      if (infoItemView == null) {
        break missingId;
      }
      InfoItemBinding infoItem = InfoItemBinding.bind(infoItemView);

      id = R.id.loader;
      LoaderLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }


      return new LoaderPanelBinding((LoaderLayout) rootView, binditemHeader, binditemInfo,
          binditemFooter, panelLoader, footerItem, headerItem, infoItem, loader);
    }
    // id holds the id of the first lookup that returned null, and getResourceName gives its
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
