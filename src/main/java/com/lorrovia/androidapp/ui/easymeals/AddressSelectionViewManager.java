/*
 * Inflates and binds the rows of an address picker list. createView stores each child view as a
 * tag under its own id, and bindData reads them back instead of searching the view tree on every
 * bind. The adapter's last position always becomes an add-or-manage row that opens the
 * saved-address screen through AddressClickListener. Every other position shows an address and
 * reports a tap through setSelectedAddress.
 */
package com.lorrovia.androidapp.ui.easymeals;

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

import java.util.Arrays;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class AddressSelectionViewManager implements ItemViewManager<UserAddress, View, AddressClickListener> {

    @Override
    public View createView(Context context, ViewGroup parent) {

        View v = LayoutInflater.from(context).inflate(R.layout.ui_address_selection_item, parent, false);

        v.setTag(R.id.txv_address_title, v.findViewById(R.id.txv_address_title));
        v.setTag(R.id.txv_address_region, v.findViewById(R.id.txv_address_region));
        v.setTag(R.id.txv_address_building, v.findViewById(R.id.txv_address_building));
        v.setTag(R.id.txv_address_landmark, v.findViewById(R.id.txv_address_landmark));
        v.setTag(R.id.layout_address, v.findViewById(R.id.layout_address));
        v.setTag(R.id.layout_add_address, v.findViewById(R.id.layout_add_address));
        v.setTag(R.id.manage_address, v.findViewById(R.id.manage_address));

        return v;
    }

    @Override
    public void bindData(View view, UserAddress model, int position, AddressClickListener state, Holder holder, BaseAdapter<AddressClickListener> baseAdapter) {
        TextView txvAddressTitle, txvAddressRegion, txvAddressBuilding, txvAddressLandmark,txvManageAddress;
        LinearLayout layoutAddress,layoutAddAddress;

        txvAddressTitle = (TextView) view.getTag(R.id.txv_address_title);
        txvAddressRegion = (TextView) view.getTag(R.id.txv_address_region);
        txvAddressBuilding = (TextView) view.getTag(R.id.txv_address_building);
        txvAddressLandmark = (TextView) view.getTag(R.id.txv_address_landmark);
        txvManageAddress = (TextView) view.getTag(R.id.manage_address);
        layoutAddress = (LinearLayout) view.getTag(R.id.layout_address);
        layoutAddAddress = (LinearLayout) view.getTag(R.id.layout_add_address);

        // The last item is treated as the action row whatever its model holds. When it is the only
        // item, no addresses come before it, so the text reads Add Address; otherwise it reads
        // Manage Address.
        if (position == baseAdapter.getItemCount() - 1) {

            if(baseAdapter.getItemCount() == 1) {
                txvManageAddress.setText("Add Address");
            } else {
                txvManageAddress.setText("Manage Address");
            }
            // Visibility, background and click listener are set in both branches because a
            // recycled view may last have shown the other kind of row.
            layoutAddress.setVisibility(View.GONE);
            layoutAddAddress.setVisibility(View.VISIBLE);

            view.setOnClickListener(v -> state.openSavedAddressScreen());
            view.setBackground(ResourcesCompat.getDrawable(view.getResources(),R.drawable.bg_layout_add_to_cart,null));

        } else {
            layoutAddress.setVisibility(View.VISIBLE);
            layoutAddAddress.setVisibility(View.GONE);

            // A default flag of "1" (case ignored) gets the highlighted background; any other
            // value gets the plain one.
            if(model.getDefault().equalsIgnoreCase("1")) {

                view.setBackground(ResourcesCompat.getDrawable(view.getResources(),R.drawable.bg_address_selected,null));

            } else {

                view.setBackground(ResourcesCompat.getDrawable(view.getResources(),R.drawable.bg_layout_add_to_cart,null));
            }

            String[] stringBuilding = {model.getRoom(),model.getBuilding()};
            String[] strings = {model.getLandMark()};

            // Joins room and building with commas and skips null or empty parts: room "12" and
            // building "Tower A" give "12,Tower A", and an empty room gives just "Tower A".
            String building = StreamSupport.stream(Arrays.asList(stringBuilding)).filter(s -> !TextUtils.isEmpty(s)).collect(Collectors.joining(","));
            String landmark = StreamSupport.stream(Arrays.asList(strings)).filter(s -> !TextUtils.isEmpty(s)).collect(Collectors.joining(","));

            txvAddressTitle.setText(model.getAddressTitle());
            txvAddressRegion.setText(model.getRegion());
            txvAddressBuilding.setText(building);
            txvAddressLandmark.setText(model.getLandMark());

            // Passes the bound position as well, so the listener knows which row was tapped.
            view.setOnClickListener(clicked -> state.setSelectedAddress(model,position));

        }

    }
}
