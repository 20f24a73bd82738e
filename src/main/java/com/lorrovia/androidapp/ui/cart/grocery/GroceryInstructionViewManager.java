/*
 * Fills one checkable row of the delivery instructions list and reports each check or uncheck to
 * GroceryCartCheckoutActivity. The manager keeps its own set of checked instructions, which
 * outlives any single row, so a recycled checkbox shows the checked state of the item it is
 * currently bound to. bindData restores that state before it attaches the new listener.
 */
package com.lorrovia.androidapp.ui.cart.grocery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.deliveryinstruction.DeliveryInstructionData;

public class GroceryInstructionViewManager implements ItemViewManager<DeliveryInstructionData, View, GroceryCartCheckoutActivity> {

    /**
     * Membership depends on DeliveryInstructionData's equals and hashCode. The set lasts only as
     * long as this manager instance and is filled only through the checkbox listener below.
     */
    private final Set<DeliveryInstructionData> checkedInstructions = new HashSet<>();

    @Override
    public View createView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_delivery_instruction_item, parent, false);
        view.setTag(R.id.chb_instruction, view.findViewById(R.id.chb_instruction));
        view.setTag(R.id.txv_title, view.findViewById(R.id.txv_title));
        view.setTag(R.id.txv_description, view.findViewById(R.id.txv_description));
        return view;
    }

    @Override
    public void bindData(View view, DeliveryInstructionData data, int position, GroceryCartCheckoutActivity state, Holder holder, BaseAdapter<GroceryCartCheckoutActivity> adapter) {

        final TextView txvTitle = (TextView) view.getTag(R.id.txv_title);
        final TextView txvDescription = (TextView) view.getTag(R.id.txv_description);
        final CheckBox chbInstruction = (CheckBox) view.getTag(R.id.chb_instruction);

        txvTitle.setText(data.getHeading());
        txvDescription.setText(data.getDesc());

        // The old listener is removed first, because otherwise setChecked would fire it with the
        // item the reused checkbox was bound to before, wrongly updating both the set and the
        // activity.
        chbInstruction.setOnCheckedChangeListener(null);
        chbInstruction.setChecked(checkedInstructions.contains(data));

        // The set and the activity are updated together, so what is shown and what the activity
        // holds stay in step; the listener fires only on real changes, so each toggle makes one
        // add or remove call.
        chbInstruction.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                checkedInstructions.add(data);
                state.addDeliveryInstruction(data);
            } else {
                checkedInstructions.remove(data);
                state.removeDeliveryInstruction(data);
            }
        });
    }
}
