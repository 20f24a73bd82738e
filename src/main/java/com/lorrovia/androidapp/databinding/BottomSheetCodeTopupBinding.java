/*
 * Wraps one inflated bottom-sheet view tree and exposes its required child views as typed, final
 * fields, so callers do not repeat lookups. Control runs from inflate, which builds the tree from
 * bottom_sheet_code_topup and optionally attaches it, to bind, which finds each child by id in a
 * fixed order and hands them all to the private constructor. If any required id is absent, bind
 * throws NullPointerException for the first one missing and never returns a partial binding. The
 * root must be a LoaderLayout, and it is stored twice, as rootView and as loaderLayout.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public final class BottomSheetCodeTopupBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as loaderLayout.
   */
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView imgBuy1Get1Icon;

  @NonNull
  public final SimpleDraweeView imvCardImage;

  @NonNull
  public final RelativeLayout layoutCode;

  @NonNull
  public final LinearLayout layoutConfirm;

  @NonNull
  public final LinearLayout layoutTopUpAddCard;

  @NonNull
  public final LinearLayout layoutTopUpConfirm;

  @NonNull
  public final LinearLayout layoutTopUpPayment;

  /**
   * Not looked up by id: bind casts the root view itself into this field.
   */
  @NonNull
  public final LoaderLayout loaderLayout;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView txvTopUpSaveText;

  @NonNull
  public final TextView txvTopUpTerms;

  @NonNull
  public final TextView txvTopUpVoucherName;

  @NonNull
  public final TextView txvTotalAmount;

  /**
   * Private, so instances come only from bind; it stores references and sets no text, listener or
   * state on any view.
   */
  private BottomSheetCodeTopupBinding(@NonNull LoaderLayout rootView, @NonNull LinearLayout content,
      @NonNull ImageView imgBuy1Get1Icon, @NonNull SimpleDraweeView imvCardImage,
      @NonNull RelativeLayout layoutCode, @NonNull LinearLayout layoutConfirm,
      @NonNull LinearLayout layoutTopUpAddCard, @NonNull LinearLayout layoutTopUpConfirm,
      @NonNull LinearLayout layoutTopUpPayment, @NonNull LoaderLayout loaderLayout,
      @NonNull TextView tvCardName, @NonNull TextView txvTopUpSaveText,
      @NonNull TextView txvTopUpTerms, @NonNull TextView txvTopUpVoucherName,
      @NonNull TextView txvTotalAmount) {
    this.rootView = rootView;
    this.content = content;
    this.imgBuy1Get1Icon = imgBuy1Get1Icon;
    this.imvCardImage = imvCardImage;
    this.layoutCode = layoutCode;
    this.layoutConfirm = layoutConfirm;
    this.layoutTopUpAddCard = layoutTopUpAddCard;
    this.layoutTopUpConfirm = layoutTopUpConfirm;
    this.layoutTopUpPayment = layoutTopUpPayment;
    this.loaderLayout = loaderLayout;
    this.tvCardName = tvCardName;
    this.txvTopUpSaveText = txvTopUpSaveText;
    this.txvTopUpTerms = txvTopUpTerms;
    this.txvTopUpVoucherName = txvTopUpVoucherName;
    this.txvTotalAmount = txvTotalAmount;
  }

  /**
   * Narrows the ViewBinding return type from View to LoaderLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static BottomSheetCodeTopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCodeTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a given parent only supplies layout params, and attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.bottom_sheet_code_topup, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCodeTopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the view that
    // was not found; lookups run in field order, so if both content and tv_card_name are absent,
    // content is the one reported.
    missingId: {
      id = R.id.content;
      // findViewById searches the root and its descendants; because the type is inferred, a view
      // of another class under this id throws ClassCastException here rather than taking the
      // missing-id path.
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.img_buy1_get1_icon;
      ImageView imgBuy1Get1Icon = rootView.findViewById(id);
      if (imgBuy1Get1Icon == null) {
        break missingId;
      }

      id = R.id.imv_card_image;
      SimpleDraweeView imvCardImage = rootView.findViewById(id);
      if (imvCardImage == null) {
        break missingId;
      }

      id = R.id.layout_code;
      RelativeLayout layoutCode = rootView.findViewById(id);
      if (layoutCode == null) {
        break missingId;
      }

      id = R.id.layout_confirm;
      LinearLayout layoutConfirm = rootView.findViewById(id);
      if (layoutConfirm == null) {
        break missingId;
      }

      id = R.id.layout_top_up_add_card;
      LinearLayout layoutTopUpAddCard = rootView.findViewById(id);
      if (layoutTopUpAddCard == null) {
        break missingId;
      }

      id = R.id.layout_top_up_confirm;
      LinearLayout layoutTopUpConfirm = rootView.findViewById(id);
      if (layoutTopUpConfirm == null) {
        break missingId;
      }

      id = R.id.layout_top_up_payment;
      LinearLayout layoutTopUpPayment = rootView.findViewById(id);
      if (layoutTopUpPayment == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LoaderLayout; it runs only after
      // the eight earlier lookups succeed, so a missing earlier view is reported first.
      LoaderLayout loaderLayout = (LoaderLayout) rootView;

      id = R.id.tv_card_name;
      TextView tvCardName = rootView.findViewById(id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.txv_top_up_save_text;
      TextView txvTopUpSaveText = rootView.findViewById(id);
      if (txvTopUpSaveText == null) {
        break missingId;
      }

      id = R.id.txv_top_up_terms;
      TextView txvTopUpTerms = rootView.findViewById(id);
      if (txvTopUpTerms == null) {
        break missingId;
      }

      id = R.id.txv_top_up_voucher_name;
      TextView txvTopUpVoucherName = rootView.findViewById(id);
      if (txvTopUpVoucherName == null) {
        break missingId;
      }

      id = R.id.txv_total_amount;
      TextView txvTotalAmount = rootView.findViewById(id);
      if (txvTotalAmount == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root is cast again for the rootView
      // argument.
      return new BottomSheetCodeTopupBinding((LoaderLayout) rootView, content, imgBuy1Get1Icon,
          imvCardImage, layoutCode, layoutConfirm, layoutTopUpAddCard, layoutTopUpConfirm,
          layoutTopUpPayment, loaderLayout, tvCardName, txvTopUpSaveText, txvTopUpTerms,
          txvTopUpVoucherName, txvTotalAmount);
    }
    // Turns the int id into a readable name of the form package:id/entry, for example one ending
    // in id/txv_top_up_terms when that view was the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
