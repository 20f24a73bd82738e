package app.restaurant.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.MultiTypeAdapter;

/**
 * Draws an empty MenuItem card in the strip above the first menu section: the small menu item
 * layout with its price and cart controls hidden, and no click handling.
 */
public class MenuItemPlaceholderDelegate implements ItemViewDelegate {

    @Override
    public View createItemView(@NonNull Context context, @NonNull ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.menu_item_small, parent, false);
        itemView.setTag(R.id.priceText, itemView.findViewById(R.id.priceText));
        itemView.setTag(R.id.addLayout, itemView.findViewById(R.id.addLayout));
        itemView.setTag(R.id.countLayout, itemView.findViewById(R.id.countLayout));
        return itemView;
    }

    @Override
    public void bindItem(@NonNull View itemView, Object data, int index, Object presenter, ItemViewHolder holder, MultiTypeAdapter adapter) {
        // A placeholder has nothing to order, so the price and both cart controls stay hidden.
        ((View) itemView.getTag(R.id.priceText)).setVisibility(View.INVISIBLE);
        ((View) itemView.getTag(R.id.addLayout)).setVisibility(View.GONE);
        ((View) itemView.getTag(R.id.countLayout)).setVisibility(View.GONE);
        itemView.setOnClickListener(null);
    }
}
