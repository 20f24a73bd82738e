/*
 * Creates and binds the row views for pending orders inside a MultiTypeAdapter. createItemView
 * inflates the row once and stores its icon, label and button as view tags. bindPendingOrder reads
 * those tags back on each bind to set an icon chosen from the status code, the status title, a
 * fixed button text, and a click handler that reports the order to the PendingOrderClickListener.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.pendingorder.PendingOrderData;
import com.google.android.material.button.MaterialButton;

public class PendingOrderDelegate implements ItemViewDelegate {


    @Override
    public View createItemView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.pending_order_item, parent, false);
        // Each child is tagged under its own view id, and bindPendingOrder uses that id as the
        // lookup key instead of searching the view tree on every bind.
        view.setTag(R.id.statusIcon, view.findViewById(R.id.statusIcon));
        view.setTag(R.id.status_label, view.findViewById(R.id.status_label));
        view.setTag(R.id.statusButton, view.findViewById(R.id.statusButton));
        return view;
    }

    @Override
    public void bindItem(View itemView, Object item, int payloadPosition, Object eventListener, ItemViewHolder adapterContext, MultiTypeAdapter parent) {
        // Casts the generic item and listener, so the MultiTypeAdapter must pass PendingOrderData
        // and a PendingOrderClickListener here or a ClassCastException follows.
        bindPendingOrder(itemView, (PendingOrderData) item, payloadPosition, (PendingOrderClickListener) eventListener, adapterContext, parent);
    }

    public void bindPendingOrder(View view,
                                 PendingOrderData order,
                                 int position,
                                 PendingOrderClickListener listener,
                                 ItemViewHolder adapterContext,
                                 MultiTypeAdapter parent) {
        final ImageView statusIcon = (ImageView) view.getTag(R.id.statusIcon);
        final TextView statusLabel = (TextView) view.getTag(R.id.status_label);
        final MaterialButton statusButton = (MaterialButton) view.getTag(R.id.statusButton);

        // Pick the status icon from the order's status code
        switch (order.getStatus()) {
            case "0":
                statusIcon.setBackground(ResourcesCompat.getDrawable(view.getContext().getResources(), R.drawable.wait_icon_ic, null));
                break;
            case "1":
                statusIcon.setBackground(ResourcesCompat.getDrawable(view.getContext().getResources(), R.drawable.fooddelivered_order_ic, null));
                break;
            case "3":
                statusIcon.setBackground(ResourcesCompat.getDrawable(view.getContext().getResources(), R.drawable.food_deliver, null));
                break;
            case "4":
                statusIcon.setBackground(ResourcesCompat.getDrawable(view.getContext().getResources(), R.drawable.cookingfood_order_ic, null));
                break;
            default:
                // Status "2" and any other unlisted code land here. A null status would already
                // have thrown NullPointerException at the switch.
                statusIcon.setBackground(ResourcesCompat.getDrawable(view.getContext().getResources(), R.drawable.plate_ic, null));
        }

        statusLabel.setText(order.getStatusTitle());

        statusButton.setText(view.getContext().getResources().getString(R.string.track_your_order));

        // The click handler is replaced on each bind, so a recycled row reports its current order.
        // The button view itself is not passed to the listener.
        statusButton.setOnClickListener(innerView -> notifyOrderClick(listener, order, innerView));
    }

    private static void notifyOrderClick(PendingOrderClickListener listener, PendingOrderData order, View view) {
        listener.onOrderClicked(order);
    }
}
