/*
 * Binds rows of a checkout address picker. Unless the listener reports isFromRestaurant, the last
 * position becomes an action row instead of an address. That row hides the address block, shows
 * the add-address block labelled add or manage, and opens the saved address screen on tap. Other
 * rows show the address, highlight it when it is both default and delivering, and flag it when it
 * is not delivering. A tap on one of them is reported through setSelectedAddress. Child views are
 * stored as tags in createView and read back in bindData.
 */
package com.lorrovia.androidapp.ui.cart;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.useraddress.UserAddress;
import com.lorrovia.androidapp.ui.easymeals.AddressClickListener;

import java.util.Arrays;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class CheckoutAddressViewManager implements ItemViewManager<UserAddress,
        View,
        AddressClickListener> {

    @Override
    public View createView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.ui_address_selection_item, parent, false);
        view.setTag(R.id.txv_address_title, view.findViewById(R.id.txv_address_title));
        view.setTag(R.id.txv_address_region, view.findViewById(R.id.txv_address_region));
        view.setTag(R.id.txv_address_building, view.findViewById(R.id.txv_address_building));
        view.setTag(R.id.txv_address_landmark, view.findViewById(R.id.txv_address_landmark));
        view.setTag(R.id.layout_address, view.findViewById(R.id.layout_address));
        view.setTag(R.id.layout_add_address, view.findViewById(R.id.layout_add_address));
        view.setTag(R.id.manage_address, view.findViewById(R.id.manage_address));
        view.setTag(R.id.txv_not_deliver, view.findViewById(R.id.txv_not_deliver));
        return view;
    }

    @Override
    public void bindData(View view, UserAddress data, int position, AddressClickListener state, Holder holder, BaseAdapter<AddressClickListener> adapter) {
        TextView title = (TextView) view.getTag(R.id.txv_address_title);
        TextView region = (TextView) view.getTag(R.id.txv_address_region);
        TextView building = (TextView) view.getTag(R.id.txv_address_building);
        TextView landmark = (TextView) view.getTag(R.id.txv_address_landmark);
        TextView address_manage = (TextView) view.getTag(R.id.manage_address);
        TextView txv_not_deliver = (TextView) view.getTag(R.id.txv_not_deliver);
        LinearLayout layout_address = (LinearLayout) view.getTag(R.id.layout_address);
        LinearLayout layout_add_address = (LinearLayout) view.getTag(R.id.layout_add_address);

        // When isFromRestaurant is false, the last item's data is never shown. For example, with
        // three items, position 2 becomes the action row and positions 0 and 1 show addresses.
        if (position == adapter.getItemCount() - 1 && !state.isFromRestaurant()) {

            // A count of one means the action row is the only row and no address is listed, so the
            // label offers to add one.
            if (adapter.getItemCount() == 1) {
                address_manage.setText(view.getContext().getResources().getString(R.string.add_address));
            } else {
                address_manage.setText(view.getContext().getResources().getString(R.string.manage_address));
            }

            // Visibility is set in both branches because a recycled view may come from the other
            // kind of row.
            layout_address.setVisibility(View.GONE);
            layout_add_address.setVisibility(View.VISIBLE);

            view.setOnClickListener(v -> {
                state.openSavedAddressScreen();
            });

            // The background is reset here too, so a recycled row does not keep the selected
            // highlight.
            view.setBackground(ResourcesCompat.getDrawable(view.getResources()
                    , R.drawable.bg_layout_add_to_cart, null));
        } else {
            layout_address.setVisibility(View.VISIBLE);
            layout_add_address.setVisibility(View.GONE);

            // The flags are compared as strings, ignoring case, and must be non-null. Only "1" for
            // both default and delivering gives the selected background.
            if (data.getDefault().equalsIgnoreCase("1") &&
                    data.getDelivering().equalsIgnoreCase("1")) {
                view.setBackground(ResourcesCompat.getDrawable(view.getResources()
                        ,R.drawable.bg_address_selected,null));
            } else {
                view.setBackground(ResourcesCompat.getDrawable(view.getResources()
                        , R.drawable.bg_layout_add_to_cart, null));
            }

            // An address not marked "1" for delivering shows the not-deliver notice but still
            // reports taps below.
            if (data.getDelivering().equalsIgnoreCase("1")) {
                txv_not_deliver.setVisibility(View.GONE);
            } else {
                txv_not_deliver.setVisibility(View.VISIBLE);
            }

            // Joins room and building with a comma and drops null or empty parts. For example,
            // room "12" with building "B" gives "12,B", and room "12" with an empty building gives
            // "12".
            final String buildingText = StreamSupport.stream(
                    Arrays.asList(data.getRoom(), data.getBuilding())
            ).filter(s -> !TextUtils.isEmpty(s))
                    .collect(Collectors.joining(","));

            title.setText(data.getAddressTitle());
            region.setText(data.getRegion());
            building.setText(buildingText);
            landmark.setText(data.getLandMark());

            // The bound position is sent with the address, so the listener knows which row was
            // picked.
            view.setOnClickListener(v -> state.setSelectedAddress(data, position));
        }
    }
}
