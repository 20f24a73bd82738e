package charitycart;

import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.ui.charity.CharityCartActivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.charity.CharityCartItem;

/**
 * Binds one charity cart line: package name, quantity times unit price, and line total, both
 * amounts in AED.
 */
public class CharityCartItemBinder implements ItemViewDelegate {

    @Override
    public View createItemView(Context context, ViewGroup parent) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.ui_charity_cart_item, parent, false);
        // Child views are stored as tags keyed by their own ids, so bindItem reads them back
        // without searching the view tree again.
        contentView.setTag(R.id.txv_item_name, contentView.findViewById(R.id.txv_item_name));
        contentView.setTag(R.id.txv_item_quantity, contentView.findViewById(R.id.txv_item_quantity));
        contentView.setTag(R.id.txv_item_total_price, contentView.findViewById(R.id.txv_item_total_price));
        return contentView;
    }

    @Override
    public void bindItem(View view, Object item, int position, Object viewState, ItemViewHolder holder,
                         MultiTypeAdapter adapter) {
        CharityCartItem data = (CharityCartItem) item;
        CharityCartActivity state = (CharityCartActivity) viewState;

        TextView itemName = (TextView) view.getTag(R.id.txv_item_name);
        TextView itemQuantity = (TextView) view.getTag(R.id.txv_item_quantity);
        TextView itemTotalPrice = (TextView) view.getTag(R.id.txv_item_total_price);

        itemName.setText(data.getPackageName());
        // Example: qty 3 and price 50 display as "3 x 50 AED".
        itemQuantity.setText(data.getQty()+" x "+data.getPrice()+" AED");
        itemTotalPrice.setText(data.getTotalPrice()+" AED");


    }


}
