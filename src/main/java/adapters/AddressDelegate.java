/*
 * Renders one saved-address row for a multi-type list adapter. createItemView inflates the row and
 * stores each child view as a tag under that child's own id. bindItem casts the item and the host
 * object, then bindAddress reads the cached children back, fills the texts and picks a background
 * from the item's default flag. A tap on the row goes back to the host through
 * AddressActionListener. The host passed to bindItem must implement that listener, or the cast
 * throws ClassCastException.
 */
package adapters;

import com.google.common.base.Joiner;
import com.google.common.collect.FluentIterable;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.useraddress.UserAddress;

import java.util.Arrays;

public class AddressDelegate implements ItemViewDelegate {


    /**
     * TextUtils.isEmpty treats both null and "" as empty, so a missing room or building is dropped
     * instead of leaving a stray comma.
     */
    private static boolean isNotEmptyAddressPart(String part) {
        return !TextUtils.isEmpty(part);
    }

    /**
     * Applies the same null-or-empty test as isNotEmptyAddressPart, used for the landmark list.
     */
    private static boolean isNotEmptyLandmark(String landmark) {
        return !TextUtils.isEmpty(landmark);
    }

    /**
     * Forwards the item and the position captured at bind time; the clicked view is not used.
     */
    private static void notifyAddressSelected(AddressActionListener listener, UserAddress item, int index, View view) {
        listener.onAddressAction(item, index);
    }

    @Override
    public void bindItem(View itemView, Object item, int position, Object activity, ItemViewHolder holder, MultiTypeAdapter adapter) {
        UserAddress itemData = (UserAddress)item;
        // The host must implement AddressActionListener, or this cast throws ClassCastException.
        AddressActionListener listener = (AddressActionListener)activity;
        bindAddress(itemView, itemData, position, listener, holder, adapter);
    }

    @Override
    public View createItemView(Context context, ViewGroup parent) {

        // Passing false inflates with the parent's layout params but leaves attaching the row to
        // the list.
        View itemView = LayoutInflater.from(context)
                .inflate(2131558821, parent, false);

        // Child views are cached as tags on the item view for binding
        itemView.setTag(2131363630, itemView.findViewById(2131363630));
        itemView.setTag(2131363628, itemView.findViewById(2131363628));
        itemView.setTag(2131363624, itemView.findViewById(2131363624));
        itemView.setTag(2131363627, itemView.findViewById(2131363627));
        itemView.setTag(2131362564, itemView.findViewById(2131362564));
        itemView.setTag(2131362556, itemView.findViewById(2131362556));
        itemView.setTag(2131362937, itemView.findViewById(2131362937));
        // Each tag key equals the id of the child stored under it, so bindAddress can fetch a
        // child with the same id and skip a findViewById on every bind.
        return itemView;
    }

    public void bindAddress(View itemView, UserAddress itemData, int position, AddressActionListener listener, ItemViewHolder holder, MultiTypeAdapter adapter){
        TextView addressTitle = (TextView) itemView.getTag(2131363630);
        TextView addressArea = (TextView) itemView.getTag(2131363628);
        TextView addressLocality = (TextView) itemView.getTag(2131363624);
        TextView addressLandmark = (TextView) itemView.getTag(2131363627);
        TextView labelTv = (TextView) itemView.getTag(2131362937);

        LinearLayout defaultLayout = (LinearLayout) itemView.getTag(2131362564);
        LinearLayout nonDefaultLayout = (LinearLayout) itemView.getTag(2131362556);
        // Every bind shows the first layout and hides the second, whatever the item holds, so a
        // recycled row never keeps an earlier state.
        defaultLayout.setVisibility(View.VISIBLE);
        nonDefaultLayout.setVisibility(View.GONE);
        // getDefault must not be null. Any case of "1" selects the first background, and every
        // other value selects the second.
        if(itemData.getDefault().equalsIgnoreCase("1")){
            defaultLayout.setBackground(ResourcesCompat.getDrawable(itemView.getResources(), 2131230896, null));
        }else{
            defaultLayout.setBackground(ResourcesCompat.getDrawable(itemView.getResources(), 2131230956, null));
        }
        // Room comes before building and they are joined with ",", with empty parts dropped. For
        // example, room "12" with an empty building gives "12", and room "12" with building
        // "Tower" gives "12,Tower".
        String[] addressArr = {itemData.getRoom(), itemData.getBuilding()};
        String[] addressLcArr = {itemData.getLandMark()};
        String addressText = FluentIterable.from(Arrays.asList(addressArr))
                .filter(part -> isNotEmptyAddressPart(part))
                .join(Joiner.on(","));

        String addressLcText = FluentIterable.from(Arrays.asList(addressLcArr))
                .filter(landmark -> isNotEmptyLandmark(landmark))
                .join(Joiner.on(","));

        addressTitle.setText(itemData.getAddressTitle());
        addressArea.setText(itemData.getRegion());
        addressLocality.setText(addressText);
        addressLandmark.setText(itemData.getLandMark());

        // The lambda captures this item and position, and each rebind replaces the listener. The
        // index reported is therefore the one from the latest bind.
        itemView.setOnClickListener((view) -> notifyAddressSelected(listener, itemData, position, view));
    }
}
