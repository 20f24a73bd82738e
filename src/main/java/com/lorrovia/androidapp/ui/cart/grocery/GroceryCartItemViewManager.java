/*
 * Builds and fills one line of the grocery cart list from a CartDetail, using totals and
 * easy-points state read from the GroceryCartActivity passed in as state. createView inflates the
 * row and caches each child view as a tag under its own id, and bindData reads them back. Per-item
 * fields come from data, while the totals, coupon and easy-points sections depend only on the
 * activity. The quantity buttons call the activity's increase, decrease or remove handlers by item
 * id, and removing asks for confirmation first.
 */
package com.lorrovia.androidapp.ui.cart.grocery;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.core.UiUtils;
import com.lorrovia.androidapp.models.grocerycart.CartDetail;
import com.facebook.drawee.view.SimpleDraweeView;

public class GroceryCartItemViewManager implements ItemViewManager<CartDetail, View, GroceryCartActivity> {

    @Override
    public View createView(Context context, ViewGroup parent) {
        // The tags are set once per created row so that bindData, which runs on every reuse, can
        // use getTag instead of findViewById.
        View view = LayoutInflater.from(context).inflate(R.layout.ui_grocery_cart_item, parent, false);
        view.setTag(R.id.imv_grocery_item, view.findViewById(R.id.imv_grocery_item));
        view.setTag(R.id.txv_item_name, view.findViewById(R.id.txv_item_name));
        view.setTag(R.id.txv_item_description, view.findViewById(R.id.txv_item_description));
        view.setTag(R.id.ll_item_count, view.findViewById(R.id.ll_item_count));
        view.setTag(R.id.img_btn_quantity_subtract, view.findViewById(R.id.img_btn_quantity_subtract));
        view.setTag(R.id.txv_item_quantity, view.findViewById(R.id.txv_item_quantity));
        view.setTag(R.id.img_btn_quantity_add, view.findViewById(R.id.img_btn_quantity_add));
        view.setTag(R.id.txv_item_price, view.findViewById(R.id.txv_item_price));
        view.setTag(R.id.layout_totals, view.findViewById(R.id.layout_totals));
        view.setTag(R.id.txv_delivery_fee, view.findViewById(R.id.txv_delivery_fee));
        view.setTag(R.id.txv_sub_total, view.findViewById(R.id.txv_sub_total));
        view.setTag(R.id.txv_single_item_price, view.findViewById(R.id.txv_single_item_price));
        view.setTag(R.id.layout_easy_points, view.findViewById(R.id.layout_easy_points));
        view.setTag(R.id.layout_easy_points_applied, view.findViewById(R.id.layout_easy_points_applied));
        view.setTag(R.id.txv_apply, view.findViewById(R.id.txv_apply));
        view.setTag(R.id.img_remove_points, view.findViewById(R.id.img_remove_points));
        view.setTag(R.id.txv_easy_title, view.findViewById(R.id.txv_easy_title));
        view.setTag(R.id.txv_easy_description, view.findViewById(R.id.txv_easy_description));
        view.setTag(R.id.layout_easy_discount, view.findViewById(R.id.layout_easy_discount));
        view.setTag(R.id.txv_easy_discount, view.findViewById(R.id.txv_easy_discount));
        view.setTag(R.id.layout_coupon_discount, view.findViewById(R.id.layout_coupon_discount));
        view.setTag(R.id.txv_coupon_discount, view.findViewById(R.id.txv_coupon_discount));
        view.setTag(R.id.epp_applied_title, view.findViewById(R.id.epp_applied_title));
        view.setTag(R.id.epp_applied_description, view.findViewById(R.id.epp_applied_description));
        return view;
    }

