/*
 * Shows code transaction history rows in a RecyclerView. The host submits lists through the public
 * differ, which diffs them in the background and notifies this adapter. Each bound position is
 * handed to HistoryViewHolder.bind, which copies the product name, date, transaction id, paid
 * amount and restaurant name into the row's five TextViews. Rows are matched by id, and a matched
 * row is redrawn only when its transaction id, paid amount or created date changes.
 */
package codeshistory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.codestransactionhistory.CodesTransactionHistory;

import java.util.Objects;

/**
 * Dining history rows (one per code transaction) in the item_transaction_history layout. Rows live
 * in the AsyncListDiffer and are given with differ.submitList.
 */
public class CodesHistoryAdapter extends RecyclerView.Adapter<CodesHistoryAdapter.HistoryViewHolder> {

    private static final DiffUtil.ItemCallback<CodesTransactionHistory> DIFF_CALLBACK = new DiffUtil.ItemCallback<CodesTransactionHistory>() {
        @Override
        public boolean areItemsTheSame(@NonNull CodesTransactionHistory oldItem, @NonNull CodesTransactionHistory newItem) {
            // Objects.equals lets a null id match another null id, so rows without ids are paired
            // with each other instead of throwing.
            return Objects.equals(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull CodesTransactionHistory oldItem, @NonNull CodesTransactionHistory newItem) {
            // Product and restaurant names are not compared here. A row whose only change is one
            // of those names keeps its old text until it is bound again for some other reason.
            return Objects.equals(oldItem.getTransactionId(), newItem.getTransactionId())
                    && Objects.equals(oldItem.getPaidAmount(), newItem.getPaidAmount())
                    && Objects.equals(oldItem.getCreatedDate(), newItem.getCreatedDate());
        }
    };

    public AsyncListDiffer<CodesTransactionHistory> differ = new AsyncListDiffer<>(this, DIFF_CALLBACK);
    private final Context context;

    public CodesHistoryAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_transaction_history, parent, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
        holder.bind(differ.getCurrentList().get(position));
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    static class HistoryViewHolder extends RecyclerView.ViewHolder {
        final TextView nameText;
        final TextView dateText;
        final TextView transactionIdText;
        final TextView amountText;
        final TextView restaurantText;

        /**
         * Each view is found once per holder, so bind only has to set text when a row is recycled.
         */
        HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.name_textview);
            dateText = itemView.findViewById(R.id.created_date_tv);
            transactionIdText = itemView.findViewById(R.id.transactionId_textview);
            amountText = itemView.findViewById(R.id.paidAmount_textView);
            restaurantText = itemView.findViewById(R.id.transactionsHearerTextview);
        }

        void bind(CodesTransactionHistory data) {
            nameText.setText(data.getProductName());
            // The created date is shown exactly as received, with no parsing or formatting.
            dateText.setText(data.getCreatedDate());
            transactionIdText.setText(data.getTransactionId());
            // A paid amount of 25 shows as "25 AED".
            amountText.setText(data.getPaidAmount() + " " + "AED");
            // The restaurant name goes into the view with id transactionsHearerTextview, which
            // serves as the row's restaurant line.
            restaurantText.setText(data.getRestaurantName());
        }
    }
}
