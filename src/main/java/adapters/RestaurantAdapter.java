package adapters;

import app.list.HomeActionListener;
import app.list.RestaurantViewHolder;
import app.ui.binding.DetailBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.models.restaurantlist.RestaurantData;

import java.util.Objects;

/**
 * Plain restaurant list (favourites, pickup list, favourite-choice list). The rows live in the
 * AsyncListDiffer, so contents are given with differ.submitList. Rows whose isShowLoader() is true
 * are drawn as shimmer placeholders by RestaurantViewHolder.
 */
public class RestaurantAdapter extends RecyclerView.Adapter<RestaurantViewHolder> {

    /**
     * Rows are the same restaurant when their ids match; the contents are compared by reference,
     * so a new response object rebinds its row.
     */
    private static final DiffUtil.ItemCallback<RestaurantData> DIFF_CALLBACK = new DiffUtil.ItemCallback<RestaurantData>() {
        @Override
        public boolean areItemsTheSame(@NonNull RestaurantData oldItem, @NonNull RestaurantData newItem) {
            return Objects.equals(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull RestaurantData oldItem, @NonNull RestaurantData newItem) {
            return oldItem == newItem;
        }
    };

    public AsyncListDiffer<RestaurantData> differ = new AsyncListDiffer<>(this, DIFF_CALLBACK);
    private final Context context;
    private final HomeActionListener listener;

    public RestaurantAdapter(Context context, HomeActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Empties the list at once; the next submitList is then applied as a plain insertion.
     */
    public void clear() {
        differ.submitList(null);
    }

    public void reset() {
        clear();
    }

    @NonNull
    @Override
    public RestaurantViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RestaurantViewHolder(DetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RestaurantViewHolder holder, int position) {
        holder.bind(differ.getCurrentList().get(position), context, listener);
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }
}
