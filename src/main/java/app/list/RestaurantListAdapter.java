/*
 * Drives a home-screen RecyclerView from one list of RestaurantData rows, where each row's
 * getType() picks a section layout and any unrecognized type becomes a restaurant row.
 * getItemViewType maps a row to a view type, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder casts the holder back and calls its bind, so the three switches must list the
 * same types. Each section holder builds a nested horizontal adapter on its first bind and feeds
 * it later through that adapter's differ. The items list and the hasLoader flag are shared state:
 * addLoader appends a placeholder that becomes the footer, and removeLoader or clearItems drop it.
 */
package app.list;

import app.ui.binding.ButtonGroupBinding;
import app.ui.binding.DetailBinding;
import app.ui.binding.ItemImageBinding;
import app.ui.binding.ListItemBinding;
import app.ui.binding.LoadingBarBinding;
import app.ui.binding.RecyclerPanelBinding;
import app.ui.binding.RecyclerTextBinding;
import app.ui.binding.ShimmerListBinding2;
import app.ui.binding.SpaceItemBinding;
import app.ui.binding.TextInputRowBinding;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.MinWidthLineIndicatorDecoration;
import com.lorrovia.androidapp.core.SpacingItemDecorationAlt;
import com.lorrovia.androidapp.core.SpacingItemDecoration;
import com.lorrovia.androidapp.core.SpeedyLinearLayoutManager;
import com.lorrovia.androidapp.models.restaurantlist.EveryOneFavoriteResponse;
import com.lorrovia.androidapp.models.restaurantlist.RestaurantData;
import com.lorrovia.androidapp.ui.subscription.SubscriptionHomeActivity;

import java.util.ArrayList;
import java.util.List;

public class RestaurantListAdapter extends RecyclerView.Adapter {
    /**
     * Backing rows in display order; every position sent in a RecyclerView notification is an
     * index into this list, and clearItems replaces the list object rather than emptying it.
     */
    private List<RestaurantData> items = new ArrayList<>();
    private final Context context;
    private final HomeActionListener host;
    /**
     * True while the last row is the placeholder added by addLoader; getItemViewType and
     * refreshItems read it to treat that row as the footer.
     */
    private boolean hasLoader = false;

    public RestaurantListAdapter(Context context) {
        this.items = new ArrayList<>();
        this.context = context;
        // The context must also implement HomeActionListener, or construction fails with a
        // ClassCastException; every holder receives this same object as its host.
        this.host = (HomeActionListener) context;
    }

    /**
     * atIndex may range from 0 to the current size inclusive; outside that range List.add throws
     * IndexOutOfBoundsException before any notification is sent.
     */
    public void insertItem(int atIndex, RestaurantData data) {
        items.add(atIndex, data);
        notifyItemInserted(atIndex);
    }

