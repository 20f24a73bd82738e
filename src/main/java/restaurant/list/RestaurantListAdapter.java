/*
 * Drives the main restaurant list: one RecyclerView whose rows are CodeRestaurant objects, each
 * with a type code. The types are restaurant cards, section titles, and banner, brand, filter and
 * favourite-choice sections, each hosting a nested RecyclerView with its own MultiTypeAdapter.
 * getItemViewType maps a row's type code to a view type, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills it. Rows are appended with addRestaurant or addRestaurants,
 * and showLoadingFooter and hideLoadingFooter add and drop a trailing progress row tracked by the
 * isLoading flag. Restaurant taps and the nested delegates report back through the shared
 * RestaurantListener.
 */
package restaurant.list;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.coderestaurant.CodeBranch;
import com.lorrovia.androidapp.models.codeshome.CodeFilter;
import com.lorrovia.androidapp.models.codeshome.CodeRestaurant;
import com.lorrovia.androidapp.models.codeshome.CodesBrand;
import com.lorrovia.androidapp.models.restaurantlist.FavouriteChoiceData;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import androidx.appcompat.content.res.AppCompatResources;

import java.util.ArrayList;
import java.util.List;

public class RestaurantListAdapter extends RecyclerView.Adapter {

    /**
     * These codes are final with constant initializers, so they are constant expressions and can
     * be case labels in the switches below. getItemViewType returns the same number as the row's
     * type code, so the codes also serve as view types.
     */
    private final int restaurantType = 0;
    private final int bannerType = 1;
    private final int brandType = 2;
    private final int filterType = 3;
    private final int choiceType = 4;
    private final int titleType = 5;

    private Context context;
    /**
     * Raw list of CodeRestaurant rows, including the footer placeholder while loading; every read
     * casts it to CodeRestaurant.
     */
    private List items = new ArrayList<>();
    private RestaurantListener listener;

    /**
     * Each of these fields is reassigned when a section holder is created and again when one is
     * bound, so it points at the nested adapter touched last, not at a fixed one per section.
     */
    private MultiTypeAdapter bannersAdapter;
    private MultiTypeAdapter brandsAdapter;
    private MultiTypeAdapter filtersAdapter;
    private MultiTypeAdapter choicesAdapter;
    /**
     * True between showLoadingFooter and hideLoadingFooter; while true, the last row uses the
     * footer view type.
     */
    private boolean isLoading = false;
    private boolean pendingRefresh = false;


    public RestaurantListAdapter(Context context, RestaurantListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // 11 marks the loading footer row
        if (position == items.size() - 1 && isLoading) {
            return 11;
        }

        // A type code outside 0 to 5 gives -1, which falls to the default branch of
        // onCreateViewHolder.
        switch (((CodeRestaurant) items.get(position)).getType()) {
            case restaurantType:
                return 0;
            case bannerType:
                return 1;
            case brandType:
                return 2;
            case filterType:
                return 3;
            case choiceType:
                return 4;
            case titleType:
                return 5;
            default:
                return -1;
        }


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        // Banner, brand, filter and choice sections share one layout with a title and a nested
        // RecyclerView; their holders differ only in how they set up that nested list.
        switch (viewType) {
            case restaurantType:
                view = inflater.inflate(R.layout._card_restaurant_view, parent, false);
                return new RestaurantViewHolder(view);
            case bannerType:
                view = inflater.inflate(R.layout._section_recycler_view, parent, false);
                return new BannerViewHolder(view);
            case brandType:
                view = inflater.inflate(R.layout._section_recycler_view, parent, false);
                return new BrandViewHolder(view);
            case filterType:
                view = inflater.inflate(R.layout._section_recycler_view, parent, false);
                return new FilterViewHolder(view);
            case choiceType:
                view = inflater.inflate(R.layout._section_recycler_view, parent, false);
                return new ChoiceViewHolder(view);
            case titleType:
                view = inflater.inflate(R.layout._title_item, parent, false);
                return new TitleViewHolder(view);
            case 11:
                view = inflater.inflate(R.layout._progress, parent, false);
                return new LoadingViewHolder(view);
            default:
                break;
        }
        return null;
    }

