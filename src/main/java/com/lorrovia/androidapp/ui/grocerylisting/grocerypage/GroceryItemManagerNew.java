/*
 * Builds and fills the product row for GroceryNewActivity: image, name, quantity, price, a
 * struck-through original price, a discount badge and a cart counter. createView caches the child
 * views as tags keyed by their ids, and bindData reads them back. The bound cart quantity goes
 * into a one-element array that the click handlers share. Each tap reports the change to the
 * activity through onItemIncremented, onItemDecremented or onItemDeleted. The row then updates its
 * own count text, visibility and subtract icon without being bound again.
 */
package com.lorrovia.androidapp.ui.grocerylisting.grocerypage;

import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.core.UiUtils;
import com.lorrovia.androidapp.models.grocery.GroceryItem;
import com.facebook.drawee.view.SimpleDraweeView;

public class GroceryItemManagerNew implements ItemViewManager<GroceryItem, View, GroceryNewActivity> {
    @Override
    public View createView(Context context, @Nullable ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_grocery_item_manager, parent, false);
        view.setTag(R.id.imv_item_image, view.findViewById(R.id.imv_item_image));
        view.setTag(R.id.txv_item_name, view.findViewById(R.id.txv_item_name));
        view.setTag(R.id.txv_item_quantity, view.findViewById(R.id.txv_item_quantity));
        view.setTag(R.id.txv_item_price, view.findViewById(R.id.txv_item_price));
        view.setTag(R.id.ll_item_count, view.findViewById(R.id.ll_item_count));
        view.setTag(R.id.img_btn_quantity_subtract, view.findViewById(R.id.img_btn_quantity_subtract));
        view.setTag(R.id.txv_item_count, view.findViewById(R.id.txv_item_count));
        view.setTag(R.id.txv_add_to_cart, view.findViewById(R.id.txv_add_to_cart));
        view.setTag(R.id.img_btn_quantity_add, view.findViewById(R.id.img_btn_quantity_add));
        view.setTag(R.id.txv_item_actual_price, view.findViewById(R.id.txv_item_actual_price));
        view.setTag(R.id.txv_offer, view.findViewById(R.id.txv_offer));
        return view;
    }

    @Override
    public void bindData(View view, final GroceryItem data, int position, final GroceryNewActivity state, Holder holder, BaseAdapter<GroceryNewActivity> adapter) {
        SimpleDraweeView image = (SimpleDraweeView) view.getTag(R.id.imv_item_image);
        TextView name = (TextView) view.getTag(R.id.txv_item_name);
        TextView quantity = (TextView) view.getTag(R.id.txv_item_quantity);
        TextView count = (TextView) view.getTag(R.id.txv_item_count);
        TextView price = (TextView) view.getTag(R.id.txv_item_price);
        LinearLayout ll_count = (LinearLayout) view.getTag(R.id.ll_item_count);
        ImageButton btn_sub = (ImageButton) view.getTag(R.id.img_btn_quantity_subtract);
        TextView btn_add_cart = (TextView) view.getTag(R.id.txv_add_to_cart);
        ImageView btn_add = (ImageView) view.getTag(R.id.img_btn_quantity_add);
        TextView actualPrice = (TextView) view.getTag(R.id.txv_item_actual_price);
        TextView offer = (TextView) view.getTag(R.id.txv_offer);

        if (!TextUtils.isEmpty(data.getImagePath())) {
            Glide.with(view.getContext())
                    .load(data.getImagePath())
                    .override(Target.SIZE_ORIGINAL)
                    .into(image);
        } else {
            Glide.with(view.getContext()).clear(image);
        }

        // The original price is parsed as a double, and a non-numeric string throws
        // NumberFormatException. If it is positive it is shown with the aed format and struck
        // through. The strike flag is OR'd in so the other paint flags stay. INVISIBLE hides the
        // price but keeps its space, so the layout does not shift.
        if (Double.parseDouble(data.getActualPrice()) > 0) {
            actualPrice.setVisibility(View.VISIBLE);
            actualPrice.setText(view.getResources().getString(R.string.aed, data.getActualPrice()));
            actualPrice.setPaintFlags(actualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            actualPrice.setVisibility(View.INVISIBLE);
        }

        // For a discount of "10" the badge reads "10%" on one line and "OFF" on the next. A
        // discount of zero or less removes the badge from the layout.
        if (Double.parseDouble(data.getDiscount()) > 0) {
            offer.setVisibility(View.VISIBLE);
            offer.setText(data.getDiscount() + "%\nOFF");
        } else {
            offer.setVisibility(View.GONE);
        }


        name.setText(data.getItemName());
        quantity.setText(data.getQuantity());
        price.setText(view.getResources().getString(R.string.aed, data.getPrice()));

        // Lambdas can only capture effectively final locals, so the count sits in a one-element
        // array. The add, add-to-cart and subtract handlers from this bind all share it, and it
        // starts at the item's cart quantity.
        final int[] i = {data.getCartQuantity()};

        if (data.getCartQuantity() > 0) {
            btn_add_cart.setVisibility(View.GONE);
            ll_count.setVisibility(View.VISIBLE);
            count.setText(String.valueOf(data.getCartQuantity()));
        } else {
            btn_add_cart.setVisibility(View.VISIBLE);
            ll_count.setVisibility(View.GONE);
        }

        // Above 1 the subtract button shows the remove icon, because a tap only lowers the count.
        // At 1 or below it shows the clear icon, because the next tap takes the count to zero and
        // asks to delete the item.
        if (data.getCartQuantity() > 1) {
            // Context.getDrawable(int) exists only from API 21 (LOLLIPOP), so older devices set
            // the resource id instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                btn_sub.setImageDrawable(state.getDrawable(R.drawable.ic_remove));
            } else {
                btn_sub.setImageResource(R.drawable.ic_remove);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                btn_sub.setImageDrawable(state.getDrawable(R.drawable.ic_clear));
            } else {
                btn_sub.setImageResource(R.drawable.ic_clear);
            }
        }


        btn_add_cart.setOnClickListener(v -> {
            // The activity is told before the local count changes. Starting from 0, a tap makes it
            // 1, hides the add button and shows the counter with "1".
            state.onItemIncremented(data);
            i[0]++;
            btn_add_cart.setVisibility(View.GONE);
            ll_count.setVisibility(View.VISIBLE);
            count.setText(String.valueOf(i[0]));
        });

        btn_add.setOnClickListener(v -> {
            state.onItemIncremented(data);
            i[0]++;
            count.setText(String.valueOf(i[0]));

            if (i[0] > 1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    btn_sub.setImageDrawable(state.getDrawable(R.drawable.ic_remove));
                } else {
                    btn_sub.setImageResource(R.drawable.ic_remove);
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    btn_sub.setImageDrawable(state.getDrawable(R.drawable.ic_clear));
                } else {
                    btn_sub.setImageResource(R.drawable.ic_clear);
                }
            }
        });

        btn_sub.setOnClickListener(v -> {
            // The count is lowered first and then checked. From 3 the count goes to 2: the
            // activity is told and "2" is shown. From 1 it goes to 0 and a confirmation is shown.
            // Yes deletes the item and brings back the add button; no adds one back, restoring 1.
            i[0]--;
            if (i[0] != 0) {
                state.onItemDecremented(data);
                count.setText(String.valueOf(i[0]));
            } else {
                UiUtils.showConfirmationDialog(state, data.getItemName() + state.getString(R.string.cart_item_delete), yes -> {
                    if (yes) {
                        state.onItemDeleted(data);
                        btn_add_cart.setVisibility(View.VISIBLE);
                        ll_count.setVisibility(View.GONE);
                    } else {
                        i[0]++;
                    }
                });
            }

            // The icon is worked out again from the new count. For example, going from 2 to 1
            // switches to the clear icon.
            if (i[0] > 1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    btn_sub.setImageDrawable(state.getDrawable(R.drawable.ic_remove));
                } else {
                    btn_sub.setImageResource(R.drawable.ic_remove);
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    btn_sub.setImageDrawable(state.getDrawable(R.drawable.ic_clear));
                } else {
                    btn_sub.setImageResource(R.drawable.ic_clear);
                }
            }
        });
    }
}
