/*
 * Item delegate that turns one CodesTransactionHistory into a list row for MultiTypeAdapter.
 * createItemView inflates the row once and stores each child view as a tag keyed by its own id.
 * fillItemViews then reads these views back with getTag instead of searching the view tree on
 * every bind. bindItem casts the source, so this delegate works only where the adapter's source is
 * a CodesTransactionHistoryFragment.
 */
package app.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.codestransactionhistory.CodesTransactionHistory;

public class CodesTransactionHistoryBinder implements ItemViewDelegate {
    @Override
    public void bindItem(View itemView, Object itemData, int position, Object source, ItemViewHolder holder, MultiTypeAdapter adapter) {
        // A ClassCastException follows if this delegate is registered for another item class or
        // used by an adapter built with a different source.
        fillItemViews(itemView, (CodesTransactionHistory) itemData, position, (CodesTransactionHistoryFragment) source, holder, adapter);
    }

    @Override
    public View createItemView(Context context, ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_transaction_history, parent, false);
        // Tags keyed by resource ids act as a per-row view cache; these keys must match the ones
        // read in fillItemViews.
        v.setTag(R.id.name_textview, v.findViewById(R.id.name_textview));
        v.setTag(R.id.created_date_tv, v.findViewById(R.id.created_date_tv));
        v.setTag(R.id.transactionId_textview, v.findViewById(R.id.transactionId_textview));
        v.setTag(R.id.paidAmount_textView, v.findViewById(R.id.paidAmount_textView));
        v.setTag(R.id.transactionsHearerTextview, v.findViewById(R.id.transactionsHearerTextview));
        v.setTag(R.id.restaurant_thumb, v.findViewById(R.id.restaurant_thumb));

        return v;
    }

    public void fillItemViews(View view, CodesTransactionHistory data, int position, CodesTransactionHistoryFragment host,
                              ItemViewHolder holder, MultiTypeAdapter adapter) {
        TextView nameTV = (TextView) view.getTag(R.id.name_textview);
        TextView timeTV = (TextView) view.getTag(R.id.created_date_tv);
        TextView idTV = (TextView) view.getTag(R.id.transactionId_textview);
        TextView amountTV = (TextView) view.getTag(R.id.paidAmount_textView);
        TextView restaurantTV = (TextView) view.getTag(R.id.transactionsHearerTextview);
        ImageView restaurantImageView = (ImageView) view.getTag(R.id.restaurant_thumb);

        nameTV.setText(data.getProductName());
        timeTV.setText(data.getCreatedDate());
        idTV.setText(data.getTransactionId());
        // Amount and currency are joined with a space, so a paid amount of 25 shows as 25 AED.
        amountTV.setText(data.getPaidAmount() + " " + "AED");
        restaurantTV.setText(data.getRestaurantName());
    }
}
