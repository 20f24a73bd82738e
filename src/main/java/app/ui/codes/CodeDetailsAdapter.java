/*
 * Shows a vertical list of sections, one per appended CodesDetails item, each with a title and a
 * nested list. Items of type 1 get a vertical reviews list fed by getCodeRestReviews; any other
 * type gets a single horizontal row of foods fed by getFoodData. Both holders use the same row
 * layout and keep their nested adapter across rebinds, so a recycled row only submits a new list
 * to the nested differ.
 */
package app.ui.codes;

import app.review.ui2.ReviewAdapter;
import app.ui.binding.RecyclerRowBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.models.codeproductdetails.CodesDetails;

import java.util.ArrayList;
import java.util.List;

public class CodeDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Raw list filled only by addItem, so every element is a CodesDetails, which the casts on read
     * rely on.
     */
    private final List items = new ArrayList();
    private Context context;

    public CodeDetailsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Type 1 maps to view type 1; any other value, such as 0 or 2, maps to 0. Creation and binding
     * branch on the same test, so each holder cast matches.
     */
    public int getItemViewType(int position) {
        CodesDetails item = (CodesDetails) this.items.get(position);
        if (item.getType() != 1) {
            return 0;
        }
        return 1;

    }

    public void addItem(CodesDetails item) {
        this.items.add(item);
        // Only the new last position is announced; after the third add that is position 2.
        notifyItemInserted(this.items.size() - 1);
    }

    public void addItems(List list) {
        for (Object item : list) {
            addItem((CodesDetails) item);
        }
    }

    public int getItemCount() {
        return this.items.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Reads the view type from the same item, so the cast matches the holder that
        // onCreateViewHolder made for that type.
        if (getItemViewType(position) != 1) {
            ((FoodSectionViewHolder) viewHolder).bind((CodesDetails) this.items.get(position), context);
        } else {
            ((ReviewsViewHolder) viewHolder).bind((CodesDetails) this.items.get(position), context);
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType != 1) {
            RecyclerRowBinding binding = RecyclerRowBinding.inflate(
                    LayoutInflater.from(viewGroup.getContext()),
                    viewGroup,
                    false
            );
            return new FoodSectionViewHolder(binding);
        }
        RecyclerRowBinding binding = RecyclerRowBinding.inflate(
                LayoutInflater.from(viewGroup.getContext()),
                viewGroup,
                false
        );
        return new ReviewsViewHolder(binding);
    }

    static class ReviewsViewHolder extends RecyclerView.ViewHolder {

        RecyclerRowBinding binding;
        ReviewAdapter reviewAdapter;

        public ReviewsViewHolder(RecyclerRowBinding viewBinding) {
            super(viewBinding.getRoot());
            binding = viewBinding;
        }

        void bind(CodesDetails details, Context context) {
            // size() is called directly, so this assumes getCodeRestReviews() is non-null; the
            // title shows only when there is at least one review.
            if(details.getCodeRestReviews().size() > 0){
                binding.titleText.setVisibility(View.VISIBLE);
            } else {
                binding.titleText.setVisibility(View.GONE);
            }


            binding.titleText.setText(details.getTitle());
            // The nested adapter and layout manager are built on this holder's first bind only;
            // later binds reuse them, and the differ diffs the new reviews against the old ones.
            if (reviewAdapter == null) {
                reviewAdapter = new ReviewAdapter(context);
                binding.list.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,false));
                binding.list.setAdapter(reviewAdapter);
            }
            reviewAdapter.differ.submitList(details.getCodeRestReviews());
        }
    }

    static class FoodSectionViewHolder extends RecyclerView.ViewHolder {
        RecyclerRowBinding binding;

        FoodListAdapter foodAdapter;

        public FoodSectionViewHolder(RecyclerRowBinding viewBinding) {
            super(viewBinding.getRoot());
            binding = viewBinding;
        }

        void bind(CodesDetails details, Context context) {
            // Hidden first so that a recycled holder which showed a title before stays hidden when
            // getFoodData() is null.
            binding.titleText.setVisibility(View.GONE);

            if (details.getFoodData() != null) {
                if (details.getFoodData().size() > 0) {
                    binding.titleText.setVisibility(View.VISIBLE);
                } else {
                    binding.titleText.setVisibility(View.GONE);
                }
            }


            binding.titleText.setText(details.getTitle());
            if (foodAdapter == null) {
                foodAdapter = new FoodListAdapter(context);
                // One span in horizontal orientation lays the foods out as a single scrolling row.
                binding.list.setLayoutManager(new GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL,
                                                                    false
                ));
                binding.list.setAdapter(foodAdapter);
            }
            foodAdapter.differ.submitList(details.getFoodData());

        }
    }
}
