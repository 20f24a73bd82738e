/*
 * Binds the profile screen layout, whose root is a NestedScrollView, to its user header views, the
 * subscription row and a column of text entries. inflate creates the tree from profile_new and
 * passes its root to bind. bind runs sixteen id lookups one after another inside a labelled block.
 * The first lookup that returns null abandons the rest and throws with that id's resource name.
 * Only when every lookup succeeds does bind pass all sixteen views to the private constructor, so
 * each public field of a returned instance is non-null.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.R;

/**
 * The profile screen: user header, subscription row and the menu entries.
 */
public final class ProfileNewBinding {
  /**
   * Declared as NestedScrollView, so the whole screen is one scrolling tree.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView tierImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView memberTypeText;

  @NonNull
  public final ImageView editProfileButton;

  /**
   * The subscription row container and its text are held separately, so callers can act on the
   * whole row or only on its label.
   */
  @NonNull
  public final LinearLayout subscriptionLayout;

  @NonNull
  public final TextView subscriptionText;

  @NonNull
  public final TextView favoritesItem;

  @NonNull
  public final TextView easyPointsItem;

  @NonNull
  public final TextView orderHistoryItem;

  @NonNull
  public final TextView settingsItem;

  @NonNull
  public final TextView supportItem;

  @NonNull
  public final TextView aboutItem;

  @NonNull
  public final TextView rateItem;

  @NonNull
  public final TextView shareItem;

  @NonNull
  public final TextView logoutItem;

  private ProfileNewBinding(@NonNull NestedScrollView rootView, @NonNull ImageView tierImage,
      @NonNull TextView nameText, @NonNull TextView emailText, @NonNull TextView memberTypeText,
      @NonNull ImageView editProfileButton, @NonNull LinearLayout subscriptionLayout,
      @NonNull TextView subscriptionText, @NonNull TextView favoritesItem,
      @NonNull TextView easyPointsItem, @NonNull TextView orderHistoryItem,
      @NonNull TextView settingsItem, @NonNull TextView supportItem, @NonNull TextView aboutItem,
      @NonNull TextView rateItem, @NonNull TextView shareItem, @NonNull TextView logoutItem) {
    this.rootView = rootView;
    this.tierImage = tierImage;
    this.nameText = nameText;
    this.emailText = emailText;
    this.memberTypeText = memberTypeText;
    this.editProfileButton = editProfileButton;
    this.subscriptionLayout = subscriptionLayout;
    this.subscriptionText = subscriptionText;
    this.favoritesItem = favoritesItem;
    this.easyPointsItem = easyPointsItem;
    this.orderHistoryItem = orderHistoryItem;
    this.settingsItem = settingsItem;
    this.supportItem = supportItem;
    this.aboutItem = aboutItem;
    this.rateItem = rateItem;
    this.shareItem = shareItem;
    this.logoutItem = logoutItem;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no layout params from a
    // container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is false here even when a parent is given, so inflate returns the layout root for
    // bind; attachToParent true then calls addView on parent, which must not be null.
    View root = inflater.inflate(R.layout.profile_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss. If favorites_item and logout_item are both missing, only
    // favorites_item is reported, and logout_item shows up only after that one is restored.
    missingId: {
      id = R.id.tier_image;
      // findChildViewById is generic, so the declared type of this local decides the cast. A view
      // with this id but of another class throws ClassCastException at this assignment rather than
      // returning null.
      ImageView tierImage = ViewBindings.findChildViewById(rootView, id);
      if (tierImage == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.email_text;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.member_type_text;
      TextView memberTypeText = ViewBindings.findChildViewById(rootView, id);
      if (memberTypeText == null) {
        break missingId;
      }

      id = R.id.edit_profile_button;
      ImageView editProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (editProfileButton == null) {
        break missingId;
      }

      // Each id is searched from rootView, not from subscriptionLayout, so subscription_text is
      // found wherever it sits in the tree.
      id = R.id.subscription_layout;
      LinearLayout subscriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionLayout == null) {
        break missingId;
      }

      id = R.id.subscription_text;
      TextView subscriptionText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionText == null) {
        break missingId;
      }

      id = R.id.favorites_item;
      TextView favoritesItem = ViewBindings.findChildViewById(rootView, id);
      if (favoritesItem == null) {
        break missingId;
      }

      id = R.id.easy_points_item;
      TextView easyPointsItem = ViewBindings.findChildViewById(rootView, id);
      if (easyPointsItem == null) {
        break missingId;
      }

      id = R.id.order_history_item;
      TextView orderHistoryItem = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryItem == null) {
        break missingId;
      }

      id = R.id.settings_item;
      TextView settingsItem = ViewBindings.findChildViewById(rootView, id);
      if (settingsItem == null) {
        break missingId;
      }

      id = R.id.support_item;
      TextView supportItem = ViewBindings.findChildViewById(rootView, id);
      if (supportItem == null) {
        break missingId;
      }

      id = R.id.about_item;
      TextView aboutItem = ViewBindings.findChildViewById(rootView, id);
      if (aboutItem == null) {
        break missingId;
      }

      id = R.id.rate_item;
      TextView rateItem = ViewBindings.findChildViewById(rootView, id);
      if (rateItem == null) {
        break missingId;
      }

      id = R.id.share_item;
      TextView shareItem = ViewBindings.findChildViewById(rootView, id);
      if (shareItem == null) {
        break missingId;
      }

      id = R.id.logout_item;
      TextView logoutItem = ViewBindings.findChildViewById(rootView, id);
      if (logoutItem == null) {
        break missingId;
      }

      // Thirteen of the constructor's parameters are TextView, so arguments in the wrong order
      // still compile and would silently bind one entry to another's field. The order here must
      // match the constructor's parameter list.
      return new ProfileNewBinding((NestedScrollView) rootView, tierImage, nameText, emailText,
          memberTypeText, editProfileButton, subscriptionLayout, subscriptionText, favoritesItem,
          easyPointsItem, orderHistoryItem, settingsItem, supportItem, aboutItem, rateItem,
          shareItem, logoutItem);
    }
    // Reached only by a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
