package cartadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.grocerycart.CartItemList;
import com.lorrovia.androidapp.ui.cart.grocery.GroceryListCartActivity;

/**
 * Row of one item inside a grocery cart card of GroceryListCartActivity. The cart list only shows
 * what is in each cart, so the quantity buttons are hidden; quantities change in the cart itself.
 */
public class CartItemViewBinder implements ItemViewDelegate<CartItemList, GroceryListCartActivity> {

    @Override
    public View createItemView(Context context, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.ui_grocery_cart_item_list, parent, false);
        itemView.setTag(R.id.img_btn_quantity_add, itemView.findViewById(R.id.img_btn_quantity_add));
        itemView.setTag(R.id.img_btn_quantity_subtract, itemView.findViewById(R.id.img_btn_quantity_subtract));
        return itemView;
    }

    @Override
    public void bindItem(View itemView, CartItemList item, int position, GroceryListCartActivity activity, ItemViewHolder holder, MultiTypeAdapter adapter) {
        ((View) itemView.getTag(R.id.img_btn_quantity_add)).setVisibility(View.GONE);
        ((View) itemView.getTag(R.id.img_btn_quantity_subtract)).setVisibility(View.GONE);
    }
}
