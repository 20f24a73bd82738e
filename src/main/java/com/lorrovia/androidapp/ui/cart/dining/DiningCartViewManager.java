/*
 * Builds and fills one row of the dining cart list, one row per restaurant's CartItem. createView
 * inflates the row and stores each child view as a tag keyed by its own id. bindData then reads
 * those views back with getTag instead of searching the view tree each time a row is reused.
 * bindData works out the discounted subtotal and the payable total, shows or hides sections
 * depending on the offer and the delivery location, and sends the row's button taps to the
 * DiningCartActivity passed in as state.
 */
package com.lorrovia.androidapp.ui.cart.dining;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.core.UiUtils;
import com.lorrovia.androidapp.models.CartItem;
import com.facebook.drawee.view.SimpleDraweeView;

import org.apmem.tools.layouts.FlowLayout;

public class DiningCartViewManager implements ItemViewManager<CartItem, View, DiningCartActivity> {

    @Override
    public View createView(Context context, ViewGroup parent) {
        // The view is created here once per reusable row, so the setTag calls below run once and
        // the cost of each findViewById is paid only at creation; bindData relies on every id it
        // reads being tagged here.
        View view = LayoutInflater.from(context).inflate(R.layout.ui_dinning_cart_item, parent, false);
        view.setTag(R.id.imv_restaurant, view.findViewById(R.id.imv_restaurant));
        view.setTag(R.id.txv_restaurant_name, view.findViewById(R.id.txv_restaurant_name));
        view.setTag(R.id.txv_min_order_cost, view.findViewById(R.id.txv_min_order_cost));
        view.setTag(R.id.txv_delivery_time, view.findViewById(R.id.txv_delivery_time));
        view.setTag(R.id.txv_open_status, view.findViewById(R.id.txv_open_status));
        view.setTag(R.id.txv_cart_sub_total, view.findViewById(R.id.txv_cart_sub_total));
        view.setTag(R.id.txv_delivery_charge, view.findViewById(R.id.txv_delivery_charge));
        view.setTag(R.id.txv_cart_payable_amount, view.findViewById(R.id.txv_cart_payable_amount));
        view.setTag(R.id.txv_change_delivery_location, view.findViewById(R.id.txv_change_delivery_location));
        view.setTag(R.id.btn_cart_checkout, view.findViewById(R.id.btn_cart_checkout));
        view.setTag(R.id.txv_total_item, view.findViewById(R.id.txv_total_item));
        view.setTag(R.id.img_btn_remove_restaurant, view.findViewById(R.id.img_btn_remove_restaurant));
        view.setTag(R.id.fl_dining_cart, view.findViewById(R.id.fl_dining_cart));
        view.setTag(R.id.txv_discount, view.findViewById(R.id.txv_discount));
        view.setTag(R.id.layout_discount, view.findViewById(R.id.layout_discount));
        view.setTag(R.id.txv_discount_percentage, view.findViewById(R.id.txv_discount_percentage));
        return view;
    }

