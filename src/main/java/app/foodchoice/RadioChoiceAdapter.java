/*
 * Backs a list row with a radio button so the user can pick exactly one item from a set. bind
 * fills the name and price views and checks a row when the manager's isSelectable accepts its
 * item. A tap on an unchecked row moves the single selection to it. The delegate instance
 * remembers the current button, item and row view, plus a one-element list, and shares them across
 * every row it binds. This is how the previously checked button gets unchecked when another row is
 * chosen. A tap reports the old item through onSelectionChanged before reporting the move through
 * onItemMoved.
 */
package app.foodchoice;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.FoodChoiceItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RadioChoiceAdapter implements ItemViewDelegate<FoodChoiceItem,ChoiceManagerHolder> {
    /**
     * The last button checked through this delegate; it is unchecked when another row takes the
     * selection.
     */
    private RadioButton selectedButton= null;
    private View selectedView = null;
    private FoodChoiceItem selectedItem;
    /**
     * Holds at most one item, because every path that adds to it clears it first.
     */
    private List<FoodChoiceItem> selectedList;
    private boolean hasSelection;

    public RadioChoiceAdapter() {
        selectedButton= null;
        selectedView = null;
        selectedList = new ArrayList<>();
        hasSelection = false;
    }

    @Override
    public View createItemView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.modifier_item_radio,parent,false);
        view.setTag(R.id.item_name,view.findViewById(R.id.item_name));
        view.setTag(R.id.item_checkbox,view.findViewById(R.id.item_checkbox));
        view.setTag(R.id.item_price,view.findViewById(R.id.item_price));
        view.setTag(R.id.item_actual_price, view.findViewById(R.id.item_actual_price));
        view.setTag(R.id.item_dicount_price, view.findViewById(R.id.item_dicount_price));
        view.setTag(R.id.discount_text, view.findViewById(R.id.discount_text));
        view.setTag(R.id.item_discount, view.findViewById(R.id.item_discount));
        return view;
    }

    public void bind(View itemView, FoodChoiceItem item, int position, ChoiceManagerHolder payload, ItemViewHolder holder, MultiTypeAdapter adapter) {
        //  radio button
        RadioButton itemButton = (RadioButton)itemView.getTag(R.id.item_checkbox);;

        TextView itemTextView = (TextView)itemView.getTag(R.id.item_name);
        TextView itemPrice = (TextView)itemView.getTag(R.id.item_price);

        TextView itemActualPrice = (TextView)itemView.getTag(R.id.item_actual_price);
        TextView itemDiscountPrice =(TextView)itemView.getTag(R.id.item_dicount_price);

        TextView discountText = (TextView) itemView.getTag(R.id.discount_text);

        LinearLayout discountLayout = (LinearLayout)itemView.getTag(R.id.item_discount);;
        itemTextView.setText(item.name);
        // Exact inequality picks the layout; e.g., actualPrice 8.00 and price 6.00 shows 8.00
        // struck through and 6.00 as the price paid.
        if (item.actualPrice!=item.price) {
            discountLayout.setVisibility(View.VISIBLE);
            itemPrice.setVisibility(View.GONE);
            itemActualPrice.setVisibility(View.VISIBLE);
            itemActualPrice.setText(itemView.getContext().getString(R.string.money,String.format(Locale.ENGLISH,"%.2f",item.actualPrice)));
            // The strike-through flag is OR'd into the existing paint flags, so any other flags on
            // the view are kept.
            itemActualPrice.setPaintFlags(itemActualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            itemDiscountPrice.setText(itemView.getContext().getString(R.string.money,String.format(Locale.ENGLISH,"%.2f",item.price)));
            // The discount label, a space and discPrice at two decimals are joined first; the
            // result is then passed as the money argument.
            discountText.setText(itemView.getContext().getString(R.string.money,itemView.getContext().getString(R.string.discoun)+" "+String.format(Locale.ENGLISH,"%.2f",item.discPrice)));
        }
        else {
            discountLayout.setVisibility(View.GONE);
            itemPrice.setTextColor(itemView.getContext().getColor(R.color.materialOrange700));
            if(item.price>0){
                itemPrice.setVisibility(View.VISIBLE);
            } else {
                itemPrice.setVisibility(View.GONE);
            }
        }

        // Set in either branch, but in the discount branch the view is already hidden, so this
        // text shows only when the prices match and price is above 0.
        itemPrice.setText(itemView.getContext().getString(R.string.money,String.format(Locale.ENGLISH,"%.2f",item.price)));


        // If several rows pass isSelectable during one layout, the last one bound wins: it
        // unchecks the earlier button and becomes selectedButton, selectedItem and selectedView.
        if(payload.getManager().isSelectable(item)) {
            selectedList.clear();
            selectedList.add(item);
            if (selectedButton != null) {
                selectedButton.setChecked(false);
            }
            itemButton.setChecked(true);
            item.isSelected=true;
            selectedButton = itemButton;
            selectedItem=item;
            selectedView=itemView;

        }
        else{

            // A row the manager does not accept is unchecked on rebind, even if it was tapped
            // earlier.
            itemButton.setChecked(false);
            item.isSelected=false;
        }
        itemView.setOnClickListener(view->{
            onRadioClick(itemButton, item, payload, itemView, view);
        });

    }

    private void onRadioClick(RadioButton itemButton, FoodChoiceItem item, ChoiceManagerHolder payload, View itemView, View view) {
        // Tapping the row that is already checked does nothing, so a radio choice cannot be
        // cleared by tapping it again.
        if (!itemButton.isChecked()) {
            selectedList.clear();
            selectedList.add(item);
            // Skipped on the first tap, when nothing has been chosen yet; otherwise the previous
            // item is reported while the list already holds only the new one.
            if (selectedItem!=null){
                payload.getManager().onSelectionChanged(selectedItem,selectedList);
            }
            // selectedItem still points to the previous choice here, or is null on the first tap.
            payload.getManager().onItemMoved(item, selectedList,selectedItem);
            itemButton.setChecked(true);
            item.isSelected = true;

            // only one radio button stays checked
            if (selectedButton != null && selectedButton != itemButton) {

                selectedButton.setChecked(false);
            }
            // Updated only after both callbacks, so those calls still see the old selection.
            selectedButton = itemButton;
            selectedItem = item;
            selectedView = itemView;
        }
    }


    @Override
    public void bindItem(View itemView, FoodChoiceItem data, int position, ChoiceManagerHolder payload, ItemViewHolder holder, MultiTypeAdapter adapter) {
        // Forwards every argument unchanged to bind.
        bind(itemView,data,position,payload,holder,adapter);
    }

}
