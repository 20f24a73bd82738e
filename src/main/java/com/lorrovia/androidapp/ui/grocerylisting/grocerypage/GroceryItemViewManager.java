/*
 * Renders one grocery product card and routes its cart buttons to the hosting
 * GroceryProductActivity. createView inflates the layout once and caches each child view as a tag
 * on the root, keyed by that child's own id. bindData reads those tags back and fills the image,
 * prices, discount badge and name, then picks between an add-to-cart label and a count stepper
 * from the item's cart quantity. The click handlers change no cart data themselves: adding,
 * decreasing and removing are passed to the activity, and the subtract button asks for
 * confirmation before a removal.
 */
package com.lorrovia.androidapp.ui.grocerylisting.grocerypage;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.core.UiUtils;
import com.lorrovia.androidapp.models.grocery.GroceryItem;
import com.facebook.drawee.view.SimpleDraweeView;

public class GroceryItemViewManager implements ItemViewManager<GroceryItem, View, GroceryProductActivity> {
    @Override
    public View createView(Context context, ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.ui_grocery_item_manager, parent, false);
        // Each child is stored under its own id so bindData can fetch it with getTag instead of
        // searching the tree on every bind; bindData casts these tags to fixed widget types, so
        // the layout must keep them.
        v.setTag(R.id.imv_item_image, v.findViewById(R.id.imv_item_image));
        v.setTag(R.id.txv_item_name, v.findViewById(R.id.txv_item_name));
        v.setTag(R.id.txv_item_quantity, v.findViewById(R.id.txv_item_quantity));
        v.setTag(R.id.txv_item_price, v.findViewById(R.id.txv_item_price));
        v.setTag(R.id.ll_item_count, v.findViewById(R.id.ll_item_count));
        v.setTag(R.id.img_btn_quantity_subtract, v.findViewById(R.id.img_btn_quantity_subtract));
        v.setTag(R.id.txv_item_count, v.findViewById(R.id.txv_item_count));
        v.setTag(R.id.txv_add_to_cart, v.findViewById(R.id.txv_add_to_cart));
        v.setTag(R.id.img_btn_quantity_add, v.findViewById(R.id.img_btn_quantity_add));
        v.setTag(R.id.txv_item_actual_price, v.findViewById(R.id.txv_item_actual_price));
        v.setTag(R.id.txv_offer, v.findViewById(R.id.txv_offer));

        return v;
    }
    @Override
    public void bindData(View view, final GroceryItem item, int position, final GroceryProductActivity context, Holder holder, BaseAdapter<GroceryProductActivity> adapter) {
        SimpleDraweeView imageView = (SimpleDraweeView) view.getTag(R.id.imv_item_image);
        TextView item_name = (TextView) view.getTag(R.id.txv_item_name);
        TextView item_quantity = (TextView) view.getTag(R.id.txv_item_quantity);
        TextView count = (TextView) view.getTag(R.id.txv_item_count);
        TextView item_price = (TextView) view.getTag(R.id.txv_item_price);
        LinearLayout ll_item_count = (LinearLayout) view.getTag(R.id.ll_item_count);
        ImageButton img_btn_quantity_subtract = (ImageButton) view.getTag(R.id.img_btn_quantity_subtract);
        TextView txv_add_to_cart = (TextView) view.getTag(R.id.txv_add_to_cart);
        ImageView img_btn_quantity_add = (ImageView) view.getTag(R.id.img_btn_quantity_add);
        TextView actual_price = (TextView) view.getTag(R.id.txv_item_actual_price);
        TextView txv_offer = (TextView) view.getTag(R.id.txv_offer);
        // TextUtils.isEmpty treats null as empty. Clearing the request in the else branch stops a
        // recycled card from keeping the previous item's image.
        if (!TextUtils.isEmpty(item.getImagePath())) {
            Glide.with(view.getContext())
                    .load(item.getImagePath())
                    .override(Target.SIZE_ORIGINAL).into(imageView);
        } else {
            Glide.with(view.getContext()).clear(imageView);
        }
        // The price strings are parsed here, so a null or non-numeric value throws. Written as
        // not-greater-than-zero, the test hides the old price for zero, negatives and NaN alike;
        // for example "0.00" hides it and "12.50" shows it struck through.
        if (!(Double.parseDouble(item.getActualPrice()) > 0)) {
            actual_price.setVisibility(View.INVISIBLE);
        } else {
            actual_price.setVisibility(View.VISIBLE);
            actual_price.setText(view.getResources().getString(R.string.aed, item.getActualPrice()));
            actual_price.setPaintFlags(actual_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // INVISIBLE above keeps the old-price slot's space, while GONE here removes the badge from
        // layout. A discount of "15" is shown as "15%" with "OFF" on a second line.
        if (!(Double.parseDouble(item.getDiscount()) > 0)) {
            txv_offer.setVisibility(View.GONE);
        } else {
            txv_offer.setVisibility(View.VISIBLE);
            txv_offer.setText(item.getDiscount() + "%\nOFF");
        }
        item_name.setText((item.getItemName()));
        item_quantity.setText((item.getQuantity()));
        item_price.setText(view.getResources().getString(R.string.aed, item.getPrice()));
        // The count sits in a one-element array because the click lambdas below can only capture
        // effectively final locals, yet its slot can still be changed from inside them.
        int[] items = { item.getCartQuantity() };
        // A positive cart quantity swaps the add-to-cart label for the stepper showing that
        // quantity; zero or less shows only the label.
        if (item.getCartQuantity() > 0) {
            txv_add_to_cart.setVisibility(View.GONE);
            ll_item_count.setVisibility(View.VISIBLE);
            count.setText(String.valueOf(item.getCartQuantity()));
        } else {
            txv_add_to_cart.setVisibility(View.VISIBLE);
            ll_item_count.setVisibility(View.GONE);
        }

        // Above one the subtract button shows the remove icon; at one it shows the clear icon,
        // matching the subtract handler, which asks to delete the item at that count.
        if (item.getCartQuantity() > 1) {
            img_btn_quantity_subtract.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_remove));
        } else {
            img_btn_quantity_subtract.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_clear));
        }

        txv_add_to_cart.setOnClickListener(v->{
            context.onAddToCartClick(item);
        });

        // After the activity is told, the icon is picked again from the captured count, which only
        // the subtract handler below lowers.
        img_btn_quantity_add.setOnClickListener(v -> {
            context.onAddToCartClick(item);
            if (items[0] > 1) {
                img_btn_quantity_subtract.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_remove));
            } else {
                img_btn_quantity_subtract.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_clear));
            }
        }
        );
        img_btn_quantity_subtract.setOnClickListener(v ->
            {
                // The local count is checked before it drops. At 1 the tap asks for confirmation;
                // from 3 it only decreases.
                if (items[0] <= 1) {
                    // Removal happens only if the user agrees in the dialog; declining leaves the
                    // cart and the captured count unchanged.
                    UiUtils.showConfirmationDialog(
                            context,
                            item.getItemName()+context.getString(R.string.cart_item_delete),
                            agree -> {
                                if (agree) {
                                    context.onRemoveClick(item);
                                }
                            });
                } else {
                    --items[0];
                    context.onDecreaseClick(item);
                }
            }
        );
    }
}
