/*
 * Binds a full-screen list page: inflate builds the view tree from one layout resource, and bind
 * resolves twenty-six children by id into final fields. Most fields hold views directly. The
 * filter panel, however, is first found as a plain view and then wrapped by
 * EmptyStateBinding2.bind, so its field stores a nested binding. All lookups run in a fixed order
 * inside one labelled block, and the private constructor runs only when that block reaches its
 * end. The root must be a ConstraintLayout, since bind casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.core.LoaderLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.lorrovia.androidapp.R;

public final class ListPageBinding2 {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final ImageView bottomIcon;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ConstraintLayout footer;

  /**
   * Holds the binding object that EmptyStateBinding2.bind built from the panel view, not the view
   * itself.
   */
  @NonNull
  public final EmptyStateBinding2 filterPanel;

  @NonNull
  public final LoaderLayout loader;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RecyclerView secondaryList;

  @NonNull
  public final SwipeRefreshLayout refresher;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final ImageView filterButton;

  @NonNull
  public final ImageView languageButton;

  @NonNull
  public final RecyclerView restaurantList;

  @NonNull
  public final ImageView settingsButton;

  /**
   * Private and typed as ConstraintLayout; getRoot returns it, and it is the same view bind
   * received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Called only from bind after all twenty-six lookups succeed. Many parameters share a type, so
   * the argument order in bind must match this list exactly, or views land in the wrong fields
   * without a compile error.
   */
  private ListPageBinding2(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
      @NonNull MaterialCardView card, @NonNull ImageView topIcon, @NonNull ImageView bottomIcon,
      @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull ImageView closeIcon,
      @NonNull ConstraintLayout header, @NonNull ConstraintLayout footer,
      @NonNull EmptyStateBinding2 filterPanel, @NonNull LoaderLayout loader,
      @NonNull RecyclerView listView, @NonNull RecyclerView secondaryList,
      @NonNull SwipeRefreshLayout refresher, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView dateText, @NonNull TextView priceText,
      @NonNull TextView ratingText, @NonNull TextView countText,
      @NonNull TextView descriptionText, @NonNull TextView amountText, @NonNull ImageView filterButton, @NonNull ImageView languageButton, @NonNull RecyclerView restaurantList, @NonNull ImageView settingsButton) {
    this.rootView = rootView;
    this.button = button;
    this.card = card;
    this.topIcon = topIcon;
    this.bottomIcon = bottomIcon;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.closeIcon = closeIcon;
    this.header = header;
    this.footer = footer;
    this.filterPanel = filterPanel;
    this.loader = loader;
    this.listView = listView;
    this.secondaryList = secondaryList;
    this.refresher = refresher;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.priceText = priceText;
    this.ratingText = ratingText;
    this.countText = countText;
    this.descriptionText = descriptionText;
    this.amountText = amountText;
    this.filterButton = filterButton;
    this.languageButton = languageButton;
    this.restaurantList = restaurantList;
    this.settingsButton = settingsButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPageBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root rather than parent, which bind
    // then casts to ConstraintLayout.
    View root = inflater.inflate(2131558554, parent, false);
    // When this is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPageBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = 2131361991;
      // The order of these lookups decides which id is reported when several views are absent: the
      // earliest one in this sequence wins.
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131362044;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = 2131362410;
      ImageView topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      id = 2131362428;
      ImageView bottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomIcon == null) {
        break missingId;
      }

      id = 2131362429;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = 2131362439;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = 2131362496;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = 2131362584;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = 2131362663;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = 2131362777;
      // Typed as a plain View since only a null check is done here; the panel is then passed to
      // EmptyStateBinding2.bind.
      View filterPanel = ViewBindings.findChildViewById(rootView, id);
      if (filterPanel == null) {
        break missingId;
      }
      // This nested bind sits outside the null-check pattern, so any exception it throws
      // propagates directly and does not go through this method's missing-view message.
      EmptyStateBinding2 binding_filterPanel = EmptyStateBinding2.bind(filterPanel);

      id = 2131362897;
      LoaderLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = 2131363217;
      // listView and secondaryList are both RecyclerViews, so swapping their ids would still
      // compile and bind, only to the other view.
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = 2131363232;
      RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
      if (secondaryList == null) {
        break missingId;
      }

      id = 2131363457;
      SwipeRefreshLayout refresher = ViewBindings.findChildViewById(rootView, id);
      if (refresher == null) {
        break missingId;
      }

      id = 2131363686;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363690;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363691;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131363901;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131364021;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = 2131364084;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = 2131364085;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The remaining ids come from R constants; like the literals above, each must exist in this
      // layout's tree or the break is taken.
      id = R.id.amount_text;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.filter_button;
      ImageView filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.language_button;
      ImageView languageButton = ViewBindings.findChildViewById(rootView, id);
      if (languageButton == null) {
        break missingId;
      }

      id = R.id.restaurant_list;
      RecyclerView restaurantList = ViewBindings.findChildViewById(rootView, id);
      if (restaurantList == null) {
        break missingId;
      }

      id = R.id.settings_button;
      ImageView settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      // Passes binding_filterPanel, the nested binding, rather than the raw panel view; the cast
      // of rootView throws ClassCastException if the root is not a ConstraintLayout.
      return new ListPageBinding2((ConstraintLayout) rootView, button, card, topIcon, bottomIcon,
          leftIcon, rightIcon, closeIcon, header, footer, binding_filterPanel, loader, listView,
          secondaryList, refresher, titleText, subtitleText, dateText, priceText, ratingText,
          countText, descriptionText, amountText, filterButton, languageButton, restaurantList, settingsButton);
    }
    // Example: if languageButton is absent, the twenty-three lookups before it succeed, id holds
    // its id, and the message gives its full resource name. getResourceName throws
    // Resources.NotFoundException for an id missing from the resource table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
