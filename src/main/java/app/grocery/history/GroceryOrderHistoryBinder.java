/*
 * Builds and fills one row of the grocery order history list. createItemView inflates the row
 * layout and stores each TextView as a tag under its own id. bindItem casts the item to
 * OrderHistory and the adapter's context object to GroceryOrderHistoryFragment. bindGroceryOrder
 * then writes the amount, item count, name, time, number, payment and status into those cached
 * views. Tapping a row asks the fragment to open the order summary by order id.
 */
package app.grocery.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.restaurantorderhistory.OrderHistory;

import androidx.appcompat.content.res.AppCompatResources;

public class GroceryOrderHistoryBinder implements ItemViewDelegate {

    @Override
    public View createItemView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_grocery_order_history_item, parent, false);

        view.setTag(R.id.orderHistoryItem_tv_groceryName, view.findViewById(R.id.orderHistoryItem_tv_groceryName));
        view.setTag(R.id.orderHistoryItem_tv_groceryAddress, view.findViewById(R.id.orderHistoryItem_tv_groceryAddress));
        view.setTag(R.id.orderHistoryItem_tv_itemCount, view.findViewById(R.id.orderHistoryItem_tv_itemCount));
        view.setTag(R.id.orderHistoryItem_tv_orderStatus, view.findViewById(R.id.orderHistoryItem_tv_orderStatus));
        view.setTag(R.id.orderHistoryItem_tv_payment, view.findViewById(R.id.orderHistoryItem_tv_payment));
        view.setTag(R.id.orderHistoryItem_tv_orderNumber, view.findViewById(R.id.orderHistoryItem_tv_orderNumber));
        view.setTag(R.id.orderHistoryItem_tv_orderTime, view.findViewById(R.id.orderHistoryItem_tv_orderTime));
        view.setTag(R.id.orderHistoryItem_tv_totalAmount, view.findViewById(R.id.orderHistoryItem_tv_totalAmount));

        return view;
    }

    @Override
    public void bindItem(View itemView, Object item, int position, Object context, ItemViewHolder holder, MultiTypeAdapter adapter) {
        // The adapter's context object must be a GroceryOrderHistoryFragment, or this cast throws
        // ClassCastException.
        bindGroceryOrder(itemView, (OrderHistory) item, position, (GroceryOrderHistoryFragment) context, holder, adapter);
    }

    public void bindGroceryOrder(View convertView,
                                 OrderHistory order,
                                 int position,
                                 GroceryOrderHistoryFragment fragment,
                                 ItemViewHolder holder,
                                 MultiTypeAdapter adapter) {

        TextView tvTotalAmount = (TextView) convertView.getTag(R.id.orderHistoryItem_tv_totalAmount);
        TextView tvItemCount = (TextView) convertView.getTag(R.id.orderHistoryItem_tv_itemCount);
        TextView tvGroceryName = (TextView) convertView.getTag(R.id.orderHistoryItem_tv_groceryName);
        TextView tvGroceryAddress = (TextView) convertView.getTag(R.id.orderHistoryItem_tv_groceryAddress);
        TextView tvOrderTime = (TextView) convertView.getTag(R.id.orderHistoryItem_tv_orderTime);
        TextView tvOrderStatus = (TextView) convertView.getTag(R.id.orderHistoryItem_tv_orderStatus);
        TextView tvPaymentMethod = (TextView) convertView.getTag(R.id.orderHistoryItem_tv_payment);
        TextView tvOrderNumber = (TextView) convertView.getTag(R.id.orderHistoryItem_tv_orderNumber);

        order.getTotalAmount();
        // Amount and item count are formatted through string resources with placeholders. The
        // count is converted with String.valueOf, so it fills its placeholder as text rather than
        // as a number.
        tvTotalAmount.setText(convertView.getResources().getString(R.string.amount_with_currency, order.getTotalAmount()));
        tvItemCount.setText(convertView.getResources().getString(R.string.number_of_items_in_order, String.valueOf(order.getTotalItems())));
        tvGroceryName.setText(order.getGroceryName());
        tvGroceryAddress.setText("");
        tvOrderTime.setText(order.getOrderTime());
        tvOrderNumber.setText(order.getOrderNumber());
        // Line breaks in the payment label become spaces, so the label shows on one line; for
        // example "Card\nVisa" becomes "Card Visa".
        tvPaymentMethod.setText(order.getPaymentMethod(convertView.getContext()).replace("\n", " "));
        tvOrderStatus.setText(order.getStatus(convertView.getContext()));
        tvOrderStatus.setTextColor(order.getColor());
        // The status background is tinted from the order's color resource, resolved against this
        // row's context.
        tvOrderStatus.setBackgroundTintList(AppCompatResources.getColorStateList(convertView.getContext(), order.getColor()));

        // Status "0" gets white text and every other status gets the primary color; this branch
        // decides the status label's final text color.
        if (order.getOrderStatus().equalsIgnoreCase("0")) {
            tvOrderStatus.setTextColor(convertView.getContext().getColor(R.color.white));
        } else {
            tvOrderStatus.setTextColor(convertView.getContext().getColor(R.color.colorPrimary));
        }

        // The listener is replaced on every bind, so a recycled row opens the order it currently
        // shows.
        convertView.setOnClickListener(v -> onGroceryOrderClicked(fragment, order, v));
    }

    /**
     * Only the order id is passed to the fragment; the clicked view is not used.
     */
    private static void onGroceryOrderClicked(GroceryOrderHistoryFragment fragment, OrderHistory order, View v) {
        fragment.openOrderSummary(order.getOrderId());
    }
}
