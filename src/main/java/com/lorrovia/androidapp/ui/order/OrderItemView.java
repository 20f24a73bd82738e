/*
 * Custom vertical LinearLayout that shows one order-history entry. The constructor inflates the
 * row layout into itself and caches its child views; bind then copies an OrderHistory's fields
 * into them and records the listener. The status strings "2" and "5" hide the cancel control and
 * give the status label white text, and any other status shows the control with black text. bind
 * must run before the cancel control is tapped, since the click goes to the listener stored there.
 */
package com.lorrovia.androidapp.ui.order;

import app.grocery.history.OrderHistoryListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.restaurantorderhistory.OrderHistory;

import androidx.appcompat.content.res.AppCompatResources;

public class OrderItemView extends LinearLayout {

    private Context context;
    private TextView restNameText;
    private TextView totalAmountText;
    private TextView orderTimeText;
    private TextView orderNumberText;
    private TextView statusText;
    private TextView takeawayText;
    private OrderHistoryListener actionHandler;
    private TextView cancelButton;
    private TextView totalItemsText;
    private TextView paymentMethodText;
    public int orderStatus;
    public String paymentType;

    public OrderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        // attachToRoot is true, so the layout's children are added directly to this LinearLayout
        // and the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.order_item_history,this, true);
        this.context = context;

        restNameText = findViewById(R.id.restName);
        totalAmountText = findViewById(R.id.totalAmount);
        orderTimeText = findViewById(R.id.orderTime);
        orderNumberText = findViewById(R.id.orderNumber);
        statusText = findViewById(R.id.orderStatus);
        totalItemsText = findViewById(R.id.numberOfItems);
        paymentMethodText = findViewById(R.id.paymentType);
        cancelButton = findViewById(R.id.cancel_order);
        takeawayText = findViewById(R.id.type_of_order);
    }

    public void bind(OrderHistory orderHistory, OrderHistoryListener orderHistoryListener) {
        actionHandler = orderHistoryListener;
        paymentType = orderHistory.getPaymentType();
        // Integer.parseInt throws NumberFormatException if the status string is not a whole
        // number.
        orderStatus = Integer.parseInt(orderHistory.getOrderStatus());

        restNameText.setText(orderHistory.getRestName());
        totalAmountText.setText(String.format(getContext().getString(R.string.rs_amount),String.valueOf(orderHistory.getTotalAmount())));
        // Only order type "ta", in any letter case, shows the takeaway label.
        if (orderHistory.getOrderType().equalsIgnoreCase("ta")){
            takeawayText.setVisibility(VISIBLE);
        } else{
            takeawayText.setVisibility(GONE);
        }

        // Statuses "2" and "5" hide the cancel control; every other status, including unexpected
        // values, shows it.
        if (!orderHistory.getOrderStatus().equalsIgnoreCase("2") && !orderHistory.getOrderStatus().equalsIgnoreCase("5")){
            cancelButton.setVisibility(VISIBLE);
        } else {
            cancelButton.setVisibility(GONE);
        }

        // Line breaks in the payment method text are turned into spaces so it stays on one line;
        // for example, "Card\nPaid" becomes "Card Paid".
        paymentMethodText.setText(orderHistory.getPaymentMethod(getContext()).replace("\n"," "));
        orderTimeText.setText(orderHistory.getOrderTime());
        orderNumberText.setText(orderHistory.getOrderNumber());
        statusText.setText(orderHistory.getStatus(getContext()));

        statusText.setBackgroundTintList(AppCompatResources.getColorStateList(context, orderHistory.getColor()));
        if(orderHistory.getOrderStatus().equalsIgnoreCase("5") || orderHistory.getOrderStatus().equalsIgnoreCase("2")){
            statusText.setTextColor(context.getColor(R.color.white));
        } else{
            statusText.setTextColor(context.getColor(R.color.black));
        }

        totalItemsText.setText(getContext().getString(R.string.rs_items,String.valueOf(orderHistory.getTotalItems())));

        // The listener is replaced on every bind, so a reused row reports the order it currently
        // shows rather than an earlier one.
        cancelButton.setOnClickListener(view -> onCancelClicked(orderHistory, view));
    }

    private void onCancelClicked(OrderHistory orderHistory, View view) {
        actionHandler.onOrderSelected(orderHistory);
    }
}
