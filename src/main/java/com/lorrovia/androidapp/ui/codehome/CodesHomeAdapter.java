/*
 * Drives one RecyclerView for the codes home screen, where every row is a CodeRestaurant and its
 * getType() picks the layout. A row can be a restaurant card, a section title, or a section that
 * hosts its own inner RecyclerView of banners, brands, filters or favourite choices.
 * onCreateViewHolder builds the holder, and the holder's constructor wires a fresh BaseAdapter
 * into the inner list; onBindViewHolder then refills that inner adapter from the row's data.
 * Callers add rows with add/addAll and wrap each page load in addLoadingFooter and
 * removeLoadingFooter. Every tap is passed to the HomeClickInterface given at construction.
 */
package com.lorrovia.androidapp.ui.codehome;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.UiUtils;
import com.lorrovia.androidapp.models.coderestaurant.CodeBranch;
import com.lorrovia.androidapp.models.codeshome.CodeFilter;
import com.lorrovia.androidapp.models.codeshome.CodeRestaurant;
import com.lorrovia.androidapp.models.codeshome.CodesBrand;
import com.lorrovia.androidapp.models.restaurantlist.FavouriteChoiceData;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

public class CodesHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Returned by getItemViewType for the trailing footer row and also stored as that row's own
     * model type; its value only has to differ from the row types 0 to 5.
     */
    public static final int VIEW_TYPE_LOADING = 11;

    /**
     * True between addLoadingFooter and removeLoadingFooter; while it is set, getItemViewType
     * treats the last position as the footer whatever its model holds.
     */
    private boolean isLoadingAdded = false;

    private boolean retryPageLoad = false;
    private Context mContext;
    private HomeClickInterface mInterface;
    /**
     * The four inner-adapter fields are overwritten each time a section holder is created or
     * bound, so they point at the most recent one; each holder still reaches its own adapter
     * through mRvcList.getAdapter().
     */
    private BaseAdapter<HomeClickInterface> mTopBannerAdapter;
    private BaseAdapter<HomeClickInterface> mBrandAdapter;
    private BaseAdapter<HomeClickInterface> mCodeFilterAdapter;
    private BaseAdapter<HomeClickInterface> mFavChoiceAdapter;
    private List<CodeRestaurant> mList;
    /**
     * Row view types: getItemViewType maps model types 0 to 5 onto these one to one, so the
     * model's type codes and these values must stay in step.
     */
    private final int ITEM_TYPE = 0;
    private final int BANNER_TYPE = 1;
    private final int BRAND_TYPE = 2;
    private final int FILTER_TYPE = 3;
    private final int FAV_TYPE = 4;
    private final int TITLE_TYPE = 5;

    public CodesHomeAdapter(Context context, HomeClickInterface interaction) {
        mList = new ArrayList<>();
        mContext = context;
        mInterface = interaction;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = null;
        // The four section types inflate the same horizontal-list layout and differ only in the
        // holder built; the holder decides which item manager and grid shape its inner list uses.
        switch (viewType) {
            case ITEM_TYPE:
                view = inflater.inflate(R.layout.ui_code_rest_item, parent, false);
                viewHolder = new ItemHolder(view);
                break;
            case BANNER_TYPE:
                view = inflater.inflate(R.layout.ui_code_horizontal_item, parent, false);
                viewHolder = new BannerHolder(view);
                break;
            case BRAND_TYPE:
                view = inflater.inflate(R.layout.ui_code_horizontal_item, parent, false);
                viewHolder = new BrandHolder(view);
                break;
            case FILTER_TYPE:
                view = inflater.inflate(R.layout.ui_code_horizontal_item, parent, false);
                viewHolder = new FilterHolder(view);
                break;
            case FAV_TYPE:
                view = inflater.inflate(R.layout.ui_code_horizontal_item, parent, false);
                viewHolder = new FavHolder(view);
                break;
            case TITLE_TYPE:
                view = inflater.inflate(R.layout.ui_code_title, parent, false);
                viewHolder = new TitleHolder(view);
                break;
            case VIEW_TYPE_LOADING:
                view = inflater.inflate(R.layout.item_progressbar, parent, false);
                viewHolder = new ViewHolderLoading(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer row also has a non-null model, but its view type matches no case below, so
        // nothing is bound for it.
        CodeRestaurant model = mList.get(position);
        if (model != null) {
            switch (getItemViewType(position)) {

                case ITEM_TYPE:
                    setData((ItemHolder) holder, position, model);
                    break;

                case BANNER_TYPE:
                    ((BannerHolder) holder).mHeaderName.setVisibility(View.GONE);
                    // The cast holds because BannerHolder's constructor always installs a
                    // BaseAdapter; clearing before addAll keeps a recycled holder from showing the
                    // previous row's banners.
                    mTopBannerAdapter = (BaseAdapter<HomeClickInterface>) ((BannerHolder) holder).mRvcList.getAdapter();
                    mTopBannerAdapter.clear();
                    mTopBannerAdapter.addAll(mList.get(position).getCodesBanners());
                    mTopBannerAdapter.notifyDataSetChanged();
                    break;

                // Brands and favourite choices show a fixed header text, while banners and filters
                // hide the header.
                case BRAND_TYPE:
                    ((BrandHolder) holder).mHeaderName.setText("Favourite Brands");
                    mBrandAdapter = (BaseAdapter<HomeClickInterface>) ((BrandHolder) holder).mRvcList.getAdapter();
                    mBrandAdapter.clear();
                    mBrandAdapter.addAll(mList.get(position).getCodesBrands());
                    mBrandAdapter.notifyDataSetChanged();
                    break;

                case FILTER_TYPE:
                    ((FilterHolder) holder).mHeaderName.setVisibility(View.GONE);
                    mCodeFilterAdapter = (BaseAdapter<HomeClickInterface>) ((FilterHolder) holder).mRvcList.getAdapter();
                    mCodeFilterAdapter.clear();
                    mCodeFilterAdapter.addAll(mList.get(position).getCodeFilters());
                    mCodeFilterAdapter.notifyDataSetChanged();
                    break;

                case FAV_TYPE:
                    ((FavHolder) holder).mHeaderName.setText("Favourite Choices");
                    mFavChoiceAdapter = (BaseAdapter<HomeClickInterface>) ((FavHolder) holder).mRvcList.getAdapter();
                    mFavChoiceAdapter.clear();
                    mFavChoiceAdapter.addAll(mList.get(position).getCodeChoices());
                    mFavChoiceAdapter.notifyDataSetChanged();
                    break;

                // Title rows only carry text, taken from the row model itself.
                case TITLE_TYPE:
                    ((TitleHolder) holder).mTxvTitle.setText(mList.get(position).getTitle());
                    break;
            }
        }
    }

    /**
     * Fills a restaurant card from the row's first branch, so getCodeBranches() must be non-empty;
     * the average cost and the small thumbnail image come from the row itself.
     */
    private void setData(ItemHolder holder, int position, CodeRestaurant model) {

        CodeBranch branch = model.getCodeBranches().get(0);

        holder.mRestName.setText(branch.getRestName());
        holder.mCuisine.setText(branch.getRestCuisine());
        holder.mRestLocation.setText(branch.getLocationName());
        // An average cost of 150, for example, gives the label "150 AED For 2".
        holder.mTxvAvgPrice.setText(model.getAvgCost() + " AED For 2");
        // The small image is shown as a thumbnail while the branch's full image loads in the main
        // request below.
        RequestBuilder<Drawable> thumbnailRequest = Glide
                .with(mContext)
                .load(model.getSmallImagePath());

        // Corners are rounded by the same 14 dp as the card radius set just after, so the picture
        // follows the card outline; DiskCacheStrategy.ALL caches both the source and the
        // transformed image.
        Glide.with(mContext)
                .load(branch.getRestImagePath())
                .thumbnail(thumbnailRequest)
                .transform(new RoundedCorners(UiUtils.dpToPixels(mContext, 14)))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.mImvImage);

        holder.mCardView.setRadius(UiUtils.dpToPixels(mContext, 14));

        // A discount flag of 1 shows the branch offer as a percentage, e.g. an offer of 20 gives
        // "20% Discount"; any other flag value shows the fixed buy-one-get-one text.
        if (branch.getRestProductDiscount() == 1) {
            holder.mTxvOffer.setVisibility(View.VISIBLE);
            holder.mTxvOffer.setText(branch.getRestOffer() + "% Discount");
        } else {
            holder.mTxvOffer.setVisibility(View.VISIBLE);
            holder.mTxvOffer.setText("Buy one get one free");
        }

        // getRating() must hold a numeric string; Double.parseDouble throws on anything else,
        // including null.
        double val_one = Double.parseDouble(branch.getRating());

        // Recycled holders may have the rating hidden from an earlier item
        holder.mLayoutRating.setVisibility(View.VISIBLE);
        holder.mRating.setVisibility(View.VISIBLE);

        // Ratings fall into half-open bands [1,2), [2,3), [3,4), [4,4.5) and 4.5 upward, each
        // tinting the badge background with its own colour; 4.2, for example, lands in the fourth
        // band and gets color_rate_four.
        if (val_one < 2 && val_one >= 1) {
            ColorStateList colorStateList =
                    AppCompatResources.getColorStateList(mContext, R.color.color_rate_one);
            holder.mLayoutRating.setBackgroundTintList(colorStateList);
        } else if (val_one < 3 && val_one >= 2) {
            ColorStateList colorStateList =
                    AppCompatResources.getColorStateList(mContext, R.color.color_rate_two);
            holder.mLayoutRating.setBackgroundTintList(colorStateList);
        } else if (val_one < 4 && val_one >= 3) {
            ColorStateList colorStateList =
                    AppCompatResources.getColorStateList(mContext, R.color.color_rate_three);
            holder.mLayoutRating.setBackgroundTintList(colorStateList);
        } else if (val_one < 4.5 && val_one >= 4) {
            ColorStateList colorStateList =
                    AppCompatResources.getColorStateList(mContext, R.color.color_rate_four);
            holder.mLayoutRating.setBackgroundTintList(colorStateList);
        } else if (val_one >= 4.5) {
            ColorStateList colorStateList =
                    AppCompatResources.getColorStateList(mContext, R.color.color_rate_five);
            holder.mLayoutRating.setBackgroundTintList(colorStateList);
        } else {
            // Ratings below 1, and NaN, which fails every comparison above, hide the badge with
            // INVISIBLE, so it keeps its space in the row.
            holder.mLayoutRating.setVisibility(View.INVISIBLE);
            holder.mRating.setVisibility(View.INVISIBLE);
        }

        // The raw rating string is shown, not the parsed value, so "4.0" stays "4.0".
        holder.mRating.setText(String.valueOf(branch.getRating()));

        // A restaurant with more than one branch opens the branch list with all its branches;
        // otherwise the tap goes straight to the first branch that filled the card.
        holder.itemView.setOnClickListener(view -> {
            if (model.getBranchCount() > 1)
                mInterface.displayBranches(model.getCodeBranches());
            else mInterface.onCodeRestaurantClick(branch);
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer check comes first because the footer model's type (VIEW_TYPE_LOADING) is not
        // one of the switch cases; any model type outside 0 to 5 yields -1.
        if (position == (mList.size() - 1) && isLoadingAdded)
            return VIEW_TYPE_LOADING;
        switch (mList.get(position).getType()) {
            case 0:
                return ITEM_TYPE;
            case 1:
                return BANNER_TYPE;
            case 2:
                return BRAND_TYPE;
            case 3:
                return FILTER_TYPE;
            case 4:
                return FAV_TYPE;
            case 5:
                return TITLE_TYPE;
        }
        return -1;
    }

    /**
     * Each row is inserted and notified one at a time, so a page of n rows sends n single-insert
     * notifications rather than one range change.
     */
    public void addAll(List<CodeRestaurant> moveResults) {
        for (CodeRestaurant result : moveResults) {
            add(result);
        }
    }

    /**
     * Empties every row, including any loading footer, and redraws the whole list; isLoadingAdded
     * is left as it was.
     */
    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends and notifies the new last index; while the loading footer is present a new row would
     * land after it, so the footer must be removed before the next page is added.
     */
    public void add(CodeRestaurant r) {
        mList.add(r);
        notifyItemInserted(mList.size() - 1);
    }

    /**
     * Finds the row with equals(), removes only the first match, and does nothing if the row is
     * absent.
     */
    public void remove(CodeRestaurant r) {
        int position = mList.indexOf(r);
        if (position > -1) {
            mList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Returns the live backing list, not a copy; changing it directly skips the adapter's
     * notifications.
     */
    public List<CodeRestaurant> getData() {
        return mList;
    }

    /**
     * Appends a placeholder row whose type is the loading type; the flag makes getItemViewType
     * report the footer at the last position.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        CodeRestaurant restaurant = new CodeRestaurant();
        restaurant.setType(VIEW_TYPE_LOADING);
        add(restaurant);
    }

    /**
     * Removes whatever row is last, so it must only follow addLoadingFooter with no rows added in
     * between; on an empty list getItem throws IndexOutOfBoundsException, and the flag is cleared
     * even when nothing is removed.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;
        int position = mList.size() - 1;
        CodeRestaurant item = getItem(position);
        if (item != null) {
            mList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public CodeRestaurant getItem(int position) {
        return mList.get(position);
    }

    /**
     * Looks up the card's child views once per holder, so setData doesn't search the view tree on
     * each bind.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        TextView mRestName, mCuisine, mRestLocation, mRating, mTxvOffer, mTxvAvgPrice;
        LinearLayout mLayoutRating;
        MaterialCardView mCardView;
        SimpleDraweeView mImvImage;


        public ItemHolder(View v) {
            super(v);
            mRestName = itemView.findViewById(R.id.txv_res_name);
            mRestLocation = itemView.findViewById(R.id.txv_res_city);
            mCuisine = v.findViewById(R.id.txv_res_cuisine);
            mRating = v.findViewById(R.id.txv_res_rating);
            mLayoutRating = v.findViewById(R.id.ll_rate);
            mCardView = v.findViewById(R.id.card_view);
            mTxvOffer = v.findViewById(R.id.txv_offer);
            mTxvAvgPrice = v.findViewById(R.id.txv_avrage_price);
            mImvImage = v.findViewById(R.id.imv_banner);
        }
    }

    /**
     * Banners scroll sideways in a single-row horizontal grid whose inner adapter renders
     * CodeRestaurant items through CodesBannerViewManager.
     */
    class BannerHolder extends RecyclerView.ViewHolder {
        TextView mHeaderName;
        RecyclerView mRvcList;


        public BannerHolder(View v) {
            super(v);
            mHeaderName = v.findViewById(R.id.txv_menu_cuisine);
            mRvcList = v.findViewById(R.id.item_recycler);
            mRvcList.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false));
            // Building this holder replaces the shared banner adapter field. Binding refills
            // the adapter of the holder being bound.
            mTopBannerAdapter = new BaseAdapter<>(mContext, mInterface);
            mTopBannerAdapter.register(CodeRestaurant.class, new CodesBannerViewManager());
            mRvcList.setAdapter(mTopBannerAdapter);
        }
    }

    /**
     * A single-row horizontal list like the banner section, here with a BaseAdapter registered for
     * CodesBrand; building one replaces mBrandAdapter.
     */
    class BrandHolder extends RecyclerView.ViewHolder {
        TextView mHeaderName;
        RecyclerView mRvcList;


        public BrandHolder(View v) {
            super(v);
            mHeaderName = v.findViewById(R.id.txv_menu_cuisine);

            mRvcList = v.findViewById(R.id.item_recycler);
            mRvcList.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false));
            mBrandAdapter = new BaseAdapter<>(mContext, mInterface);
            mBrandAdapter.register(CodesBrand.class, new CodesBrandViewManager());
            mRvcList.setAdapter(mBrandAdapter);
        }
    }

    /**
     * Filters are laid out vertically in three columns instead of scrolling sideways, and are
     * rendered by CodeFilterViewManager.
     */
    class FilterHolder extends RecyclerView.ViewHolder {
        TextView mHeaderName;
        RecyclerView mRvcList;


        public FilterHolder(View v) {
            super(v);
            mHeaderName = v.findViewById(R.id.txv_menu_cuisine);
            mRvcList = v.findViewById(R.id.item_recycler);
            mRvcList.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
            mCodeFilterAdapter = new BaseAdapter<>(mContext, mInterface);
            mCodeFilterAdapter.register(CodeFilter.class, new CodeFilterViewManager());

            mRvcList.setAdapter(mCodeFilterAdapter);
        }
    }

    /**
     * A single-row horizontal list of FavouriteChoiceData tiles rendered by FavChoiceViewManager;
     * building one replaces mFavChoiceAdapter.
     */
    class FavHolder extends RecyclerView.ViewHolder {
        TextView mHeaderName;
        RecyclerView mRvcList;

        public FavHolder(View v) {
            super(v);
            mHeaderName = v.findViewById(R.id.txv_menu_cuisine);
            mRvcList = v.findViewById(R.id.item_recycler);
            mRvcList.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false));
            mFavChoiceAdapter = new BaseAdapter<>(mContext, mInterface);
            mFavChoiceAdapter.register(FavouriteChoiceData.class, new FavChoiceViewManager());
            mRvcList.setAdapter(mFavChoiceAdapter);
        }

    }

    /**
     * Binds only the section title text.
     */
    class TitleHolder extends RecyclerView.ViewHolder {
        TextView mTxvTitle;
        RecyclerView mRvcList;

        public TitleHolder(View v) {
            super(v);
            mTxvTitle = v.findViewById(R.id.txv_title);
        }
    }

    /**
     * The footer holder needs no binding; its progress bar shows as laid out.
     */
    private class ViewHolderLoading extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ViewHolderLoading(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.itemProgressbar);
        }
    }
}
