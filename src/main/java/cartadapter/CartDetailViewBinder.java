/*
 * Renders one checkout cart row from a CartDetail and wires its quantity buttons back to the
 * checkout activity. createItemView inflates the row once and stores each child view as a tag
 * keyed by its own id. bind reads those tags on every bind, fills the image, text and price views,
 * and replaces the click listeners so a recycled row acts on the item it now shows. Quantity and
 * prices arrive as strings and are parsed while binding. Deleting a single-unit item needs a
 * confirmation dialog before the activity is asked to delete it.
 */
package cartadapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.grocerycart.CartDetail;
import com.lorrovia.androidapp.ui.cart.grocery.GroceryCartCheckoutActivity;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.appcompat.content.res.AppCompatResources;

public class CartDetailViewBinder implements ItemViewDelegate<CartDetail, GroceryCartCheckoutActivity>{
    @Override
    public View createItemView(Context context, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_cart_details, parent, false);
        // Each child is stored under its own id so bind can fetch it with getTag(id) instead of
        // searching the view tree again; bind casts and uses every one of these tags, so a layout
        // lacking one of the ids fails on first use.
        itemView.setTag(R.id.product_image, itemView.findViewById(R.id.product_image));
        itemView.setTag(R.id.item_name, itemView.findViewById(R.id.item_name));
        itemView.setTag(R.id.item_price, itemView.findViewById(R.id.item_price));
        itemView.setTag(R.id.actual_price, itemView.findViewById(R.id.actual_price));
        itemView.setTag(R.id.plus_button, itemView.findViewById(R.id.plus_button));
        itemView.setTag(R.id.minus_button, itemView.findViewById(R.id.minus_button));
        itemView.setTag(R.id.quantity, itemView.findViewById(R.id.quantity));
        itemView.setTag(R.id.total_price, itemView.findViewById(R.id.total_price));
        itemView.setTag(R.id.save_text, itemView.findViewById(R.id.save_text));
        itemView.setTag(R.id.cat_name, itemView.findViewById(R.id.cat_name));
        return itemView;
    }

    @Override
    public void bindItem(View convertView, CartDetail item, int position, GroceryCartCheckoutActivity activity, ItemViewHolder holder, MultiTypeAdapter adapter) {
        // bindItem is the delegate entry point; all work happens in bind.
        bind(convertView, item, position, activity, holder, adapter);
    }

    public void bind(View convertView, CartDetail item, int position, GroceryCartCheckoutActivity activity, ItemViewHolder holder, MultiTypeAdapter adapter) {
        ShapeableImageView productImage = (ShapeableImageView) convertView.getTag(R.id.product_image);
        TextView itemName = (TextView) convertView.getTag(R.id.item_name);
        TextView itemPrice = (TextView) convertView.getTag(R.id.item_price);
        TextView actualPrice = (TextView) convertView.getTag(R.id.actual_price);
        ImageView plusButton = (ImageView) convertView.getTag(R.id.plus_button);
        ImageView minusButton = (ImageView) convertView.getTag(R.id.minus_button);
        TextView quantity = (TextView) convertView.getTag(R.id.quantity);
        TextView totalAmount = (TextView) convertView.getTag(R.id.total_price);
        TextView saveText = (TextView) convertView.getTag(R.id.save_text);
        TextView catName = (TextView) convertView.getTag(R.id.cat_name);

        // Glide shows the placeholder drawable until the image loads, and the request is tied to
        // the activity passed to Glide.with.
        Glide.with(activity).load(item.getImagePath()).placeholder(AppCompatResources.getDrawable(activity, R.drawable.product_placeholder)).into(productImage);
        itemName.setText(item.getItemName());
        // Prices go in as the format argument of the item_price string resource, so the
        // surrounding text comes from the resource.
        itemPrice.setText(activity.getResources().getString(R.string.item_price, item.getItemPrice()));
        // The quantity is a String (it is parsed below), so setText shows it as text rather than
        // treating it as a resource id.
        quantity.setText(item.getQuantity());
        totalAmount.setText(activity.getResources().getString(R.string.item_price, item.getTotalPrice()));
        catName.setText(item.getCatName());

        minusButton.setImageDrawable(AppCompatResources.getDrawable(activity,R.drawable.ic_cross_black));
        // A quantity of exactly 1 puts a delete icon on the plus button, matching the click
        // handler below, which deletes at 1; any other value shows a minus icon. A quantity that
        // is not an integer throws NumberFormatException while binding.
        if (Integer.parseInt(item.getQuantity()) == 1) {
            plusButton.setImageDrawable(AppCompatResources.getDrawable(activity,R.drawable.baseline_delete_24));
        } else {
            plusButton.setImageDrawable(AppCompatResources.getDrawable(activity,R.drawable.ic_minus_filled_24));
        }

        // Commas are stripped before parsing, so "1,500.00" becomes 1500.00. With an actual price
        // of 1500.00 and an item price of 1250.00, the actual price is shown struck through; an
        // equal or lower actual price hides it.
        if (Double.parseDouble(item.getActualPrice().replace(",","")) > Double.parseDouble(item.getItemPrice().replace(",",""))) {
            actualPrice.setVisibility(View.VISIBLE);
            actualPrice.setText(activity.getResources().getString(R.string.item_price, item.getActualPrice()));
            // The strike-through bit is OR-ed into the existing paint flags so any other flags on
            // the view are kept.
            actualPrice.setPaintFlags(actualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            actualPrice.setVisibility(View.GONE);
        }

        if (item.isSaveTextFlag()) {
            saveText.setVisibility(View.VISIBLE);
            saveText.setText(item.getSaveText());
        } else {
            saveText.setVisibility(View.GONE);
        }

        // The quantity is read again at tap time, not at bind time. Above 1 the tap asks the
        // activity to reduce the item. At exactly 1 it shows a confirmation that names the item,
        // and deletion waits for the answer.
        plusButton.setOnClickListener(v -> {
            if (Integer.parseInt(item.getQuantity()) != 1) {
                activity.reduceCartItem(item.getId());
            } else {
                DialogUtils.showConfirmation(activity, item.getItemName() + activity.getResources().getString(R.string.will_be_removed_message_from_cart), (result) -> {
                    confirmRemove(activity,item,result);
                });
            }
        });

        // The minus button raises the quantity through the activity; no upper limit is checked
        // here.
        minusButton.setOnClickListener(v -> {
            activity.increaseCartItem(item.getId());
        });
    }

    /**
     * deleteCartItem runs only when the user confirmed; a declined dialog does nothing.
     */
    private static void confirmRemove(GroceryCartCheckoutActivity activity,CartDetail item , boolean result){
        if (result) {
            activity.deleteCartItem(item.getId());
        }
    }
}