    @Override
    public void bindData(View view, final CartDetail data, int position, final GroceryCartActivity state, Holder holder, BaseAdapter<GroceryCartActivity> adapter) {

        final SimpleDraweeView imvGroceryItem = (SimpleDraweeView) view.getTag(R.id.imv_grocery_item);
        final TextView txvItemName = (TextView) view.getTag(R.id.txv_item_name);
        final TextView txvItemDescription = (TextView) view.getTag(R.id.txv_item_description);
        final TextView txvItemQuantity = (TextView) view.getTag(R.id.txv_item_quantity);
        final TextView txvItemPrice = (TextView) view.getTag(R.id.txv_item_price);
        final ImageButton imgBtnQuantityAdd = (ImageButton) view.getTag(R.id.img_btn_quantity_add);
        final ImageButton imgBtnQuantitySubtract = (ImageButton) view.getTag(R.id.img_btn_quantity_subtract);
        final LinearLayout layoutTotals = (LinearLayout) view.getTag(R.id.layout_totals);
        final TextView subTotal = (TextView) view.getTag(R.id.txv_sub_total);
        final TextView singleItemPrice = (TextView) view.getTag(R.id.txv_single_item_price);
        final TextView txvDeliveryFee = (TextView) view.getTag(R.id.txv_delivery_fee);
        final LinearLayout layoutEasyPoints = (LinearLayout) view.getTag(R.id.layout_easy_points);
        final LinearLayout layoutEasyPointsApplied = (LinearLayout) view.getTag(R.id.layout_easy_points_applied);
        final TextView txvApplyEasyPoints = (TextView) view.getTag(R.id.txv_apply);
        final ImageView imgRemovePoints = (ImageView) view.getTag(R.id.img_remove_points);
        final TextView easyTitle = (TextView) view.getTag(R.id.txv_easy_title);
        final TextView easyDescription = (TextView) view.getTag(R.id.txv_easy_description);
        final LinearLayout layoutEasyDiscount = (LinearLayout) view.getTag(R.id.layout_easy_discount);
        final TextView easyDiscount = (TextView) view.getTag(R.id.txv_easy_discount);
        final LinearLayout layoutCouponDiscount = (LinearLayout) view.getTag(R.id.layout_coupon_discount);
        final TextView couponDiscount = (TextView) view.getTag(R.id.txv_coupon_discount);
        final TextView easyTitleApplied = (TextView) view.getTag(R.id.epp_applied_title);
        final TextView easyDescriptionApplied = (TextView) view.getTag(R.id.epp_applied_description);


        // Only the row at index size-1 shows the totals block. For example, with five items only
        // position 4 shows it, and every other row hides it so reused rows don't keep it.
        if (adapter.getItems().size() - 1 == position) {//last item
            layoutTotals.setVisibility(View.VISIBLE);
            subTotal.setText(state.getResources().getString(R.string.aed, state.getSubTotal()));
            txvDeliveryFee.setText(state.getResources().getString(R.string.aed, state.getDeliveryFee()));
        } else {
            layoutTotals.setVisibility(View.GONE);
        }

        // getCouponDiscount must return a numeric string, because Double.parseDouble throws on
        // empty or non-numeric text. A value of "0" or below hides the coupon line.
        if (Double.parseDouble(state.getCouponDiscount()) > 0) {
            layoutCouponDiscount.setVisibility(View.VISIBLE);
            couponDiscount.setText("-" + state.getCouponDiscount() + " AED");
        } else {
            layoutCouponDiscount.setVisibility(View.GONE);
        }

        // There are three visible states. If points are not available, all three blocks are
        // hidden. If they are available and applied, the discount and applied blocks are shown. If
        // they are available but not applied, only the apply offer is shown. Each branch sets
        // every block, so a reused row never mixes states.
        if (state.isEasyPointsAvailable()) {
            if (state.isEasyPointsApplied()) {
                layoutEasyPoints.setVisibility(View.GONE);
                layoutEasyDiscount.setVisibility(View.VISIBLE);
                layoutEasyPointsApplied.setVisibility(View.VISIBLE);
                easyDiscount.setText("-" + state.getEasyDiscount() + " AED");
                easyTitleApplied.setText(state.getEasyTitleApplied());
                easyDescriptionApplied.setText(state.getEasyDescriptionApplied());
            } else {
                layoutEasyDiscount.setVisibility(View.GONE);
                layoutEasyPointsApplied.setVisibility(View.GONE);
                layoutEasyPoints.setVisibility(View.VISIBLE);
                easyTitle.setText(state.getEasyTitle());
                easyDescription.setText(state.getEasyDescription());
            }
        } else {
            layoutEasyDiscount.setVisibility(View.GONE);
            layoutEasyPoints.setVisibility(View.GONE);
            layoutEasyPointsApplied.setVisibility(View.GONE);
        }

        // These two listeners act on the whole cart, not on this item, so every row's apply and
        // remove controls trigger the same activity call.
        imgRemovePoints.setOnClickListener(v -> {
            state.removeEasyPoints();
        });

        txvApplyEasyPoints.setOnClickListener(v -> {
            state.applyEasyPoints();
        });

        // Target.SIZE_ORIGINAL asks Glide to load the image at its full source size instead of
        // scaling it to the view.
        if (!TextUtils.isEmpty(data.getImagePath())) {
            Glide.with(view.getContext())
                    .load(data.getImagePath())
                    .override(Target.SIZE_ORIGINAL)
                    .into(imvGroceryItem);
        } else {
            // Clearing cancels any load still pending for the view's earlier item, and the null
            // drawable blanks it, so a reused row with no image path shows nothing rather than the
            // previous picture.
            Glide.with(view.getContext()).clear(imvGroceryItem);
            imvGroceryItem.setImageDrawable(null);
        }

        // getItemQuantity holds description text, not the count. An empty string hides the
        // description line.
        if (data.getItemQuantity().equalsIgnoreCase("")) {
            txvItemDescription.setVisibility(View.GONE);
        } else {
            txvItemDescription.setVisibility(View.VISIBLE);
        }
        singleItemPrice.setText(state.getResources().getString(R.string.aed, data.getItemPrice()));

        txvItemName.setText(data.getItemName());
        txvItemDescription.setText(data.getItemQuantity());
        txvItemQuantity.setText(data.getQuantity());
        txvItemPrice.setText(state.getResources().getString(R.string.aed, data.getTotalPrice()));

        // getQuantity must be a plain integer string, or Integer.parseInt throws.
        int quantity = Integer.parseInt(data.getQuantity());

        // At a quantity of 1, the subtract button shows the remove mark, and pressing it removes
        // the item instead of decreasing it; any other quantity shows the decrease drawable.
        if (quantity == 1) {
            imgBtnQuantitySubtract.setBackgroundResource(R.drawable.ic_x_mark_round);
            imgBtnQuantitySubtract.setImageResource(R.drawable.ic_x_mark_round);

        } else {
            imgBtnQuantitySubtract.setBackgroundResource(R.drawable.bg_decrease_gitem);
            imgBtnQuantitySubtract.setImageResource(R.drawable.bg_decrease_gitem);
            // Context.getDrawable exists only from API 21. Older devices keep the image resource
            // set on the line above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                imgBtnQuantitySubtract.setImageDrawable(state.getDrawable(R.drawable.bg_decrease_gitem));
            }

        }


        // Only the item id is passed; the activity is expected to update the cart and rebind,
        // which recomputes quantity and the button state.
        imgBtnQuantityAdd.setOnClickListener(v -> state.onIncreaseItemClick(data.getId()));

        // quantity is captured when the row is bound. A change in count only changes what this
        // button does after the row is bound again.
        imgBtnQuantitySubtract.setOnClickListener(v -> {
            if (quantity != 1) {
                state.onDecreaseItemClick(data.getId());
            } else {
                // The message is the item name followed by the cart_item_delete string. The item
                // is removed only when the callback reports yes.
                UiUtils.showConfirmationDialog(state, data.getItemName() + state.getString(R.string.cart_item_delete), yes -> {
                    if (yes) {
                        state.onRemoveItemClick(data.getId());
                    }
                });
            }
        });
    }
}
