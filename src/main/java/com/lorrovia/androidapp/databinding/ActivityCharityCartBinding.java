/*
 * Holds typed references to the views of the activity_charity_cart layout, so callers can reach
 * the confirm button, card image, payment rows, cart list and total labels without looking them up
 * themselves. Both inflate paths build the view tree from that layout and pass it to bind. bind
 * looks up each child by ID in a fixed order and returns a binding only when every one is present.
 * Otherwise it throws a NullPointerException naming the first ID it could not find. The root must
 * be a LoaderLayout and is exposed twice, through getRoot and through llCharityCart.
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

public final class ActivityCharityCartBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final SimpleDraweeView imvCardImage;

  @NonNull
  public final LinearLayout layoutAddCard;

  @NonNull
  public final LinearLayout layoutConfirm;

  @NonNull
  public final LinearLayout layoutPayment;

  /**
   * Same object as rootView: bind casts the root instead of searching for a child, so this never
   * differs from getRoot().
   */
  @NonNull
  public final LoaderLayout llCharityCart;

  @NonNull
  public final RecyclerView rcvCartItems;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView txvSubTotal;

  @NonNull
  public final TextView txvTitle;

  @NonNull
  public final TextView txvTotal;

  /**
   * Private, so instances come only from bind or inflate, and those check every reference before
   * calling this.
   */
  private ActivityCharityCartBinding(@NonNull LoaderLayout rootView, @NonNull TextView btnConfirm,
      @NonNull SimpleDraweeView imvCardImage, @NonNull LinearLayout layoutAddCard,
      @NonNull LinearLayout layoutConfirm, @NonNull LinearLayout layoutPayment,
      @NonNull LoaderLayout llCharityCart, @NonNull RecyclerView rcvCartItems,
      @NonNull TextView tvCardName, @NonNull TextView txvSubTotal, @NonNull TextView txvTitle,
      @NonNull TextView txvTotal) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.imvCardImage = imvCardImage;
    this.layoutAddCard = layoutAddCard;
    this.layoutConfirm = layoutConfirm;
    this.layoutPayment = layoutPayment;
    this.llCharityCart = llCharityCart;
    this.rcvCartItems = rcvCartItems;
    this.tvCardName = tvCardName;
    this.txvSubTotal = txvSubTotal;
    this.txvTitle = txvTitle;
    this.txvTotal = txvTotal;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCharityCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCharityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for the root, but always with attach
    // set to false, so the returned view is the layout's own root. Attaching is done below, which
    // means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_charity_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCharityCartBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. id is set before
    // each lookup, so after a break it still holds the missing ID: if btn_confirm is found but
    // imv_card_image is not, the exception names imv_card_image.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = rootView.findViewById(R.id.btn_confirm);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.imv_card_image;
      SimpleDraweeView imvCardImage = rootView.findViewById(R.id.imv_card_image);
      if (imvCardImage == null) {
        break missingId;
      }

      id = R.id.layout_add_card;
      LinearLayout layoutAddCard = rootView.findViewById(R.id.layout_add_card);
      if (layoutAddCard == null) {
        break missingId;
      }

      id = R.id.layout_confirm;
      LinearLayout layoutConfirm = rootView.findViewById(R.id.layout_confirm);
      if (layoutConfirm == null) {
        break missingId;
      }

      id = R.id.layout_payment;
      LinearLayout layoutPayment = rootView.findViewById(R.id.layout_payment);
      if (layoutPayment == null) {
        break missingId;
      }

      // The root doubles as llCharityCart, so there is no lookup or null check here. A root that
      // is not a LoaderLayout fails with ClassCastException instead of the missing-view exception.
      LoaderLayout llCharityCart = (LoaderLayout) rootView;

      id = R.id.rcv_cart_items;
      RecyclerView rcvCartItems = rootView.findViewById(R.id.rcv_cart_items);
      if (rcvCartItems == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = rootView.findViewById(R.id.tv_card_name);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.txv_sub_total;
      TextView txvSubTotal = rootView.findViewById(R.id.txv_sub_total);
      if (txvSubTotal == null) {
        break missingId;
      }

      id = R.id.txv_title;
      TextView txvTitle = rootView.findViewById(R.id.txv_title);
      if (txvTitle == null) {
        break missingId;
      }

      id = R.id.txv_total;
      TextView txvTotal = rootView.findViewById(R.id.txv_total);
      if (txvTotal == null) {
        break missingId;
      }

      return new ActivityCharityCartBinding((LoaderLayout) rootView, btnConfirm, imvCardImage,
          layoutAddCard, layoutConfirm, layoutPayment, llCharityCart, rcvCartItems, tvCardName,
          txvSubTotal, txvTitle, txvTotal);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
