/*
 * Lists referral terms as rows with a title, a description and an icon that Glide loads using the
 * Context given at construction. Data flows from a list submitted to differ, which diffs it off
 * the main thread and notifies this adapter. bindTerm reads the item at the bound position and
 * hands it, with the context, to the view holder.
 */
package app.list;

import app.ui.binding.ReferralTermItemBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.referral.ReferralTerm;

public class ReferralTermsAdapter extends RecyclerView.Adapter {
    private static final DiffUtil.ItemCallback<ReferralTerm> diffCallback = new DiffUtil.ItemCallback<ReferralTerm>() {
        // Titles decide content equality and the model's equals decides identity. DiffUtil checks
        // titles only for pairs that equals has already matched.
        public boolean areContentsTheSame(ReferralTerm oldItem, ReferralTerm newItem) {
            return oldItem.getTitle().equals(newItem.getTitle());
        }

        public boolean areItemsTheSame(ReferralTerm oldItem, ReferralTerm newItem) {
            return oldItem.equals(newItem);
        }

        public Object getChangePayload(ReferralTerm oldItem, ReferralTerm newItem) {
            return super.getChangePayload(oldItem, newItem);
        }
    };
    private Context context;
    public AsyncListDiffer<ReferralTerm> differ = new AsyncListDiffer<>(this, diffCallback);
    private ReferralTermListener listener;

    public static class ReferralTermViewHolder extends RecyclerView.ViewHolder {
        ReferralTermItemBinding binding;

        public ReferralTermViewHolder(ReferralTermItemBinding referralTermItemBinding) {
            super(referralTermItemBinding.getRoot());
            this.binding = referralTermItemBinding;
        }

        void bind(ReferralTerm referralTerm, Context context, ReferralTermListener referralTermListener) {
            this.binding.titleText.setText(referralTerm.getTitle());
            // After the text is set, Glide loads the term's icon and shows the image_placeholder
            // drawable until the load finishes.
            this.binding.descText.setText(referralTerm.getDesc());
            ((RequestBuilder) Glide.with(context).load(referralTerm.getIcon()).placeholder(R.drawable.image_placeholder)).into(this.binding.icon);
        }
    }

    public ReferralTermsAdapter(Context context) {
        // Every icon load calls Glide.with on this context, which ties those requests to the
        // lifecycle of that context.
        this.context = context;
    }

    public void bindTerm(ReferralTermViewHolder referralTermViewHolder, int position) {
        referralTermViewHolder.bind(this.differ.getCurrentList().get(position), this.context, this.listener);
    }

    public ReferralTermViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ReferralTermViewHolder(ReferralTermItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    public int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindTerm((ReferralTermViewHolder) viewHolder, position);
    }
}
