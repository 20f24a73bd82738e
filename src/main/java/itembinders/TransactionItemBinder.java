package itembinders;

import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.ui.easypoints.PointsTransactionsActivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.easypoints.LastTransactionData;

/**
 * Row binder for the points transaction list: shows description, a credit or debit line, and the
 * transaction time.
 */
public class TransactionItemBinder implements ItemViewDelegate {
    @Override
    public View createItemView(Context context, ViewGroup viewGroup) {

        View view = LayoutInflater.from(context).inflate(R.layout.ui_points_transaction_item, viewGroup, false);
        // Each child view is cached as a tag keyed by its own id, so bindItem reads the tags
        // instead of calling findViewById on every bind.
        view.setTag(R.id.txv_description, view.findViewById(R.id.txv_description));
        view.setTag(R.id.txv_credit, view.findViewById(R.id.txv_credit));
        view.setTag(R.id.txv_time, view.findViewById(R.id.txv_time));


        return view;
    }

    @Override
    public void bindItem(View view, Object item, int pos, Object viewState, ItemViewHolder holder,
                         MultiTypeAdapter adapter) {
        LastTransactionData data = (LastTransactionData) item;
        PointsTransactionsActivity viewHolder = (PointsTransactionsActivity) viewState;
        TextView txvDescription = (TextView) view.getTag(R.id.txv_description);
        TextView txvCredit = (TextView) view.getTag(R.id.txv_credit);
        TextView txvTime = (TextView) view.getTag(R.id.txv_time);

        txvDescription.setText(data.getDescription());
        // Only a debit string of exactly "0" counts as a credit row; any other debit text, such as
        // "0.00", is shown as a debit.
        if(data.getDebit().equalsIgnoreCase("0")) {
            txvCredit.setText("Credit: " + data.getCredit());
        }
        else {
            txvCredit.setText("Debit: " + data.getDebit());
        }
        txvTime.setText(data.getTransactionTime());
    }
}
