/*
 * Binds a grocery product row for GroceryProductActivity: image, name, quantity, price, a
 * struck-through actual price, a discount badge, and add, plus and minus cart controls.
 * createItemView stores each child as a tag keyed by its own id. bindItem reads the children back,
 * fills the text, chooses which controls show from the item's cart quantity, and attaches the
 * click handlers. Cart changes are handed to the activity through onAddToCartClick,
 * onDecreaseClick and onRemoveClick. A one-element array holds the row's count, so the minus
 * handler can lower it between binds.
 */
package app.grocery.list;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.grocery.GroceryItem;
import com.lorrovia.androidapp.ui.grocerylisting.grocerypage.GroceryProductActivity;
import com.facebook.drawee.view.SimpleDraweeView;

public class ProductBinder implements ItemViewDelegate<GroceryItem, GroceryProductActivity> {

    @Override
    public View createItemView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_grocery_new, parent, false);
        // Each child is stored under its own id so bindItem can cast it back without findViewById.
        view.setTag(R.id.prdctImage, view.findViewById(R.id.prdctImage));
        view.setTag(R.id.product_name, view.findViewById(R.id.product_name));
        view.setTag(R.id.quantity, view.findViewById(R.id.quantity));
        view.setTag(R.id.price, view.findViewById(R.id.price));
        view.setTag(R.id.counterLayout, view.findViewById(R.id.counterLayout));
        view.setTag(R.id.minus_icon, view.findViewById(R.id.minus_icon));
        view.setTag(R.id.cartCount, view.findViewById(R.id.cartCount));
        view.setTag(R.id.addButton, view.findViewById(R.id.addButton));
        view.setTag(R.id.plus_icon, view.findViewById(R.id.plus_icon));
        view.setTag(R.id.offerPrice, view.findViewById(R.id.offerPrice));
        view.setTag(R.id.discount, view.findViewById(R.id.discount));
        return view;
    }

    @Override
    public void bindItem(View view, GroceryItem item, int position, GroceryProductActivity activity,
                     ItemViewHolder holder, MultiTypeAdapter adapter) {
        // Each cast must match the view type in item_grocery_new, or binding throws
        // ClassCastException.
        SimpleDraweeView imageView = (SimpleDraweeView) view.getTag(R.id.prdctImage);
        TextView itemName = (TextView) view.getTag(R.id.product_name);
        TextView quantity = (TextView) view.getTag(R.id.quantity);
        TextView cartCount = (TextView) view.getTag(R.id.cartCount);
        TextView price = (TextView) view.getTag(R.id.price);
        LinearLayout counterLayout = (LinearLayout) view.getTag(R.id.counterLayout);
        ImageView minusIcon = (ImageView) view.getTag(R.id.minus_icon);
        TextView addButton = (TextView) view.getTag(R.id.addButton);
        ImageView plusIcon = (ImageView) view.getTag(R.id.plus_icon);
        TextView offer_price = (TextView) view.getTag(R.id.offerPrice);
        TextView discount = (TextView) view.getTag(R.id.discount);
        // With a null or empty path no load is made, and the image is cleared.
        if (!TextUtils.isEmpty(item.getImagePath())) {
            Glide.with(view.getContext())
                    .load(item.getImagePath())
                    .override(Target.SIZE_ORIGINAL)
                    .into(imageView);
        } else {
            Glide.with(view.getContext()).clear(imageView);
        }
        // getActualPrice must hold a number string: a non-numeric value throws
        // NumberFormatException, and null throws NullPointerException. For "120" the old price
        // shows through the rupee1 format with a strike-through; for "0" it is hidden but still
        // takes up its space.
        if (Double.parseDouble(item.getActualPrice()) > 0) {
            offer_price.setVisibility(View.VISIBLE);
            offer_price.setText(view.getResources().getString(R.string.rupee1, item.getActualPrice()));
            // The strike flag is ORed into the existing flags, so other paint flags stay set.
            offer_price.setPaintFlags(
                    offer_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            offer_price.setVisibility(View.INVISIBLE);
        }
        // The same parse rule applies. A discount of "15" shows as "15%" above "OFF" on two lines,
        // while zero or less removes the badge from the layout with GONE.
        if (Double.parseDouble(item.getDiscount()) > 0) {
            discount.setVisibility(View.VISIBLE);
            discount.setText(item.getDiscount() + "%\n"
                    + "OFF");
        } else {
            discount.setVisibility(View.GONE);
        }
        itemName.setText(item.getItemName());
        quantity.setText(item.getQuantity());
        price.setText(view.getResources().getString(R.string.rupee1, item.getPrice()));

        // A one-element array lets the lambdas below share and change the count. It starts at the
        // bound quantity and is kept apart from the item's own value.
        final int[] cartNum = {item.getCartQuantity()};

        // A positive quantity swaps the add button for the counter: quantity 2 shows the counter
        // with "2", and quantity 0 shows only the add button.
        if (item.getCartQuantity() > 0) {
            addButton.setVisibility(View.GONE);
            counterLayout.setVisibility(View.VISIBLE);
            cartCount.setText(String.valueOf(item.getCartQuantity()));
        } else {
            addButton.setVisibility(View.VISIBLE);
            counterLayout.setVisibility(View.GONE);
        }
        plusIcon.setImageDrawable(ContextCompat.getDrawable(activity,
                R.drawable.ic_plus));
        // Minus is green only above 1; at exactly 1 it is gray, because the next minus tap asks to
        // remove the item instead of decreasing it.
        if (item.getCartQuantity() > 1) {
            minusIcon.setImageDrawable(ContextCompat.getDrawable(activity,
                    R.drawable.ic_minus_green));
        } else {
            minusIcon.setImageDrawable(ContextCompat.getDrawable(activity,
                    R.drawable.ic_minus_gray));
        }
        // Add and plus both call onAddToCartClick; plus also redraws the minus icon.
        addButton.setOnClickListener(clicked -> onItemClick(activity,item,clicked));

        plusIcon.setOnClickListener(clicked -> onImageClick(activity,item,cartNum,minusIcon,clicked));

        minusIcon.setOnClickListener(clicked -> onMinusClick(cartNum, activity, item, clicked));
    }

    private static void onItemClick(GroceryProductActivity activity, GroceryItem item, View clicked) {
        activity.onAddToCartClick(item);
    }

    private static void onImageClick(GroceryProductActivity activity, GroceryItem item, int[] cartNum, ImageView minusIcon, View clicked) {
        activity.onAddToCartClick(item);
        // Reads the shared count as bind and earlier minus taps left it; this handler does not
        // change the count.
        if (cartNum[0] > 1) {
            minusIcon.setImageDrawable(ContextCompat.getDrawable(activity,
                    R.drawable.ic_minus_green));
        } else {
            minusIcon.setImageDrawable(ContextCompat.getDrawable(activity,
                    R.drawable.ic_minus_gray));
        }
    }

    /**
     * The count is decremented only while above 1. A row bound at 3 calls onDecreaseClick on its
     * first two taps and asks on the third.
     */
    private static void onMinusClick(int[] cartNum, GroceryProductActivity activity, GroceryItem item, View clicked) {
        // Removing the last unit asks for confirmation first
        if (cartNum[0] > 1) {
            cartNum[0]--;
            activity.onDecreaseClick(item);
        } else {
            // The message is the item name followed directly by the string resource; no separator
            // is added here.
            DialogUtils.showConfirmationDialog(activity, item.getItemName() +
                            activity.getString(R.string.do_you_want_to_remove_the_item_from_list),
                    confirmed -> onConfirmRemove(activity,item,confirmed));
        }
    }

    /**
     * A declined dialog leaves the cart untouched.
     */
    private static void onConfirmRemove(GroceryProductActivity activity, GroceryItem item, boolean confirmed) {
        if (confirmed)
            activity.onRemoveClick(item);
    }
}
