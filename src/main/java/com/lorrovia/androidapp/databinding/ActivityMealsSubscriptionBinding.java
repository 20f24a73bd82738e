/*
 * Binds the meals-subscription layout to typed final fields: five TextViews, a SimpleDraweeView,
 * five LinearLayouts, a TagsEditText and two RecyclerViews. inflate builds
 * R.layout.activity_meals_subscription and hands the root to bind. bind resolves fourteen ids in a
 * fixed order and throws a NullPointerException on the first one that is absent. The root must be
 * a LoaderLayout; it is kept as the private root and is also exposed as loaderLayoutSubscription.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.facebook.drawee.view.SimpleDraweeView;

import mabbas007.tagsedittext.TagsEditText;

public final class ActivityMealsSubscriptionBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  /**
   * Typed as TextView, so bind accepts any TextView subclass under btn_subscribe, such as a
   * Button, and callers see only TextView methods.
   */
  @NonNull
  public final TextView btnSubscribe;

  @NonNull
  public final SimpleDraweeView imvCardImage;

  @NonNull
  public final LinearLayout layoutAddCard;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutConfirm;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutPayment;

  /**
   * Not found by id: bind assigns the cast root here, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LoaderLayout loaderLayoutSubscription;

  /**
   * If the view under meals_tag is not a TagsEditText, bind fails with a ClassCastException
   * instead of the missing-id message.
   */
  @NonNull
  public final TagsEditText mealsTag;

  /**
   * This class sets no adapter on either RecyclerView, so filling them is left to the caller.
   */
  @NonNull
  public final RecyclerView rcvPreference;

  @NonNull
  public final RecyclerView rcvSubscription;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView txvSaveText;

  @NonNull
  public final TextView txvSubTitle;

  @NonNull
  public final TextView txvTitle;

  /**
   * Takes the root and loaderLayoutSubscription as separate parameters, though bind passes the
   * same object for both.
   */
  private ActivityMealsSubscriptionBinding(@NonNull LoaderLayout rootView,
      @NonNull TextView btnSubscribe, @NonNull SimpleDraweeView imvCardImage,
      @NonNull LinearLayout layoutAddCard, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutConfirm, @NonNull LinearLayout layoutHeader,
      @NonNull LinearLayout layoutPayment, @NonNull LoaderLayout loaderLayoutSubscription,
      @NonNull TagsEditText mealsTag, @NonNull RecyclerView rcvPreference,
      @NonNull RecyclerView rcvSubscription, @NonNull TextView tvCardName,
      @NonNull TextView txvSaveText, @NonNull TextView txvSubTitle, @NonNull TextView txvTitle) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.imvCardImage = imvCardImage;
    this.layoutAddCard = layoutAddCard;
    this.layoutBottom = layoutBottom;
    this.layoutConfirm = layoutConfirm;
    this.layoutHeader = layoutHeader;
    this.layoutPayment = layoutPayment;
    this.loaderLayoutSubscription = loaderLayoutSubscription;
    this.mealsTag = mealsTag;
    this.rcvPreference = rcvPreference;
    this.rcvSubscription = rcvSubscription;
    this.tvCardName = tvCardName;
    this.txvSaveText = txvSaveText;
    this.txvSubTitle = txvSubTitle;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMealsSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMealsSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent to layout params only, so the view returned is the layout's own
    // root, which bind requires. Attaching happens in the addView below.
    View root = inflater.inflate(R.layout.activity_meals_subscription, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMealsSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_subscribe;
      TextView btnSubscribe = rootView.findViewById(id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.imv_card_image;
      SimpleDraweeView imvCardImage = rootView.findViewById(id);
      if (imvCardImage == null) {
        break missingId;
      }

      id = R.id.layout_add_card;
      LinearLayout layoutAddCard = rootView.findViewById(id);
      if (layoutAddCard == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_confirm;
      LinearLayout layoutConfirm = rootView.findViewById(id);
      if (layoutConfirm == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_payment;
      LinearLayout layoutPayment = rootView.findViewById(id);
      if (layoutPayment == null) {
        break missingId;
      }

      // Cast instead of a lookup, so a root that is not a LoaderLayout throws a ClassCastException
      // here, before meals_tag and the later views are checked.
      LoaderLayout loaderLayoutSubscription = (LoaderLayout) rootView;

      id = R.id.meals_tag;
      TagsEditText mealsTag = rootView.findViewById(id);
      if (mealsTag == null) {
        break missingId;
      }

      id = R.id.rcv_preference;
      RecyclerView rcvPreference = rootView.findViewById(id);
      if (rcvPreference == null) {
        break missingId;
      }

      id = R.id.rcv_subscription;
      RecyclerView rcvSubscription = rootView.findViewById(id);
      if (rcvSubscription == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = rootView.findViewById(id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.txv_save_text;
      TextView txvSaveText = rootView.findViewById(id);
      if (txvSaveText == null) {
        break missingId;
      }

      id = R.id.txv_sub_title;
      TextView txvSubTitle = rootView.findViewById(id);
      if (txvSubTitle == null) {
        break missingId;
      }

      id = R.id.txv_title;
      TextView txvTitle = rootView.findViewById(id);
      if (txvTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view. The root is cast again for the first
      // parameter and reused as loaderLayoutSubscription.
      return new ActivityMealsSubscriptionBinding((LoaderLayout) rootView, btnSubscribe,
          imvCardImage, layoutAddCard, layoutBottom, layoutConfirm, layoutHeader, layoutPayment,
          loaderLayoutSubscription, mealsTag, rcvPreference, rcvSubscription, tvCardName,
          txvSaveText, txvSubTitle, txvTitle);
    }
    // Converts the failing id to its full resource name, such as
    // "com.lorrovia.androidapp:id/meals_tag", for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a result from bind always carries every view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
