/*
 * Lists sub-category names as text rows and reports the tapped position to the
 * CategorySelectListener that the constructor takes from its context. The list lives in the public
 * AsyncListDiffer. Callers submit through differ, which computes the diff on a background thread
 * and posts the updates to this adapter. The item count and each bind both read
 * differ.getCurrentList().
 */
package app.grocery.list;

import app.ui.binding.ItemSubCategoryBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.SubCategoryViewHolder> {
    private Context context;
    private CategorySelectListener listener;
    /**
     * Strings are compared with equals for both identity and content, so a renamed entry counts as
     * a removal plus an insertion; a null entry would throw here.
     */
    private static final DiffUtil.ItemCallback<String> DIFF_CALLBACK=new DiffUtil.ItemCallback<>() {
        @Override
        public boolean areItemsTheSame( String oldItem,  String newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame( String oldItem,  String newItem) {
            return oldItem.equals(newItem);
        }
    };
    public AsyncListDiffer<String> differ = new AsyncListDiffer<>(this,DIFF_CALLBACK);

    public SubCategoryAdapter(Context context) {
        this.context = context;
        // The context must implement CategorySelectListener, or this cast throws
        // ClassCastException at construction.
        listener= (CategorySelectListener) context;
    }

    @Override
    public SubCategoryViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        return new SubCategoryViewHolder(ItemSubCategoryBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    public void bindItem(SubCategoryViewHolder viewHolder, int position){
        // The position indexes the differ's current list, which is what getItemCount reports.
        viewHolder.bind(differ.getCurrentList().get(position),position);
    }

    @Override
    public void onBindViewHolder( SubCategoryViewHolder holder, int position) {
        bindItem(holder,position);
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    class SubCategoryViewHolder extends RecyclerView.ViewHolder {
        ItemSubCategoryBinding binding;
        public SubCategoryViewHolder(ItemSubCategoryBinding binding) {
            super(binding.getRoot() );
            this.binding = binding;
        }

        private void onItemClick(int position, View view){
            listener.onSubCategorySelected(position);
        }

        void bind(String category,int position){
            binding.subCategoryName.setText(category);

            // The position is captured at bind, so the callback gets the index the row had when it
            // was last bound.
            binding.subCategoryName.setOnClickListener(view -> onItemClick(position, view));
        }
    }
}
