/*
 * Renders a saved user address as a list row and reports taps on it. createItemView inflates the
 * row and caches its three text views as view tags keyed by their own ids, so each rebind can
 * fetch them with getTag instead of searching the view tree. bindItem casts the item to
 * UserAddress and the payload to SelectionListener, then hands both to bindAddress. bindAddress
 * fills in the title, a joined address line and the region, and installs a click handler that
 * passes the address to the listener.
 */
package app.address.picker;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.useraddress.UserAddress;

import java.util.Arrays;
import java.util.List;

import com.google.common.collect.FluentIterable;

import com.google.common.base.Joiner;

public class AddressItemBinder implements ItemViewDelegate {

    @Override
    public View createItemView(Context context, ViewGroup parent) {
        // The tags set below must use the same keys that bindAddress reads back; a mismatched key
        // gives null views there.
        View view = LayoutInflater.from(context).inflate(2131559050, parent, false);
        view.setTag(2131363630, view.findViewById(2131363630));
        view.setTag(2131363622, view.findViewById(2131363622));
        view.setTag(2131363623, view.findViewById(2131363623));
        return view;
    }

    @Override
    public void bindItem(View view, Object o, int position, Object payload, ItemViewHolder itemViewHolder, MultiTypeAdapter multiTypeAdapter) {
        // The adapter must register this binder for UserAddress items and pass a SelectionListener
        // as payload, or these casts throw ClassCastException.
        UserAddress item = (UserAddress) o;
        bindAddress(view, item, position, (SelectionListener) payload, itemViewHolder, multiTypeAdapter);
    }

    public void bindAddress(View view, UserAddress address, int position, SelectionListener listener, ItemViewHolder holder, MultiTypeAdapter multiTypeAdapter) {
        TextView addressTitle = (TextView) view.getTag(2131363630);
        TextView userAddress = (TextView) view.getTag(2131363622);
        TextView locationText = (TextView) view.getTag(2131363623);
        addressTitle.setText(address.getAddressTitle());
        // Arrays.asList accepts null elements and TextUtils.isEmpty treats null as empty, so
        // missing parts are dropped by the filters below rather than printed as "null".
        List<String> addrList = Arrays.asList(address.getRoom(), address.getBuilding(), address.getStreet());
        List<String> landmarkList = Arrays.asList(address.getLandMark());
        // joins the non-empty parts with commas
        String addressLine = FluentIterable.from(addrList)
                .filter(part -> !TextUtils.isEmpty(part))
                .join(Joiner.on(","));
        String landmark = FluentIterable.from(landmarkList)
                .filter(part -> !TextUtils.isEmpty(part))
                .join(Joiner.on(","));
        // Example: room "12", empty building, street "Main" and landmark "Park" give "12,Main,
        // Park". An empty side is left out with its separator.
        userAddress.setText(FluentIterable.from(Arrays.asList(addressLine, landmark))
                .filter(part -> !TextUtils.isEmpty(part))
                .join(Joiner.on(", ")));
        locationText.setText(address.getRegion());
        // The lambda captures this row's listener and address, and rebinding a recycled view
        // replaces it, so a tap reports the item now shown.
        view.setOnClickListener(v -> notifyAddressClicked(listener, address, v));
    }

    private static void notifyAddressClicked(SelectionListener listener, UserAddress address, View v) {
        listener.onAddressSelected(address);
    }
}
