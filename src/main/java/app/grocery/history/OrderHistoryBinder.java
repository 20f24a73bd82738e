/*
 * Binds one restaurant order history row. The inflated layout holds a single OrderItemView, cached
 * as a tag, which is filled from the OrderHistory and from the OrderHistoryFragment passed as the
 * adapter's context object. Tapping the item passes the whole order to the fragment's
 * openOrderDetail.
 */
package app.grocery.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.restaurantorderhistory.OrderHistory;
import com.lorrovia.androidapp.ui.order.OrderItemView;

class OrderHistoryBinder implements ItemViewDelegate {

    @Override
    public View createItemView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_restaurant_order_item, parent, false);

        view.setTag(R.id.orderHistoryItem_oiv_orderItem, view.findViewById(R.id.orderHistoryItem_oiv_orderItem));

        return view;
    }

    @Override
    public void bindItem(View itemView, Object item, int position, Object context, ItemViewHolder holder, MultiTypeAdapter adapter) {
        // The adapter's context object must be an OrderHistoryFragment, as registered in that
        // fragment's onCreateView.
        bindOrder(itemView, (OrderHistory) item, position, (OrderHistoryFragment) context, holder, adapter);

    }

    public void bindOrder(View convertView,
                          OrderHistory order,
                          int position,
                          OrderHistoryFragment fragment,
                          ItemViewHolder holder,
                          MultiTypeAdapter adapter) {
        OrderItemView orderItem = (OrderItemView) convertView.getTag(R.id.orderHistoryItem_oiv_orderItem);

        orderItem.bind(order, fragment);
        // The click listener goes on the OrderItemView itself and is replaced on every bind, so a
        // recycled row opens the order it currently shows.
        orderItem.setOnClickListener(v -> onOrderClicked(fragment, order, v));
    }

    private static void onOrderClicked(OrderHistoryFragment fragment, OrderHistory order, View v) {
        fragment.openOrderDetail(order);
    }
}
