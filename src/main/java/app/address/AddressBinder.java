/*
 * Builds and fills one address row in a multi-type list. createItemView inflates the row and
 * caches each child view as a tag keyed by that child's own id, so bindView can fetch it without
 * searching the view tree again. bindItem casts the item to UserAddress and the adapter's context
 * object to AddressActions. bindView then sets badge and button visibility, text and click
 * handlers, asking the listener whether delivery mode is on.
 */
package app.address;

import com.google.common.collect.FluentIterable;
import com.google.common.base.Joiner;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.useraddress.UserAddress;
import com.google.android.material.button.MaterialButton;

import java.util.Arrays;

public class AddressBinder implements ItemViewDelegate {
    @Override
    public View createItemView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_grocery_address_item, parent, false);

        // bindView reads each child back with getTag under the same id, so a key stored here must
        // match the one used there.
        view.setTag(R.id.address_tv_address_name, view.findViewById(R.id.address_tv_address_name));
        view.setTag(R.id.address_tv_set_default, view.findViewById(R.id.address_tv_set_default));
        view.setTag(R.id.address_iv_address_image, view.findViewById(R.id.address_iv_address_image));
        view.setTag(R.id.address_tv_building, view.findViewById(R.id.address_tv_building));
        view.setTag(R.id.address_tv_area, view.findViewById(R.id.address_tv_area));
        view.setTag(R.id.address_mbt_select, view.findViewById(R.id.address_mbt_select));

        return view;
    }

    @Override
    public void bindItem(View itemView, Object item, int position, Object context, ItemViewHolder holder, MultiTypeAdapter adapter) {
        // The adapter's context object must implement AddressActions, or this cast throws
        // ClassCastException.
        bindView(itemView, (UserAddress) item, position, (AddressActions) context, holder, adapter);
    }

    public void bindView(View convertView, UserAddress userAddress, int position, AddressActions listener, ItemViewHolder holder, MultiTypeAdapter adapter) {
        TextView title = (TextView) convertView.getTag(R.id.address_tv_address_name);
        TextView tvSetDefault = (TextView) convertView.getTag(R.id.address_tv_set_default);
        TextView tvBuilding = (TextView) convertView.getTag(R.id.address_tv_building);
        TextView area = (TextView) convertView.getTag(R.id.address_tv_area);
        ImageView addressImage = (ImageView) convertView.getTag(R.id.address_iv_address_image);
        MaterialButton mbtSelect = (MaterialButton) convertView.getTag(R.id.address_mbt_select);

        // The default badge shows only when the flag equals "1" in any letter case, so getDefault
        // must return a non-null string.
        if (userAddress.getDefault().equalsIgnoreCase("1")) {
            tvSetDefault.setVisibility(View.VISIBLE);
        } else {
            tvSetDefault.setVisibility(View.GONE);
        }

        // In delivery mode the select button appears only for addresses whose delivering flag is
        // not "1"; outside delivery mode it is always hidden.
        if (listener.isDeliveryMode()) {
            if (userAddress.getDelivering().equalsIgnoreCase("1")) {
                mbtSelect.setVisibility(View.GONE);
            } else {
                mbtSelect.setVisibility(View.VISIBLE);
            }
        } else {
            mbtSelect.setVisibility(View.GONE);
        }

        // The lambda captures this row's address and position and is set again on every bind, so a
        // recycled row never opens the image of the item it showed before.
        addressImage.setOnClickListener(v -> {
            listener.openAddressImage(addressImage, listener, userAddress, position);
        });

        // Join the non-empty address parts with commas
        String strBuilding = FluentIterable.from(Arrays.asList(userAddress.getRoom(), userAddress.getBuilding(), userAddress.getStreet(), userAddress.getLandMark()))
                .filter(s -> !TextUtils.isEmpty(s))
                .join(Joiner.on(","));

        // The area line uses the same filtering: region "North" with a null city gives just
        // "North", and both present give "North,City" with no space after the comma.
        String strArea = FluentIterable.from(Arrays.asList(userAddress.getRegion(), userAddress.getCityName()))
                .filter(s -> !TextUtils.isEmpty(s))
                .join(Joiner.on(","));

        title.setText(userAddress.getAddressTitle());
        tvBuilding.setText(strBuilding);
        area.setText(strArea);

        // A tap selects the address unless delivery mode is on and the delivering flag is not "1";
        // both the mode and the flag are read at tap time, not at bind time.
        convertView.setOnClickListener(v -> {
            if (listener.isDeliveryMode()) {
                if (userAddress.getDelivering().equalsIgnoreCase("1")) {
                    listener.selectAddress(userAddress);
                }
            } else {
                listener.selectAddress(userAddress);
            }
        });
    }
}
