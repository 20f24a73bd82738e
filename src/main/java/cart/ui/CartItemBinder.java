/*
 * Connects cart rows to the multi-type adapter. createItemView builds a CartItemView, and the
 * generic bindItem casts the view, item and listener object to their cart types and passes them to
 * the typed bindItem. The typed bindItem attaches the current listener and then binds the row.
 */
package cart.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.restaurantcart.CartDetail;

public class CartItemBinder implements ItemViewDelegate {
    @Override
    public void bindItem(View view, Object item, int position, Object cartItemListenerHolder, ItemViewHolder itemViewHolder, MultiTypeAdapter adapter) {
        // These casts throw ClassCastException if the adapter pairs this delegate with any other
        // view, item or listener type.
        bindItem((CartItemView) view, (CartDetail) item, position, (CartItemListenerHolder) cartItemListenerHolder, itemViewHolder, adapter);
    }

    @Override
    public CartItemView createItemView(Context context, ViewGroup parent) {
        return new CartItemView(context);
    }

    public void bindItem(
            CartItemView view,
            CartDetail cartDetail,
            int position,
            CartItemListenerHolder listenerHolder,
            ItemViewHolder itemViewHolder,
            MultiTypeAdapter adapter
    ) {
        // The listener is set again on every bind because row views are reused. The holder gives
        // whatever listener it holds at bind time, which may be null.
        view.setCartItemListener(listenerHolder.getListener());
        view.bind(position, cartDetail, adapter.getItems().size());
    }

}
