package cartadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.grocerycart.CartItemList;
import com.lorrovia.androidapp.ui.cart.grocery.GroceryListCartActivity;

/**
 * Row of one item inside a grocery cart card of GroceryListCartActivity: its name, price and
 * quantity. The cart list only shows what is in each cart, so the quantity buttons are hidden;
 * quantities change in the cart itself.
 */
public class CartItemViewBinder implements ItemViewDelegate<CartItemList, GroceryListCartActivity> {

    @Override
    public View createItemView(Context context, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.ui_grocery_cart_item_list, parent, false);
        itemView.setTag(R.id.img_btn_quantity_add, itemView.findViewById(R.id.img_btn_quantity_add));
        itemView.setTag(R.id.img_btn_quantity_subtract, itemView.findViewById(R.id.img_btn_quantity_subtract));
        itemView.setTag(R.id.txv_item_name, itemView.findViewById(R.id.txv_item_name));
        itemView.setTag(R.id.txv_item_quantity, itemView.findViewById(R.id.txv_item_quantity));
        itemView.setTag(R.id.txv_item_price, itemView.findViewById(R.id.txv_item_price));
        // The cart list sends no picture, old price, line total or saving for a row.
        for (int unused : new int[] {R.id.imv_item_image, R.id.txv_item_actual_price, R.id.txv_item_price_total, R.id.txv_save_text}) {
            itemView.findViewById(unused).setVisibility(View.GONE);
        }
        return itemView;
    }

    @Override
    public void bindItem(View itemView, CartItemList item, int position, GroceryListCartActivity activity, ItemViewHolder holder, MultiTypeAdapter adapter) {
        ((View) itemView.getTag(R.id.img_btn_quantity_add)).setVisibility(View.GONE);
        ((View) itemView.getTag(R.id.img_btn_quantity_subtract)).setVisibility(View.GONE);
        ((TextView) itemView.getTag(R.id.txv_item_name)).setText(item.getItemName());
        ((TextView) itemView.getTag(R.id.txv_item_quantity)).setText(item.getQuantity());
        ((TextView) itemView.getTag(R.id.txv_item_price)).setText(itemView.getContext().getString(R.string.aed, item.getPrice()));
    }
}
