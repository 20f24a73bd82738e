/*
 * Shows a recent location as a list row. createItemView inflates the row and stores its label and
 * edit button as view tags. bindItem casts the item to a RecentLocation and the extra to a
 * SelectionListener. bindView builds the label in the language the listener reports and sends row
 * clicks back to it.
 */
package app.address.picker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.location.RecentLocation;

public class RecentLocationViewBinder implements ItemViewDelegate {
    /**
     * The label is built by concatenation, so the text-concatenation lint warning is suppressed.
     */
    @SuppressLint("SetTextI18n")
    public void bindView(View view, RecentLocation item, int position, SelectionListener listener, ItemViewHolder holder, MultiTypeAdapter adapter) {
        TextView labelView = (TextView) view.getTag(R.id.tv_recent_location_label);

        // In Arabic, the Arabic label is used, or the default label when that is null, followed by
        // the Arabic city name. For example, label "Marina" with a null Arabic label gives
        // "Marina, " plus the Arabic city name.
        if (listener.isArabic()) {
            labelView.setText((item.getArLabel() != null ? item.getArLabel() : item.getLabel()) + ", " + item.getCityNameAr());
        } else {
            labelView.setText(item.getLabel() + ", " + item.getCityName());
        }
        // Each bind replaces the click lambda, so a recycled row reports its current item.
        view.setOnClickListener(v -> onRecentLocationClicked(listener, item, v));
    }

    private static void onRecentLocationClicked(SelectionListener listener, RecentLocation item, View v) {
        listener.onRecentLocationSelected(item);
    }

    /**
     * The adapter's extra must be a SelectionListener, or the cast throws ClassCastException.
     */
    @Override
    public void bindItem(View itemView, Object item, int position, Object extra, ItemViewHolder holder, MultiTypeAdapter adapter) {
        bindView(itemView, (RecentLocation) item, position, (SelectionListener) extra, holder, adapter);
    }

    /**
     * The same tag-caching scheme as the address rows, keyed by each view's own id.
     */
    @Override
    public View createItemView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_recent_location, parent, false);

        view.setTag(R.id.tv_recent_location_label, view.findViewById(R.id.tv_recent_location_label));
        view.setTag(R.id.btn_recent_location_edit, view.findViewById(R.id.btn_recent_location_edit));

        return view;
    }
}
