/*
 * Binds delivery-instruction rows, each with a heading, a description and a checkbox, and reports
 * checks and unchecks to the checkout activity. The binder keeps the set of checked instructions
 * itself, so a recycled row is restored from that set and not from the checkbox's leftover state.
 * Every toggle updates the set first, then asks the activity to add or remove the instruction.
 */
package cartadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.deliveryinstruction.DeliveryInstructionData;
import com.lorrovia.androidapp.ui.cart.grocery.GroceryCartCheckoutActivity;

public class DeliveryInstructionViewBinder implements ItemViewDelegate<DeliveryInstructionData, GroceryCartCheckoutActivity> {
    /**
     * Shared by every row bound through this binder instance and kept as long as the binder lives;
     * membership goes by DeliveryInstructionData's equals and hashCode.
     */
    private final Set<DeliveryInstructionData> checkedInstructions = new HashSet<>();

    @Override
    public View createItemView(Context context, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_deivery_instruction, parent, false);
        itemView.setTag(R.id.checkBox_15_to_30, itemView.findViewById(R.id.checkBox_15_to_30));
        itemView.setTag(R.id.delivery_heading, itemView.findViewById(R.id.delivery_heading));
        itemView.setTag(R.id.instruction_description, itemView.findViewById(R.id.instruction_description));
        return itemView;
    }

    public void bind(View convertView, DeliveryInstructionData item, int position, GroceryCartCheckoutActivity activity, ItemViewHolder holder, MultiTypeAdapter adapter) {
        TextView deliveryHeading = (TextView) convertView.getTag(R.id.delivery_heading);
        TextView instructionDescription = (TextView) convertView.getTag(R.id.instruction_description);
        CheckBox checkBox15To30 = (CheckBox) convertView.getTag(R.id.checkBox_15_to_30);

        deliveryHeading.setText(item.getHeading());
        instructionDescription.setText(item.getDesc());

        // The old listener is removed before setChecked; otherwise restoring the state would fire
        // the listener of the item the row showed before and add or remove that item on the
        // activity.
        checkBox15To30.setOnCheckedChangeListener(null);
        checkBox15To30.setChecked(checkedInstructions.contains(item));
        checkBox15To30.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                checkedInstructions.add(item);
            } else {
                checkedInstructions.remove(item);
            }
            onInstructionChecked(activity, item, buttonView, isChecked);
        });
    }

    private static void onInstructionChecked(GroceryCartCheckoutActivity activity, DeliveryInstructionData instruction, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.addDeliveryInstruction(instruction);
        } else {
            activity.removeDeliveryInstruction(instruction);
        }
    }

    @Override
    public void bindItem(View convertView, DeliveryInstructionData item, int position, GroceryCartCheckoutActivity activity, ItemViewHolder holder, MultiTypeAdapter adapter) {
        // bindItem is the delegate entry point; all work happens in bind.
        bind(convertView, item, position, activity, holder, adapter);
    }
}
