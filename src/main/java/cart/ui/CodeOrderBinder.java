/*
 * Item delegate for code-order rows. createItemView inflates item_code_order and stores each child
 * view a bind might need as a tag on the root, keyed by that child's own id. bindItem casts the
 * generic arguments to CodeOrder and CodeCheckoutActivity and passes them to bindCodeOrder.
 */
package cart.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.CodeOrder;
import com.lorrovia.androidapp.ui.cart.CodeCheckoutActivity;

public class CodeOrderBinder implements ItemViewDelegate {

    @Override
    public void bindItem(View view, Object item, int position, Object listenerObject, ItemViewHolder holder, MultiTypeAdapter adapter) {
        // The listener object must be a CodeCheckoutActivity, or this cast throws.
        bindCodeOrder(view, (CodeOrder) item, position, (CodeCheckoutActivity) listenerObject, holder, adapter);
    }

    @Override
    public View createItemView(Context context, ViewGroup parent) {
        // attachToRoot is false so the adapter can attach the view itself, using the parent's
        // layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_code_order, parent, false);
        // Storing each child under its own id lets a bind fetch it with getTag(id) instead of
        // searching the view tree again for every item.
        view.setTag(R.id.ko, view.findViewById(R.id.ko));
        view.setTag(R.id.text_quantity, view.findViewById(R.id.text_quantity));
        view.setTag(R.id.text_food_price, view.findViewById(R.id.text_food_price));
        view.setTag(R.id.fl_count, view.findViewById(R.id.fl_count));
        view.setTag(R.id.tv_food_name, view.findViewById(R.id.tv_food_name));
        view.setTag(R.id.text_extra, view.findViewById(R.id.text_extra));
        view.setTag(R.id.text_addon_price, view.findViewById(R.id.text_addon_price));
        view.setTag(R.id.text_instructions, view.findViewById(R.id.text_instructions));
        return view;
    }

    public void bindCodeOrder(View view, CodeOrder item, int position, CodeCheckoutActivity listener,  ItemViewHolder holder, MultiTypeAdapter adapter) {
    }
}
