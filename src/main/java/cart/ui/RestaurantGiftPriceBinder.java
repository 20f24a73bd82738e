/*
 * Renders tip amounts as tiles in the restaurant cart and sends taps to RestaurantCartActivity. It
 * inflates the same gift-price layout and caches the same two views as tags that GiftPriceBinder
 * uses. Here every tile, including the last, shows its amount, and the text colours are read from
 * the activity's resources.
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
import com.lorrovia.androidapp.ui.cart.RestaurantCartActivity;

import androidx.appcompat.content.res.AppCompatResources;

public class RestaurantGiftPriceBinder implements ItemViewDelegate {

    /**
     * A tap acts on the opposite of the current state: a selected tip is cleared and an unselected
     * tip is selected, so repeated taps toggle it.
     */
    private static void toggleGiftPrice(GiftPrice giftPrice, RestaurantCartActivity listener, View view) {
        if (giftPrice.isSelected()) {
            listener.clearTipSelection(giftPrice);
        } else {
            listener.selectTip(giftPrice);
        }
    }

    @Override
    public void bindItem(View view, Object item, int position, Object listenerObject, ItemViewHolder holder, MultiTypeAdapter adapter) {
        // The listener object must be a RestaurantCartActivity, or this cast throws.
        bindGiftPrice(view, (GiftPrice) item, position, (RestaurantCartActivity) listenerObject, holder, adapter);
    }

    @Override
    public View createItemView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gift_price, parent, false);
        view.setTag(R.id.tv_item_price, view.findViewById(R.id.tv_item_price));
        view.setTag(R.id.square_button_background_tint_list, view.findViewById(R.id.square_button_background_tint_list));
        return view;
    }

    public void bindGiftPrice(View view, GiftPrice item, int position, RestaurantCartActivity listener, ItemViewHolder holder, MultiTypeAdapter adapter) {
        ConstraintLayout container = (ConstraintLayout) view.getTag(R.id.square_button_background_tint_list);
        TextView priceText = (TextView) view.getTag(R.id.tv_item_price);

        priceText.setText(view.getContext().getString(R.string.item_price_format, item.getAmount()));
        if (item.isSelected()) {
            container.setBackgroundTintList(AppCompatResources.getColorStateList(view.getContext(), R.color.red_error));
            // Text colours are read through the activity, so binding needs a non-null listener
            // even before any tap.
            priceText.setTextColor(listener.getResources().getColor(R.color.text_white, null));
        } else {
            container.setBackgroundTintList(AppCompatResources.getColorStateList(view.getContext(), R.color.white));
            priceText.setTextColor(listener.getResources().getColor(R.color.red_error, null));
        }

        // The handler captures this bind's item, so a reused tile reports the tip it currently
        // shows.
        view.setOnClickListener(clickedView -> toggleGiftPrice(item, listener, clickedView));
    }
}
