/*
 * RecyclerView adapter for specialized-store rows showing an image and a title. A tap reports only
 * the store's int id to the HomeClickListener that the Context must implement. Lists go through
 * the public differ, which diffs off the main thread and updates this adapter. bindItem reads the
 * differ's current list by position.
 */
package app.home;

import app.ui.binding.PhotoRowBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.models.home.SpecializedStore;

public class StoreAdapter extends RecyclerView.Adapter {

    /**
     * Identity here is the title: rows with equal titles are the same item, and they count as
     * unchanged when their int ids match. getTitle must not return null.
     */
    private static final DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback<SpecializedStore>() {

        @Override
        public boolean areItemsTheSame(SpecializedStore oldItem, SpecializedStore newItem) {
            return hasSameTitle(oldItem, newItem);
        }

        public boolean hasSameTitle(SpecializedStore store, SpecializedStore otherStore) {
            return store.getTitle().equals(otherStore.getTitle());
        }

        @Override
        public boolean areContentsTheSame(SpecializedStore oldItem, SpecializedStore newItem) {
            return hasSameId(oldItem, newItem);
        }

        public boolean hasSameId(SpecializedStore store, SpecializedStore otherStore) {
            return store.getId() == otherStore.getId();
        }

        public Object getChangePayloadOf(SpecializedStore oldItem, SpecializedStore newItem) {
            return super.getChangePayload(oldItem, newItem);
        }

        @Override
        public Object getChangePayload(SpecializedStore oldItem, SpecializedStore newItem) {
            // Returns the base callback's null payload, so a changed row rebinds in full.
            return getChangePayloadOf(oldItem, newItem);
        }
    };
    public  AsyncListDiffer<SpecializedStore> differ = new AsyncListDiffer<>(this, diffCallback);
    private Context context;
    private HomeClickListener listener;

    public StoreAdapter(Context context) {
        this.context = context;
        // Throws ClassCastException if the Context does not implement HomeClickListener.
        this.listener = (HomeClickListener) context;
    }

    private void onStoreClicked(SpecializedStore store, View view) {
        listener.onStoreClicked(store.getId());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((StoreViewHolder) holder, position);
    }

    public void bindItem(StoreViewHolder holder, int position) {
        SpecializedStore store = differ.getCurrentList().get(position);
        holder.bind(store, context);
        // Set on each bind so a recycled row reports the id of the store it currently shows.
        holder.binding.getRoot().setOnClickListener(view -> {
            onStoreClicked(store, view);
        });
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public StoreAdapter.StoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StoreViewHolder(PhotoRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    static class StoreViewHolder extends RecyclerView.ViewHolder {
        PhotoRowBinding binding;

        public StoreViewHolder(PhotoRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(SpecializedStore store, Context context) {
            // Loaded through Glide, tied to the context's lifecycle, with no placeholder.
            com.bumptech.glide.Glide.with(context).load(store.getImage()).into(binding.avatar);
            binding.nameText.setText(store.getTitle());
        }

    }
}
