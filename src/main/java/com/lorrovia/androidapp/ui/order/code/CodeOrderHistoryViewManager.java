/*
 * Renders one paid code purchase as a list row for PaidFragment's adapter. createView inflates the
 * row once and caches its child views as keyed tags on the root, and bindData reads them back on
 * every bind instead of searching the layout again. The product type picks a local drawable for
 * the image, and the remaining fields are copied straight from the transaction record, with the
 * amount suffixed by the currency.
 */
package com.lorrovia.androidapp.ui.order.code;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.codestransactionhistory.CodesTransactionHistory;

public class CodeOrderHistoryViewManager
        implements ItemViewManager<CodesTransactionHistory, View, PaidFragment> {

    @Override
    public View createView(@NonNull final Context context, @NonNull final ViewGroup parent) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself while
        // still applying the parent's layout parameters.
        final View view = LayoutInflater.from(context).inflate(R.layout.ui_code_order_layout, parent, false);
        // Each child view is stored under its own id as a tag key, so a recycled row can hand back
        // all six views without another findViewById.
        view.setTag(R.id.txv_product_name, view.findViewById(R.id.txv_product_name));
        view.setTag(R.id.txv_transaction_time, view.findViewById(R.id.txv_transaction_time));
        view.setTag(R.id.txv_transaction_number, view.findViewById(R.id.txv_transaction_number));
        view.setTag(R.id.txv_total_amount, view.findViewById(R.id.txv_total_amount));
        view.setTag(R.id.txv_restaurant_name, view.findViewById(R.id.txv_restaurant_name));
        view.setTag(R.id.img_product, view.findViewById(R.id.img_product));
        return view;
    }

    @Override
    public void bindData(@NonNull final View view, @NonNull final CodesTransactionHistory data,
                         final int position, final PaidFragment state, Holder holder, BaseAdapter<PaidFragment> adapter) {

        final TextView txvProductName = (TextView) view.getTag(R.id.txv_product_name);
        final TextView txvTransactionTime = (TextView) view.getTag(R.id.txv_transaction_time);
        final TextView txvTransactionNumber = (TextView) view.getTag(R.id.txv_transaction_number);
        final TextView txvTotalAmount = (TextView) view.getTag(R.id.txv_total_amount);
        final TextView txvRestaurantName = (TextView) view.getTag(R.id.txv_restaurant_name);
        final ImageView imgProduct = (ImageView) view.getTag(R.id.img_product);

        // Product types "1", "2" and "3" each select a different icon; the three branches differ
        // only in the drawable passed to load.
        if (data.getProductType().equalsIgnoreCase("1")) {
            // The icon is center-cropped first and then given corners of radius 5 pixels, so the
            // rounding applies to the cropped bitmap.
            Glide.with(view.getContext())
                    .load(R.drawable.ic_codes)
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(5)))
                    .into(imgProduct);
        } else if (data.getProductType().equalsIgnoreCase("2")) {
            Glide.with(view.getContext())
                    .load(R.drawable.ic_discount)
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(5)))
                    .into(imgProduct);
        } else if (data.getProductType().equalsIgnoreCase("3")) {
            Glide.with(view.getContext())
                    .load(R.drawable.ic_buy_one_get_one)
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(5)))
                    .into(imgProduct);
        }

        txvProductName.setText(data.getProductName());
        txvTransactionTime.setText(data.getCreatedDate());
        txvTransactionNumber.setText(data.getTransactionId());
        // The amount is joined as text with a trailing currency label, so a paid amount of 25 is
        // shown as "25 AED".
        txvTotalAmount.setText(data.getPaidAmount()+" AED");
        txvRestaurantName.setText(data.getRestaurantName());
    }
}
