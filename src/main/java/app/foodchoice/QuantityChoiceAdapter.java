/*
 * Backs a list row whose item count the user raises and lowers with plus and minus buttons.
 * createItemView inflates the row and caches its children as tags. bind fills the name, price,
 * discount and quantity views. The buttons change FoodChoiceItem.qty and report to the manager
 * held in the ChoiceManagerHolder payload. One list, selected, belongs to each delegate instance
 * and is shared by every row it binds; every manager callback receives it. Increments are capped
 * by comparing the manager's countSelected over that list with the tapped item's maxChoice.
 */
package app.foodchoice;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.FoodChoiceItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class QuantityChoiceAdapter implements ItemViewDelegate<FoodChoiceItem,ChoiceManagerHolder> {

    /**
     * Nothing in this class removes entries, so the list keeps every distinct item this delegate
     * has bound; contains matches through FoodChoiceItem.equals.
     */
    private List<FoodChoiceItem> selected;
    public QuantityChoiceAdapter() {
        super();
        selected=new ArrayList<>();
    }
    @Override
    public View createItemView(Context context, ViewGroup parent) {
        // attachToRoot is false, so the caller attaches the view; the parent only supplies layout
        // params.
        View view = LayoutInflater.from(context).inflate(R.layout.modifier_item_counter,parent,false);
        // The tag keys are the children's own resource ids, which setTag(int, Object) requires;
        // bind reads the views from these tags instead of searching the tree.
        view.setTag(R.id.item_name,view.findViewById(R.id.item_name));
        view.setTag(R.id.item_price,view.findViewById(R.id.item_price));

        view.setTag(R.id.minus,view.findViewById(R.id.minus));
        view.setTag(R.id.item_qty,view.findViewById(R.id.item_qty));
        view.setTag(R.id.plus,view.findViewById(R.id.plus));


        view.setTag(R.id.item_actual_price, view.findViewById(R.id.item_actual_price));
        view.setTag(R.id.item_dicount_price, view.findViewById(R.id.item_dicount_price));
        view.setTag(R.id.discount_text, view.findViewById(R.id.discount_text));
        view.setTag(R.id.item_discount, view.findViewById(R.id.item_discount));

        return view;
    }

    public void bind(View itemView, FoodChoiceItem item, int position, ChoiceManagerHolder payload, ItemViewHolder holder, MultiTypeAdapter adapter) {
        TextView itemName=(TextView)itemView.getTag(R.id.item_name);
        TextView itemPrice=(TextView)itemView.getTag(R.id.item_price);

        ImageView plus = (ImageView)itemView.getTag(R.id.plus);
        TextView qtyView=(TextView)itemView.getTag(R.id.item_qty);
        ImageView minus = (ImageView)itemView.getTag(R.id.minus);


        TextView itemActualPrice = (TextView)itemView.getTag(R.id.item_actual_price);
        TextView itemDiscountPrice =(TextView)itemView.getTag(R.id.item_dicount_price);

        TextView discountText = (TextView) itemView.getTag(R.id.discount_text);

        LinearLayout discountLayout = (LinearLayout)itemView.getTag(R.id.item_discount);;

        itemName.setText(item.name);
        // Each item is appended to the shared list once, whatever its quantity.
        if(!selected.contains(item)) selected.add(item);
        if(item.price>0) {
            itemPrice.setVisibility(View.VISIBLE);
        } else{
            itemPrice.setVisibility(View.GONE);
        }

        // The default-item check below may raise qty from 0 to 1 and rewrite this text.
        qtyView.setText(String.valueOf(item.qty));

        itemPrice.setText(itemView.getContext().getString(R.string.money,String.format(Locale.ENGLISH,"%.2f",item.price)));

        // Exact inequality picks the layout; e.g., actualPrice 5.00 and price 4.00 shows 5.00
        // struck through, 4.00 as the discounted price, and discPrice in discountText.
        if (item.actualPrice!=item.price) {
            discountLayout.setVisibility(View.VISIBLE);
            itemPrice.setVisibility(View.GONE);
            itemActualPrice.setVisibility(View.VISIBLE);
            itemActualPrice.setText(itemView.getContext().getString(R.string.money,String.format(Locale.ENGLISH,"%.2f",item.actualPrice)));
            // The strike-through flag is OR'd into the existing paint flags, so any other flags on
            // the view are kept.
            itemActualPrice.setPaintFlags(itemActualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            itemDiscountPrice.setText(itemView.getContext().getString(R.string.money,String.format(Locale.ENGLISH,"%.2f",item.price)));
            discountText.setText(itemView.getContext().getString(R.string.money,itemView.getContext().getString(R.string.discoun)+" "+String.format(Locale.ENGLISH,"%.2f",item.discPrice)));
        }
        else {
            discountLayout.setVisibility(View.GONE);
            itemPrice.setTextColor(itemView.getContext().getColor(R.color.materialOrange700));
            if(item.price>0){
                itemPrice.setVisibility(View.VISIBLE);
            } else{
                itemPrice.setVisibility(View.GONE);
            }
        }

        // A default item showing 0 is raised to 1 and reported through the same callback the plus
        // button uses. A default item already above 0 is left alone, so rebinding never adds more
        // than one.
        if(item.isDefault) {
            if(item.qty==0){
                item.qty++;
                qtyView.setText(String.valueOf(item.qty));
                payload.getManager().onItemRemoved(item,selected);
            }
        }
        // Both listeners are replaced on every bind, so a recycled row acts on the item from its
        // latest bind.
        minus.setOnClickListener(view -> decrementQuantity(item, qtyView, payload, view));

        plus.setOnClickListener(view -> incrementQuantity(payload, item, qtyView, view));
    }

    private void decrementQuantity(FoodChoiceItem item, TextView qtyView, ChoiceManagerHolder payload, View view) {

        // qty never goes below 0; at 0 a tap changes nothing and the manager is not called.
        if(item.qty>0) {
            item.qty--;
            qtyView.setText(String.valueOf(item.qty));
            payload.getManager().onItemAdded(item,selected);
        }
    }

    private void incrementQuantity(ChoiceManagerHolder payload, FoodChoiceItem item, TextView qtyView, View view) {

        // The cap compares the manager's count over the whole shared list, not this item's qty;
        // e.g., with maxChoice 3, a count of 3 ignores the tap and a count of 2 raises qty by one.
        int selectedItems=payload.getManager().countSelected(selected);
        // Unlike the checkbox delegate, 0 is not treated as unlimited here: with maxChoice 0 the
        // test passes only for a count below 0.
        if(selectedItems<item.maxChoice) {
            item.qty++;
            qtyView.setText(String.valueOf(item.qty));
            payload.getManager().onItemRemoved(item,selected);
        }
    }

    @Override
    public void bindItem(View itemView, FoodChoiceItem data, int position, ChoiceManagerHolder payload, ItemViewHolder holder, MultiTypeAdapter adapter) {
        // Forwards every argument unchanged to bind.
        bind(itemView,data,position,payload,holder,adapter);
    }
}
