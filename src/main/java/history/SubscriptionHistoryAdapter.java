/*
 * Shows membership payment history rows in a RecyclerView. Callers hand a new list to the public
 * differ, and AsyncListDiffer compares it with the current list off the main thread using
 * DIFF_CALLBACK, then sends insert, remove, move and change notifications to this adapter.
 * getItemCount and onBindViewHolder both read differ.getCurrentList(), so they stay in step with
 * those notifications. Each row is inflated from item_subscription_history, and HistoryViewHolder
 * fills its seven text views.
 */
package history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.subscription.SubscriptionHistory;

import java.util.Objects;

/**
 * Membership payment history, one row per SubscriptionHistory. Rows live in the AsyncListDiffer
 * and are given with differ.submitList.
 */
public class SubscriptionHistoryAdapter extends RecyclerView.Adapter<SubscriptionHistoryAdapter.HistoryViewHolder> {

    /**
     * Static because it holds no adapter state; one instance serves every adapter.
     */
    private static final DiffUtil.ItemCallback<SubscriptionHistory> DIFF_CALLBACK = new DiffUtil.ItemCallback<SubscriptionHistory>() {
        @Override
        public boolean areItemsTheSame(@NonNull SubscriptionHistory oldItem, @NonNull SubscriptionHistory newItem) {
            // The reference id text is the identity, so two entries with equal ids, or with both
            // ids null because Objects.equals treats two nulls as equal, count as one item that
            // may have moved or changed.
            return Objects.equals(oldItem.getReferenceIdText(), newItem.getReferenceIdText());
        }

        @Override
        public boolean areContentsTheSame(@NonNull SubscriptionHistory oldItem, @NonNull SubscriptionHistory newItem) {
            // Compares all seven fields that bind shows, so a change to any of them rebinds the
            // row. A field later added to bind must be added here too, or changes to it will not
            // redraw.
            return Objects.equals(oldItem.getStatus(), newItem.getStatus())
                    && Objects.equals(oldItem.getNextPaymentDate(), newItem.getNextPaymentDate())
                    && Objects.equals(oldItem.getTitle(), newItem.getTitle())
                    && Objects.equals(oldItem.getPrice(), newItem.getPrice())
                    && Objects.equals(oldItem.getSubscriptionDate(), newItem.getSubscriptionDate())
                    && Objects.equals(oldItem.getPaymentMethod(), newItem.getPaymentMethod())
                    && Objects.equals(oldItem.getReferenceIdText(), newItem.getReferenceIdText());
        }
    };

    /**
     * Public so that callers can submit lists; AsyncListDiffer expects a submitted list not to be
     * modified afterwards.
     */
    public AsyncListDiffer<SubscriptionHistory> differ = new AsyncListDiffer<>(this, DIFF_CALLBACK);

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscription_history, parent, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
        // The position indexes the differ's current list, the same list that getItemCount sizes.
        holder.bind(differ.getCurrentList().get(position));
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    static class HistoryViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once when the holder is created instead of on every bind.
         */
        final TextView title, price, date, nextPayment, paymentMethod, reference, status;

        HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.history_title);
            price = itemView.findViewById(R.id.history_price);
            date = itemView.findViewById(R.id.history_date);
            nextPayment = itemView.findViewById(R.id.history_next_payment);
            paymentMethod = itemView.findViewById(R.id.history_payment_method);
            reference = itemView.findViewById(R.id.history_reference);
            status = itemView.findViewById(R.id.history_status);
        }

        /**
         * Each value is passed straight to setText, with no formatting.
         */
        void bind(SubscriptionHistory item) {
            title.setText(item.getTitle());
            price.setText(item.getPrice());
            date.setText(item.getSubscriptionDate());
            nextPayment.setText(item.getNextPaymentDate());
            paymentMethod.setText(item.getPaymentMethod());
            reference.setText(item.getReferenceIdText());
            status.setText(item.getStatus());
        }
    }
}
