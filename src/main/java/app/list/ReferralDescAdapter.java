/*
 * Lists referral terms, showing only the description text of each term. The differ holds the
 * current list, so the contents change by submitting a list to differ, which diffs it and updates
 * this adapter. The count and the binding both read differ.getCurrentList().
 */
package app.list;

import app.ui.binding.ReferralDescItemBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.models.referral.ReferralTerm;

public class ReferralDescAdapter extends RecyclerView.Adapter {
    private static final DiffUtil.ItemCallback<ReferralTerm> diffCallback = new DiffUtil.ItemCallback<ReferralTerm>() {
        // DiffUtil asks this title check only after areItemsTheSame, backed by the model's equals,
        // has matched the items. If both match, the row is not rebound, even when its shown
        // description differs.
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
    public AsyncListDiffer<ReferralTerm> differ = new AsyncListDiffer<>(this, diffCallback);

    public static class ReferralDescViewHolder extends RecyclerView.ViewHolder {
        ReferralDescItemBinding binding;

        public ReferralDescViewHolder(ReferralDescItemBinding referralDescItemBinding) {
            super(referralDescItemBinding.getRoot());
            this.binding = referralDescItemBinding;
        }

        void bind(ReferralTerm referralTerm) {
            this.binding.descText.setText(referralTerm.getDesc());
        }
    }

    public void bindTerm(ReferralDescViewHolder referralDescViewHolder, int position) {
        // The position comes from RecyclerView and stays within the size that getItemCount reports
        // from the same current list.
        referralDescViewHolder.bind(this.differ.getCurrentList().get(position));
    }

    public ReferralDescViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ReferralDescViewHolder(ReferralDescItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    public int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindTerm((ReferralDescViewHolder) viewHolder, position);
    }
}
