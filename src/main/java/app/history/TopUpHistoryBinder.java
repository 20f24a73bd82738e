/*
 * Item delegate that renders one TopUpHistoryData as a list row. createItemView caches six child
 * views as tags keyed by their ids, and fillItemViews reads four of them back with getTag and
 * fills them with text. bindItem casts the source, so the adapter must have been created with a
 * TopUpHistoryFragment.
 */
package app.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.codestransactionhistory.TopUpHistoryData;

public class TopUpHistoryBinder implements ItemViewDelegate {
    @Override
    public void bindItem(View itemView, Object itemData, int position, Object source, ItemViewHolder holder, MultiTypeAdapter adapter) {
        // Casting fails with ClassCastException for any other item class or source.
        fillItemViews(itemView, (TopUpHistoryData) itemData, position, (TopUpHistoryFragment) source, holder, adapter);
    }

    @Override
    public View createItemView(Context context, ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_top_up_history, parent, false);
        v.setTag(R.id.name_textview, v.findViewById(R.id.name_textview));
        v.setTag(R.id.created_date_tv, v.findViewById(R.id.created_date_tv));
        v.setTag(R.id.transactionId_textview, v.findViewById(R.id.transactionId_textview));
        v.setTag(R.id.paidAmount_textView, v.findViewById(R.id.paidAmount_textView));
        v.setTag(R.id.transactionsHearerTextview, v.findViewById(R.id.transactionsHearerTextview));
        v.setTag(R.id.restaurant_thumb, v.findViewById(R.id.restaurant_thumb));

        return v;
    }

    public void fillItemViews(View view, TopUpHistoryData data, int position, TopUpHistoryFragment host,
                              ItemViewHolder holder, MultiTypeAdapter adapter) {
        TextView titleTV = (TextView) view.getTag(R.id.name_textview);
        TextView timeTV = (TextView) view.getTag(R.id.created_date_tv);
        TextView amountTV = (TextView) view.getTag(R.id.paidAmount_textView);
        TextView restaurantTV = (TextView) view.getTag(R.id.transactionsHearerTextview);

        // The title joins name, amount and a fixed suffix with spaces, so name Cafe and amount 50
        // give Cafe 50 AED Codes.
        titleTV.setText(data.getRestaurantName() + " " +data.getPaidAmount()+ " " + "AED Codes");
        timeTV.setText(data.getCreatedDate());
        // The amount line uses the same amount with only the currency suffix, for example 50 AED.
        amountTV.setText(data.getPaidAmount() + " " + "AED");
        restaurantTV.setText(data.getRestaurantName());
    }
}
