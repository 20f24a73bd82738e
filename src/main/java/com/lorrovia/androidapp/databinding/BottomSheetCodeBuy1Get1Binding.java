/*
 * Wraps an inflated bottom-sheet layout whose root is a LoaderLayout, giving typed final
 * references to its text fields, input wrappers, images and containers. Both inflate methods
 * inflate R.layout.bottom_sheet_code_buy1_get1, optionally attach the result to a parent, and then
 * call bind. bind looks up the children by id in a fixed order and stops at the first one that is
 * absent, throwing with that id's resource name. When every lookup succeeds it passes all found
 * views to the private constructor. A returned binding therefore holds non-null references to all
 * its views, and getRoot and llBottomSheetCodeBuy1Get1 return the same root object.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class BottomSheetCodeBuy1Get1Binding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; bind stores the View it was given,
   * cast to LoaderLayout.
   */
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final TextView buy1Get1SavedText;

  @NonNull
  public final LinearLayout content;

  /**
   * The two edit fields and their TextInputLayout wrappers further down are found separately by
   * id, so the layout must keep both the inner and outer ids or bind throws.
   */
  @NonNull
  public final TextInputEditText edtBuy1Get1FreeDishAmount;

  @NonNull
  public final TextInputEditText edtBuy1Get1TotalAmount;

  @NonNull
  public final ImageView imgBuy1Get1Icon;

  /**
   * bind casts findViewById's result to this declared type when it assigns the local, so a view of
   * another class under imv_card_image fails with ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final SimpleDraweeView imvCardImage;

  @NonNull
  public final LinearLayout layoutBuy1Get1AddCard;

  @NonNull
  public final LinearLayout layoutBuy1Get1Confirm;

  @NonNull
  public final LinearLayout layoutBuy1Get1Payment;

  @NonNull
  public final RelativeLayout layoutCode;

  @NonNull
  public final LinearLayout layoutConfirm;

  @NonNull
  public final LinearLayout layoutPayable;

  @NonNull
  public final LinearLayout layoutPayableBuy1Get1;

  /**
   * Not looked up by id: bind fills it by casting the root, so it is the same object as rootView
   * and the one getRoot returns.
   */
  @NonNull
  public final LoaderLayout llBottomSheetCodeBuy1Get1;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextInputLayout txtInputBuy1Get1FreeDishAmount;

  @NonNull
  public final TextInputLayout txtInputBuy1Get1TotalAmount;

  @NonNull
  public final TextView txvBuy1Get1Location;

  @NonNull
  public final TextView txvBuy1Get1PayableAmount;

  @NonNull
  public final TextView txvBuy1Get1SaveText;

  @NonNull
  public final TextView txvBuy1Get1Terms;

  @NonNull
  public final TextView txvBuy1Get1VoucherName;

  @NonNull
  public final TextView txvTotalAmountBuy1Get1;

  /**
   * Private, so the only instances are those bind creates after every lookup has succeeded; the
   * arguments are stored unchanged, one to each field of the same name.
   */
  private BottomSheetCodeBuy1Get1Binding(@NonNull LoaderLayout rootView,
      @NonNull TextView buy1Get1SavedText, @NonNull LinearLayout content,
      @NonNull TextInputEditText edtBuy1Get1FreeDishAmount,
      @NonNull TextInputEditText edtBuy1Get1TotalAmount, @NonNull ImageView imgBuy1Get1Icon,
      @NonNull SimpleDraweeView imvCardImage, @NonNull LinearLayout layoutBuy1Get1AddCard,
      @NonNull LinearLayout layoutBuy1Get1Confirm, @NonNull LinearLayout layoutBuy1Get1Payment,
      @NonNull RelativeLayout layoutCode, @NonNull LinearLayout layoutConfirm,
      @NonNull LinearLayout layoutPayable, @NonNull LinearLayout layoutPayableBuy1Get1,
      @NonNull LoaderLayout llBottomSheetCodeBuy1Get1, @NonNull TextView tvCardName,
      @NonNull TextInputLayout txtInputBuy1Get1FreeDishAmount,
      @NonNull TextInputLayout txtInputBuy1Get1TotalAmount,
      @NonNull TextView txvBuy1Get1Location, @NonNull TextView txvBuy1Get1PayableAmount,
      @NonNull TextView txvBuy1Get1SaveText, @NonNull TextView txvBuy1Get1Terms,
      @NonNull TextView txvBuy1Get1VoucherName, @NonNull TextView txvTotalAmountBuy1Get1) {
    this.rootView = rootView;
    this.buy1Get1SavedText = buy1Get1SavedText;
    this.content = content;
    this.edtBuy1Get1FreeDishAmount = edtBuy1Get1FreeDishAmount;
    this.edtBuy1Get1TotalAmount = edtBuy1Get1TotalAmount;
    this.imgBuy1Get1Icon = imgBuy1Get1Icon;
    this.imvCardImage = imvCardImage;
    this.layoutBuy1Get1AddCard = layoutBuy1Get1AddCard;
    this.layoutBuy1Get1Confirm = layoutBuy1Get1Confirm;
    this.layoutBuy1Get1Payment = layoutBuy1Get1Payment;
    this.layoutCode = layoutCode;
    this.layoutConfirm = layoutConfirm;
    this.layoutPayable = layoutPayable;
    this.layoutPayableBuy1Get1 = layoutPayableBuy1Get1;
    this.llBottomSheetCodeBuy1Get1 = llBottomSheetCodeBuy1Get1;
    this.tvCardName = tvCardName;
    this.txtInputBuy1Get1FreeDishAmount = txtInputBuy1Get1FreeDishAmount;
    this.txtInputBuy1Get1TotalAmount = txtInputBuy1Get1TotalAmount;
    this.txvBuy1Get1Location = txvBuy1Get1Location;
    this.txvBuy1Get1PayableAmount = txvBuy1Get1PayableAmount;
    this.txvBuy1Get1SaveText = txvBuy1Get1SaveText;
    this.txvBuy1Get1Terms = txvBuy1Get1Terms;
    this.txvBuy1Get1VoucherName = txvBuy1Get1VoucherName;
    this.txvTotalAmountBuy1Get1 = txvTotalAmountBuy1Get1;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    // Returns the view passed to bind; after inflate it is the freshly inflated root, and it has a
    // parent only if attachToParent was true.
    return rootView;
  }

  @NonNull
  public static BottomSheetCodeBuy1Get1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build LayoutParams from, so the root's
    // own layout_width and layout_height are not turned into params until a caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCodeBuy1Get1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater create LayoutParams that suit the parent's
    // type without attaching; attaching happens below instead, so bind receives the layout root
    // rather than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.bottom_sheet_code_buy1_get1, parent, false);
    if (attachToParent) {
      // When attachToParent is true and parent is null, this call throws NullPointerException
      // before any lookup runs.
      parent.addView(root);
    }
    // bind gets the inflated root, not the parent, so every id search starts at the layout's own
    // root.
    return bind(root);
  }

  @NonNull
  public static BottomSheetCodeBuy1Get1Binding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its id.
    int id;
    // Labeled block: a missing view breaks past the return to the error path after the block, so
    // the return at its end is the only normal exit.
    missingId: {
      // The order of these lookups decides which id is reported when several are absent; if both
      // buy1_get1_saved_text and content are missing, only buy1_get1_saved_text is named.
      id = R.id.buy1_get1_saved_text;
      TextView buy1Get1SavedText = rootView.findViewById(id);
      if (buy1Get1SavedText == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.edt_buy1_get1_free_dish_amount;
      TextInputEditText edtBuy1Get1FreeDishAmount = rootView.findViewById(id);
      if (edtBuy1Get1FreeDishAmount == null) {
        break missingId;
      }

      id = R.id.edt_buy1_get1_total_amount;
      TextInputEditText edtBuy1Get1TotalAmount = rootView.findViewById(id);
      if (edtBuy1Get1TotalAmount == null) {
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

      id = R.id.layout_buy1_get1_add_card;
      LinearLayout layoutBuy1Get1AddCard = rootView.findViewById(id);
      if (layoutBuy1Get1AddCard == null) {
        break missingId;
      }

      id = R.id.layout_buy1_get1_confirm;
      LinearLayout layoutBuy1Get1Confirm = rootView.findViewById(id);
      if (layoutBuy1Get1Confirm == null) {
        break missingId;
      }

      id = R.id.layout_buy1_get1_payment;
      LinearLayout layoutBuy1Get1Payment = rootView.findViewById(id);
      if (layoutBuy1Get1Payment == null) {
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

      id = R.id.layout_payable;
      LinearLayout layoutPayable = rootView.findViewById(id);
      if (layoutPayable == null) {
        break missingId;
      }

      id = R.id.layout_payable_buy1_get1;
      LinearLayout layoutPayableBuy1Get1 = rootView.findViewById(id);
      if (layoutPayableBuy1Get1 == null) {
        break missingId;
      }

      // The root itself, cast without a lookup; a root that is not a LoaderLayout throws
      // ClassCastException here, but only when every earlier lookup has succeeded, since a missing
      // view breaks out first.
      LoaderLayout llBottomSheetCodeBuy1Get1 = (LoaderLayout) rootView;

      id = R.id.tv_card_name;
      TextView tvCardName = rootView.findViewById(id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.txt_input_buy1_get1_free_dish_amount;
      TextInputLayout txtInputBuy1Get1FreeDishAmount = rootView.findViewById(id);
      if (txtInputBuy1Get1FreeDishAmount == null) {
        break missingId;
      }

      id = R.id.txt_input_buy1_get1_total_amount;
      TextInputLayout txtInputBuy1Get1TotalAmount = rootView.findViewById(id);
      if (txtInputBuy1Get1TotalAmount == null) {
        break missingId;
      }

      id = R.id.txv_buy1_get1_location;
      TextView txvBuy1Get1Location = rootView.findViewById(id);
      if (txvBuy1Get1Location == null) {
        break missingId;
      }

      id = R.id.txv_buy1_get1_payable_amount;
      TextView txvBuy1Get1PayableAmount = rootView.findViewById(id);
      if (txvBuy1Get1PayableAmount == null) {
        break missingId;
      }

      id = R.id.txv_buy1_get1_save_text;
      TextView txvBuy1Get1SaveText = rootView.findViewById(id);
      if (txvBuy1Get1SaveText == null) {
        break missingId;
      }

      id = R.id.txv_buy1_get1_terms;
      TextView txvBuy1Get1Terms = rootView.findViewById(id);
      if (txvBuy1Get1Terms == null) {
        break missingId;
      }

      id = R.id.txv_buy1_get1_voucher_name;
      TextView txvBuy1Get1VoucherName = rootView.findViewById(id);
      if (txvBuy1Get1VoucherName == null) {
        break missingId;
      }

      id = R.id.txv_total_amount_buy1_get1;
      TextView txvTotalAmountBuy1Get1 = rootView.findViewById(id);
      if (txvTotalAmountBuy1Get1 == null) {
        break missingId;
      }

      // This cast repeats the one above on the same object, so rootView and
      // llBottomSheetCodeBuy1Get1 become one reference.
      return new BottomSheetCodeBuy1Get1Binding((LoaderLayout) rootView, buy1Get1SavedText, content,
          edtBuy1Get1FreeDishAmount, edtBuy1Get1TotalAmount, imgBuy1Get1Icon, imvCardImage,
          layoutBuy1Get1AddCard, layoutBuy1Get1Confirm, layoutBuy1Get1Payment, layoutCode,
          layoutConfirm, layoutPayable, layoutPayableBuy1Get1, llBottomSheetCodeBuy1Get1,
          tvCardName, txtInputBuy1Get1FreeDishAmount, txtInputBuy1Get1TotalAmount,
          txvBuy1Get1Location, txvBuy1Get1PayableAmount, txvBuy1Get1SaveText, txvBuy1Get1Terms,
          txvBuy1Get1VoucherName, txvTotalAmountBuy1Get1);
    }
    // id still holds the lookup that failed, because every step assigns id before searching.
    // getResourceName gives "package:type/entry" form, for example
    // "com.lorrovia.androidapp:id/content" when the content view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception means callers never get a partly filled binding and need no null
    // check. The label missingId and this local do not clash, because Java keeps labels in their
    // own namespace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