    @Override
    public void bindData(View view, final CartItem data, final int position, final DiningCartActivity state, Holder holder, BaseAdapter<DiningCartActivity> adapter) {

        // Each cast must match the widget type declared in the layout, or a ClassCastException is
        // thrown when the row is bound.
        final SimpleDraweeView imvRestaurant = (SimpleDraweeView) view.getTag(R.id.imv_restaurant);
        final TextView txvRestaurantName = (TextView) view.getTag(R.id.txv_restaurant_name);
        final TextView txvMinOrderCost = (TextView) view.getTag(R.id.txv_min_order_cost);
        final TextView txvDeliveryTime = (TextView) view.getTag(R.id.txv_delivery_time);
        final TextView txvOpenStatus = (TextView) view.getTag(R.id.txv_open_status);
        final TextView txvCartSubTotal = (TextView) view.getTag(R.id.txv_cart_sub_total);
        final TextView txvDeliveryCharge = (TextView) view.getTag(R.id.txv_delivery_charge);
        final TextView txvCartPayableAmount = (TextView) view.getTag(R.id.txv_cart_payable_amount);
        final TextView txvChangeDeliveryLocation = (TextView) view.getTag(R.id.txv_change_delivery_location);
        final Button btnCartCheckOut = (Button) view.getTag(R.id.btn_cart_checkout);
        final TextView txvTotalItem = (TextView) view.getTag(R.id.txv_total_item);
        final ImageButton btnRemoveRestaurant = (ImageButton) view.getTag(R.id.img_btn_remove_restaurant);
        final FlowLayout dinningCartLayout = (FlowLayout) view.getTag(R.id.fl_dining_cart);
        final TextView dinningDiscount = (TextView) view.getTag(R.id.txv_discount);
        final TextView dinningDiscountPercentage = (TextView) view.getTag(R.id.txv_discount_percentage);
        final LinearLayout layoutDiscount = (LinearLayout) view.getTag(R.id.layout_discount);
        // Called on every bind because a recycled row may have been laid out before the app locale
        // changed.
        UiUtils.applyLayoutDirection(dinningCartLayout);

        // With an empty or null URL the image is left untouched, so a recycled row can keep the
        // image from the item it showed before.
        if (!TextUtils.isEmpty(data.restaurantImageUrl)) {
            imvRestaurant.setImageURI(Uri.parse(data.restaurantImageUrl));
        }

        // offer is a percentage. For price 200 and offer 10, the discount is 20 and subTotalAmount
        // is 180.
        double subTotalAmount = data.price - (data.price*data.offer)/100;

        txvRestaurantName.setText(data.restaurantName);
        txvTotalItem.setText(adapter.getContext().getString(R.string.total_items, String.valueOf(data.totalItems)));

        // Same amount as the discount inside subTotalAmount. It is printed with String.valueOf, so
        // 20 appears as "20.0" and not with two fixed decimals.
        double discount = (data.price*data.offer)/100;
        String discountPrice = adapter.getContext().getString(R.string.item_price_minus, String.valueOf(discount));
        // Both branches set the visibility because rows are reused; without the GONE branch, a row
        // with no offer could keep the discount block from an earlier item.
        if(data.offer > 0) {
            layoutDiscount.setVisibility(View.VISIBLE);
            // The percentage goes through UiUtils.formatDecimalNumber while the discount amount
            // does not, so the two values can be shown with different precision.
            dinningDiscountPercentage.setText(" (" +  UiUtils.formatDecimalNumber(data.offer)  + "%)");
            dinningDiscount.setText(discountPrice);
        }else{
            layoutDiscount.setVisibility(View.GONE);
        }

        // A chosen location adds its delivery charge and shows the minimum order and delivery
        // time. Without one, those two fields are hidden and the charge is shown as zero.
        if (data.selectedLocation != null) {

            txvMinOrderCost.setVisibility(View.VISIBLE);
            txvDeliveryTime.setVisibility(View.VISIBLE);

            txvMinOrderCost.setText(adapter.getContext().getString(R.string.min_order_cost, String.valueOf(data.selectedLocation.minOrderValue)));
            txvDeliveryTime.setText(adapter.getContext().getString(R.string.max_delivery_time, String.valueOf(data.selectedLocation.maxDeliveryTime)));
            txvDeliveryCharge.setText(adapter.getContext().getString(R.string.item_price, String.valueOf(data.selectedLocation.deliveryCharge)));

            // "%1$,.2f" gives two decimals with grouping in the default locale. For subtotal 180
            // and charge 15, it shows "195.00"; for 1234.5 in an English locale, it shows
            // "1,234.50".
            String convertedAmount = String.format("%1$,.2f", subTotalAmount + data.selectedLocation.deliveryCharge);
            txvCartPayableAmount.setText(adapter.getContext().getString(R.string.item_price, convertedAmount));

            // When the session locale's language is Arabic, the location's nameAr is shown; for
            // every other language, name is used.
            if (state.getUserSession().getAppLocale().getLanguage().equalsIgnoreCase("ar")) {
                txvChangeDeliveryLocation.setText(data.selectedLocation.nameAr);
            } else {
                txvChangeDeliveryLocation.setText(data.selectedLocation.name);
            }
        } else {
            txvMinOrderCost.setVisibility(View.GONE);
            txvDeliveryTime.setVisibility(View.GONE);

            // String.valueOf(0.00f) produces "0.0", so the zero charge is not padded to two
            // decimals like the payable amount.
            txvDeliveryCharge.setText(adapter.getContext().getString(R.string.item_price, String.valueOf(0.00f)));
            // Without a location the payable amount is just the discounted subtotal, formatted the
            // same way as in the branch above.
            String convertedAmount = String.format("%1$,.2f", subTotalAmount);
            Log.d("convertedAmount", convertedAmount);
            txvCartPayableAmount.setText(adapter.getContext().getString(R.string.item_price, convertedAmount));
            txvChangeDeliveryLocation.setText(adapter.getContext().getString(R.string.select_delivery_location));
        }

        if (data.open) {
            txvOpenStatus.setText(adapter.getContext().getString(R.string.open));
        } else {
            txvOpenStatus.setText(adapter.getContext().getString(R.string.close));
        }

        // The subtotal line shows the undiscounted data.price. The offer reduction appears only on
        // the discount line and in the payable amount.
        txvCartSubTotal.setText(adapter.getContext().getString(R.string.item_price, String.valueOf(data.price)));
        // The listeners are replaced on every bind, so a reused row never keeps a handler for an
        // earlier item. Each lambda captures this bind's data and position.
        txvChangeDeliveryLocation.setOnClickListener(v -> state.changeLocation(data));
        btnCartCheckOut.setOnClickListener(v -> state.checkout(data));
        btnRemoveRestaurant.setOnClickListener(v -> state.clearCart(position, data));
    }
}
