/*
 * RecyclerView adapter for recent-order cards showing restaurant image, name, order date and
 * offer. Tapping a card hands its RecentOrderData to the HomeClickListener that the Context must
 * implement. Lists are submitted to the public differ, which diffs them on a background thread and
 * updates this adapter. bindItem reads the differ's current list.
 */
package app.home;

import app.ui.binding.ProfileCardBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.models.home.RecentOrderData;

public class RecentOrderAdapter extends RecyclerView.Adapter {

    /**
     * Items match by equals and count as unchanged when their restaurant ids are equal, so
     * getRestaurantId must not return null. The base payload is null, so a changed card rebinds in
     * full.
     */
    private static final DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback<RecentOrderData>() {

        @Override
        public boolean areItemsTheSame(RecentOrderData oldItem, RecentOrderData newItem) {
            return isSameItem(oldItem, newItem);
        }

        public boolean isSameItem(RecentOrderData recentOrderData, RecentOrderData other) {
            return recentOrderData.equals(other);
        }

        @Override
        public boolean areContentsTheSame(RecentOrderData oldItem, RecentOrderData newItem) {
            return hasSameRestaurantId(oldItem, newItem);
        }

        public boolean hasSameRestaurantId(RecentOrderData recentOrderData, RecentOrderData other) {
            return recentOrderData.getRestaurantId().equals(other.getRestaurantId());
        }

        public Object getChangePayloadOf(RecentOrderData oldItem, RecentOrderData newItem) {
            return super.getChangePayload(oldItem, newItem);
        }

        @Override
        public Object getChangePayload(RecentOrderData oldItem, RecentOrderData newItem) {
            return getChangePayloadOf(oldItem, newItem);
        }
    };
    public  AsyncListDiffer<RecentOrderData> differ = new AsyncListDiffer<>(this, diffCallback);
    /**
     * Both fields are set once from the constructor's Context, which must implement
     * HomeClickListener or the cast throws ClassCastException.
     */
    private final Context context;
    private final HomeClickListener listener;

    public RecentOrderAdapter(Context context) {
        this.context = context;
        this.listener = (HomeClickListener) context;
    }

    private void onOrderClicked(RecentOrderData recentOrderData, View view) {
        listener.onRecentOrderClicked(recentOrderData);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((RecentOrderViewHolder) holder, position);
    }

    public void bindItem(RecentOrderViewHolder holder, int position) {
        RecentOrderData recentOrderData = differ.getCurrentList().get(position);
        holder.bind(recentOrderData, context);
        // Replaced on every bind so a recycled card reports the order it now shows, not the one it
        // showed before.
        holder.binding.getRoot().setOnClickListener(view -> {
            onOrderClicked(recentOrderData, view);
        });
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public RecentOrderAdapter.RecentOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecentOrderViewHolder(ProfileCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    static class RecentOrderViewHolder extends RecyclerView.ViewHolder {
        ProfileCardBinding binding;

        public RecentOrderViewHolder(ProfileCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(RecentOrderData recentOrderData, Context context) {
            com.bumptech.glide.Glide.with(context).load(recentOrderData.getImagePath()).placeholder(2131231621).into(binding.avatar);
            binding.nameText.setText(recentOrderData.getRestaurantName());
            // The date text is shown as received, after the fixed prefix.
            binding.orderDateText.setText("Ordered On " + recentOrderData.getOrderDate());
            // The text is set before the visibility check, so a null offer reads "null% Off" but
            // is then hidden.
            binding.offerText.setText(recentOrderData.getOffer() + "% Off");
            // A decimal offer such as "12.5" is accepted. Null, empty or unparseable text hides
            // the label, as does "0".
            if (hasOffer(recentOrderData.getOffer())) {
                binding.offerText.setVisibility(View.VISIBLE);
            } else {
                binding.offerText.setVisibility(View.GONE);
            }
        }

        /**
         * Negative offers return false. "NaN" parses but fails the comparison, so it hides the
         * label too. NullPointerException is caught because parseDouble throws it for null.
         */
        private static boolean hasOffer(String offer) {
            try {
                return Double.parseDouble(offer) > 0;
            } catch (NumberFormatException | NullPointerException e) {
                return false;
            }
        }

    }
}