    /**
     * Appends at the end and notifies only that insertion, so existing rows keep their state. Rows
     * added while the footer shows go after it, and the last of them then takes the footer view
     * type, so hideLoadingFooter is expected before the next page is added.
     */
    public void addRestaurant(CodeRestaurant restaurant) {
        items.add(restaurant);
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Each element must be a CodeRestaurant; rows are inserted one at a time, each with its own
     * notification.
     */
    public void addRestaurants(List list) {
        for (Object object:list) {
            addRestaurant((CodeRestaurant) object);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null row binds nothing and leaves the holder as it was.
        CodeRestaurant item = (CodeRestaurant) items.get(position);
        if (item == null)
            return;

        // The footer type 11 has no case here because its progress bar needs no data.
        switch (getItemViewType(position)) {
            case restaurantType:
                bindRestaurant((RestaurantViewHolder) holder, position, item);
                break;
            case bannerType:
                BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
                bannerViewHolder.titleView.setVisibility(View.GONE);
                // The nested adapter comes from this holder's own RecyclerView. It is cleared
                // before refilling, so a recycled holder shows only this row's banners.
                bannersAdapter = (MultiTypeAdapter) bannerViewHolder.recyclerView.getAdapter();
                bannersAdapter.clear();
                bannersAdapter.addAll(((CodeRestaurant) items.get(position)).getCodesBanners());
                bannersAdapter.notifyDataSetChanged();
                break;
            case brandType:
                BrandViewHolder brandViewHolder = (BrandViewHolder) holder;
                // Brand and choice sections show a fixed heading, while banner and filter sections
                // hide theirs.
                brandViewHolder.titleView.setText("Favourite Brands");
                brandsAdapter = (MultiTypeAdapter) brandViewHolder.recyclerView.getAdapter();
                brandsAdapter.clear();
                brandsAdapter.addAll(((CodeRestaurant)items.get(position)).getCodesBrands());
                brandsAdapter.notifyDataSetChanged();
                break;
            case filterType:
                FilterViewHolder filterViewHolder = (FilterViewHolder) holder;
                filterViewHolder.titleView.setVisibility(View.GONE);
                filtersAdapter = (MultiTypeAdapter) filterViewHolder.recyclerView.getAdapter();
                filtersAdapter.clear();
                filtersAdapter.addAll(((CodeRestaurant)items.get(position)).getCodeFilters());
                filtersAdapter.notifyDataSetChanged();
                break;
            case choiceType:
                ChoiceViewHolder choiceViewHolder = (ChoiceViewHolder) holder;
                choiceViewHolder.titleView.setText("Favourite Choices");
                choicesAdapter = (MultiTypeAdapter) choiceViewHolder.recyclerView.getAdapter();
                choicesAdapter.clear();
                choicesAdapter.addAll(((CodeRestaurant)items.get(position)).getCodeChoices());
                choicesAdapter.notifyDataSetChanged();
                break;
            case titleType:
                TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                titleViewHolder.titleView.setText(((CodeRestaurant)items.get(position)).getTitle());
                break;
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void showLoadingFooter() {
        isLoading = true;
        // isLoading is set before the insert, so the new last row is already typed as the footer
        // when it is laid out.
        CodeRestaurant restaurant = new CodeRestaurant();
        restaurant.setType(11);
        addRestaurant(restaurant);
    }

    /**
     * Drops every row, including a footer, but leaves isLoading unchanged.
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, not a copy; changes made through it bypass the adapter's
     * notifications.
     */
    public List getItems() {
        return items;
    }

    public CodeRestaurant getItem(int position) {
        return (CodeRestaurant)items.get(position);
    }

    public void hideLoadingFooter() {
        isLoading = false;

        // Removes whatever row is last, which is the footer when showLoadingFooter made the last
        // add. With no rows, position is -1 and getItem throws IndexOutOfBoundsException.
        int position = items.size() - 1;
        CodeRestaurant restaurant = getItem(position);

        if (restaurant != null) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Shows only the first branch's details, so getCodeBranches must hold at least one entry. The
     * cost comes from the restaurant itself: an avgCost of 150 gives "150 AED For 2".
     */
    private void bindRestaurant(RestaurantViewHolder holder, int position, CodeRestaurant restaurant) {
        CodeBranch branch = restaurant.getCodeBranches().get(0);
        holder.nameView.setText(branch.getRestName());
        holder.cuisineView.setText(branch.getRestCuisine());
        holder.locationView.setText(branch.getLocationName());
        holder.costView.setText(restaurant.getAvgCost() + " AED For 2");

        // The small image loads as a quick preview while the branch's full image loads. The main
        // request is rounded at 14dp to match the card radius set below, and it caches both source
        // and transformed data on disk.
        RequestBuilder<Drawable> thumbnailRequest = com.bumptech.glide.Glide.with(context).load(restaurant.getSmallImagePath());
        com.bumptech.glide.Glide.with(context).load(branch.getRestImagePath())
                .thumbnail(thumbnailRequest)
                .transform(new RoundedCorners(DialogUtils.dpToPx(context, 14)))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.imageView);

        holder.cardView.setRadius(DialogUtils.dpToPx(context, 14));


        // Both outcomes make the label visible, which a recycled card needs. A flag of 1 shows the
        // offer (offer 20 gives "20% Discount"); any other flag value shows the buy-one-get-one
        // text.
        if (branch.getRestProductDiscount() == 1) {
            holder.discountView.setVisibility(View.VISIBLE);
            holder.discountView.setText(branch.getRestOffer() + "% Discount");
        } else {
            holder.discountView.setVisibility(View.VISIBLE);
            holder.discountView.setText("Buy one get one free");
        }

        // getRating must be a numeric string, or parseDouble throws. The ranges are half-open: 1.5
        // tints poor, 3.7 normal and 4.5 excellent. Anything below 1, such as 0, hides the badge,
        // though its text is still set.
        double rating = Double.parseDouble(branch.getRating());
        // Visibility is reset first because a recycled card may have had its badge hidden.
        holder.ratingContainer.setVisibility(View.VISIBLE);
        holder.ratingView.setVisibility(View.VISIBLE);
        if (rating < 2 && rating >= 1) {
            holder.ratingContainer.setBackgroundTintList(AppCompatResources.getColorStateList(context, R.color.restaurantRatingPoor));
        } else if (rating < 3 && rating >= 2) {
            holder.ratingContainer.setBackgroundTintList(AppCompatResources.getColorStateList(context, R.color.restaurantRatingAverage));
        } else if (rating < 4 && rating >= 3) {
            holder.ratingContainer.setBackgroundTintList(AppCompatResources.getColorStateList(context, R.color.restaurantRatingNormal));
        } else if (rating < 4.5 && rating >= 4) {
            holder.ratingContainer.setBackgroundTintList(AppCompatResources.getColorStateList(context, R.color.restaurantRatingGood));
        } else if (rating >= 4.5) {
            holder.ratingContainer.setBackgroundTintList(AppCompatResources.getColorStateList(context, R.color.restaurantRatingExcellent));
        } else {
            holder.ratingContainer.setVisibility(View.INVISIBLE);
            holder.ratingView.setVisibility(View.INVISIBLE);
        }
        holder.ratingView.setText(String.valueOf(branch.getRating()));

        // The lambda captures this row's restaurant and the first branch shown on the card.
        holder.itemView.setOnClickListener(v -> onBranchClicked(restaurant, branch, v));
    }

    private void onBranchClicked(CodeRestaurant restaurant, CodeBranch branch, View v) {
        // A restaurant with more than one branch hands its whole branch list to the listener;
        // otherwise the single branch shown is reported.
        if (restaurant.getBranchCount() > 1) {
            listener.onBranchesSelected(restaurant.getCodeBranches());
        } else {
            listener.onBranchSelected(branch);
        }
    }

    /**
     * Looks up the card's child views once per holder, so binding avoids repeated findViewById
     * calls.
     */
    class RestaurantViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ratingContainer;
        TextView nameView;
        TextView cuisineView;
        TextView locationView;
        TextView ratingView;
        MaterialCardView cardView;
        TextView discountView;
        TextView costView;
        SimpleDraweeView imageView;

        public RestaurantViewHolder(View v) {
            super(v);
            nameView = v.findViewById(R.id.tvRestName);
            locationView = v.findViewById(R.id.tvLocation);
            cuisineView = v.findViewById(R.id.tvCuisine);
            ratingView = v.findViewById(R.id.tvRestRating);
            ratingContainer = v.findViewById(R.id.llRatingContainer);
            cardView = v.findViewById(R.id.cv);
            discountView = v.findViewById(R.id.tvDiscount);
            costView = v.findViewById(R.id.tvCost);
            imageView = v.findViewById(R.id.ivRestaurant);
        }
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {

        public ProgressBar progressBar;

        public LoadingViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.pbProgress);
        }
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {

        RecyclerView recyclerView;
        TextView titleView;

        public BannerViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tvTitle);
            recyclerView = itemView.findViewById(R.id.rv);
            // A span count of 1 with horizontal orientation lays the banners out as a single row
            // that scrolls sideways.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false));

            // Each section holder creates its own nested adapter, registered for that section's
            // item class. onBindViewHolder later fetches it back from the RecyclerView.
            bannersAdapter = new MultiTypeAdapter(context, listener);
            // Banner items are CodeRestaurant objects drawn by RestaurantItemDelegate.
            bannersAdapter.register(CodeRestaurant.class, new RestaurantItemDelegate());

            recyclerView.setAdapter(bannersAdapter);
        }
    }

    class BrandViewHolder extends RecyclerView.ViewHolder {

        RecyclerView recyclerView;
        TextView titleView;

        public BrandViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tvTitle);
            recyclerView = itemView.findViewById(R.id.rv);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false));

            brandsAdapter = new MultiTypeAdapter(context, listener);
            // Brand items are CodesBrand objects drawn by BrandItemDelegate in a single sideways
            // row.
            brandsAdapter.register(CodesBrand.class, new BrandItemDelegate());

            recyclerView.setAdapter(brandsAdapter);
        }
    }

    class FilterViewHolder extends RecyclerView.ViewHolder {

        RecyclerView recyclerView;
        TextView titleView;

        public FilterViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tvTitle);
            recyclerView = itemView.findViewById(R.id.rv);
            // Filters use three vertical columns, so they wrap into rows instead of scrolling
            // sideways.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3, RecyclerView.VERTICAL, false));

            filtersAdapter = new MultiTypeAdapter(context, listener);
            filtersAdapter.register(CodeFilter.class, new FilterItemDelegate());

            recyclerView.setAdapter(filtersAdapter);
        }
    }

    class ChoiceViewHolder extends RecyclerView.ViewHolder {

        RecyclerView recyclerView;
        TextView titleView;

        public ChoiceViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tvTitle);
            recyclerView = itemView.findViewById(R.id.rv);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false));

            choicesAdapter = new MultiTypeAdapter(context, listener);
            // Choice cards are drawn by FavouriteChoiceDelegate, whose taps reach
            // listener.onFavouriteSelected.
            choicesAdapter.register(FavouriteChoiceData.class, new FavouriteChoiceDelegate());

            recyclerView.setAdapter(choicesAdapter);
        }
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);

            // Title rows use their own layout and read tvSectionHeader, not the tvTitle used in
            // the section layout.
            titleView = itemView.findViewById(R.id.tvSectionHeader);
        }
    }
}
