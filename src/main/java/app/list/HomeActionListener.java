/*
 * Declares the queries and callbacks that the home-screen list code calls on the hosting screen.
 * The queries cover current state such as sort, language, login and layout mode. The click
 * handlers receive the tapped model object.
 */
package app.list;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.models.recentorder.RecentOrder;
import com.lorrovia.androidapp.models.restaurantlist.BrandData;
import com.lorrovia.androidapp.models.restaurantlist.EveryOneFavorite;
import com.lorrovia.androidapp.models.restaurantlist.FavouriteChoiceData;
import com.lorrovia.androidapp.models.restaurantlist.FilterListData;
import com.lorrovia.androidapp.models.restaurantlist.OffersData;
import com.lorrovia.androidapp.models.restaurantlist.RestaurantData;
import com.lorrovia.androidapp.models.restaurantlist.TopBannerData;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Callbacks used by this package's adapters. Offers call onOfferSelected, recent orders call
 * onReorder and onViewAllOrders, and restaurant rows call isPickupMode and
 * onRestaurantImageClick.
 */
public interface HomeActionListener {
    String getSelectedSort();

    String getLanguageCode();

    boolean isReferralAllowed();

    boolean isCardView();

    boolean isLoggedIn();

    /**
     * Asked for each restaurant row on every bind. A true result switches the row to the pickup
     * layout, showing the drive-thru label in place of the delivery fee and time.
     */
    boolean isPickupMode(RestaurantData restaurantData);

    void onBannerClick(TopBannerData topBannerData);

    void onBrandClick(BrandData brandData);

    void onChoiceSelected(FavouriteChoiceData favouriteChoiceData);

    void onFavoriteClick(EveryOneFavorite everyOneFavorite);

    void onFilterTapped(FilterListData filterListData);

    void onSearchClick();

    void onOfferSelected(OffersData offersData);

    void onFilterSheetClick();

    void onReorder(RecentOrder recentOrder);

    /**
     * Receives the row's avatar image view as well as the data. RestaurantViewHolder passes its
     * binding.avatar here on any tap on the row, not only a tap on the image.
     */
    void onRestaurantImageClick(RestaurantData restaurantData, ShapeableImageView shapeableImageView);

    void onRetry();

    void onViewAllOrders();

    void setCardView(boolean cardView);

    void setupOffersList(RecyclerView recyclerView, OffersAdapter offersAdapter);

    void setupScrollListener(TopBannerAdapter topBannerAdapter, LinearLayoutManager linearLayoutManager, RecyclerView recyclerView);
}
