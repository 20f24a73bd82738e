/*
 * Inflates and binds MenuItem2 rows in a MultiTypeAdapter. createItemView stores the icon and
 * title views as tags on the row, and bindView reads those tags back, so every row must come from
 * createItemView before it is bound. Clicks go through a MenuListenerHolder, whose listener is
 * read when the click happens rather than at bind time.
 */
package app.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.MultiTypeAdapter;

public class MenuItemBinder implements ItemViewDelegate {
    @Override
    public void bindItem(View itemView, Object itemObject, int itemIndex, Object listenerObject, ItemViewHolder itemViewHolder, MultiTypeAdapter typeAdapter) {
        // The casts assume the adapter pairs this delegate with MenuItem2 items and a
        // MenuListenerHolder; any other type throws ClassCastException.
        bindView(itemView, (MenuItem2) itemObject, itemIndex, (MenuListenerHolder) listenerObject, itemViewHolder, typeAdapter);
    }

    @Override
    public View createItemView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_menu, parent, false);

        // save views to tags
        view.setTag(R.id.icon, view.findViewById(R.id.icon));
        // Keying the tags by view id means each bind needs no findViewById lookups.
        view.setTag(R.id.title, view.findViewById(R.id.title));

        return view;
    }

    public void bindView(View itemView, MenuItem2 item, int index, final MenuListenerHolder listenerHolder, ItemViewHolder itemViewHolder, MultiTypeAdapter typeAdapter) {
        final AppCompatImageView icon = (AppCompatImageView) itemView.getTag(R.id.icon);
        final TextView titleView = (AppCompatTextView) itemView.getTag(R.id.title);

        icon.setImageResource(item.iconResId);
        titleView.setText(item.titleResId);
        // Set a click listener
        itemView.setOnClickListener((view) -> notifySelected(listenerHolder, item, view));
    }

    private static void notifySelected(MenuListenerHolder listenerHolder, MenuItem2 item, View itemView) {
        // When no listener is set, the click does nothing.
        if (listenerHolder.getListener() != null) {
            listenerHolder.getListener().onItemSelected(item);
        }
    }
}
