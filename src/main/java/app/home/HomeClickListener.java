/*
 * Callbacks for row taps in this package's adapters. Each adapter casts its Context to this
 * interface, so that Context must implement it. Stores arrive as an int id and other rows as their
 * data object.
 */
package app.home;

import com.lorrovia.androidapp.models.home.FeaturedRestaurantData;
import com.lorrovia.androidapp.models.home.HomeBannerData;
import com.lorrovia.androidapp.models.home.RecentOrderData;
import com.lorrovia.androidapp.models.restaurantlist.BrandData;
import com.lorrovia.androidapp.models.restaurantlist.OffersData;

public interface HomeClickListener {
    public void onStoreClicked(int id);

    public void onRecentOrderClicked(RecentOrderData recentOrderData);

    public void onBrandClicked(BrandData brandData);

    public void onOffersClicked(OffersData offersData);

    public void onFeaturedRestaurantClicked(FeaturedRestaurantData featuredRestaurantData);

    public void onBannerClicked(HomeBannerData bannerData);
}
