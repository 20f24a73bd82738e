/*
 * Binds selectable delivery instruction rows, each with a checkbox, title and description. The
 * manager keeps its own set of checked instructions, so a recycled row shows the right check
 * state. Each check or uncheck is also sent to the cart activity through addInstruction or
 * removeInstruction.
 */
package com.lorrovia.androidapp.ui.cart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.deliveryinstruction.DeliveryInstructionData;

import java.util.HashSet;
import java.util.Set;

public class DeliveryInstructionViewManager implements
        ItemViewManager<DeliveryInstructionData, View, RestaurantCartActivity> {
    /**
     * Membership relies on DeliveryInstructionData's equals and hashCode. The set lives as long as
     * this manager, not as long as any row.
     */
    private final Set<DeliveryInstructionData> checkedInstructions = new HashSet<>();

    @Override
    public View createView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.ui_delivery_instruction_item, parent, false);
        view.setTag(R.id.chb_instruction, view.findViewById(R.id.chb_instruction));
        view.setTag(R.id.txv_title, view.findViewById(R.id.txv_title));
        view.setTag(R.id.txv_description, view.findViewById(R.id.txv_description));
        return view;
    }

    @Override
    public void bindData(View view,
                         DeliveryInstructionData data,
                         int position,
                         final RestaurantCartActivity state,
                         Holder holder,
                         BaseAdapter<RestaurantCartActivity> adapter) {
        TextView txvTitle = (TextView) view.getTag(R.id.txv_title);
        TextView txvDescription = (TextView) view.getTag(R.id.txv_description);
        CheckBox chbInstruction = (CheckBox) view.getTag(R.id.chb_instruction);

        txvTitle.setText(data.getHeading());
        txvDescription.setText(data.getDesc());

        // The old listener is removed before setChecked. Otherwise, restoring a recycled row's
        // state would fire it and add or remove an instruction for the previously bound item.
        chbInstruction.setOnCheckedChangeListener(null);
        chbInstruction.setChecked(checkedInstructions.contains(data));
        // The set and the activity are updated together on each user toggle, which keeps them in
        // step.
        chbInstruction.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                checkedInstructions.add(data);
                state.addInstruction(data);
            } else {
                checkedInstructions.remove(data);
                state.removeInstruction(data);
            }
        });
    }
}
