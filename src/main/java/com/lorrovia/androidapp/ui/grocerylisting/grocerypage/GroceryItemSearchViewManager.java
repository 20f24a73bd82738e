/*
 * Builds and fills the product row for search results in GrocerySearchActivity, with the same tag
 * caching as the other row managers. Unlike GroceryItemManagerNew, this row does not track its
 * count: the count text and icon are set only in bindData, from the item's cart quantity. Add taps
 * call onAddClicked and subtract taps call decrementCartItem. The one local change is the removal
 * confirmation, which puts the add button back in place of the counter.
 */
package com.lorrovia.androidapp.ui.grocerylisting.grocerypage;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.core.UiUtils;
import com.lorrovia.androidapp.models.grocery.GrocerySearchData;
import com.facebook.drawee.view.SimpleDraweeView;

public class GroceryItemSearchViewManager implements ItemViewManager<GrocerySearchData, View, GrocerySearchActivity> {
    @Override
    public View createView(Context context, @Nullable ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_grocery_item_search_manager, parent, false);
        view.setTag(R.id.imv_item_image, view.findViewById(R.id.imv_item_image));
        view.setTag(R.id.txv_item_name, view.findViewById(R.id.txv_item_name));
        view.setTag(R.id.txv_item_quantity, view.findViewById(R.id.txv_item_quantity));
        view.setTag(R.id.txv_item_price, view.findViewById(R.id.txv_item_price));
        view.setTag(R.id.ll_item_count, view.findViewById(R.id.ll_item_count));
        view.setTag(R.id.img_btn_quantity_subtract, view.findViewById(R.id.img_btn_quantity_subtract));
        view.setTag(R.id.txv_item_count, view.findViewById(R.id.txv_item_count));
        view.setTag(R.id.txv_add_to_cart, view.findViewById(R.id.txv_add_to_cart));
        view.setTag(R.id.img_btn_quantity_add, view.findViewById(R.id.img_btn_quantity_add));
        return view;
    }

    @Override
    public void bindData(View view, final GrocerySearchData data, int position, final GrocerySearchActivity state, Holder holder, BaseAdapter<GrocerySearchActivity> adapter) {
        SimpleDraweeView image = (SimpleDraweeView) view.getTag(R.id.imv_item_image);
        TextView name = (TextView) view.getTag(R.id.txv_item_name);
        TextView quantity = (TextView) view.getTag(R.id.txv_item_quantity);
        TextView count = (TextView) view.getTag(R.id.txv_item_count);
        TextView price = (TextView) view.getTag(R.id.txv_item_price);
        LinearLayout ll_count = (LinearLayout) view.getTag(R.id.ll_item_count);
        ImageButton btn_sub = (ImageButton) view.getTag(R.id.img_btn_quantity_subtract);
        TextView btn_add_cart = (TextView) view.getTag(R.id.txv_add_to_cart);
        ImageView btn_add = (ImageView) view.getTag(R.id.img_btn_quantity_add);

        if (!TextUtils.isEmpty(data.getImagePath())) {
            Glide.with(view.getContext())
                    .load(data.getImagePath())
                    .override(Target.SIZE_ORIGINAL)
                    .into(image);
        } else {
            Glide.with(view.getContext()).clear(image);
        }

        name.setText(data.getItemname());
        quantity.setText(data.getQuantity());
        // The price is put into the delivery_fee format string.
        price.setText(view.getResources().getString(R.string.delivery_fee, data.getPrice()));

        // Nothing in this class changes i, so it holds the cart quantity from this bind. The
        // subtract handler uses it to decide between decrementing and asking to remove.
        final int[] i = {data.getCartQuantity()};

        // A positive quantity shows the counter with that number. Zero or less shows only the
        // add-to-cart button.
        if (data.getCartQuantity() > 0) {
            btn_add_cart.setVisibility(View.GONE);
            ll_count.setVisibility(View.VISIBLE);
            count.setText(String.valueOf(data.getCartQuantity()));
        } else {
            btn_add_cart.setVisibility(View.VISIBLE);
            ll_count.setVisibility(View.GONE);
        }

        if (data.getCartQuantity() > 1) {
            // ContextCompat.getDrawable handles the API-level difference itself, so no version
            // check is needed here.
            btn_sub.setImageDrawable(ContextCompat.getDrawable(state, R.drawable.ic_remove));
        } else {
            btn_sub.setImageDrawable(ContextCompat.getDrawable(state, R.drawable.ic_clear));
        }


        // Both add buttons make the same call, so adding the first unit and adding more units go
        // through the same path in the activity.
        btn_add_cart.setOnClickListener(v -> state.onAddClicked(data));

        btn_add.setOnClickListener(v -> state.onAddClicked(data));

        btn_sub.setOnClickListener(v -> {
            // Any bound count other than 1 calls decrementCartItem. At 1 a confirmation is shown
            // using the item name and the cart_item_delete text. Yes calls removeFromCart and
            // switches the row back to the add button; no leaves the row as it is.
            if (i[0] != 1)
                state.decrementCartItem(data);
            else {
                UiUtils.showConfirmationDialog(state, data.getItemname() + state.getString(R.string.cart_item_delete), yes -> {
                    if (yes) {
                        state.removeFromCart(data);
                        btn_add_cart.setVisibility(View.VISIBLE);
                        ll_count.setVisibility(View.GONE);
                    }
                });
            }
        });
    }
}
