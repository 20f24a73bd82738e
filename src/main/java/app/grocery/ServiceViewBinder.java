/*
 * Draws one service chip inside the horizontal services row and reports taps on it. createItemView
 * inflates the chip and stores its text view as a tag, and bindService reads that tag back instead
 * of searching the view tree. bindService styles the chip as selected or unselected from the
 * Service's own flag and records a selected chip's position with the GroceryListener. On click it
 * tells the listener which service was picked and stores its position as selected.
 */
package app.grocery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.grocerylist.Service;

public class ServiceViewBinder implements ItemViewDelegate {

    public ServiceViewBinder () {

    }

    private static void selectService(GroceryListener groceryListener, Service service, int position, View itemView) {
        groceryListener.selectService(service, position);
        groceryListener.setSelectedPosition(position);
    }

    @Override
    public void bindItem(View itemView, Object item, int position, Object data, ItemViewHolder itemViewHolder, MultiTypeAdapter multiTypeAdapter) {
        // The item is cast to Service and the data argument to GroceryListener, so any other types
        // passed here fail with ClassCastException.
        bindService(itemView, (Service)item, position, (GroceryListener)data, itemViewHolder, multiTypeAdapter);
    }

    @Override
    public View createItemView(Context context, ViewGroup viewGroup) {
        View itemView = LayoutInflater.from(context).inflate(2131558931, viewGroup, false);

        // The tag key is the same id as the child view, which lets bindService fetch that view
        // with getTag.
        itemView.setTag(2131363589, itemView.findViewById(2131363589));
        return itemView;
    }

    public void bindService(View itemView, Service service, int position, GroceryListener groceryListener, ItemViewHolder itemViewHolder, MultiTypeAdapter multiTypeAdapter) {
        TextView name = (TextView) itemView.getTag(2131363589);

        if (service.isSelected()) {
            itemView.setBackground(ResourcesCompat.getDrawable(itemView.getContext().getResources(), 2131231672, null));
            name.setTextColor(itemView.getContext().getResources().getColor(2131100889, null));
            // Binding a selected chip also updates the listener's selected position, so the
            // listener matches the data even before any tap.
            groceryListener.setSelectedPosition(position);
        } else {
            itemView.setBackground(ResourcesCompat.getDrawable(itemView.getContext().getResources(), 2131231675, null));
            name.setTextColor(itemView.getContext().getResources().getColor(2131100887, null));
        }

        name.setText(service.getName());
        // The click handler captures the position from this binding.
        itemView.setOnClickListener(v -> selectService(groceryListener, service, position, v));
    }
}
