/*
 * Drives a vertical RecyclerView that mixes plain restaurant rows with horizontal sections
 * (favourite choices, brands, top banners, sponsored offers, recent orders), a meal card and a
 * loading row, all backed by one list of RestaurantData. getItemViewType maps each element's type
 * to a view type. onCreateViewHolder builds a matching holder, and each section holder creates its
 * own child BaseAdapter for its nested list at construction. onBindViewHolder either refills that
 * child adapter from the element or, for restaurant rows, hands off to setData. Paging code
 * appends through add/addAll and toggles the loading row with
 * addLoadingFooter/removeLoadingFooter, and every click is reported through
 * AdapterInteractionListener.
 */
package com.lorrovia.androidapp.ui.home;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.models.Restaurant;
import com.lorrovia.androidapp.models.recentorder.RecentOrder;
import com.lorrovia.androidapp.models.restaurantlist.BrandData;
import com.lorrovia.androidapp.models.restaurantlist.FavouriteChoiceData;
import com.lorrovia.androidapp.models.restaurantlist.OffersData;
import com.lorrovia.androidapp.models.restaurantlist.RestaurantData;
import com.lorrovia.androidapp.models.restaurantlist.TopBannerData;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class RestaurantListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for a plain restaurant row, also used for any element whose getType matches none
     * of the section constants.
     */
    private static final int ITEM_TYPE = 0;
    /**
     * View type for the favourite-choices section, bound through ListHolder.
     */
    private static final int CHOICE_TYPE = 1;
    /**
     * View type for the trending-brands section, bound through BrandHolder.
     */
    private static final int Brand_TYPE = 2;
    /**
     * View type for the top-banner section, which shows no header or separators.
     */
    private static final int BANNER_TYPE = 3;
    /**
     * View type for the sponsored-offers section, bound through SponsoredHolder.
     */
    private static final int SPONSORED_TYPE = 4;
    /**
     * View type for the single meal card, the only section with no nested list.
     */
    private static final int MEAL_TYPE = 5;
    /**
     * View type for the recent-orders section, the only nested list laid out with a
     * LinearLayoutManager.
     */
    private static final int ORDER_TYPE = 6;
    /**
     * Each section's child adapter lives in a single field. Creating a holder of that section type
     * replaces the field, and binding refills the adapter the field currently holds, except for the
     * choice section, whose bind refills the adapter attached to the bound holder's list.
     */
    private BaseAdapter<AdapterInteractionListener> adapter;
    /**
     * Set by BrandHolder's constructor and reassigned on each Brand_TYPE bind to the bound
     * holder's adapter, so with several brand holders alive it points at whichever was touched
     * last.
     */
    private BaseAdapter<AdapterInteractionListener> brandAdapter;
    /**
     * Same replace-on-create, reassign-on-bind pattern as brandAdapter, for the banner section.
     */
    private BaseAdapter<AdapterInteractionListener> mTopBannerAdapter;
    /**
     * Same pattern for the sponsored section; it holds OffersData items.
     */
    private BaseAdapter<AdapterInteractionListener> mSponsoredAdapter;
    /**
     * Same pattern for the recent-orders section; it holds RecentOrder items.
     */
    private BaseAdapter<AdapterInteractionListener> mOrderAdapter;
    private final Context mContext;
    /**
     * When true, getItemViewType reports the last element of mList as VIEW_TYPE_LOADING instead of
     * its own type; no extra slot is added to the count.
     */
    private boolean isLoadingAdded = false;
    private final boolean retryPageLoad = false;

    /**
     * Single source of rows for every view type; positions here equal adapter positions because
     * getItemCount returns its size unchanged.
     */
    private final List<RestaurantData> mList = new ArrayList<>();

    /**
     * Kept well away from 0 to 6 so it cannot collide with a section type returned by
     * getItemViewType.
     */
    private static final int VIEW_TYPE_LOADING = 11;

    /**
     * Shared with every child BaseAdapter the holders create, so clicks inside nested lists reach
     * the same listener as clicks on restaurant rows.
     */
    private final AdapterInteractionListener adapterInteractionListener;

    /**
     * Stores the context and listener that the inner holders read when they build their child
     * adapters.
     */
    public RestaurantListAdapter(Context context, AdapterInteractionListener adapterInteractionListener) {
        mContext = context;
        this.adapterInteractionListener = adapterInteractionListener;
        // This first adapter is never attached to a list; the first ListHolder constructed
        // replaces it.
        adapter = new BaseAdapter<>(context, adapterInteractionListener);

    }

    /**
     * Returns the live backing list, not a copy, so changes made through it bypass the notify
     * calls made by add and remove.
     */
    public List<RestaurantData> getRestaurant() {
        return mList;
    }


    /**
     * Only values produced by getItemViewType arrive here. Five section types inflate the same
     * horizontal-list layout and differ only in the holder class, which decides the child adapter
     * and its registered view manager.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case CHOICE_TYPE:
                view = inflater.inflate(R.layout.ui_restaurant_horizontal_item, parent, false);
                viewHolder = new ListHolder(view);
                break;
            case Brand_TYPE:
                view = inflater.inflate(R.layout.ui_restaurant_horizontal_item, parent, false);
                viewHolder = new BrandHolder(view);
                break;
            case BANNER_TYPE:
                view = inflater.inflate(R.layout.ui_restaurant_horizontal_item, parent, false);
                viewHolder = new BannerHolder(view);
                break;
            case SPONSORED_TYPE:
                view = inflater.inflate(R.layout.ui_restaurant_horizontal_item, parent, false);
                viewHolder = new SponsoredHolder(view);
                break;
            case MEAL_TYPE:
                view = inflater.inflate(R.layout.ui_meal_item, parent, false);
                viewHolder = new MealHolder(view);
                break;
            case ORDER_TYPE:
                view = inflater.inflate(R.layout.ui_restaurant_horizontal_item, parent, false);
                viewHolder = new OrderHolder(view);
                break;
            case ITEM_TYPE:
                view = inflater.inflate(R.layout.ui_restaurant_view_manager_v2, parent, false);
                viewHolder = new ItemHolder(view);
                break;
            // The loading row gets its own progress-bar layout; onBindViewHolder has no case for
            // it, so binding it only starts the animation.
            case VIEW_TYPE_LOADING:
                View loadingView = inflater.inflate(R.layout.item_progressbar, parent, false);
                viewHolder = new ViewHolderLoading(loadingView);
                break;
        }
        return viewHolder;


    }

    /**
     * Runs the type switch again rather than checking the holder class, so the holder created for
     * a position must match getItemViewType for that position or the casts below fail.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The fall-down animation is loaded on every bind and started at the end, so rows also
        // animate when recycled back onto the screen during scrolling.
        Animation animation = AnimationUtils.loadAnimation(holder.itemView.getContext(), R.anim.item_animation_fall_down);
        switch (getItemViewType(position)) {
            case CHOICE_TYPE:
                final ListHolder cuisineHolder = (ListHolder) holder;
                cuisineHolder.mHeaderName.setText(mList.get(position).getFavChoices().getTitle());
                cuisineHolder.mView1.setVisibility(View.GONE);
                // Reads the adapter attached in ListHolder's constructor from the holder itself;
                // the cast holds because that constructor always attaches a BaseAdapter.
                BaseAdapter<AdapterInteractionListener> choiceAdapter = (BaseAdapter<AdapterInteractionListener>) cuisineHolder.mRvcList.getAdapter();
                // Clear, refill and notify keep a recycled section from showing the previous
                // element's items; an empty choice list leaves the nested list empty.
                choiceAdapter.clear();
                choiceAdapter.addAll(mList.get(position).getFavChoices().getFavouriteChoiceData());
                choiceAdapter.notifyDataSetChanged();
                break;
            case Brand_TYPE:
                final BrandHolder brandHolder = (BrandHolder) holder;
                brandHolder.mHeaderName.setText(mList.get(position).getTrendingBrands().getTitle());
                // Brands show the first separator while choices and orders hide it; each bind sets
                // it explicitly because holders are reused.
                brandHolder.mView1.setVisibility(View.VISIBLE);
                // Points the field at this holder's adapter before refilling, so later code using
                // brandAdapter sees the list that was just bound.
                brandAdapter = (BaseAdapter<AdapterInteractionListener>) brandHolder.mRvcList.getAdapter();
                brandAdapter.clear();
                brandAdapter.addAll(mList.get(position).getTrendingBrands().getBrandData());
                brandAdapter.notifyDataSetChanged();
                break;
            case BANNER_TYPE:
                final BannerHolder bannerHolder = (BannerHolder) holder;
                // Banners carry no title in this code, so the header text and both separators are
                // hidden instead of filled.
                bannerHolder.mHeaderName.setVisibility(View.GONE);
                bannerHolder.mView1.setVisibility(View.GONE);
                bannerHolder.mView2.setVisibility(View.GONE);
                mTopBannerAdapter = (BaseAdapter<AdapterInteractionListener>) bannerHolder.mRvcList.getAdapter();
                mTopBannerAdapter.clear();
                mTopBannerAdapter.addAll(mList.get(position).getRestTopBanners());
                mTopBannerAdapter.notifyDataSetChanged();

                break;
            case ORDER_TYPE:
                final OrderHolder orderHolder = (OrderHolder) holder;
                orderHolder.mHeaderName.setText(mList.get(position).getRecentOrders().getTitle());
                orderHolder.mView1.setVisibility(View.GONE);
                mOrderAdapter = (BaseAdapter<AdapterInteractionListener>) orderHolder.mRvcList.getAdapter();
                mOrderAdapter.clear();
                // The section object and its item list share the getter name getRecentOrders; the
                // inner call yields the RecentOrder items the child adapter registered for.
                mOrderAdapter.addAll(mList.get(position).getRecentOrders().getRecentOrders());
                mOrderAdapter.notifyDataSetChanged();

                break;
            case SPONSORED_TYPE:
                final SponsoredHolder sponsoredHolder = (SponsoredHolder) holder;
                // SponsoredHolder has no separator views, so only the header and the nested offers
                // are bound.
                sponsoredHolder.mHeaderName.setText(mList.get(position).getSponsored().getTitle());
                mSponsoredAdapter = (BaseAdapter<AdapterInteractionListener>) sponsoredHolder.mRvcList.getAdapter();
                mSponsoredAdapter.clear();
                mSponsoredAdapter.addAll(mList.get(position).getSponsored().getOffersData());
                mSponsoredAdapter.notifyDataSetChanged();

                break;
            case MEAL_TYPE:
                final MealHolder mealHolder = (MealHolder) holder;
                mealHolder.mTxvSubTitle.setText(mList.get(position).getSmartMealCheck().getSubTitle());
                mealHolder.mTxvTitle.setText(mList.get(position).getSmartMealCheck().getTitle());
                // The listener is set again on every bind; onMealClicked takes no argument, so it
                // does not depend on which element was bound.
                mealHolder.mLayoutMeal.setOnClickListener(v -> adapterInteractionListener.onMealClicked());
                break;
            case ITEM_TYPE:
                ItemHolder itemHolder = (ItemHolder) holder;

                // Restaurant rows are filled field by field in setData rather than through a child
                // adapter.
                RestaurantData model = mList.get(position);
                setData(itemHolder, position, model);
                break;
        }
        holder.itemView.startAnimation(animation);
    }


    /**
     * Fills every view of a restaurant row and sets each visibility in both branches, because a
     * recycled holder otherwise keeps the previous restaurant's state. Numeric fields arrive as
     * strings and go through Double.parseDouble, which throws on null or non-numeric text. Later
     * steps overwrite earlier ones on the offer badge: offer, then coupon, then the closed state.
     */
    private void setData(ItemHolder itemHolder, int position, RestaurantData model) {
        // The count header is shown only on elements flagged for it, and its text comes from the
        // listener rather than the model.
        if (model.isShowCount()) {
            itemHolder.mLayoutRestaurantName.setVisibility(View.VISIBLE);
            itemHolder.mTxvTotalRest.setText(adapterInteractionListener.getRestCount());
        } else {
            itemHolder.mLayoutRestaurantName.setVisibility(View.GONE);
        }
        if (model.isLiveTrack()) {
            itemHolder.mLayoutLiveTrack.setVisibility(View.VISIBLE);
        } else {
            itemHolder.mLayoutLiveTrack.setVisibility(View.GONE);
        }
        // Ratings above zero are shown as given, e.g. "4.5" shows 4.5, while "0" or a negative
        // value shows the not-applicable string.
        if (Double.parseDouble(model.getRatings()) > 0) {
            itemHolder.mTxvRatings.setText(String.valueOf(model.getRatings()));
        } else {
            itemHolder.mTxvRatings.setText(R.string.not_applicable);
        }
        itemHolder.mTxvCuisine.setText(model.getCuisine());
        itemHolder.mTxvRestLocation.setText(model.getLocated());
        itemHolder.mTxvRestName.setText(model.getName());
        itemHolder.mTxvOpenCloseText.setText(model.getOpenCloseText());
        // A positive fee shows the fee card formatted through R.string.aed, e.g. "5" formats with
        // 5; zero or below shows the free-delivery card instead.
        if (Double.parseDouble(model.getDeliveryFee()) > 0) {
            itemHolder.mCardFreeDel.setVisibility(View.GONE);
            itemHolder.mCardDelFee.setVisibility(View.VISIBLE);
            itemHolder.mTxvDelFee.setText(mContext.getResources().getString(R.string.aed, model.getDeliveryFee()));
        } else {
            itemHolder.mCardFreeDel.setVisibility(View.VISIBLE);
            itemHolder.mCardDelFee.setVisibility(View.GONE);
        }
        // Only the maximum time is shown, formatted through R.string.mins.
        itemHolder.mTxvDelTime.setText(mContext.getResources().getString(R.string.mins, model.getMaxTime()));
        // Mirrors the delivery-fee rule: a positive minimum shows the amount card, otherwise the
        // no-minimum card.
        if (Double.parseDouble(model.getMinOrder()) > 0) {
            itemHolder.mCardMinOrder.setVisibility(View.VISIBLE);
            itemHolder.mCardNoMin.setVisibility(View.GONE);
            itemHolder.mTxvMinOrder.setText(mContext.getResources().getString(R.string.aed, model.getMinOrder()));
        } else {
            itemHolder.mCardMinOrder.setVisibility(View.GONE);
            itemHolder.mCardNoMin.setVisibility(View.VISIBLE);
        }
        // First pass on the badge: a positive offer shows its percent text and hides the coupon
        // layout. The coupon check below can still replace both.
        if (Double.parseDouble(model.getOffer()) > 0) {
            itemHolder.mTxvOffer.setVisibility(View.VISIBLE);
            itemHolder.mTxvOffer.setText(mContext.getResources().getString(R.string.percent_off, model.getOffer()));
            itemHolder.mLayoutCoupon.setVisibility(View.GONE);
        } else {

            itemHolder.mTxvOffer.setVisibility(View.GONE);
        }
        // A positive coupon offer wins over the plain offer: with offer "10" and couponOffer "15"
        // the badge reads the R.string.percent_off text for 15 and the coupon code is shown. With
        // couponOffer "0", the coupon layout hides and the badge stays visible only if the offer
        // is positive.
        if (Double.parseDouble(model.getCouponOffer()) > 0) {
            itemHolder.mTxvOffer.setVisibility(View.VISIBLE);
            itemHolder.mTxvOffer.setText(mContext.getResources().getString(R.string.percent_off, model.getCouponOffer()));
            itemHolder.mTxvCouponText.setText(model.getCouponCode());
            itemHolder.mLayoutCoupon.setVisibility(View.VISIBLE);
        } else {
            itemHolder.mLayoutCoupon.setVisibility(View.GONE);
            if (Double.parseDouble(model.getOffer()) > 0) {
                itemHolder.mTxvOffer.setVisibility(View.VISIBLE);
            } else {
                itemHolder.mTxvOffer.setVisibility(View.GONE);
            }
        }
        // An empty logo string skips the load and clears the image view.
        if (!model.getLogo().equalsIgnoreCase("")) {
            // Loads a 0.1-scale thumbnail first, crops to fill the view and then rounds the
            // corners with a radius of 22 pixels; DiskCacheStrategy.ALL caches both the source and
            // the transformed image.
            Glide.with(mContext).load(model.getLogo())
                    .thumbnail(0.1f)
                    .apply(new RequestOptions()
                            .transform(new CenterCrop(), new RoundedCorners(22)))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(itemHolder.mImvImage);
        } else {
            // Clearing cancels any load still pending for this recycled view, so an older request
            // cannot land after the image was emptied.
            Glide.with(mContext).clear(itemHolder.mImvImage);
            itemHolder.mImvImage.setImageDrawable(null);
        }
        // Each view is paired with a fixed name string; the list is built per bind and handed to
        // onRestaurantClicked together with the image view.
        Pair<View, String> imagePair = Pair.create(itemHolder.mImvImage, "rest_image");
        Pair<View, String> namePair = Pair.create(itemHolder.mTxvRestName, "rest_name");
        Pair<View, String> locationPair = Pair.create(itemHolder.mTxvRestLocation, "rest_location");
        Pair<View, String> cuisinePair = Pair.create(itemHolder.mTxvCuisine, "rest_cuisine");
        ArrayList<Pair<View, String>> pairs = new ArrayList<>();
        pairs.add(imagePair);
        pairs.add(namePair);
        pairs.add(locationPair);
        pairs.add(cuisinePair);

        // The lambda captures this bind's model and pairs, so a rebind of the holder replaces it
        // with the new element's values.
        itemHolder.mLayoutRestaurant.setOnClickListener(v -> adapterInteractionListener.onRestaurantClicked(model, itemHolder.mImvImage, pairs));
        // A closed restaurant turns the logo greyscale and forces the badge to the closed string,
        // overriding any offer or coupon text set above.
        if (!model.getOstatus()) {

            ColorMatrix matrix = new ColorMatrix();
            // Saturation 0 removes all color from the image through the filter built below.
            matrix.setSaturation(0);

            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            itemHolder.mImvImage.setColorFilter(filter);
            itemHolder.mTxvOffer.setText(mContext.getResources().getString(R.string.closed));
            itemHolder.mTxvOffer.setVisibility(View.VISIBLE);
            // The tint is set in both branches, and the open branch clears the color filter, so a
            // reused holder never keeps the closed appearance.
            itemHolder.mTxvOffer.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ff555555")));
            // Open and closed rows swap the status text color and the dot animation resource, each
            // branch setting both.
            itemHolder.mTxvOpenCloseText.setTextColor(mContext.getColor(R.color.checkout_background_green));
            itemHolder.mImgOpenClose.setImageResource(R.drawable.dot_animation_green);
        } else {
            itemHolder.mTxvOffer.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#28A745")));
            // Open rows recompute badge visibility from offer or coupon, matching the rule applied
            // above, after the tint is reset.
            if (Double.parseDouble(model.getOffer()) > 0 || Double.parseDouble(model.getCouponOffer()) > 0) {
                itemHolder.mTxvOffer.setVisibility(View.VISIBLE);
            } else {
                itemHolder.mTxvOffer.setVisibility(View.GONE);
            }
            itemHolder.mImvImage.clearColorFilter();
            itemHolder.mTxvOpenCloseText.setTextColor(mContext.getColor(R.color.colorPrimary));
            itemHolder.mImgOpenClose.setImageResource(R.drawable.dot_animation);
        }
        // The open/close block is hidden per element even though its text and colors were set
        // above.
        if (model.isShowOpenCloseText()) {
            itemHolder.mLayoutOpenClose.setVisibility(View.VISIBLE);
        } else {
            itemHolder.mLayoutOpenClose.setVisibility(View.GONE);
        }
        // Distance is hidden only for the exact string "0"; a value like "0.0" still shows.
        if (!model.getDistance().equalsIgnoreCase("0")) {
            itemHolder.mDistance.setVisibility(View.VISIBLE);
            itemHolder.mDistance.setText(model.getDistance());
        } else {
            itemHolder.mDistance.setVisibility(View.GONE);
        }
    }

    /**
     * Counts every element of mList, including the last one when it is being shown as the loading
     * row.
     */
    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Only sets the flag and issues no notify call, so the last element keeps its current view
     * until RecyclerView asks for its type again.
     */
    void addLoadingFooter() {
        isLoadingAdded = true;
    }

    /**
     * Clears the flag and deletes the last element of mList, treating it as the placeholder added
     * for the loading row. The list must not be empty, since getItem(-1) throws.
     */
    void removeLoadingFooter() {
        isLoadingAdded = false;

        int position = mList.size() - 1;
        RestaurantData result = getItem(position);

        if (result != null) {
            mList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Plain index lookup; ArrayList throws IndexOutOfBoundsException outside 0 to size minus 1.
     */
    public RestaurantData getItem(int position) {


        return mList.get(position);
    }


    /**
     * Appends and notifies only the new last position, so rows already shown are not rebound.
     */
    public void add(RestaurantData restaurant) {
        mList.add(restaurant);
        notifyItemInserted(mList.size() - 1);
    }


    /**
     * Adds one element at a time, giving one insert notification each; an empty list changes
     * nothing.
     */
    public void addAll(List<RestaurantData> moveResults) {
        for (RestaurantData result : moveResults) {
            add(result);
        }
    }

    /**
     * The loading check runs before the type switch, so while the flag is set the last element
     * shows as loading whatever its own type is.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == mList.size() - 1 && isLoadingAdded) {
            return VIEW_TYPE_LOADING;
        }
        // Unknown types fall back to the plain restaurant row
        switch (mList.get(position).getType()) {
            case CHOICE_TYPE:
                return CHOICE_TYPE;
            case Brand_TYPE:
                return Brand_TYPE;
            case BANNER_TYPE:
                return BANNER_TYPE;
            case SPONSORED_TYPE:
                return SPONSORED_TYPE;
            case MEAL_TYPE:
                return MEAL_TYPE;
            case ORDER_TYPE:
                return ORDER_TYPE;
            default:
                return ITEM_TYPE;
        }
    }

    /**
     * Finds the first element equal to the argument through indexOf; if none matches, indexOf
     * gives -1 and nothing is removed or notified.
     */
    public void remove(Restaurant restaurant) {
        int position = mList.indexOf(restaurant);
        if (position > -1) {
            mList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Listener Definition for the adapter click interaction
     */
    public interface AdapterInteractionListener {

        /**
         * Sent when a restaurant row is tapped, with the bound model, its logo view and the four
         * view-name pairs built in setData.
         */
        void onRestaurantClicked(RestaurantData model, View view, ArrayList<Pair<View, String>> pairs);

        /**
         * Not called in this class; the listener is also passed to each child BaseAdapter created
         * by the holders.
         */
        void onFilterClicked();

        void onSearchClicked();

        /**
         * Sent from the meal card's layout, with no data from the bound element.
         */
        void onMealClicked();

        void onBrandClicked(BrandData brandData);

        void onBannerClick(TopBannerData link);

        void onDiscountClick(OffersData link);

        /**
         * Supplies the text for the count header shown on elements whose isShowCount is true.
         */
        String getRestCount();

        void orderAgainValidate(String orderId, String restaurantId);

        void openRestDetails(RecentOrder recentOrder);

        void onChoiceClicked(FavouriteChoiceData cuisine);
    }

    /**
     * View holders for recycler view status type
     */
    class ItemHolder extends RecyclerView.ViewHolder {

        TextView mTxvRestName;
        TextView mTxvRestLocation;
        TextView mTxvCuisine;
        TextView mTxvOffer;
        TextView mDistance;
        TextView mTxvTotalRest;
        TextView mTxvRatings;
        TextView mTxvStatusClosed;
        LinearLayout mLayoutLiveTrack;
        TextView mTxvOpenCloseText;
        GifImageView mImgOpenClose;
        TextView mTxvMinOrder;
        TextView mTxvDelTime;
        TextView mTxvDelFee;
        TextView mTxvPayMethod;
        LinearLayout mLayoutRestaurant;
        LinearLayout mLayoutRestaurantName;
        ImageView mImvImage;
        LinearLayout mLayoutCoupon;
        TextView mTxvCouponText;
        LinearLayout mLayoutOpenClose;
        CardView mCardDelFee;
        CardView mCardFreeDel;
        CardView mCardMinOrder;
        CardView mCardNoMin;

        /**
         * Looks up every view once at creation so setData only assigns values; the ids come from
         * the ui_restaurant_view_manager_v2 layout.
         */
        private ItemHolder(View itemView) {
            super(itemView);
            mTxvTotalRest = itemView.findViewById(R.id.total_restaurant);
            mTxvRestName = itemView.findViewById(R.id.txv_res_name);
            mTxvRestLocation = itemView.findViewById(R.id.txv_res_city);
            mTxvCuisine = itemView.findViewById(R.id.txv_res_cuisine);
            mTxvOffer = itemView.findViewById(R.id.txv_offer);
            mDistance = itemView.findViewById(R.id.txv_distance);
            mTxvRatings = itemView.findViewById(R.id.txv_rating);
            mTxvStatusClosed = itemView.findViewById(R.id.txv_status_close);
            mLayoutLiveTrack = itemView.findViewById(R.id.layout_tracking);
            mTxvOpenCloseText = itemView.findViewById(R.id.txv_open_close);
            mImgOpenClose = itemView.findViewById(R.id.img_open_close);
            mTxvMinOrder = itemView.findViewById(R.id.txv_min_order_cost);
            mTxvDelTime = itemView.findViewById(R.id.txv_delivery_time);
            mTxvDelFee = itemView.findViewById(R.id.txv_delivery_fee);
            mTxvPayMethod = itemView.findViewById(R.id.txv_pay_method);
            mLayoutRestaurant = itemView.findViewById(R.id.layout_restaurant);
            mLayoutRestaurantName = itemView.findViewById(R.id.layout_rest_name);
            mImvImage = itemView.findViewById(R.id.imv_banner);
            mLayoutCoupon = itemView.findViewById(R.id.layout_coupon);
            mTxvCouponText = itemView.findViewById(R.id.txv_coupon_text);
            mLayoutOpenClose = itemView.findViewById(R.id.layout_open_close);
            mCardDelFee = itemView.findViewById(R.id.card_del_fee);
            mCardFreeDel = itemView.findViewById(R.id.card_free_del);
            mCardMinOrder = itemView.findViewById(R.id.card_min_order);
            mCardNoMin = itemView.findViewById(R.id.card_no_min);


        }
    }

    /**
     * Holder for the favourite-choices section. Its nested list scrolls sideways in a single row,
     * since the grid has one span and horizontal orientation.
     */
    class ListHolder extends RecyclerView.ViewHolder {

        TextView mHeaderName;
        RecyclerView mRvcList;
        View mView1;

        View mView2;

        private ListHolder(View itemView) {
            super(itemView);
            mHeaderName = itemView.findViewById(R.id.txv_menu_cuisine);
            mRvcList = itemView.findViewById(R.id.item_recycler);
            mView1 = itemView.findViewById(R.id.view_1);
            mView2 = itemView.findViewById(R.id.view_2);

            mRvcList.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false));
            // Overwrites the shared adapter field; CHOICE_TYPE binds fill the adapter attached to
            // the bound holder's list.
            adapter = new BaseAdapter<>(mContext, adapterInteractionListener);
            // Registers the view manager that draws FavouriteChoiceData items; this adapter stays
            // bound to this holder's list for the holder's whole life.
            adapter.register(FavouriteChoiceData.class, new RestaurantCuisineViewManager());
            mRvcList.setAdapter(adapter);

        }
    }

    /**
     * Holder for the brands section; its constructor replaces brandAdapter with a fresh adapter
     * that draws BrandData items in a one-row horizontal grid.
     */
    class BrandHolder extends RecyclerView.ViewHolder {

        TextView mHeaderName;
        RecyclerView mRvcList;
        View mView1;

        View mView2;

        private BrandHolder(View itemView) {
            super(itemView);
            mHeaderName = itemView.findViewById(R.id.txv_menu_cuisine);
            mRvcList = itemView.findViewById(R.id.item_recycler);
            mView1 = itemView.findViewById(R.id.view_1);
            mView2 = itemView.findViewById(R.id.view_2);
            mRvcList.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false));
            brandAdapter = new BaseAdapter<>(mContext, adapterInteractionListener);
            brandAdapter.register(BrandData.class, new RestaurantBrandViewManager());
            mRvcList.setAdapter(brandAdapter);

        }
    }

    /**
     * Holder for the banners section; its constructor replaces mTopBannerAdapter with a fresh
     * adapter for TopBannerData items.
     */
    class BannerHolder extends RecyclerView.ViewHolder {

        TextView mHeaderName;
        RecyclerView mRvcList;
        View mView1;

        View mView2;

        private BannerHolder(View itemView) {
            super(itemView);
            mHeaderName = itemView.findViewById(R.id.txv_menu_cuisine);
            mRvcList = itemView.findViewById(R.id.item_recycler);
            mView1 = itemView.findViewById(R.id.view_1);
            mView2 = itemView.findViewById(R.id.view_2);
            mRvcList.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false));
            mTopBannerAdapter = new BaseAdapter<>(mContext, adapterInteractionListener);
            mTopBannerAdapter.register(TopBannerData.class, new RestaurantBannerViewManager());
            mRvcList.setAdapter(mTopBannerAdapter);

        }

    }

    /**
     * Holder for the recent-orders section, using a horizontal LinearLayoutManager rather than a
     * one-span grid.
     */
    class OrderHolder extends RecyclerView.ViewHolder {

        TextView mHeaderName;
        RecyclerView mRvcList;
        View mView1;

        View mView2;

        private OrderHolder(View itemView) {
            super(itemView);
            mHeaderName = itemView.findViewById(R.id.txv_menu_cuisine);
            mRvcList = itemView.findViewById(R.id.item_recycler);
            mView1 = itemView.findViewById(R.id.view_1);
            mView2 = itemView.findViewById(R.id.view_2);
            mRvcList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            mOrderAdapter = new BaseAdapter<>(mContext, adapterInteractionListener);
            mOrderAdapter.register(RecentOrder.class, new RecentOrderViewManager());
            mRvcList.setAdapter(mOrderAdapter);
        }
    }

    /**
     * Holder for the sponsored section; unlike the other section holders it looks up no separator
     * views, matching its bind case.
     */
    class SponsoredHolder extends RecyclerView.ViewHolder {

        TextView mHeaderName;
        RecyclerView mRvcList;

        private SponsoredHolder(View itemView) {
            super(itemView);
            mHeaderName = itemView.findViewById(R.id.txv_menu_cuisine);
            mRvcList = itemView.findViewById(R.id.item_recycler);
            mRvcList.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false));
            mSponsoredAdapter = new BaseAdapter<>(mContext, adapterInteractionListener);
            mSponsoredAdapter.register(OffersData.class, new RestaurantSponsoredViewManager());
            mRvcList.setAdapter(mSponsoredAdapter);

        }

    }

    /**
     * Holder for the meal card, with no nested list; its click listener is attached at bind time,
     * not here.
     */
    class MealHolder extends RecyclerView.ViewHolder {

        LinearLayout mLayoutMeal;
        TextView mTxvTitle;
        TextView mTxvSubTitle;

        private MealHolder(View itemView) {
            super(itemView);
            mLayoutMeal = itemView.findViewById(R.id.layout_meal);
            mTxvTitle = itemView.findViewById(R.id.txv_title);
            mTxvSubTitle = itemView.findViewById(R.id.txv_sub_title);

        }
    }

    /**
     * Holder for the loading row from item_progressbar; nothing is bound into it, so its progress
     * bar shows as the layout defines it.
     */
    class ViewHolderLoading extends RecyclerView.ViewHolder {

        private final ProgressBar progressBar;

        private ViewHolderLoading(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.itemProgressbar);
        }
    }

}
