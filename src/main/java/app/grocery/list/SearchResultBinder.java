/*
 * Binds one grocery search result row for GrocerySearchActivity, with image, name, quantity,
 * price, and add, plus and minus cart controls. createItemView caches the child views as tags, and
 * bindItem reads them back. bindItem also shows either the add button or the counter, based on the
 * item's cart quantity. Add and plus both call onAddClicked. Minus calls removeFromCart unless the
 * bound count is 1; in that case a confirmation dialog decides whether decrementCartItem runs and
 * the row switches back to the add button.
 */
package app.grocery.list;

import android.content.Context;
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
import com.lorrovia.androidapp.models.grocery.GrocerySearchData;
import com.lorrovia.androidapp.ui.grocerylisting.grocerypage.GrocerySearchActivity;
import com.facebook.drawee.view.SimpleDraweeView;

public class SearchResultBinder implements ItemViewDelegate<GrocerySearchData, GrocerySearchActivity> {

    @Override
    public View createItemView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_grocery, parent, false);
        // Each child is stored under its own id so bindItem can fetch it with getTag.
        view.setTag(R.id.prdctImage, view.findViewById(R.id.prdctImage));
        view.setTag(R.id.product_name, view.findViewById(R.id.product_name));
        view.setTag(R.id.quantity, view.findViewById(R.id.quantity));
        view.setTag(R.id.price, view.findViewById(R.id.price));
        view.setTag(R.id.counterLayout, view.findViewById(R.id.counterLayout));
        view.setTag(R.id.minus_icon, view.findViewById(R.id.minus_icon));
        view.setTag(R.id.cartCount, view.findViewById(R.id.cartCount));
        view.setTag(R.id.addButton, view.findViewById(R.id.addButton));
        view.setTag(R.id.plus_icon, view.findViewById(R.id.plus_icon));
        return view;
    }

    @Override
    public void bindItem(View view, GrocerySearchData item, int position, GrocerySearchActivity activity,
                     ItemViewHolder holder, MultiTypeAdapter adapter) {
        SimpleDraweeView imageView = (SimpleDraweeView) view.getTag(R.id.prdctImage);
        TextView itemName = (TextView) view.getTag(R.id.product_name);
        TextView quantity = (TextView) view.getTag(R.id.quantity);
        TextView cartCount = (TextView) view.getTag(R.id.cartCount);
        TextView price = (TextView) view.getTag(R.id.price);
        LinearLayout counterLayout = (LinearLayout) view.getTag(R.id.counterLayout);
        ImageView minusIcon = (ImageView) view.getTag(R.id.minus_icon);
        TextView addButton = (TextView) view.getTag(R.id.addButton);
        ImageView plusIcon = (ImageView) view.getTag(R.id.plus_icon);

        // With a null or empty path no load is made, and the image is cleared.
        if (!TextUtils.isEmpty(item.getImagePath())) {
            Glide.with(view.getContext())
                    .load(item.getImagePath())
                    .override(Target.SIZE_ORIGINAL)
                    .into(imageView);
        } else {
            Glide.with(view.getContext()).clear(imageView);
        }
        itemName.setText(item.getItemname());
        quantity.setText(item.getQuantity());
        // The price is passed as the argument of the rupee format string.
        price.setText(view.getResources().getString(R.string.rupee, item.getPrice()));

        // Holds the count seen at bind time; no handler in this binder changes it, so minus
        // decisions use the bound value until the row is bound again.
        final int[] cartNum = {item.getCartQuantity()};

        // Quantity 2 shows the counter with "2"; quantity 0 hides the counter and shows the add
        // button.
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
        // Minus turns green only above 1; at 1 it is gray, since that tap opens the removal
        // dialog.
        if (item.getCartQuantity() > 1) {
            minusIcon.setImageDrawable(ContextCompat.getDrawable(activity,
                    R.drawable.ic_minus_green));
        } else {
            minusIcon.setImageDrawable(ContextCompat.getDrawable(activity,
                    R.drawable.ic_minus_gray));
        }
        // Both add and plus send the same onAddClicked call to the activity.
        addButton.setOnClickListener(clicked -> onItemClick(activity,item,clicked));

        plusIcon.setOnClickListener(clicked -> onImageClick(activity,item,clicked));

        // The add button and counter are passed along so a confirmed removal can swap them at
        // once, without waiting for a rebind.
        minusIcon.setOnClickListener(clicked -> onRemoveClick(cartNum,activity,item,addButton,counterLayout,clicked));
    }

    private static void onItemClick(GrocerySearchActivity activity, GrocerySearchData item, View clicked) {
        activity.onAddClicked(item);
    }

    private static void onImageClick(GrocerySearchActivity activity, GrocerySearchData item, View clicked) {
        activity.onAddClicked(item);
    }

    private static void onRemoveClick(int[] cartNum, GrocerySearchActivity activity, GrocerySearchData item, TextView addButton, LinearLayout counterLayout, View clicked) {
        // The last unit is only removed after the user confirms
        if (cartNum[0] != 1) {
            // Any count other than 1 comes here; with a count of 3 from bind, each tap takes this
            // branch.
            activity.removeFromCart(item);
        } else {
            // The message is the item name followed directly by the string resource.
            DialogUtils.showConfirmationDialog(activity, item.getItemname() +
                            activity.getString(R.string.do_you_want_to_remove_the_item_from_list),
                    confirmed -> onConfirmRemove(activity,item,addButton,counterLayout,confirmed));
        }
    }

    private static void onConfirmRemove(GrocerySearchActivity activity, GrocerySearchData item, TextView addButton, LinearLayout counterLayout, boolean confirmed) {
        if (confirmed) {
            // On confirm the activity decrements the item, and the row immediately hides the
            // counter and shows the add button; declining changes nothing.
            activity.decrementCartItem(item);
            addButton.setVisibility(View.VISIBLE);
            counterLayout.setVisibility(View.GONE);
        }
    }
}
