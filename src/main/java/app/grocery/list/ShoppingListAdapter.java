/*
 * RecyclerView adapter that shows ShoppingListItem names as highlighted category cells and reports
 * taps by position to a ShoppingListActionListener. onCreateViewHolder inflates the cell.
 * onBindViewHolder passes through bindItem to the holder's bind, which sets the text, background,
 * green text color and click handler. The list and listener come from the constructor and are held
 * in fields.
 */
package app.grocery.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.groceryshoppinglist.ShoppingListItem;

import java.util.List;

public class ShoppingListAdapter extends RecyclerView.Adapter<ShoppingListAdapter.ShoppingListViewHolder> {

    private ShoppingListActionListener listener;
    /**
     * Must be non-null, since getItemCount and bindItem read it without a check.
     */
    private List<ShoppingListItem> items;

    public ShoppingListAdapter(List<ShoppingListItem> items, ShoppingListActionListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ShoppingListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_main_categories, parent, false);
        return new ShoppingListViewHolder(view);
    }

    public void bindItem(ShoppingListViewHolder viewHolder,int position){
        viewHolder.bind(items.get(position));
    }

    @Override
    public void onBindViewHolder( ShoppingListViewHolder holder, int position) {
        bindItem(holder,position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ShoppingListViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout container;
        private TextView nameView;

        ShoppingListViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.category_name);
            container = itemView.findViewById(R.id.container);
        }

        private void onItemClick(View view){
            // getAdapterPosition returns -1 (NO_POSITION) when the holder no longer maps to an
            // item, so such taps are dropped; a null listener also drops them.
            if (listener != null && getAdapterPosition() != -1) {
                listener.onItemSelected(getAdapterPosition());
            }
        }

        void bind(ShoppingListItem item){
            nameView.setText(item.getShoppingList());
            // The background and color are set on every bind, so every row gets the same
            // highlighted style regardless of position.
            container.setBackground(ContextCompat.getDrawable(container.getContext(),
                    R.drawable.grocery_category_background));
            nameView.setTextColor(container.getContext().getResources().
                    getColor(R.color.highlighted_color_green, null));

            // The position is read at tap time, not captured here, so it reflects where the row
            // sits when tapped.
            container.setOnClickListener(v -> onItemClick(v));
        }


    }
}
