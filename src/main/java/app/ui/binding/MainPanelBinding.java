/*
 * Maps a panel layout whose root is a ConstraintLayout to typed, non-null fields: two buttons, a
 * guideline, an image, content sections, a nested LoaderLayout, text views and four included
 * sub-layouts wrapped in their own binding classes. Either inflate() overload builds the tree and
 * hands it to bind(), which looks up every child in a fixed order, wraps each include as soon as
 * it is found, and reuses the root as panelMain. The first missing view stops the lookups and is
 * reported by name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.core.LoaderLayout;
import com.google.android.material.button.MaterialButton;
import com.lorrovia.androidapp.R;

public final class MainPanelBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonFirst;

  @NonNull
  public final MaterialButton buttonSecond;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView image;

  /**
   * This field and layoutFooter share the ItemActionBinding class, so both included sections
   * expose the same set of fields.
   */
  @NonNull
  public final ItemActionBinding itemHeader;

  @NonNull
  public final ItemActionBinding layoutFooter;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final LinearLayout linearContent;

  /**
   * A descendant LoaderLayout found by id; the root here is a plain ConstraintLayout.
   */
  @NonNull
  public final LoaderLayout loader;

  /**
   * Same object as the root, obtained by casting in bind(), since the child lookup never matches
   * the root itself.
   */
  @NonNull
  public final ConstraintLayout panelMain;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textStatus2;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView dateText;

  /**
   * Wraps a different include from layoutFooter, using MainPanelFooterItemBinding; headerItem
   * likewise uses MainPanelHeaderItemBinding rather than ItemActionBinding.
   */
  @NonNull
  public final MainPanelFooterItemBinding footerItem;

  @NonNull
  public final MainPanelHeaderItemBinding headerItem;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind() calls this, after every lookup succeeded. Parameters are positional and many share
   * a type, so the order here must match the call in bind().
   */
  private MainPanelBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonFirst,
      @NonNull MaterialButton buttonSecond, @NonNull Guideline guideline, @NonNull ImageView image,
      @NonNull ItemActionBinding itemHeader, @NonNull ItemActionBinding layoutFooter,
      @NonNull ConstraintLayout layoutMain, @NonNull LinearLayout linearContent,
      @NonNull LoaderLayout loader, @NonNull ConstraintLayout panelMain,
      @NonNull TextView textDate, @NonNull TextView textStatus, @NonNull TextView textStatus2,
      @NonNull TextView textSubtitle, @NonNull TextView textTitle, @NonNull TextView dateText, @NonNull MainPanelFooterItemBinding footerItem, @NonNull MainPanelHeaderItemBinding headerItem, @NonNull TextView priceText, @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.buttonFirst = buttonFirst;
    this.buttonSecond = buttonSecond;
    this.guideline = guideline;
    this.image = image;
    this.itemHeader = itemHeader;
    this.layoutFooter = layoutFooter;
    this.layoutMain = layoutMain;
    this.linearContent = linearContent;
    this.loader = loader;
    this.panelMain = panelMain;
    this.textDate = textDate;
    this.textStatus = textStatus;
    this.textStatus2 = textStatus2;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
    this.dateText = dateText;
    this.footerItem = footerItem;
    this.headerItem = headerItem;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false); the root is neither given parent layout params
   * nor attached.
   */
  @NonNull
  public static MainPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, to which the root is added after inflation;
   * the root then goes through bind() either way.
   */
  @NonNull
  public static MainPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558436, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup sets id before searching, so a null result breaks past the return with id naming
   * that child. For example, if both buttons and the guideline are found but image is not, image's
   * id goes into the message and the includes after it are never wrapped.
   */
  @NonNull
  public static MainPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131361972;
      MaterialButton buttonFirst = ViewBindings.findChildViewById(rootView, id);
      if (buttonFirst == null) {
        break missingId;
      }

      id = 2131361993;
      MaterialButton buttonSecond = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecond == null) {
        break missingId;
      }

      id = 2131362352;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = 2131362394;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131362618;
      View itemHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemHeader == null) {
        break missingId;
      }
      // The included root reaches the nested binding's bind() only after the null check, so a
      // missing include is reported here with its own id.
      ItemActionBinding binditemHeader = ItemActionBinding.bind(itemHeader);

      id = 2131362694;
      View layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }
      // The local is named binditemInfo but holds the footer include's binding; it is passed into
      // the layoutFooter slot of the constructor.
      ItemActionBinding binditemInfo = ItemActionBinding.bind(layoutFooter);

      id = 2131362744;
      ConstraintLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = 2131362775;
      LinearLayout linearContent = ViewBindings.findChildViewById(rootView, id);
      if (linearContent == null) {
        break missingId;
      }

      id = 2131362897;
      LoaderLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException after the loader lookup and before the text views are searched.
      ConstraintLayout panelMain = (ConstraintLayout) rootView;

      id = 2131363928;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = 2131364093;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = 2131364094;
      TextView textStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (textStatus2 == null) {
        break missingId;
      }

      id = 2131364119;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = 2131364148;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }
      // Lookups from here use R.id constants; those above use literal ids.
      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.footer_item;
      View footerItemView = ViewBindings.findChildViewById(rootView, id);
      if (footerItemView == null) {
        break missingId;
      }
      MainPanelFooterItemBinding footerItem = MainPanelFooterItemBinding.bind(footerItemView);

      id = R.id.header_item;
      View headerItemView = ViewBindings.findChildViewById(rootView, id);
      if (headerItemView == null) {
        break missingId;
      }
      MainPanelHeaderItemBinding headerItem = MainPanelHeaderItemBinding.bind(headerItemView);

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }


      // Arguments are positional and many are TextViews, so swapping two still compiles but binds
      // the wrong views; the order must match the constructor's parameter list.
      return new MainPanelBinding((ConstraintLayout) rootView, buttonFirst, buttonSecond, guideline,
          image, binditemHeader, binditemInfo, layoutMain, linearContent, loader, panelMain,
          textDate, textStatus, textStatus2, textSubtitle, textTitle, dateText, footerItem, headerItem, priceText, subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
