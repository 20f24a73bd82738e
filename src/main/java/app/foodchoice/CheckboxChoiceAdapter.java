/*
 * Backs a list row with a checkbox so the user can pick several items from one set, up to a limit.
 * createItemView inflates the row and caches its child views as tags. bind fills the name and
 * price views and sets the checkbox. A click on the row toggles the item. One list per delegate
 * instance collects the chosen items from every row it binds. Both bind and the click handler pass
 * that list to the manager held in the ChoiceManagerHolder payload. The limit is read from the
 * tapped item's maxChoice and compared with the size of that shared list.
 */
package app.foodchoice;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.FoodChoiceItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CheckboxChoiceAdapter implements ItemViewDelegate<FoodChoiceItem,ChoiceManagerHolder> {
    /**
     * Shared by all rows this delegate binds, so the maxChoice check counts choices across rows,
     * not within one row; contains and remove match items through FoodChoiceItem.equals.
     */
    private List<FoodChoiceItem> selected;
    public CheckboxChoiceAdapter() {
        selected= new ArrayList<>();
    }
    @Override
    public View createItemView(Context context, ViewGroup parent) {
        // attachToRoot is false, so the caller attaches the view; the parent only supplies layout
        // params.
        View view = LayoutInflater.from(context).inflate(R.layout.modifier_item_checkbox,parent,false);

        // The tag keys are the children's own resource ids, as setTag(int, Object) requires; bind
        // reads the views back from these tags instead of searching the tree on every bind.
        view.setTag(R.id.item_name, view.findViewById(R.id.item_name));
        view.setTag(R.id.item_checkbox, view.findViewById(R.id.item_checkbox));
        view.setTag(R.id.item_price, view.findViewById(R.id.item_price));
        view.setTag(R.id.item_actual_price, view.findViewById(R.id.item_actual_price));
        view.setTag(R.id.item_dicount_price, view.findViewById(R.id.item_dicount_price));
        view.setTag(R.id.discount_text, view.findViewById(R.id.discount_text));
        view.setTag(R.id.item_discount, view.findViewById(R.id.item_discount));

        return view;
    }

    public void bind(View itemView, FoodChoiceItem item, int position, ChoiceManagerHolder payload, ItemViewHolder holder, MultiTypeAdapter adapter) {
        //  checkbox button
        CheckBox itemButton = (CheckBox) itemView.getTag(R.id.item_checkbox);

        TextView itemTextView = (TextView)itemView.getTag(R.id.item_name);
        TextView itemPrice = (TextView)itemView.getTag(R.id.item_price);


        TextView itemActualPrice = (TextView)itemView.getTag(R.id.item_actual_price);
        TextView itemDiscountPrice =(TextView)itemView.getTag(R.id.item_dicount_price);

        TextView discountText = (TextView) itemView.getTag(R.id.discount_text);

        LinearLayout discountLayout = (LinearLayout)itemView.getTag(R.id.item_discount);;
        itemTextView.setText(item.name);

        // Provisional: both branches of the discount check below set the final visibility of
        // itemPrice.
        if(item.price>0) {
            itemPrice.setVisibility(View.VISIBLE);
        }
        else {
            itemPrice.setVisibility(View.GONE);
        }


        // Two decimals under Locale.ENGLISH always use a dot separator; e.g., price 3.5 becomes
        // 3.50 inside the money format.
        itemPrice.setText(itemView.getContext().getString(R.string.money,String.format(Locale.ENGLISH,"%.2f",item.price)));
        // Exact comparison; any difference, e.g., actualPrice 6.00 against price 4.50, shows the
        // discount block with 6.00 struck through and 4.50 as the price paid.
        if (item.actualPrice!=item.price) {
            discountLayout.setVisibility(View.VISIBLE);
            itemPrice.setVisibility(View.GONE);
            itemActualPrice.setVisibility(View.VISIBLE);
            itemActualPrice.setText(itemView.getContext().getString(R.string.money,String.format(Locale.ENGLISH,"%.2f",item.actualPrice)));
            // The strike-through flag is OR'd into the view's existing paint flags, so any other
            // flags on the view are kept.
            itemActualPrice.setPaintFlags(itemActualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            itemDiscountPrice.setText(itemView.getContext().getString(R.string.money,String.format(Locale.ENGLISH,"%.2f",item.price)));
            discountText.setText(itemView.getContext().getString(R.string.money,itemView.getContext().getString(R.string.discoun)+" "+String.format(Locale.ENGLISH,"%.2f",item.discPrice)));
        }
        else {
            discountLayout.setVisibility(View.GONE);
            itemPrice.setTextColor(itemView.getContext().getColor(R.color.materialOrange700));
            if(item.price>0){
                itemPrice.setVisibility(View.VISIBLE);
            }
            else {
                itemPrice.setVisibility(View.GONE);
            }
        }



        // Default items are added to the shared list once and reported to the manager on every bind
        // of the row.
        if(item.isDefault) {
            if(!selected.contains(item)) {
                selected.add(item);
            }
            payload.getManager().onItemOpened(item,selected);
            // This checked state is provisional; the isSelectable call below replaces it.
            itemButton.setChecked(true);
            item.isSelected = true;

        } else{
            itemButton.setChecked(false);
            item.isSelected = false;

        }

       // The manager's isSelectable decides the final checkbox state, overriding both branches
       // above, while item.isSelected keeps the value those branches set.
       itemButton.setChecked(payload.getManager().isSelectable(item));

        // The listener is replaced on every bind, so a recycled row acts on the item from its
        // latest bind.
        itemView.setOnClickListener(v->{
            toggleSelection(payload,itemButton,item, itemView,v);
        });


    }

    private void toggleSelection(ChoiceManagerHolder payload,CheckBox checkbox, FoodChoiceItem item, View itemView, View v) {
        // A null payload makes a click do nothing; the manager inside it is not null-checked.
        if (payload != null) {
            // The checkbox's current state, not item.isSelected, picks the direction. With
            // maxChoice 2 and two items already in the shared list, tapping an unchecked row shows
            // the limit message and changes nothing; with one item in the list, the tap adds this
            // one.
            if (!checkbox.isChecked()) {
                // a maxChoice of 0 means no limit
                if(item.maxChoice==0||selected.size()<item.maxChoice) {
                    item.isSelected = true;
                    selected.add(item);
                    // The manager is told only after the list already contains the new item.
                    payload.getManager().onItemOpened(item,selected);
                    checkbox.setChecked(true);

                } else {
                    // The two string resources are joined around the number with no spaces added,
                    // so any spacing must come from the resources.
                    String message = itemView.getContext().getString(R.string.you_are_only_allowed_to_choose_a_maximum_of)+item.maxChoice+itemView.getContext().getString(R.string.items_within_this_set);
                    DialogUtils.showMessage(itemView.getContext(),message,null);
                }
            } else{
                item.isSelected = false;
                checkbox.setChecked(false);
                // Called before remove, so the manager still sees the item in the list it
                // receives.
                payload.getManager().onSelectionChanged(item,selected);
                // List.remove(Object) drops only the first equal entry.
                selected.remove(item);
            }
        }
    }

    @Override
    public void bindItem(View itemView, FoodChoiceItem data, int position, ChoiceManagerHolder payload, ItemViewHolder holder, MultiTypeAdapter adapter) {
            // Forwards every argument unchanged to bind.
            bind(itemView,data,position,payload, holder,adapter);
    }
}
