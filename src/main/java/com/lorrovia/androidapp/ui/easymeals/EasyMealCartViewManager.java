/*
 * Inflates and binds a cart row for an EasyMealsCartActivity, which is passed as the adapter state
 * and receives every change the row makes. Child views are cached as tags in createView and read
 * back in bindData. bindData fills the price and quantity text, shows either the saved cooking
 * instruction or a prompt to add one, and wires the decrease and increase buttons. Edits go back
 * to the activity through updateInstruction, removeCartItem, decreaseCartItem and increaseCartItem
 * rather than changing the list here.
 */
package com.lorrovia.androidapp.ui.easymeals;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.core.UiUtils;
import com.lorrovia.androidapp.models.easymealscart.EasyCartDetail;

public class EasyMealCartViewManager implements ItemViewManager<EasyCartDetail, View, EasyMealsCartActivity> {
    @Override
    public View createView(Context context, ViewGroup parent) {

        View v = LayoutInflater.from(context).inflate(R.layout.ui_easy_meals_cart_item, parent, false);

        v.setTag(R.id.txv_food_name, v.findViewById(R.id.txv_food_name));
        v.setTag(R.id.txv_description, v.findViewById(R.id.txv_description));
        v.setTag(R.id.txv_rest_name, v.findViewById(R.id.txv_rest_name));
        v.setTag(R.id.txv_qty_price, v.findViewById(R.id.txv_qty_price));
        v.setTag(R.id.txv_type, v.findViewById(R.id.txv_type));
        v.setTag(R.id.txv_total_price, v.findViewById(R.id.txv_total_price));
        v.setTag(R.id.txv_item_count, v.findViewById(R.id.txv_item_count));
        v.setTag(R.id.img_increase, v.findViewById(R.id.img_increase));
        v.setTag(R.id.img_decrease, v.findViewById(R.id.img_decrease));
        v.setTag(R.id.tv_add_comment, v.findViewById(R.id.tv_add_comment));
        v.setTag(R.id.txv_food_instruction, v.findViewById(R.id.txv_food_instruction));

        return v;
    }

    @Override
    public void bindData(View view, EasyCartDetail model, int position, EasyMealsCartActivity state, Holder holder, BaseAdapter<EasyMealsCartActivity> baseAdapter) {

        TextView txvRestName, txvItemName, txvItemDescription, txvQtyPrice, txvType, txvTotal, txvItemCount, txvAddComment, txvFoodInstruction;
        ImageView btnItemDelete, btnItemAdd;

        txvRestName = (TextView) view.getTag(R.id.txv_rest_name);
        txvItemName = (TextView) view.getTag(R.id.txv_food_name);
        txvItemDescription = (TextView) view.getTag(R.id.txv_description);
        txvQtyPrice = (TextView) view.getTag(R.id.txv_qty_price);
        txvType = (TextView) view.getTag(R.id.txv_type);
        txvTotal = (TextView) view.getTag(R.id.txv_total_price);
        txvItemCount = (TextView) view.getTag(R.id.txv_item_count);
        btnItemDelete = (ImageView) view.getTag(R.id.img_decrease);
        btnItemAdd = (ImageView) view.getTag(R.id.img_increase);
        txvFoodInstruction = (TextView) view.getTag(R.id.txv_food_instruction);
        txvAddComment = (TextView) view.getTag(R.id.tv_add_comment);

        txvItemDescription.setText(model.getDescription());
        txvItemName.setText(model.getTitle());
        // Quantity and price are strings, so a quantity of "2" and a price of "15" show as "2 x 15
        // AED"; the total is formatted through the aed string resource instead.
        txvQtyPrice.setText(model.getQuantity() + " x " + model.getPrice() + " " + "AED");
        txvTotal.setText(view.getContext().getResources().getString(R.string.aed,model.getTotalPrice()));
        txvRestName.setText(model.getRestaurantName());
        // getQuantity returns a string, so this sets the text directly rather than looking up a
        // resource id.
        txvItemCount.setText(model.getQuantity());

        // A null or empty instruction shows the add-comment prompt; otherwise the instruction
        // itself is shown, and tapping it edits it.
        if (model.getInstruction() != null && !model.getInstruction().equalsIgnoreCase("")) {

            txvFoodInstruction.setVisibility(View.VISIBLE);
            txvAddComment.setVisibility(View.GONE);
            txvFoodInstruction.setText(model.getInstruction());

        } else {

            txvAddComment.setVisibility(View.VISIBLE);
            txvFoodInstruction.setVisibility(View.GONE);
        }

        // The prompt and the shown instruction both open the same dialog, prefilled with the
        // current instruction. Add writes the edited text into the model and passes the model to
        // updateInstruction; Cancel leaves the model unchanged.
        txvAddComment.setOnClickListener(clicked -> {

            final EditText v = new EditText(view.getContext());
            v.setText(model.getInstruction());
            v.setHint(R.string.ordering_instruction_hint);

            AlertDialog dialog = new AlertDialog.Builder(view.getContext(), R.style.SmartMealDialog)
                    .setTitle("Add Cooking Instruction")
                    .setView(v)
                    .setPositiveButton("Add", (dialogInterface, which) -> {

                        // The model is updated before the activity is told, so updateInstruction
                        // sees the new text.
                        model.setInstruction(String.valueOf(v.getText()));
                        state.updateInstruction(model);

                    })
                    .setNegativeButton("Cancel", null)
                    .create();

            dialog.show();
        });

        txvFoodInstruction.setOnClickListener(clicked -> {

            final EditText v = new EditText(view.getContext());
            v.setText(model.getInstruction());
            v.setHint(R.string.ordering_instruction_hint);

            AlertDialog dialog = new AlertDialog.Builder(view.getContext(), R.style.SmartMealDialog)
                    .setTitle("Add Cooking Instruction")
                    .setView(v)
                    .setPositiveButton("Add", (dialogInterface, which) -> {

                        model.setInstruction(String.valueOf(v.getText()));
                        state.updateInstruction(model);
                    })
                    .setNegativeButton("Cancel", null)
                    .create();

            dialog.show();
        });

        txvType.setText(model.getMenuDate());

        // A quantity above 1 shows the remove icon, and a tap decreases it; at 1 the clear icon
        // shows, and a tap removes the item after confirmation. parseInt throws
        // NumberFormatException for a non-numeric quantity.
        if (Integer.parseInt(model.getQuantity()) > 1) {

            // Both branches set the same drawable, through ContextCompat from Lollipop up and by
            // resource id below it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                btnItemDelete.setImageDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.ic_remove));
            } else {
                btnItemDelete.setImageResource(R.drawable.ic_remove);
            }
        } else {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                btnItemDelete.setImageDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.ic_clear));
            } else {
                btnItemDelete.setImageResource(R.drawable.ic_clear);
            }

        }

        btnItemDelete.setOnClickListener(
                clicked -> {

                    if (Integer.parseInt(model.getQuantity()) == 1) {

                        // The confirmation text is the item title followed by the cart_item_delete
                        // string; only a yes answer removes the item.
                        UiUtils.showConfirmationDialog(state,
                                model.getTitle() + state.getString(R.string.cart_item_delete),
                                yes -> {

                                    if (yes) {
                                        state.removeCartItem(model);
                                    }

                                });

                    } else {

                        state.decreaseCartItem(model);
                    }
                }
        );

        btnItemAdd.setOnClickListener(
                clicked -> {


                    // No limit is checked here; the activity handles the increase.
                    state.increaseCartItem(model);

                }
        );

    }
}
