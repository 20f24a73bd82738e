/*
 * Renders one store's cart in the cart list: the store name, an open or closed badge, delivery
 * details for the chosen location, totals, and a nested list of the cart's items. createItemView
 * caches child views as tags keyed by their ids. bind reads them back, fills them from
 * GroceryCartMultipleData and the activity's selected delivery location, and builds a fresh child
 * adapter for the items. Taps on the arrow collapse or expand the nested list. Taps on the
 * location, the checkout button and the menu icon call the list activity with this cart or its
 * grocery id.
 */
package cartadapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.core.ViewAnimations;
import com.lorrovia.androidapp.models.grocerycart.CartItemList;
import com.lorrovia.androidapp.models.grocerycart.DelLocation;
import com.lorrovia.androidapp.models.grocerycart.GroceryCartMultipleData;
import com.lorrovia.androidapp.ui.cart.grocery.GroceryListCartActivity;
import com.google.android.material.button.MaterialButton;

public class GroceryCartViewBinder implements ItemViewDelegate<GroceryCartMultipleData, GroceryListCartActivity> {
    @Override
    public View createItemView(Context context, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_cart_list, parent, false);
        // Each child is stored under its own id so bind can fetch it with getTag instead of
        // searching the tree on every bind.
        itemView.setTag(R.id.cart_item_recycler_view, itemView.findViewById(R.id.cart_item_recycler_view));
        itemView.setTag(R.id.cart_hide_arrow, itemView.findViewById(R.id.cart_hide_arrow));
        itemView.setTag(R.id.delivery_heading, itemView.findViewById(R.id.delivery_heading));
        itemView.setTag(R.id.status_text, itemView.findViewById(R.id.status_text));
        itemView.setTag(R.id.min_amount, itemView.findViewById(R.id.min_amount));
        itemView.setTag(R.id.delivery_time, itemView.findViewById(R.id.delivery_time));
        itemView.setTag(R.id.items_count, itemView.findViewById(R.id.items_count));
        itemView.setTag(R.id.delivery_charges, itemView.findViewById(R.id.delivery_charges));
        itemView.setTag(R.id.total_amount, itemView.findViewById(R.id.total_amount));
        itemView.setTag(R.id.delivery_location, itemView.findViewById(R.id.delivery_location));
        itemView.setTag(R.id.cart_menu, itemView.findViewById(R.id.cart_menu));
        itemView.setTag(R.id.checkout_button, itemView.findViewById(R.id.checkout_button));
        itemView.setTag(R.id.sub_total_amount, itemView.findViewById(R.id.sub_total_amount));
        itemView.setTag(R.id.show_logistic_details, itemView.findViewById(R.id.show_logistic_details));
        return itemView;
    }

    @Override
    public void bindItem(View convertView, GroceryCartMultipleData item, int position, GroceryListCartActivity activity, ItemViewHolder holder, MultiTypeAdapter adapter) {
        // bindItem is the delegate entry point; all work happens in bind.
        bind(convertView, item, position, activity, holder, adapter);
    }

    public void bind(View convertView, GroceryCartMultipleData item, int position, GroceryListCartActivity activity, ItemViewHolder holder, MultiTypeAdapter adapter) {
        RecyclerView childRecyclerView = (RecyclerView) convertView.getTag(R.id.cart_item_recycler_view);
        TextView hideArrow = (TextView) convertView.getTag(R.id.cart_hide_arrow);
        TextView groceryHeading = (TextView) convertView.getTag(R.id.delivery_heading);
        TextView statusText = (TextView) convertView.getTag(R.id.status_text);
        TextView minAmount = (TextView) convertView.getTag(R.id.min_amount);
        TextView deliveryTime = (TextView) convertView.getTag(R.id.delivery_time);
        TextView itemsCount = (TextView) convertView.getTag(R.id.items_count);
        TextView deliveryCharges = (TextView) convertView.getTag(R.id.delivery_charges);
        TextView totalAmount = (TextView) convertView.getTag(R.id.total_amount);
        TextView deliveryLocation = (TextView) convertView.getTag(R.id.delivery_location);
        ImageView cartMenu = (ImageView) convertView.getTag(R.id.cart_menu);
        MaterialButton checkoutButton = (MaterialButton) convertView.getTag(R.id.checkout_button);
        TextView subTotalAmount = (TextView) convertView.getTag(R.id.sub_total_amount);
        ConstraintLayout showLogisticDetails = (ConstraintLayout) convertView.getTag(R.id.show_logistic_details);

        // Hidden again on every bind, so a recycled row does not show details left from another
        // cart.
        showLogisticDetails.setVisibility(View.GONE);

        groceryHeading.setText(item.getGroceryName());

        // The open flag picks both the label and the badge tint: the open label with a green tint,
        // or the closed label with a red tint. getColor with a null theme reads the plain resource
        // colour.
        if (item.isOpenStatus()) {
            statusText.setText(adapter.getContext().getString(R.string.label_open));
            statusText.setBackgroundTintList(ColorStateList.valueOf(convertView.getContext().getResources().getColor(R.color.lorrovia_green, null)));
        } else {
            statusText.setText(adapter.getContext().getString(R.string.label_closed));
            statusText.setBackgroundTintList(ColorStateList.valueOf(convertView.getContext().getResources().getColor(R.color.red, null)));
        }

        // A non-null result means a delivery location has been chosen for this grocery. The lookup
        // runs twice, and only its first element is read, so the minimum amount, delivery time and
        // charge all come from that one location.
        if (activity.getSelectedDelLocations(item.getGroceryId()) != null) {
            DelLocation delLocation = activity.getSelectedDelLocations(item.getGroceryId()).get(0);
            minAmount.setVisibility(View.VISIBLE);
            deliveryTime.setVisibility(View.VISIBLE);
            minAmount.setText(adapter.getContext().getString(R.string.min_amount, String.valueOf(delLocation.getMinAmount())));
            deliveryTime.setText(adapter.getContext().getString(R.string.min_delivery_time, String.valueOf(delLocation.getMaxDeliveryTime())));
            deliveryCharges.setText(adapter.getContext().getString(R.string.delivery_charge, String.valueOf(delLocation.getDeliveryCharge())));
            // A locale whose language is "ar", in any case, shows the location's Arabic name;
            // every other language gets the default name.
            if (activity.getUserSession().getLocale().getLanguage().equalsIgnoreCase("ar")) {
                deliveryLocation.setText(delLocation.getArName());
            } else {
                deliveryLocation.setText(delLocation.getName());
            }
            deliveryLocation.setTextColor(convertView.getContext().getColor(R.color.sky_blue));
            // The icon is set as a start-side drawable, so it sits on the right in right-to-left
            // layouts.
            deliveryLocation.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(convertView.getContext(), R.drawable.baseline_location_on_24), null, null, null);
        } else {
            // Without a location, the minimum-amount and time lines are hidden. The charge shows
            // String.valueOf(0.0f), which is "0.0", in the delivery_charge format. The location
            // line shows the select-location text in red with a location-off icon.
            minAmount.setVisibility(View.GONE);
            deliveryTime.setVisibility(View.GONE);
            deliveryCharges.setText(adapter.getContext().getString(R.string.delivery_charge, String.valueOf(0.0f)));
            deliveryLocation.setText(adapter.getContext().getString(R.string.select_delivery_location));
            deliveryLocation.setTextColor(convertView.getContext().getColor(R.color.red));
            deliveryLocation.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(convertView.getContext(), R.drawable.icon_location_off), null, null, null);
        }

        // The item count is turned into text first, while the total and the subtotal are passed as
        // they come from the item; both reuse the delivery_charge format string.
        itemsCount.setText(adapter.getContext().getString(R.string.total_items_in_cart, String.valueOf(item.getTotalItems())));
        totalAmount.setText(adapter.getContext().getString(R.string.delivery_charge, item.getTotalAmount()));
        subTotalAmount.setText(adapter.getContext().getString(R.string.delivery_charge, item.getSubTotal()));

        childRecyclerView.setFocusable(false);
        // A vertical grid with a span count of 1 lays the items out as a single column.
        childRecyclerView.setLayoutManager(new GridLayoutManager(activity, 1, GridLayoutManager.VERTICAL, false));
        // A new child adapter is built on every bind, replacing whatever adapter the recycled row
        // held. It renders CartItemList entries through CartItemViewBinder, and the activity is
        // passed for both constructor arguments.
        MultiTypeAdapter childAdapter = new MultiTypeAdapter(activity, activity);
        childAdapter.register(CartItemList.class, new CartItemViewBinder());
        childRecyclerView.setAdapter(childAdapter);
        childAdapter.addAll(item.getItemList());
        childAdapter.notifyDataSetChanged();

        // Listeners are replaced on every bind and capture this item, so a recycled row acts on
        // the cart it now shows.
        hideArrow.setOnClickListener(view -> toggleVisibility(childRecyclerView, view));
        deliveryLocation.setOnClickListener(view -> openCart(activity, item, view));
        checkoutButton.setOnClickListener(view -> openGroceryStore(activity, item, view));
        cartMenu.setOnClickListener(view -> openGroceryMenu(activity, item, view));
    }

    /**
     * The nested list's visibility is read at tap time: a visible list is collapsed through
     * ViewAnimations, and any other state is expanded.
     */
    private static void toggleVisibility(RecyclerView childRecyclerView, View view) {
        if (childRecyclerView.getVisibility() == View.VISIBLE) {
            ViewAnimations.collapse(childRecyclerView);
        } else {
            ViewAnimations.expand(childRecyclerView);
        }
    }

    /**
     * The location tap hands the whole cart item to the activity's changeLocation.
     */
    private static void openCart(GroceryListCartActivity activity, GroceryCartMultipleData item, View view) {
        activity.changeLocation(item);
    }

    /**
     * Checkout is requested by grocery id, not by the cart object.
     */
    private static void openGroceryStore(GroceryListCartActivity activity, GroceryCartMultipleData item, View view) {
        activity.checkout(item.getGroceryId());
    }

    /**
     * The menu icon clears this grocery's cart through the activity, with no confirmation shown
     * here.
     */
    private static void openGroceryMenu(GroceryListCartActivity activity, GroceryCartMultipleData item, View view) {
        activity.clearCart(item.getGroceryId());
    }
}
