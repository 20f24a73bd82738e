/*
 * Shows coupon titles in a RecyclerView list whose rows come from the AsyncListDiffer. Callers
 * submit a new list to differ, which computes the changes on a background thread with diffCallback
 * and then notifies this adapter. Every count and bind reads differ.getCurrentList(). Each row
 * shows its title, and also a description and divider unless the coupon is flat.
 */
package app.list;

import app.ui.binding.CouponItemBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.models.restaurantlist.CouponList;

public class CouponListAdapter extends RecyclerView.Adapter {
    /**
     * Both checks compare titles only, so two coupons with equal titles count as the same
     * unchanged row. A list in which only descriptions differ therefore produces no row updates.
     */
    private static final DiffUtil.ItemCallback<CouponList> diffCallback = new DiffUtil.ItemCallback<CouponList>() {
        public boolean areContentsTheSame(CouponList oldItem, CouponList newItem) {
            return oldItem.getTitle().equals(newItem.getTitle());
        }

        public boolean areItemsTheSame(CouponList oldItem, CouponList newItem) {
            return oldItem.getTitle().equals(newItem.getTitle());
        }

        public Object getChangePayload(CouponList oldItem, CouponList newItem) {
            return super.getChangePayload(oldItem, newItem);
        }
    };
    public AsyncListDiffer<CouponList> differ = new AsyncListDiffer<>(this, diffCallback);

    public static class CouponViewHolder extends RecyclerView.ViewHolder {
        CouponItemBinding binding;

        public CouponViewHolder(CouponItemBinding couponItemBinding) {
            super(couponItemBinding.getRoot());
            this.binding = couponItemBinding;
        }

        void bind(CouponList couponList, int itemCount) {
            this.binding.titleText.setText(couponList.getTitle());
            // A flat coupon hides the description and divider and returns early. The other path
            // must set them VISIBLE again, because a recycled holder keeps the GONE state from an
            // earlier flat coupon.
            if (couponList.getIsFlat() == 1) {
                this.binding.descText.setVisibility(View.GONE);
                this.binding.divider.setVisibility(View.GONE);
                return;
            }
            this.binding.descText.setText(couponList.getDesc());
            this.binding.descText.setVisibility(View.VISIBLE);
            this.binding.divider.setVisibility(View.VISIBLE);
        }
    }

    public void bindCoupon(CouponViewHolder couponViewHolder, int position) {
        couponViewHolder.bind(this.differ.getCurrentList().get(position), getItemCount());
    }

    public CouponViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new CouponViewHolder(CouponItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    public int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindCoupon((CouponViewHolder) viewHolder, position);
    }
}
