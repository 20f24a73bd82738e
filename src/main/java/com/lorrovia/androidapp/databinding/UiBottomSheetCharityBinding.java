/*
 * Binds the ui_bottom_sheet_charity layout, whose root is a LoaderLayout, to fifteen public view
 * fields: image views, five LinearLayouts and five TextViews. inflate creates the tree, and bind
 * resolves fourteen children by id in a fixed order, returning a binding only when every lookup
 * succeeds. The remaining field, llBottomSheetCharity, is not looked up at all. It is the root
 * itself, so it and getRoot() return the same object.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public final class UiBottomSheetCharityBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final ImageView imgQuantityAdd;

  @NonNull
  public final ImageView imgQuantitySubtract;

  @NonNull
  public final SimpleDraweeView imvCardImage;

  @NonNull
  public final ImageView imvCharityBanner;

  @NonNull
  public final LinearLayout layoutCharityAddCard;

  @NonNull
  public final LinearLayout layoutCharityConfirm;

  @NonNull
  public final LinearLayout layoutCharityPayment;

  @NonNull
  public final LinearLayout layoutConfirm;

  /**
   * Holds the same LoaderLayout as rootView; bind assigns it from the root rather than from a
   * findViewById call.
   */
  @NonNull
  public final LoaderLayout llBottomSheetCharity;

  @NonNull
  public final LinearLayout llItemCount;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView txvDescription;

  @NonNull
  public final TextView txvItemQuantity;

  @NonNull
  public final TextView txvPrice;

  @NonNull
  public final TextView txvTitle;

  /**
   * The fields are final and only bind calls this constructor, so every reference is fixed and
   * non-null once a binding exists.
   */
  private UiBottomSheetCharityBinding(@NonNull LoaderLayout rootView,
      @NonNull ImageView imgQuantityAdd, @NonNull ImageView imgQuantitySubtract,
      @NonNull SimpleDraweeView imvCardImage, @NonNull ImageView imvCharityBanner,
      @NonNull LinearLayout layoutCharityAddCard, @NonNull LinearLayout layoutCharityConfirm,
      @NonNull LinearLayout layoutCharityPayment, @NonNull LinearLayout layoutConfirm,
      @NonNull LoaderLayout llBottomSheetCharity, @NonNull LinearLayout llItemCount,
      @NonNull TextView tvCardName, @NonNull TextView txvDescription,
      @NonNull TextView txvItemQuantity, @NonNull TextView txvPrice, @NonNull TextView txvTitle) {
    this.rootView = rootView;
    this.imgQuantityAdd = imgQuantityAdd;
    this.imgQuantitySubtract = imgQuantitySubtract;
    this.imvCardImage = imvCardImage;
    this.imvCharityBanner = imvCharityBanner;
    this.layoutCharityAddCard = layoutCharityAddCard;
    this.layoutCharityConfirm = layoutCharityConfirm;
    this.layoutCharityPayment = layoutCharityPayment;
    this.layoutConfirm = layoutConfirm;
    this.llBottomSheetCharity = llBottomSheetCharity;
    this.llItemCount = llItemCount;
    this.tvCardName = tvCardName;
    this.txvDescription = txvDescription;
    this.txvItemQuantity = txvItemQuantity;
    this.txvPrice = txvPrice;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiBottomSheetCharityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiBottomSheetCharityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater still uses parent, when given, to build the root's
    // layout params. The view is attached afterwards only on request, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.ui_bottom_sheet_charity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiBottomSheetCharityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Each failed check breaks to the error path below with id unchanged, so the exception names
    // exactly the view that was missing.
    missingId: {
      id = R.id.img_quantity_add;
      ImageView imgQuantityAdd = rootView.findViewById(id);
      if (imgQuantityAdd == null) {
        break missingId;
      }

      id = R.id.img_quantity_subtract;
      ImageView imgQuantitySubtract = rootView.findViewById(id);
      if (imgQuantitySubtract == null) {
        break missingId;
      }

      id = R.id.imv_card_image;
      SimpleDraweeView imvCardImage = rootView.findViewById(id);
      if (imvCardImage == null) {
        break missingId;
      }

      id = R.id.imv_charity_banner;
      ImageView imvCharityBanner = rootView.findViewById(id);
      if (imvCharityBanner == null) {
        break missingId;
      }

      id = R.id.layout_charity_add_card;
      LinearLayout layoutCharityAddCard = rootView.findViewById(id);
      if (layoutCharityAddCard == null) {
        break missingId;
      }

      id = R.id.layout_charity_confirm;
      LinearLayout layoutCharityConfirm = rootView.findViewById(id);
      if (layoutCharityConfirm == null) {
        break missingId;
      }

      id = R.id.layout_charity_payment;
      LinearLayout layoutCharityPayment = rootView.findViewById(id);
      if (layoutCharityPayment == null) {
        break missingId;
      }

      id = R.id.layout_confirm;
      LinearLayout layoutConfirm = rootView.findViewById(id);
      if (layoutConfirm == null) {
        break missingId;
      }

      // No new id is assigned before this cast, so a root that is not a LoaderLayout throws
      // ClassCastException instead of reaching the missing-view message. A later failure, such as
      // at ll_item_count, still reports that id because it is set just below.
      LoaderLayout llBottomSheetCharity = (LoaderLayout) rootView;

      id = R.id.ll_item_count;
      LinearLayout llItemCount = rootView.findViewById(id);
      if (llItemCount == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = rootView.findViewById(id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.txv_description;
      TextView txvDescription = rootView.findViewById(id);
      if (txvDescription == null) {
        break missingId;
      }

      id = R.id.txv_item_quantity;
      TextView txvItemQuantity = rootView.findViewById(id);
      if (txvItemQuantity == null) {
        break missingId;
      }

      id = R.id.txv_price;
      TextView txvPrice = rootView.findViewById(id);
      if (txvPrice == null) {
        break missingId;
      }

      // The lookups run in this order and the first null one ends the walk. For example, if
      // txv_description and txv_title were both absent, only txv_description would be named, since
      // it is checked first.
      id = R.id.txv_title;
      TextView txvTitle = rootView.findViewById(id);
      if (txvTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so the constructor receives the same
      // object twice.
      return new UiBottomSheetCharityBinding((LoaderLayout) rootView, imgQuantityAdd,
          imgQuantitySubtract, imvCardImage, imvCharityBanner, layoutCharityAddCard,
          layoutCharityConfirm, layoutCharityPayment, layoutConfirm, llBottomSheetCharity,
          llItemCount, tvCardName, txvDescription, txvItemQuantity, txvPrice, txvTitle);
    }
    // getResourceName turns the integer id into its package:type/entry string, so the message
    // shows the id's declared name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
