/*
 * Shows delivery instruction options as checkbox rows and reports toggles to
 * RestaurantCartActivity. The binder keeps its own set of checked items, so a reused row shows the
 * state of the item it now holds rather than the state of the previous item. Each check change
 * updates that set and then calls addInstruction or removeInstruction on the activity.
 */
package cart.ui;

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
import com.lorrovia.androidapp.ui.cart.RestaurantCartActivity;

public class DeliveryInstructionBinder implements ItemViewDelegate {
    /**
     * Membership follows DeliveryInstructionData's equals and hashCode. The set lasts as long as
     * this binder instance, so checks survive rows being rebound.
     */
    private final Set<DeliveryInstructionData> checkedInstructions = new HashSet<>();

    /**
     * Routes a check change to the activity: checked adds the instruction, and unchecked removes
     * it.
     */
    private static void toggleInstruction(RestaurantCartActivity listener, DeliveryInstructionData instructionData, CompoundButton view, boolean isChecked) {
        if (isChecked) {
            listener.addInstruction(instructionData);
        } else {
            listener.removeInstruction(instructionData);
        }
    }

    @Override
    public void bindItem(View view, Object item, int position, Object listenerObject, ItemViewHolder holder, MultiTypeAdapter adapter) {
        bindDeliveryInstruction(view, (DeliveryInstructionData) item, position, (RestaurantCartActivity) listenerObject, holder, adapter);
    }

    @Override
    public View createItemView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_delivery_instruction, parent, false);
        view.setTag(R.id.cb_instruction, view.findViewById(R.id.cb_instruction));
        view.setTag(R.id.ts_sub_title, view.findViewById(R.id.ts_sub_title));
        view.setTag(R.id.ts_desc, view.findViewById(R.id.ts_desc));
        return view;
    }

    public void bindDeliveryInstruction(View view, DeliveryInstructionData item, int position, RestaurantCartActivity listener, ItemViewHolder holder, MultiTypeAdapter adapter) {
        TextView subTitleTextView = (TextView) view.getTag(R.id.ts_sub_title);
        TextView descriptionTextView = (TextView) view.getTag(R.id.ts_desc);
        CheckBox instructionCheckBox = (CheckBox) view.getTag(R.id.cb_instruction);

        subTitleTextView.setText(item.getHeading());
        descriptionTextView.setText(item.getDesc());
        // The old listener is removed first, so restoring the checked state for the new item
        // cannot fire the handler captured for the row's previous item.
        instructionCheckBox.setOnCheckedChangeListener(null);
        instructionCheckBox.setChecked(checkedInstructions.contains(item));
        // The set is updated before the activity is notified, so any rebind the callback causes
        // already sees the new state.
        instructionCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                checkedInstructions.add(item);
            } else {
                checkedInstructions.remove(item);
            }
            toggleInstruction(listener, item, buttonView, isChecked);
        });
    }
}
