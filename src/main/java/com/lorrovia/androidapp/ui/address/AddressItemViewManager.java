/*
 * Builds and fills one row of the user address list for UserAddressesActivity. createView inflates
 * the row once and caches its child views as tags keyed by their own ids. bindData can then fetch
 * them without repeated lookups when the row is reused. bindData shows the default badge, joins
 * the address parts into two lines, and opens an edit and delete popup from the option icon. It
 * also reports a tap on the row to the activity's selectAddress.
 */
package com.lorrovia.androidapp.ui.address;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.useraddress.UserAddress;

import java.util.Arrays;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class AddressItemViewManager implements ItemViewManager<UserAddress, View, UserAddressesActivity> {

    private RadioButton lastCheckedRB = null;

    @Override
    public View createView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.ui_user_address_item_new, parent, false);

        view.setTag(R.id.txv_address_title, view.findViewById(R.id.txv_address_title));
        view.setTag(R.id.txv_title, view.findViewById(R.id.txv_title));
        view.setTag(R.id.txv_default, view.findViewById(R.id.txv_default));
        view.setTag(R.id.img_option, view.findViewById(R.id.img_option));
        view.setTag(R.id.txv_address, view.findViewById(R.id.txv_address));
        view.setTag(R.id.txv_location, view.findViewById(R.id.txv_location));

        return view;
    }

    @Override
    public void bindData(final View view, final UserAddress data, final int position, final UserAddressesActivity state, Holder holder, BaseAdapter<UserAddressesActivity> adapter) {

        // Each lookup depends on the tag stored under the same id in createView, so a layout
        // without that view yields a null widget here.
        TextView txv_title = (TextView) view.getTag(R.id.txv_title);
        TextView txv_default = (TextView) view.getTag(R.id.txv_default);
        TextView txv_address = (TextView) view.getTag(R.id.txv_address);
        TextView txv_location = (TextView) view.getTag(R.id.txv_location);
        ImageView imgOption = (ImageView) view.getTag(R.id.img_option);

        // for Default //
        if (data.getDefault().equalsIgnoreCase("1")) {

            // The badge is shown only when the default flag equals "1", ignoring case. Any other
            // value hides it, which also resets reused rows.
            txv_default.setVisibility(View.VISIBLE);
        } else {

            txv_default.setVisibility(View.GONE);
        }

        // for Option //
        imgOption.setOnClickListener(clicked -> new AddressOptionPopUp().showPopupWindow(imgOption, state, data, position));

        // Joins room, building, street and landmark with commas and skips null or empty parts. For
        // example, room "4", an empty building and street "Main" give "4,Main".
        String address = StreamSupport.stream(Arrays.asList(data.getRoom(), data.getBuilding(), data.getStreet(), data.getLandMark()))
                .filter(s -> !TextUtils.isEmpty(s))
                .collect(Collectors.joining(","));
        // Region and city name are joined the same way, so a missing city leaves only the region
        // with no trailing comma.
        String region = StreamSupport.stream(Arrays.asList(data.getRegion(), data.getCityName()))
                .filter(s -> !TextUtils.isEmpty(s))
                .collect(Collectors.joining(","));

        txv_title.setText(data.getAddressTitle());
        txv_address.setText(address);
        txv_location.setText(region);

        // Listeners are set again on every bind, so a reused row always acts on its current
        // address and position.
        view.setOnClickListener(clicked -> state.selectAddress(data));
    }
}
