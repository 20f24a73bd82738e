/*
 * Renders selectable gift amounts as tiles and reports taps through GiftPriceListener.
 * createItemView caches the price text and its container as tags on the root. bindGiftPrice writes
 * the label and colours the tile by the item's selected flag. It also sets a click handler that
 * reports a selection or deselection based on that same flag.
 */
package cart.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.giftcard.GiftPrice;

import androidx.appcompat.content.res.AppCompatResources;

public class GiftPriceBinder implements ItemViewDelegate {

    /**
     * A tap reads isSelected without changing it. A selected item reports onGiftPriceSelected and
     * an unselected one reports onGiftPriceDeselected, so any change to selection is up to the
     * listener.
     */
    private static void toggleGiftPrice(GiftPrice giftPrice, GiftPriceListener listener, View view) {
        if (giftPrice.isSelected()) {
            listener.onGiftPriceSelected(giftPrice);
        } else {
            listener.onGiftPriceDeselected(giftPrice);
        }
    }

    @Override
    public void bindItem(View view, Object item, int position, Object listenerObject, ItemViewHolder holder, MultiTypeAdapter adapter) {
        // The listener object must implement GiftPriceListener, or this cast throws.
        bindGiftPrice(view, (GiftPrice) item, position, (GiftPriceListener) listenerObject, holder, adapter);
    }

    @Override
    public View createItemView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gift_price, parent, false);
        view.setTag(R.id.tv_item_price, view.findViewById(R.id.tv_item_price));
        view.setTag(R.id.square_button_background_tint_list, view.findViewById(R.id.square_button_background_tint_list));
        return view;
    }

    public void bindGiftPrice(View view, GiftPrice item, int position, GiftPriceListener listener, ItemViewHolder holder, MultiTypeAdapter adapter) {
        ConstraintLayout container = (ConstraintLayout) view.getTag(R.id.square_button_background_tint_list);
        TextView priceText = (TextView) view.getTag(R.id.tv_item_price);

        // The last entry shows a fixed label instead of an amount.
        if (position == adapter.getItemCount() - 1) {
            // With three items, position 2 shows the other_amount label and positions 0 and 1 show
            // their amounts.
            priceText.setText(view.getContext().getString(R.string.other_amount));
        } else {
            priceText.setText(view.getContext().getResources().getString(R.string.item_price_format, item.getAmount()));
        }

        // Selected tiles are red with white text, and unselected tiles are white with red text.
        // Both branches set the tint and the colour, so a reused view never keeps the previous
        // item's look.
        if (item.isSelected()) {
            container.setBackgroundTintList(AppCompatResources.getColorStateList(view.getContext(), R.color.red_error));
            priceText.setTextColor(view.getContext().getResources().getColor(R.color.text_white, null));
        } else {
            container.setBackgroundTintList(AppCompatResources.getColorStateList(view.getContext(), R.color.white));
            priceText.setTextColor(view.getContext().getResources().getColor(R.color.red_error, null));
        }

        // The handler captures this bind's item, so a reused view reports the item it currently
        // shows.
        view.setOnClickListener(clickedView -> toggleGiftPrice(item, listener, clickedView));
    }
}
