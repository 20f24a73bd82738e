/*
 * Builds and fills cart rows for a multi-type list. createItemView inflates a row once and stores
 * each child view as a tag under its own id. bindItem casts the untyped data and presenter, then
 * bindCartItem reads those tags, shows the name, choice, quantity and prices, and wires the two
 * buttons. The buttons report back through CartActionListener: at a quantity of 1 the down button
 * removes the entry, and at any other quantity it lowers it.
 */
package app.restaurant.ui;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.MenuCartDetails;

public class CartItemDelegate implements ItemViewDelegate {

    @Override
    public View createItemView(@NonNull Context context, @NonNull ViewGroup parent) {
        // Each child is stored under its own id so a bind looks it up by tag instead of searching
        // the view tree; bindCartItem casts these tags to TextView or ImageView, so the layout's
        // view types must match those casts.
        View itemView = LayoutInflater.from(context).inflate(R.layout.cart_item, parent, false);
        itemView.setTag(R.id.nameText, itemView.findViewById(R.id.nameText));
        itemView.setTag(R.id.descText, itemView.findViewById(R.id.descText));
        itemView.setTag(R.id.cartPriceText, itemView.findViewById(R.id.cartPriceText));
        itemView.setTag(R.id.qtyText, itemView.findViewById(R.id.qtyText));
        itemView.setTag(R.id.downButton, itemView.findViewById(R.id.downButton));
        itemView.setTag(R.id.upButton, itemView.findViewById(R.id.upButton));
        itemView.setTag(R.id.offerPriceText, itemView.findViewById(R.id.offerPriceText));
        itemView.setTag(R.id.discountPriceText, itemView.findViewById(R.id.discountPriceText));
        itemView.setTag(R.id.separator, itemView.findViewById(R.id.separator));
        return itemView;
    }

    @Override
    public void bindItem(@NonNull View itemView, Object data, int position, Object presenter, ItemViewHolder viewHolder, MultiTypeAdapter adapter) {
        // Both casts throw ClassCastException if this delegate is registered for data that is not
        // a MenuCartDetails or with a presenter that is not a CartActionListener.
        bindCartItem(itemView, (MenuCartDetails) data, position, (CartActionListener) presenter, viewHolder, adapter);
    }

    public void bindCartItem(@NonNull View itemView, final MenuCartDetails cartDetail, final int index, CartActionListener presenter, ItemViewHolder holder, MultiTypeAdapter adapter) {
        TextView nameText = (TextView) itemView.getTag(R.id.nameText);
        TextView descText = (TextView) itemView.getTag(R.id.descText);
        TextView qtyText = (TextView) itemView.getTag(R.id.qtyText);
        ImageView downButton = (ImageView) itemView.getTag(R.id.downButton);
        ImageView upButton = (ImageView) itemView.getTag(R.id.upButton);
        TextView offerPriceText = (TextView) itemView.getTag(R.id.offerPriceText);
        TextView discountPriceText = (TextView) itemView.getTag(R.id.discountPriceText);
        TextView separator = (TextView) itemView.getTag(R.id.separator);

        nameText.setText(cartDetail.foodName);
        descText.setText(cartDetail.foodChoiceName);
        // qty is a String, so it is shown as stored; the same string is parsed as an int further
        // down, and a non-numeric value throws there.
        qtyText.setText(cartDetail.qty);

        // Prices are compared as numbers, so "10" and "10.00" count as equal and show no discount;
        // a null or non-numeric price makes parseDouble throw. Example: price "20" and discPrice
        // "15" show 15 as the offer and 20 struck through.
        if (Double.parseDouble(cartDetail.discPrice) != Double.parseDouble(cartDetail.price)) {
            offerPriceText.setText(itemView.getContext().getResources().getString(R.string.currency_aed, cartDetail.discPrice));
            discountPriceText.setText(itemView.getContext().getResources().getString(R.string.currency_aed, cartDetail.price));
            // The strike-through flag is OR-ed into the existing flags so that other paint flags
            // already on the view are kept.
            discountPriceText.setPaintFlags(discountPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            discountPriceText.setVisibility(View.VISIBLE);
            separator.setVisibility(View.VISIBLE);
        } else {
            discountPriceText.setVisibility(View.GONE);
            offerPriceText.setText(itemView.getContext().getResources().getString(R.string.currency_aed, cartDetail.price));
        }

        separator.setVisibility(View.GONE);

        upButton.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(itemView.getContext(), R.drawable.ic_icon_material_add_circle));

        // At quantity 1 a trash icon replaces the minus, which matches onDecreaseClick sending a
        // remove instead of a decrease at that count.
        if (Integer.parseInt(cartDetail.qty) == 1) {
            downButton.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(itemView.getContext(), R.drawable.ic_icon_ionic_md_trash));
        } else {
            downButton.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(itemView.getContext(), R.drawable.ic_icon_material_remove_circle));
        }

        // Listeners are replaced on every bind, so a recycled row reports its current index and
        // entry, not those of the item it showed before.
        downButton.setOnClickListener(view -> onDecreaseClick(cartDetail, presenter, index, view));

        upButton.setOnClickListener(view -> onIncreaseClick(presenter, index, cartDetail, view));
    }

    private static void onIncreaseClick(CartActionListener presenter, int index, MenuCartDetails cartDetail, View view) {
        presenter.onCartIncrease(index, cartDetail);
    }

    /**
     * Reads qty when the click happens: "1" goes to onCartRemove, and any other number, e.g. "3",
     * goes to onCartDecrease; the presenter works out the new quantity.
     */
    private static void onDecreaseClick(MenuCartDetails cartDetail, CartActionListener presenter, int index, View view) {
        if (Integer.parseInt(cartDetail.qty) == 1) {
            presenter.onCartRemove(index, cartDetail);
        } else {
            presenter.onCartDecrease(index, cartDetail);
        }
    }

}
