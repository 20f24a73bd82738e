/*
 * Shows one saved user address as a list row for a MultiTypeAdapter. createItemView inflates the
 * row and stores its three text views as view tags, each keyed by its own id. bindItem casts the
 * generic item to a UserAddress and the extra to a SelectionListener, then passes them to
 * bindView. bindView reads the tags back, fills the title, details and region, and sends row
 * clicks to the listener. A view must come from createItemView before it is bound, because
 * bindView depends on those tags.
 */
package app.address.picker;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.useraddress.UserAddress;

import java.util.Arrays;

public class AddressViewBinder implements ItemViewDelegate {
    public void bindView(View view, UserAddress item, int position, SelectionListener listener, ItemViewHolder holder, MultiTypeAdapter adapter) {
        // The tags were set once in createItemView, so no findViewById lookup runs on each bind.
        TextView addressTitleView = (TextView) view.getTag(R.id.tv_address_title);
        TextView addressDetailsView = (TextView) view.getTag(R.id.tv_address_details);
        TextView addressRegionView = (TextView) view.getTag(R.id.tv_address_region);

        // The title is copied as is. In the details below, empty or null room, building and street
        // are dropped and the rest are joined with ",". A non-empty landmark follows after ", ".
        // For example, room "12", empty building, street "Main" and landmark "Park" give "12,Main,
        // Park". With every part empty the text is "".
        addressTitleView.setText(item.getAddressTitle());

        // Non-empty parts joined with commas, then the landmark
        addressDetailsView.setText(com.google.common.collect.FluentIterable.from(Arrays.asList(
                com.google.common.collect.FluentIterable.from(Arrays.asList(item.getRoom(), item.getBuilding(), item.getStreet())).filter(AddressViewBinder::isNonEmpty).join(com.google.common.base.Joiner.on(",")),
                com.google.common.collect.FluentIterable.from(Arrays.asList(item.getLandMark())).filter(AddressViewBinder::hasText).join(com.google.common.base.Joiner.on(","))))
                .filter(AddressViewBinder::isNonEmpty).join(com.google.common.base.Joiner.on(", ")));
        addressRegionView.setText(item.getRegion());

        // The lambda captures this bind's item and listener, and each bind replaces it, so a
        // recycled row reports the item it currently shows.
        view.setOnClickListener(v -> onAddressClicked(listener, item, v));
    }

    private static boolean isNonEmpty(String s) {
        return !(TextUtils.isEmpty(s));
    }

    private static boolean hasText(String s) {
        return !(TextUtils.isEmpty(s));
    }

    private static void onAddressClicked(SelectionListener listener, UserAddress item, View v) {
        listener.onAddressSelected(item);
    }

    /**
     * The adapter's extra object must be a SelectionListener, or the cast throws
     * ClassCastException.
     */
    @Override
    public void bindItem(View itemView, Object item, int position, Object extra, ItemViewHolder holder, MultiTypeAdapter adapter) {
        bindView(itemView, (UserAddress) item, position, (SelectionListener) extra, holder, adapter);
    }

    @Override
    public View createItemView(Context context, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_user_address, parent, false);

        view.setTag(R.id.tv_address_title, view.findViewById(R.id.tv_address_title));
        view.setTag(R.id.tv_address_details, view.findViewById(R.id.tv_address_details));
        view.setTag(R.id.tv_address_region, view.findViewById(R.id.tv_address_region));

        return view;
    }
}