    /**
     * Appends after the current last row. While hasLoader is true, getItemViewType treats
     * whichever row is last as the footer, so a row appended while a loader is pending is shown as
     * the footer unless the loader is removed first.
     */
    public void addItem(RestaurantData item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    /**
     * The parameter shadows the field, but addItem writes to the field, so each element is
     * appended and reported as its own insertion: adding 3 elements to 10 rows reports insertions
     * at 10, 11 and 12.
     */
    public void addItems(List<RestaurantData> items) {
        for (RestaurantData item : items) {
            addItem(item);
        }
    }

    /**
     * Appends an empty RestaurantData as the placeholder and sets hasLoader, so getItemViewType
     * returns 11 for that last position.
     */
    public void addLoader() {
        hasLoader = true;
        items.add(new RestaurantData());
        notifyItemInserted(items.size() - 1);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // While a loader is pending, the last row is the loading footer
        if (position == items.size() - 1 && hasLoader) {
            // Type 11 is created as EmptyHolder and has nothing to bind.
            return 11;
        } else {
            // Known types map to themselves. Any other type is a restaurant row, and
            // host.isCardView() picks 22 or 23 each time this runs. Existing rows only switch layout
            // when they are rebound, for example through refreshItems.
            switch (items.get(position).getType()) {
                case 4:
                    return 4;
                case -1:
                    return -1;
                case 1:
                    return 1;
                case 0:
                    return 0;
                case 2:
                    return 2;
                case 5:
                    return 5;
                case 6:
                    return 6;
                case 7:
                    return 7;
                default:
                    return host.isCardView() ? 22 : 23;
            }
        }
    }

    /**
     * Swapping in a new list also drops the loader placeholder, and hasLoader is reset to false.
     */
    public void clearItems() {
        int size = items.size();
        hasLoader = false;
        // A fresh list is assigned instead of clearing in place; because no per-row removal is
        // reported, notifyDataSetChanged makes RecyclerView rebind every visible row.
        items = new ArrayList<>();
        notifyDataSetChanged();
    }

    public RestaurantData getItem(int position) {
        return items.get(position);
    }

    /**
     * Removes up to three rows from the end, one at a time, each with its own removal notice: i
     * counts removals and n tracks the shrinking size. With 5 rows, positions 4, 3 and 2 go and 2
     * remain; with 2 rows both go and the loop stops at n == 0. hasLoader is left unchanged.
     */
    public void removeLastItems() {
        for (int i = 0, n = items.size(); (i < 3) && (n > 0); ++i, --n) {
            items.remove(n - 1);
            notifyItemRemoved(n - 1);
        }
    }

    /**
     * Clears hasLoader, then removes whichever row is last without checking that it is the
     * placeholder. The list must not be empty, since getItem(-1) throws IndexOutOfBoundsException;
     * the null check only skips removal when the stored element is null.
     */
    public void removeLoader() {
        hasLoader = false;
        int position = items.size() - 1;
        RestaurantData item = getItem(position);

        if (item != null) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void replaceItem(int index, RestaurantData result) {
        // Out-of-range indexes are ignored silently instead of throwing.
        if (index < 0 || index >= items.size()) {
            return;
        }
        items.remove(index);
        items.add(index, result);
        // RecyclerView rebinds the row and asks getItemViewType again, so the replacement may get
        // a different layout from the row it replaced.
        notifyItemChanged(index);
    }

    public void refreshItems() {
        // While a loader is pending, the count is size - 1, so the footer is not notified. With 10
        // rows and a loader, positions 0 to 8 are rebound. Without a loader, every row is rebound.
        notifyItemRangeChanged(0, hasLoader ? items.size() - 1 : items.size());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed rather than read from the holder, so each cast below depends on
        // getItemViewType giving the value it gave when this holder was chosen; for restaurant
        // rows, host.isCardView() must not change in between.
        int viewType = getItemViewType(position);
        RestaurantData result = items.get(position);

        // Every value getItemViewType can return appears here and in onCreateViewHolder, so the
        // default branch is reached only if these switches fall out of step.
        switch (viewType) {
            case 22:
                ((RestaurantViewHolder) holder).bind(result, context, host);
                break;
            case 23:
                ((RestaurantCardAdapterViewHolder) holder).bind(result, context, host);
                break;
            case 11:
                break;
            case 4:
                ((FavoriteChoicesHolder) holder).bind(result, context, host);
                break;
            case 0:
                ((BannerSectionHolder) holder).bind(result, context, host);
                break;
            case 7:
                ((EveryOneFavoriteHolder) holder).bind(result.getEveryOneFavoriteResponse(), context, host);
                break;
            case 2:
                ((FilterHolder) holder).bind(result, context, host);
                break;
            case 6:
                ((TrendingBrandsHolder) holder).bind(result, context, host);
                break;
            case 5:
                ((SponsoredHolder) holder).bind(result, context, host);
                break;
            case 1:
                ((RecentOrdersHolder) holder).bind(result, context, host);
                break;
            case -1:
                ((ActionHolder) holder).bind(result, host);
                break;
            default:
                throw new IllegalArgumentException("Invalid view type");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each binding is inflated against parent without attaching it, so RecyclerView does the
        // attaching; types 6 and 7 share the RecyclerPanelBinding layout but get different holder
        // classes.
        switch (viewType) {
            case 22:
                return new RestaurantViewHolder(DetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 23:
                return new RestaurantCardAdapterViewHolder(ShimmerListBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 11:
                return new EmptyHolder(LoadingBarBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 4:
                return new FavoriteChoicesHolder(ListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 0:
                return new BannerSectionHolder(ItemImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 6:
                return new TrendingBrandsHolder(RecyclerPanelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 2:
                return new FilterHolder(ButtonGroupBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 7:
                return new EveryOneFavoriteHolder(RecyclerPanelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 5:
                return new SponsoredHolder(RecyclerTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 1:
                return new RecentOrdersHolder(SpaceItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case -1:
                return new ActionHolder(TextInputRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            default:
                throw new IllegalArgumentException("Invalid view type");
        }
    }

    /**
     * No bounds check: an invalid position throws from List.remove before any notification is
     * sent.
     */
    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * The inner adapter and its single-row horizontal grid are created on the first bind and kept
     * when the holder is recycled for another row.
     */
    static class FavoriteChoicesHolder extends RecyclerView.ViewHolder {
        ListItemBinding binding;
        FavouriteChoiceAdapter choicesAdapter;

        public FavoriteChoicesHolder(ListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(RestaurantData data, Context context, HomeActionListener host) {
            // When getFavChoices() reports a loader, the title is hidden instead of being shown
            // empty.
            if (data.getFavChoices().isShowLoader()) {
                binding.text.setVisibility(View.GONE);
            } else {
                binding.text.setVisibility(View.VISIBLE);
                binding.text.setText(data.getFavChoices().getTitle());
            }

            if (choicesAdapter == null) {
                choicesAdapter = new FavouriteChoiceAdapter(context, host);

                GridLayoutManager manager = new GridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false);
                binding.list.setLayoutManager(manager);
                // With nested scrolling off, the inner horizontal list does not take part in
                // nested scrolling with the outer list.
                binding.list.setNestedScrollingEnabled(false);
                binding.list.setAdapter(choicesAdapter);
            }

            //Update the items on the adapter
            choicesAdapter.differ.submitList(data.getFavChoices().getFavouriteChoiceData());
        }
    }

    /**
     * Shows the top banner carousel and an avatar entry; the layout manager, adapter and
     * decoration are set up once per holder.
     */
    static class BannerSectionHolder extends RecyclerView.ViewHolder {
        ItemImageBinding binding;
        TopBannerAdapter bannerAdapter;

        public BannerSectionHolder(ItemImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(RestaurantData data, Context context, HomeActionListener host) {

            // The decoration is chosen once, when the adapter is created. A later change in
            // host.getLanguageCode() does not affect a holder that is already set up.
            if (bannerAdapter == null) {

                bannerAdapter = new TopBannerAdapter(context, host);

                // The cast passed to setupScrollListener below requires the manager to be a
                // SpeedyLinearLayoutManager.
                binding.itemList.setLayoutManager(new SpeedyLinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                binding.itemList.setAdapter(bannerAdapter);
                if(host.getLanguageCode().equalsIgnoreCase("ar")){
                    SpacingItemDecorationAlt spacingItemDecoration = new SpacingItemDecorationAlt(20, false);
                    binding.itemList.addItemDecoration(spacingItemDecoration);
                }else{
                    SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(20, false);
                    binding.itemList.addItemDecoration(spacingItemDecoration);
                }

            }

            //Update the products on the adapter
            bannerAdapter.differ.submitList(data.getRestTopBanners());

            // This runs on every bind, with the manager attached to the list. The host cancels its
            // earlier timer first, and a rebind restarts the timer that the host stops on pause.
            host.setupScrollListener(bannerAdapter, (SpeedyLinearLayoutManager) binding.itemList.getLayoutManager(), binding.itemList);


            // size() requires getRestTopBanners() to be non-null; an empty list hides the carousel
            // entirely.
            if(data.getRestTopBanners().size()>0) {
                binding.itemList.setVisibility(View.VISIBLE);
            }else{
                binding.itemList.setVisibility(View.GONE);
            }
            // The avatar is shown only when the host allows referrals and isPickupMode(data) is
            // false. Tapping it calls onRetry.
            if(host.isReferralAllowed() && !host.isPickupMode(data)){
                binding.avatarImage.setVisibility(View.VISIBLE);
            }else{
                binding.avatarImage.setVisibility(View.GONE);
            }
            binding.avatarImage.setOnClickListener(view -> onBannerSectionClick(host,view));
        }

        private static void onBannerSectionClick(HomeActionListener host, View view) {

            host.onRetry();

        }
    }

    /**
     * Titles and offers are refreshed on each bind, while snapping, the indicator decoration and
     * the host setup happen once per holder.
     */
    static class SponsoredHolder extends RecyclerView.ViewHolder {
        RecyclerTextBinding binding;
        OffersAdapter offersAdapter;

        public SponsoredHolder(RecyclerTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(RestaurantData data, Context context, HomeActionListener host) {
            binding.emptyText.setText(data.getSponsored().getTitle());
            if (offersAdapter == null) {
                offersAdapter = new OffersAdapter(context, host);

                LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
                binding.list.setLayoutManager(manager);
                binding.list.setAdapter(offersAdapter);
                // PagerSnapHelper.attachToRecyclerView throws IllegalStateException when the list
                // already has an OnFlingListener, so any existing one is cleared first; the helper
                // then snaps one offer per fling.
                binding.list.setOnFlingListener(null);
                new PagerSnapHelper().attachToRecyclerView(binding.list);
                binding.list.addItemDecoration(new MinWidthLineIndicatorDecoration());
                // The host receives the list and adapter only on this holder's first bind, not on
                // rebinds.
                host.setupOffersList(binding.list, offersAdapter);

            }

            //Update the items on the adapter
            offersAdapter.differ.submitList(data.getSponsored().getOffersData());
        }
    }


    /**
     * Shows the sort filters and the list/card toggle that switches restaurant rows between types
     * 22 and 23.
     */
    static class FilterHolder extends RecyclerView.ViewHolder {
        ButtonGroupBinding binding;

        FilterListAdapter filterAdapter;

        public FilterHolder(ButtonGroupBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(RestaurantData data, Context context, HomeActionListener host) {

            // The label is a fixed string resource and does not depend on the row.
            binding.label.setText(context.getResources().getString(R.string.caption_restaurants_near));

            if (filterAdapter == null) {
                filterAdapter = new FilterListAdapter(context, host);

                LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
                binding.list.setLayoutManager(manager);
                binding.list.setAdapter(filterAdapter);
                if(host.getLanguageCode().equalsIgnoreCase("ar")){
                    SpacingItemDecorationAlt spacingItemDecoration = new SpacingItemDecorationAlt(20, false);
                    binding.list.addItemDecoration(spacingItemDecoration);
                }else{
                    SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(20, false);
                    binding.list.addItemDecoration(spacingItemDecoration);
                }
            }
            //Update the items on the adapter
            filterAdapter.differ.submitList(data.getFilterListData());

            // submitList diffs off the main thread, so the new entries may not be in the inner
            // list when bind returns; the scroll runs 300 ms later on the looper of the binding
            // thread, and each bind posts another one.
            new Handler().postDelayed(
                    () -> scrollToSelectedFilter(data, host),
                    300
            );
            // isCardView() picks which toggle button is passed on here. The same flag picks type 22
            // or 23 for restaurant rows.
            if(host.isCardView()) {
                binding.toggleGroup.check(binding.secondButton.getId());
            }else{
                binding.toggleGroup.check(binding.firstButton.getId());
            }

            // The first button calls setCardView(false) and the second calls setCardView(true).
            binding.firstButton.setOnClickListener(view -> onListViewChosen(host,view));
            binding.secondButton.setOnClickListener(view -> onCardViewChosen(host,view));



        }

        private static void onListViewChosen(HomeActionListener host , View view) {
            host.setCardView(false);
        }
        private static void onCardViewChosen(HomeActionListener host , View view) {
            host.setCardView(true);
        }


        /**
         * Scanning stops at the first loading entry. Before that, every entry whose value equals
         * host.getSelectedSort() is passed to scrollToPosition, so with several matches the last one wins. getValue()
         * must be non-null.
         */
        private void scrollToSelectedFilter(RestaurantData data, HomeActionListener host) {
            // getFilterListData() is read on each pass, so it must be non-null when the delayed
            // call runs. With entries [A, B, loader, C] and sort B, position 1 is scrolled to and
            // C is never checked.
            for (int x = 0; x < data.getFilterListData().size(); x++) {
                //Ensure no loader is there
                if (data.getFilterListData().get(x).isShowLoader()) {
                    return;
                } else if (data.getFilterListData().get(x).getValue().equals(host.getSelectedSort())) {
                    binding.list.scrollToPosition(x);
                }
            }
        }

    }

    /**
     * The brand adapter is built on first bind and refreshed through its differ afterwards.
     */
    static class TrendingBrandsHolder extends RecyclerView.ViewHolder {
        RecyclerPanelBinding binding;
        BrandAdapter brandsAdapter;

        public TrendingBrandsHolder(RecyclerPanelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(RestaurantData data, Context context, HomeActionListener host) {
            binding.statusText.setText(data.getTrendingBrands().getTitle());

            if (brandsAdapter == null) {
                brandsAdapter = new BrandAdapter(context, host);

                LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
                binding.itemsList.setLayoutManager(manager);
                binding.itemsList.setNestedScrollingEnabled(false);
                binding.itemsList.setAdapter(brandsAdapter);
            }

            //Update the items on the adapter
            brandsAdapter.differ.submitList(data.getTrendingBrands().getBrandData());
        }
    }

    /**
     * Shows recent orders and an avatar that opens the subscription screen.
     */
    static class RecentOrdersHolder extends RecyclerView.ViewHolder {
        SpaceItemBinding binding;
        RecentOrdersAdapter ordersAdapter;

        public RecentOrdersHolder(SpaceItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(RestaurantData data, Context context, HomeActionListener host) {
            // The caption is hidden for a loader and hidden again below when there are no orders,
            // so it shows only for a non-loader entry with at least one order.
            if(data.getRecentOrders().isShowLoader()){
                binding.captionText.setVisibility(View.GONE);
            }else {
                binding.captionText.setVisibility(View.VISIBLE);
                binding.captionText.setText(data.getRecentOrders().getTitle());
            }
            if (ordersAdapter == null) {
                ordersAdapter = new RecentOrdersAdapter(context, host);

                LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
                binding.itemList.setLayoutManager(manager);
                binding.itemList.setAdapter(ordersAdapter);
                if(host.getLanguageCode().equalsIgnoreCase("ar")){
                    SpacingItemDecorationAlt spacingItemDecoration = new SpacingItemDecorationAlt(20, false);
                    binding.itemList.addItemDecoration(spacingItemDecoration);
                }else{
                    SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(20, false);
                    binding.itemList.addItemDecoration(spacingItemDecoration);
                }
            }
            //Update the items on the adapter
            ordersAdapter.differ.submitList(data.getRecentOrders().getRecentOrders());

            // A null or empty order list hides the list, its bottom spacer and the caption
            // together.
            if(data.getRecentOrders().getRecentOrders()!=null && data.getRecentOrders().getRecentOrders().size()!=0){
                binding.itemList.setVisibility(View.VISIBLE);
                binding.spacerBottom.setVisibility(View.VISIBLE);
            }else{
                binding.captionText.setVisibility(View.GONE);
                binding.itemList.setVisibility(View.GONE);
                binding.spacerBottom.setVisibility(View.GONE);
            }

            // The avatar and top spacer depend only on the login state, not on the orders.
            if(host.isLoggedIn()){
                binding.avatar.setVisibility(View.VISIBLE);
                binding.spacerTop.setVisibility(View.VISIBLE);
            }else{
                binding.avatar.setVisibility(View.GONE);
                binding.spacerTop.setVisibility(View.GONE);
            }
            binding.avatar.setOnClickListener(view -> onSubscribeClick(context,view));
        }

        private static void onSubscribeClick(Context context, View view) {
            // A plain Intent with no extras opens SubscriptionHomeActivity from the adapter's
            // context.
            Intent intent = new Intent(context, SubscriptionHomeActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Shows a titled grid of favourites whose row count follows the number of results.
     */
    static class EveryOneFavoriteHolder extends RecyclerView.ViewHolder {
        RecyclerPanelBinding binding;
        FavouriteAdapter favoritesAdapter;

        public EveryOneFavoriteHolder(RecyclerPanelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(EveryOneFavoriteResponse data, Context context, HomeActionListener host) {

            // A new empty RestaurantData is passed, so this pickup check does not see the row's
            // own data; when it holds, the top margin is set to 0 on the existing layout params.
            if(host.isPickupMode(new RestaurantData())){
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) binding.getRoot().getLayoutParams();
                params.topMargin = 0;
                binding.getRoot().setLayoutParams(params);
            }

            binding.statusText.setText(data.getTitle());

            // In a horizontal grid the span count is the number of rows, capped at 3: 5 results
            // give 3 rows, 2 give 2. getResults() must be non-empty, since GridLayoutManager
            // rejects a span count of 0.
            int counts = Math.min(data.getResults().size(), 3);

            // Unlike the adapter, a new layout manager is set on every bind, so the row count
            // follows the current results.
            GridLayoutManager manager = new GridLayoutManager(context, counts, GridLayoutManager.HORIZONTAL, false);
            binding.itemsList.setLayoutManager(manager);

            if (favoritesAdapter == null) {
                favoritesAdapter = new FavouriteAdapter(context, host);

                binding.itemsList.setAdapter(favoritesAdapter);
                if(host.getLanguageCode().equalsIgnoreCase("ar")){
                    // Spacing here is 30, against 20 in the other sections.
                    SpacingItemDecorationAlt spacingItemDecoration = new SpacingItemDecorationAlt(30, false);
                    binding.itemsList.addItemDecoration(spacingItemDecoration);
                }else{
                    SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(30, false);
                    binding.itemsList.addItemDecoration(spacingItemDecoration);
                }

            }


            //Update the items on the adapter
            favoritesAdapter.differ.submitList(data.getResults());
        }
    }

    /**
     * Holds the loading footer for type 11; it has no bind step.
     */
    static class EmptyHolder extends RecyclerView.ViewHolder {
        LoadingBarBinding binding;

        public EmptyHolder(LoadingBarBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class ActionHolder extends RecyclerView.ViewHolder {
        TextInputRowBinding binding;

        public ActionHolder(TextInputRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(RestaurantData data, HomeActionListener host) {
            // A tap on the input field calls host.onSearchClick().
            binding.inputText.setOnClickListener(view -> onActionClick(host, view));
        }

        private static void onActionClick(HomeActionListener host, View view) {
            host.onSearchClick();
        }
    }
}
