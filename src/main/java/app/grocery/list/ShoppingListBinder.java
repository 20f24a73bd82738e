/*
 * Binds a shopping-list row that shows a name and a remove icon, and sends both actions to the
 * listener passed to bindItem. createItemView caches the name and remove views as tags. bindItem
 * sets the name and sends a name tap to onItemOpen and a remove tap to onItemRemove, each with the
 * bound item.
 */
package app.grocery.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.groceryshoppinglist.ShoppingListData;

public class ShoppingListBinder implements ItemViewDelegate<ShoppingListData, ShoppingListActionListener> {
    @Override
    public View createItemView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shopping_list, parent, false);
        view.setTag(R.id.name, view.findViewById(R.id.name));
        view.setTag(R.id.remove, view.findViewById(R.id.remove));
        return view;
    }

    @Override
    public void bindItem(View view, ShoppingListData item, int position, ShoppingListActionListener listener,
                     ItemViewHolder holder, MultiTypeAdapter adapter) {
        TextView name = (TextView) view.getTag(R.id.name);
        ImageView remove = (ImageView) view.getTag(R.id.remove);

        name.setText(item.getName());
        // The item is captured at bind; a recycled view gets new listeners on its next bind.
        name.setOnClickListener(v -> openItem(listener, item, v));
        remove.setOnClickListener(v -> removeItem(listener, item, v));
    }

    /**
     * There is no null check, so the listener passed to bindItem must be non-null.
     */
    private static void openItem(ShoppingListActionListener listener, ShoppingListData item, View view) {
        listener.onItemOpen(item);
    }

    private static void removeItem(ShoppingListActionListener listener, ShoppingListData item, View view) {
        listener.onItemRemove(item);
    }
}
