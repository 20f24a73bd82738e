/*
 * Turns one saved user address into a list row. createView inflates the row once and stores its
 * three text views as tags, so bindData can fetch them without searching the view tree on every
 * rebind. bindData fills in the title, a joined address line and the region. A tap on the row
 * hands the address to the owning bottom sheet through setAddress.
 */
package com.lorrovia.androidapp.ui.location;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.useraddress.UserAddress;

import java.util.Arrays;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class AddressViewManager implements ItemViewManager<UserAddress, View, BottomSheetLocation> {

    @Override
    public View createView(Context context, ViewGroup parent) {
        View itemRoot = LayoutInflater.from(context).inflate(R.layout.ui_user_address, parent, false);
        // Each child is stored under its own view id as the tag key, and bindData reads it back
        // with the same key, so the ids here and there must match.
        itemRoot.setTag(R.id.txv_address_title, itemRoot.findViewById(R.id.txv_address_title));
        itemRoot.setTag(R.id.txv_address, itemRoot.findViewById(R.id.txv_address));
        itemRoot.setTag(R.id.txv_address2, itemRoot.findViewById(R.id.txv_address2));
        return itemRoot;
    }

    @Override
    public void bindData(View view, UserAddress data, int position, BottomSheetLocation state,
                         Holder holder, BaseAdapter<BottomSheetLocation> adapter) {

        TextView addressTitle = (TextView) view.getTag(R.id.txv_address_title);
        TextView address = (TextView) view.getTag(R.id.txv_address);
        TextView address2 = (TextView) view.getTag(R.id.txv_address2);
        addressTitle.setText(data.getAddressTitle());

        // Null or empty parts are dropped before joining. For example, room "12", an empty
        // building and street "Main" give "12,Main".
        String streetLine = StreamSupport.stream(Arrays.asList(data.getRoom()
                , data.getBuilding()
                , data.getStreet()))
                .filter(s -> !TextUtils.isEmpty(s))
                .collect(Collectors.joining(","));

        String landmark = StreamSupport.stream(Arrays.asList(data.getLandMark()))
                .filter(s -> !TextUtils.isEmpty(s))
                .collect(Collectors.joining(","));
        // The street line and landmark are joined with ", ", again skipping empty pieces.
        // "12,Main" and "Park" give "12,Main, Park", and two empty pieces give empty text.
        address.setText(StreamSupport.stream(Arrays.asList(streetLine, landmark))
                .filter(s -> !TextUtils.isEmpty(s))
                .collect(Collectors.joining(", ")));
        address2.setText(data.getRegion());
        view.setOnClickListener(v -> {
            state.setAddress(data);
        });
    }
}
