/*
 * Builds the main feed list, which mixes row kinds in one RecyclerView. The kinds are a see-more
 * search row, a banner carousel, a sort-by header, restaurant cards, a grid of favourite choices,
 * trending brands and a loading bar. Each CodeRestaurant in items carries a type that
 * getItemViewType maps to a view type. onCreateViewHolder builds the matching holder, and
 * onBindViewHolder casts to it and calls bind with the shared context and listener. Nested holders
 * create their inner adapter on first bind, keep it across rebinds and submit new lists each time.
 * The context given to the constructor must also be the SelectionListener.
 */
package app.restaurant.ui2;

import app.ui.binding.ButtonGroupBinding;
import app.ui.binding.FlowCardBinding;
import app.ui.binding.InputListBinding;
import app.ui.binding.ListWithHeaderBinding;
import app.ui.binding.LoadingBarBinding;
import app.ui.binding.RecyclerItemBinding;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.ThinLineIndicatorDecoration;
import com.lorrovia.androidapp.models.coderestaurant.CodeBranch;
import com.lorrovia.androidapp.models.codeshome.CodeRestaurant;
import com.lorrovia.androidapp.models.restaurantlist.FilterListData;

import java.util.ArrayList;
import java.util.List;

public class RestaurantAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Type ids match the numbers from CodeRestaurant.getType, so getItemViewType passes known ones
     * through. Any other type, such as 5 or 7, becomes a restaurant card. CellLoading is produced
     * only by the loading check on the last row.
     */
    private static final int CellShowMore   = 0;
    private static final int CellBanner     = 1;
    private static final int CellSortHeader = 2;
    private static final int CellRestaurant = 3;
    private static final int CellChoices    = 4;
    private static final int CellBrandRest  = 6;
    private static final int CellLoading    = 11;

    /**
     * When true, the last item's row is drawn as the loading bar instead of its own content. That
     * item still counts in getItemCount.
     */
    private boolean         loadingVisible = false;
    /**
     * Holds CodeRestaurant entries in a raw list, so each reader casts them back.
     */
    private final List      items = new ArrayList<>();
    private Context         context;
    private SelectionListener listener;

    public RestaurantAdapter(Context context)
    {
        this.context = context;
        // Throws ClassCastException unless the context also implements SelectionListener.
        this.listener = (SelectionListener)context;
    }

    public void addItem(CodeRestaurant item)
    {
        items.add(item);
        // Notifies the index of the new last element: with four items already present, the new one
        // is inserted at index 4.
        notifyItemInserted(items.size()-1);
    }

    public void addItems(List list)
    {
        // Each element is cast and inserted with its own notification. An element that is not a
        // CodeRestaurant throws partway, leaving the earlier ones added.
        for (Object item : list) {
            addItem((CodeRestaurant)item);
        }
    }

    public void clearItems()
    {
        items.clear();
        // A full refresh is used because every position is gone at once.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The last row becomes the loading bar while more items are being loaded
        if(position == items.size() - 1)
        {
            if (loadingVisible) {
                return CellLoading;
            }
        }
        // This cast requires every entry to be a CodeRestaurant, including the last one when
        // loading is off.
        var item = (CodeRestaurant)items.get(position);
        switch (item.getType())
        {
            case CellShowMore:
                return CellShowMore;
            case CellBanner:
                return CellBanner;
            case CellRestaurant:
                return CellRestaurant;
            case CellSortHeader:
                return CellSortHeader;
            case CellBrandRest:
                return CellBrandRest;
            case CellChoices:
                return CellChoices;
           // For example, an item of type 5 is drawn as a restaurant card.
           default:
               return CellRestaurant;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed so each cast matches the holder made for that type. The default
        // branch covers restaurant cards and unknown types alike.
        switch (getItemViewType(position)) {
            case CellShowMore:
                ((ShowMoreViewHolder)holder).bind((CodeRestaurant)items.get(position),context,listener);
                break;
            case CellBanner:
                ((BannersViewHolder)holder).bind((CodeRestaurant)items.get(position),context,listener);
                break;
            default:
                ((RestaurantViewHolder)holder).bind((CodeRestaurant)items.get(position),context,listener);
                break;
            case CellSortHeader:
                ((SortHeaderViewHolder)holder).bind((CodeRestaurant)items.get(position),context,listener);
                break;
            case CellBrandRest:
                ((BrandsViewHolder)holder).bind((CodeRestaurant)items.get(position),context,listener);
                break;
            // The loading row has nothing to bind and never reads items.
            case CellLoading:
                break;
            case CellChoices:
                ((ChoicesViewHolder)holder).bind((CodeRestaurant)items.get(position),context,listener);
                break;
        };
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each case returns; an unmatched type falls through to the restaurant card created after
        // the switch.
        switch (viewType) {
        case CellShowMore:
           // The show-more row and the banner row share InputListBinding; each bind hides the part
           // it does not use.
           return new ShowMoreViewHolder(InputListBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
        case CellBanner:
            return new BannersViewHolder(InputListBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
        case CellRestaurant:
            return new RestaurantViewHolder(FlowCardBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
        case CellSortHeader:
            return new SortHeaderViewHolder(ButtonGroupBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
        case CellBrandRest:
            return new BrandsViewHolder(ListWithHeaderBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
        case CellChoices:
            return new ChoicesViewHolder(RecyclerItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
        case CellLoading:
            return new LoadingViewHolder(LoadingBarBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
        }
       return new RestaurantViewHolder(FlowCardBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    static class ShowMoreViewHolder extends RecyclerView.ViewHolder {
        InputListBinding binding;
        public ShowMoreViewHolder(@NonNull InputListBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        private static void onSeeMoreClick(SelectionListener listener, View v)
        {
            listener.onSeeMoreClicked();
        }

        void bind(CodeRestaurant item, Context context, SelectionListener listener)
        {
            // Hides the list part, leaving the search input as a button for onSeeMoreClicked.
            binding.list.setVisibility(View.GONE);
            binding.searchInput.setOnClickListener(v -> onSeeMoreClick(listener,v));
        }
    }

    static class SortHeaderViewHolder extends RecyclerView.ViewHolder {
        ButtonGroupBinding binding;
        /**
         * Created on first bind and reused for later binds of the same holder.
         */
        FilterAdapter      filterAdapter;
        public SortHeaderViewHolder(@NonNull ButtonGroupBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        private void scrollToSelected(CodeRestaurant item, SelectionListener listener)
        {
            for (int i = 0; i < item.getFilterListData().size(); i++) {
                // Compares each option's value with the current sort. With duplicates the last
                // match wins, and with no match the list does not scroll.
                if(((FilterListData) item.getFilterListData().get(i)).getValue().equals(listener.getSelectedSort()))
                {
                    binding.list.scrollToPosition(i);;
                }
            }
        }
        void bind(CodeRestaurant item, Context context, SelectionListener listener)
        {
            binding.label.setText("SORT BY");
            if(filterAdapter == null)
            {
                filterAdapter = new FilterAdapter(context, listener);
                binding.list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL,false));
                binding.list.setAdapter(filterAdapter);
            }
            // The options list is replaced on every bind of this row.
            filterAdapter.differ.submitList(item.getFilterListData());
            // Delayed 300 ms because submitList may compute its diff on a background thread, so
            // the new rows may not exist yet. The no-argument Handler posts to the current
            // thread's looper, which is the main thread while binding.
            new Handler().postDelayed(() -> scrollToSelected(item,listener),300);

        }
    }
    static class ChoicesViewHolder extends RecyclerView.ViewHolder {
        RecyclerItemBinding binding;
        /**
         * Created on first bind; toggleChoices assumes it already exists.
         */
        FavouriteAdapter  choicesAdapter;
        public ChoicesViewHolder(@NonNull RecyclerItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        // Switches between the first three choices and the full list
        private void toggleChoices(CodeRestaurant item, View v)
        {
            // A count other than three means the full list is shown, so it collapses to the first
            // three. A count of exactly three expands to the full list. With seven choices, taps
            // alternate between 3 and 7 cells. With exactly three, each tap resubmits the same
            // three and the label stays "See Less".
            if (choicesAdapter.getItemCount() != 3) {
                binding.titleView.setText("See More");
                List branches = new ArrayList<>();
                // Needs at least three choices, otherwise get throws IndexOutOfBoundsException.
                branches.add(item.getCodeChoices().get(0));
                branches.add(item.getCodeChoices().get(1));
                branches.add(item.getCodeChoices().get(2));
                // The inner list is emptied before each new submission.
                choicesAdapter.clearItems();
                choicesAdapter.differ.submitList(branches);
            }
            else {
                binding.titleView.setText("See Less");
                choicesAdapter.clearItems();
                choicesAdapter.differ.submitList(item.getCodeChoices());
            }
        }

        void bind(CodeRestaurant item, Context context, SelectionListener listener)
        {
            if(choicesAdapter == null)
            {
                choicesAdapter = new FavouriteAdapter(context, listener);
                // Three columns, so the collapsed state fills one grid row.
                binding.listView.setLayoutManager(new GridLayoutManager(context,3, RecyclerView.VERTICAL,false));
                // Nested scrolling is off so the grid scrolls with the outer feed instead of on
                // its own.
                binding.listView.setNestedScrollingEnabled(false);
                binding.listView.setAdapter(choicesAdapter);
            }
            // Every bind resets the grid to the collapsed first three, even after the user
            // expanded it. This needs at least three choices.
            List branches = new ArrayList<>();
            branches.add(item.getCodeChoices().get(0));
            branches.add(item.getCodeChoices().get(1));
            branches.add(item.getCodeChoices().get(2));
            choicesAdapter.differ.submitList(branches);
            // The lambda captures this item, so toggling uses the data of the row now bound.
            binding.titleView.setOnClickListener(v -> toggleChoices(item,v));
            if(branches.size() <= 3) {
                binding.titleView.setText("See More");
            }
            else
            {
                binding.titleView.setText("See Less");
            }
        }
    }

    static class BrandsViewHolder extends RecyclerView.ViewHolder {
        ListWithHeaderBinding binding;
        /**
         * Built on first bind and kept for later binds of the same holder.
         */
        BrandsAdapter         brandsAdapter;
        public BrandsViewHolder(@NonNull ListWithHeaderBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        void bind(CodeRestaurant item, Context context, SelectionListener listener)
        {
            binding.label.setText("Trending Brands");
            if(brandsAdapter == null)
            {
                brandsAdapter = new BrandsAdapter(context, listener);
                binding.itemList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL,false));
                binding.itemList.setNestedScrollingEnabled(false);
                binding.itemList.setAdapter(brandsAdapter);
            }
            // The brand list is replaced on every bind of this row.
            brandsAdapter.differ.submitList(item.getCodesBrands());
        }
    }

    /**
     * Holds the loading bar layout only; onBindViewHolder binds nothing for it.
     */
    static class LoadingViewHolder extends RecyclerView.ViewHolder {
        LoadingBarBinding binding;
        public LoadingViewHolder(@NonNull LoadingBarBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
    static class BannersViewHolder extends RecyclerView.ViewHolder {
        InputListBinding binding;
        /**
         * Created on first bind together with its layout manager, snap helper and decoration.
         */
        RestaurantBannerAdapter bannersAdapter;
        public BannersViewHolder(@NonNull InputListBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        void bind(CodeRestaurant item, Context context, SelectionListener listener)
        {
            // Hides the input part of the shared layout that the show-more row uses.
            binding.inputLayout.setVisibility(View.GONE);
            if(bannersAdapter == null)
            {

                bannersAdapter = new RestaurantBannerAdapter(context, listener);
                binding.list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL,false));
                binding.list.setAdapter(bannersAdapter);
                // The snap helper and indicator decoration sit inside the null check. Attaching
                // them on every rebind would stack another decoration on the list each time.
                new LinearSnapHelper().attachToRecyclerView(binding.list);
                binding.list.addItemDecoration(new ThinLineIndicatorDecoration());
            }
            // The banners are replaced on every bind of this row.
            bannersAdapter.differ.submitList(item.getCodesBanners());

        }
    }

    static class RestaurantViewHolder extends RecyclerView.ViewHolder {
        FlowCardBinding binding;
        public RestaurantViewHolder(@NonNull FlowCardBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        private static void onRestaurantClick(CodeRestaurant item, SelectionListener listener, CodeBranch branch, View v)
        {
             // A restaurant with more than one branch, by getBranchCount, opens the full branch
             // list. Otherwise the tap selects the first branch captured at bind time.
             if(item.getBranchCount() > 1) {
                 listener.showBranches(item.getCodeBranches());
             }
             else {
                 listener.onBranchSelected(branch);
             }
        }
        void bind(CodeRestaurant item, Context context, SelectionListener listener)
        {
            // Needs at least one branch. Name, cuisine, rating and distance come from that branch,
            // while the image, cost and discount come from the restaurant itself.
            CodeBranch branch = (CodeBranch) item.getCodeBranches().get(0);
            binding.ratingText.setText(branch.getRestName());
            binding.priceText.setText(branch.getRestCuisine());
            // The rating must be numeric text: "0" hides the field and non-numeric text throws
            // NumberFormatException.
            if(Double.parseDouble(branch.getRating()) > 0) {
                binding.countText.setText(branch.getRating());
                binding.countText.setVisibility(View.VISIBLE);
            }
            else {
                binding.countText.setVisibility(View.GONE);
            }
            // Only the exact string "0" hides the distance.
            if(!branch.getRestDistance().equalsIgnoreCase("0")) {
                binding.dateText.setVisibility(View.VISIBLE);
                binding.dateText.setText(branch.getRestDistance());
            }
            else {
                binding.dateText.setVisibility(View.GONE);
            }
            // An average cost of 120 shows "120 AED for two".
            binding.titleText.setText(item.getAvgCost() + " AED for two");

            // The placeholder is shown until the image loads and replaces the previous card's
            // image on a recycled holder.
            Glide.with(context).load(item.getImagePath())
                    .placeholder(R.drawable.placeholder_banner)
                    .into(binding.image);

            // A discount flag of 0 hides both the container and its text; any other value shows
            // getDiscountText.
            if(item.getDiscountShow() == 0)
            {
                binding.container.setVisibility(View.GONE);
                binding.statusText.setVisibility(View.GONE);
            }
            else
            {
                binding.container.setVisibility(View.VISIBLE);
                binding.statusText.setText(item.getDiscountText());
                binding.statusText.setVisibility(View.VISIBLE);
            }
            // Reset on every bind so a recycled card reports its current restaurant and branch.
            binding.getRoot().setOnClickListener(v -> onRestaurantClick(item,listener,branch,v));
        }
    }
}
