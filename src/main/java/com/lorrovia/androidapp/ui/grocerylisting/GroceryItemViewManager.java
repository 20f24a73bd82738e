/*
 * Builds and fills the list row for one grocery store. createView inflates the row once and stores
 * each child view as a tag on the row, keyed by that child's own id. bindData reads those tags
 * back, so it needs a view made by createView. It loads or clears the store image, fills the name,
 * the delivery-fee, minimum-order and delivery-time labels, and sends row taps to the listener's
 * onGroceryClicked.
 */
package com.lorrovia.androidapp.ui.grocerylisting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.grocerylist.GroceryData;
import com.facebook.drawee.view.SimpleDraweeView;

public class GroceryItemViewManager implements ItemViewManager<GroceryData, View, GroceryItemListener> {
    @Override
    public View createView(Context context, @Nullable ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_grocery_item, parent, false);
        // Each tag maps a child's id to that child, which lets bindData fetch it with getTag
        // instead of searching the layout on every bind. The ids and view types tagged here must
        // match the casts in bindData.
        view.setTag(R.id.sdv_grocery_image, view.findViewById(R.id.sdv_grocery_image));
        view.setTag(R.id.txv_grocery_name, view.findViewById(R.id.txv_grocery_name));
        view.setTag(R.id.txv_rating, view.findViewById(R.id.txv_rating));
        view.setTag(R.id.txv_delivery_fee, view.findViewById(R.id.txv_delivery_fee));
        view.setTag(R.id.txv_delivery_time, view.findViewById(R.id.txv_delivery_time));
        view.setTag(R.id.txv_min_order_cost, view.findViewById(R.id.txv_min_order_cost));
        view.setTag(R.id.txv_delivery_fee_text, view.findViewById(R.id.txv_delivery_fee_text));
        view.setTag(R.id.txv_min_order_text, view.findViewById(R.id.txv_min_order_text));
        return view;
    }

    @Override
    public void bindData(View view, final GroceryData grocery, int position, final GroceryItemListener state, Holder holder, BaseAdapter<GroceryItemListener> adapter) {
        SimpleDraweeView image = (SimpleDraweeView) view.getTag(R.id.sdv_grocery_image);
        TextView name = (TextView) view.getTag(R.id.txv_grocery_name);
        TextView fee = (TextView) view.getTag(R.id.txv_delivery_fee);
        TextView time = (TextView) view.getTag(R.id.txv_delivery_time);
        TextView orderCost = (TextView) view.getTag(R.id.txv_min_order_cost);
        TextView tv_text_fee = (TextView) view.getTag(R.id.txv_delivery_fee_text);
        TextView min_order_text = (TextView) view.getTag(R.id.txv_min_order_text);

        // An image value equal to the text "null", in any letter case, means there is no picture.
        // Clearing the request makes a recycled row drop the previous store's image instead of
        // showing it for this store.
        if (!grocery.getImage().equalsIgnoreCase("null")) {
            // SIZE_ORIGINAL asks Glide for the source resolution rather than a size fitted to the
            // view.
            Glide.with(view.getContext())
                    .load(grocery.getImage())
                    .override(Target.SIZE_ORIGINAL)
                    .into(image);
        } else {
            Glide.with(view.getContext()).clear(image);
        }

        name.setText(grocery.getName());

        // The charge is a string parsed as a double, so a non-numeric value throws
        // NumberFormatException. For "5.00" the value is 5.0 > 0: the fee label is shown and the
        // amount is put into the delivery_fee format. For "0" the row shows "Free Delivery" and
        // hides the amount.
        if (Double.parseDouble(grocery.getDeliveryCharge()) > 0) {
            tv_text_fee.setText(view.getContext().getResources().getString(R.string.del_fee));
            fee.setVisibility(View.VISIBLE);
            fee.setText(view.getContext().getString(R.string.delivery_fee, grocery.getDeliveryCharge()));
        } else {
            tv_text_fee.setText("Free Delivery");
            fee.setVisibility(View.GONE);
        }


        // The minimum price follows the same rule, and its amount also uses the delivery_fee
        // format string.
        if (Double.parseDouble(grocery.getMinimumPrice()) > 0) {
            min_order_text.setText(view.getContext().getResources().getString(R.string.min_order));
            orderCost.setVisibility(View.VISIBLE);
            orderCost.setText(view.getContext().getString(R.string.delivery_fee, grocery.getMinimumPrice()));
        } else {
            min_order_text.setText("No Min Order");
            orderCost.setVisibility(View.GONE);
        }
        time.setText(view.getContext().getString(R.string.delivery_time_mins, grocery.getMaxDeliveryTime()));

        // The listener is set again on every bind, so a recycled row reports the grocery that is
        // bound to it now.
        view.setOnClickListener(v -> state.onGroceryClicked(grocery));
    }
}
