/*
 * Runs a restaurant delivery home screen. It resolves the delivery location, then fills a vertical
 * list whose first five rows are fixed-position sections followed by a paged restaurant list.
 * loadContent lays down placeholder rows through buildHomeList and starts independent RxJava
 * requests. Each request's observer stores its result in a field from onNext and then patches its
 * row by index in onComplete on the main thread. The scroll listener and fetchRestaurantList share
 * the offset, loadingMore and endReached fields for paging. Lifecycle callbacks start and stop
 * 30-second pending-order polling, two 3-second carousel timers and location updates.
 */
package com.lorrovia.androidapp.ui.restauranthome;

import app.address.picker.LocationPickerListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import app.ui.base.DrawerBaseActivity;
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission;
import app.ui.binding.ListPageBinding2;
import app.error.ErrorDisplay;
import app.list.HomeActionListener;
import app.list.OffersAdapter;
import app.list.ReferralBottomSheet;
import app.list.RestaurantListAdapter;
import app.list.ToolTipPopup;
import app.list.TopBannerAdapter;
import app.list.TopRestaurantBottomSheet;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.util.Pair;
import app.ui.adapters.PendingOrderClickListener;
import app.ui.adapters.PendingOrderDelegate;
import androidx.appcompat.content.res.AppCompatResources;
import io.reactivex.schedulers.Schedulers;
import app.ui.filter.EndlessScrollListener;
import transitions.ActivityTransitions;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LineIndicatorDecoration;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.core.SpacingItemDecoration;
import com.lorrovia.androidapp.core.ViewAnimations;
import com.lorrovia.androidapp.core.WrapContentLinearLayoutManager;
import com.lorrovia.androidapp.models.City;
import com.lorrovia.androidapp.models.Filter;
import com.lorrovia.androidapp.models.cart.CartListAllData;
import com.lorrovia.androidapp.models.cart.CartListAllResponse;
import com.lorrovia.androidapp.models.pendingorder.PendingOrderData;
import com.lorrovia.androidapp.models.pendingorder.PendingOrderResponse;
import com.lorrovia.androidapp.models.recentorder.RecentOrder;
import com.lorrovia.androidapp.models.recentorder.RecentOrderResponse;
import com.lorrovia.androidapp.models.referral.ReferralStatusResponse;
import com.lorrovia.androidapp.models.restaurantlist.BrandData;
import com.lorrovia.androidapp.models.restaurantlist.BrandsResponse;
import com.lorrovia.androidapp.models.restaurantlist.EveryOneFavorite;
import com.lorrovia.androidapp.models.restaurantlist.EveryOneFavoriteResponse;
import com.lorrovia.androidapp.models.restaurantlist.FavouriteChoiceData;
import com.lorrovia.androidapp.models.restaurantlist.FavouriteChoiceResponse;
import com.lorrovia.androidapp.models.restaurantlist.FilterListData;
import com.lorrovia.androidapp.models.restaurantlist.FilterListResponse;
import com.lorrovia.androidapp.models.restaurantlist.OffersData;
import com.lorrovia.androidapp.models.restaurantlist.OffersResponse;
import com.lorrovia.androidapp.models.restaurantlist.RestPendingReview;
import com.lorrovia.androidapp.models.restaurantlist.RestPendingReviewResponse;
import com.lorrovia.androidapp.models.restaurantlist.RestaurantData;
import com.lorrovia.androidapp.models.restaurantlist.RestaurantListResponse;
import com.lorrovia.androidapp.models.restaurantlist.TopBannerData;
import com.lorrovia.androidapp.models.restaurantlist.TopBannerResponse;
import com.lorrovia.androidapp.models.toprestaurant.TopRestaurant;
import com.lorrovia.androidapp.models.toprestaurant.TopRestaurantResponse;
import com.lorrovia.androidapp.models.useraddress.UserAddress;
import com.lorrovia.androidapp.ui.address.AddEditAddressActivity;
import com.lorrovia.androidapp.ui.cart.RestaurantCartActivity;
import com.lorrovia.androidapp.ui.favorite.FavoritesActivity;
import com.lorrovia.androidapp.ui.grocerylisting.services.GroceryServicesActivity;
import com.lorrovia.androidapp.ui.home.FavouriteChoiceActivity;
import com.lorrovia.androidapp.ui.home.filters.FilterActivity;
import com.lorrovia.androidapp.ui.home.search.RestaurantSearchActivity;
import com.lorrovia.androidapp.ui.orderhistory.OrderHistoryNewActivity;
import com.lorrovia.androidapp.ui.pickup.pickuphome.PickupHomeActivity;
import com.lorrovia.androidapp.ui.profile.ProfileNewActivity;
import com.lorrovia.androidapp.ui.restaurant.RestaurantMenuActivity;
import com.lorrovia.androidapp.ui.restaurant.reviews.RestaurantAddReviewActivity;
import com.lorrovia.androidapp.ui.trackorder.OrderAcceptedActivity;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import io.reactivex.Observer;
import io.reactivex.Observable;

import org.json.JSONArray;
import org.json.JSONObject;

import productflavor.LiveTrackingActivity;
import productflavor.MapsActivity;

import retrofit2.Response;

/**
 * The list adapter and the pending-order adapter built in onCreate get this activity as their
 * listener, so the overridden interface methods below are their callbacks.
 */
public class RestaurantHomeActivity extends DrawerBaseActivity implements HomeActionListener, LocationPickerListener, PendingOrderClickListener, FilterSheetFragment.FilterSheetListener, TopRestaurantAdapter.TopRestaurantListener {
  /**
   * Shared intent extra key for the Filter list that openFilter, onChoiceSelected and
   * onBannerClick send.
   */
  public final String filterKey = "key_filter";
  /**
   * Runs the 30-second pending-order polling posted in onResume. onPause, onStop and onDestroy
   * clear it.
   */
  private final Handler handler = new Handler();
  private final Gson gson = new Gson();
  /**
   * Timer for the banner carousel. It is kept apart from trendingHandler so each carousel's
   * runnable can be cancelled on its own when its row is bound again.
   */
  private final Handler bannerHandler;
  private final Handler trendingHandler = new Handler();
  /**
   * Registered in the constructor. onCreate launches it only on API 33 and up.
   */
  private final ActivityResultLauncher permissionLauncher;
  /**
   * True during the 2-second window after a first back press. A second press inside that window
   * closes the app.
   */
  boolean backPressed = false;
  /**
   * Read by the scroll listener's isLoading, so no new page is requested while it is true.
   * loadMore, reloadAll and the sort handlers set it. A finished page, a failed page or
   * populateBatch clears it.
   */
  private boolean loadingMore = false;
  /**
   * Set when a page comes back with null restaurant data. isLastPage then stops further paging.
   */
  private boolean endReached = false;
  /**
   * Lets a polling tick that was already queued stop instead of posting itself again once the
   * screen is paused.
   */
  private boolean paused;
  /**
   * Start index of the last restaurant page requested. Pages are 15 long, so it runs 0, 15, 30 and
   * so on, and a failed page steps it back by 15.
   */
  private int offset = 0;
  private boolean firstLoad = true;
  /**
   * Sort value picked in the filter sheet but not yet applied. onReset copies it into sortKey and
   * sortValue.
   */
  private String selectedSort = "";
  /**
   * Delivery location id used by the last fetchHomeData. It stays empty until the first load, and
   * onResume compares it with the session to detect a change.
   */
  private String locationValue = "";
  private ListPageBinding2 binding;
  private RestaurantListAdapter adapter;
  /**
   * Holds the page from fetchRestaurantList's onNext until its onComplete reads it.
   */
  private RestaurantListResponse restaurantListResponse;
  private RecentOrderResponse recentOrderResponse;
  private FilterListResponse filterListResponse;
  private TopBannerResponse topBannerResponse;
  private EveryOneFavoriteResponse everyOneFavoriteResponse;
  private FavouriteChoiceResponse favouriteChoiceResponse;
  private TopRestaurantResponse topRestaurantResponse;
  /**
   * Counts the header sections that arrived with data: banners, recent orders, favourite choices
   * and filters.
   */
  private int pageCount = 0;
  /**
   * Zipped result of fetchHomeData, in the order the requests were added: restaurant list, brands,
   * offers. populateBatch casts each element by that index.
   */
  private Object[] pendingData;
  /**
   * Raw responses kept between onNext and onComplete of their requests. They are then parsed and
   * saved through the session.
   */
  private Response nearbyRaw;
  private Response cartRaw;
  private Response pendingOrderRaw;
  private Response restPendingRaw;
  private Response recentOrderRaw;
  /**
   * Cart entries from the last fetchCartList. Only the first entry feeds the footer, and a parse
   * failure leaves this list empty.
   */
  private List cartList;
  private AppUpdateManager updateManager;
  private WrapContentLinearLayoutManager layoutManager;
  private MultiTypeAdapter pendingOrderAdapter;
  private LocationManager locationManager;
  private Location lastLocation;
  private LocationListener locationListener;
  /**
   * Card-view flag that setCardView writes and isCardView returns. It starts true.
   */
  private boolean showFlag = true;
  /**
   * Referral flag returned by isReferralAllowed. fetchReferralStatus writes it on every content
   * load.
   */
  private boolean allowFlag;
  /**
   * Free-delivery flag returned by isLoggedIn.
   */
  private boolean allowFreeDelivery;
  private ReferralStatusResponse referralStatusResponse;
  private Runnable refreshRunnable;
  private Bundle bundle;
  private FirebaseAnalytics analytics;
  /**
   * Sort key sent to the restaurant-list API. Every setter here keeps it equal to sortValue, and a
   * reload resets both to relevance.
   */
  private String sortKey = "relevance";
  private String sortValue = "relevance";
  private Runnable bannerRunnable;
  private Runnable trendingRunnable;
  /**
   * True while the three filter-panel icons are expanded and the bottom button opens favourites.
   * The two toggle methods check it, so repeated scroll events do not replay the expand or
   * collapse animations.
   */
  private boolean gridMode = true;

  /**
   * registerForActivityResult must be called before the activity is started, and the constructor
   * meets that. The permission result goes to handleNotificationResult.
   */
  public RestaurantHomeActivity() {
    bannerHandler = new Handler();
    permissionLauncher = registerForActivityResult(new RequestPermission(), RestaurantHomeActivity::handleNotificationResult);
  }

  /**
   * Builds the banner row (type 0) shown while banners load. It has four entries that are all the
   * same loader-flagged object. fetchTopBanners later replaces it at index 1.
   */
  private RestaurantData createBannerPlaceholder() {
    RestaurantData restaurantDataTemp = new RestaurantData();
    List<TopBannerData> topBanners = new ArrayList<>();
    TopBannerData topBannerData = new TopBannerData();
    topBannerData.setShowLoader(true);
    topBanners.add(topBannerData);
    topBanners.add(topBannerData);
    topBanners.add(topBannerData);
    topBanners.add(topBannerData);
    restaurantDataTemp.setRestTopBanners(topBanners);
    restaurantDataTemp.setType(0);
    return restaurantDataTemp;
  }

  /**
   * Reverse-geocodes a coordinate into a delivery location. onNext keeps the raw response in
   * nearbyRaw. onComplete has the session parse and save it, and parseLocation then decides
   * whether to switch location. A request error or a parse failure falls back to loadContent with
   * the saved location, so the home rows still load.
   */
  private void fetchAddress(double latitude, double longitude) {
    try {
      createApiService()
          .reverseGeocode(latitude, longitude, getUserSession().getUser().apiId)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(@NonNull Object o) {
              handleResponse((Response) o);
            }

            public void handleResponse(Response response) {
              nearbyRaw = response;
            }

            @Override
            public void onError(@NonNull Throwable e) {
              // A failed lookup still fills the screen, using whatever location the session
              // already holds.
              loadContent();
            }

            @Override
            public void onComplete() {
              try {
                // RxJava does not call onComplete after onError, so nearbyRaw here is always the
                // value this request's onNext stored.
                JSONObject jsonObject = getUserSession().parseResponse(nearbyRaw);
                getUserSession().saveSession(jsonObject);
                parseLocation(jsonObject);
              } catch (Exception e) {
                loadContent();
              }
            }
          });
    } catch (Exception ex) {
      LogUtils.logError("Exception occurred while calling api", ex);
    }
  }

  /**
   * Builds the favourite-choices placeholder (type 4). Six entries share one loader-flagged
   * object, and the wrapping response is flagged too. fetchFavouriteChoices replaces or removes it
   * at index 3.
   */
  private RestaurantData createFavouritePlaceholder() {
    RestaurantData restaurantDataTemp = new RestaurantData();
    FavouriteChoiceResponse favouriteChoiceTemp = new FavouriteChoiceResponse();
    List<FavouriteChoiceData> favouriteChoiceData = new ArrayList<>();
    FavouriteChoiceData data = new FavouriteChoiceData();
    favouriteChoiceTemp.setShowLoader(true);
    data.setShowLoader(true);
    favouriteChoiceData.add(data);
    favouriteChoiceData.add(data);
    favouriteChoiceData.add(data);
    favouriteChoiceData.add(data);
    favouriteChoiceData.add(data);
    favouriteChoiceData.add(data);
    favouriteChoiceTemp.setFavouriteChoiceData(favouriteChoiceData);
    restaurantDataTemp.setType(4);
    restaurantDataTemp.setFavChoices(favouriteChoiceTemp);
    return restaurantDataTemp;
  }

  /**
   * Builds the recent-orders placeholder (type 1): four shared loader entries inside a
   * loader-flagged response. fetchRecentOrders replaces it at index 2.
   */
  private RestaurantData createRecentOrderPlaceholder() {
    RestaurantData restaurantDataTemp = new RestaurantData();
    RecentOrderResponse recentOrderResponseTemp = new RecentOrderResponse();
    List<RecentOrder> recentOrder = new ArrayList<>();
    RecentOrder recentOrderObj = new RecentOrder();
    recentOrderResponseTemp.setShowLoader(true);
    recentOrderObj.setShowLoader(true);
    recentOrder.add(recentOrderObj);
    recentOrder.add(recentOrderObj);
    recentOrder.add(recentOrderObj);
    recentOrder.add(recentOrderObj);
    recentOrderResponseTemp.setRecentOrders(recentOrder);
    restaurantDataTemp.setType(1);
    restaurantDataTemp.setRecentOrders(recentOrderResponseTemp);
    return restaurantDataTemp;
  }

  /**
   * Fills row 2. A non-empty order list replaces the placeholder with the real row and bumps
   * pageCount. An empty list, a null list or a request error all put in a type-1 row with an empty
   * list and an empty message instead. Either way the loader row is replaced and never left
   * showing.
   */
  private void fetchRecentOrders() {
    try {
      HashMap<String, Object> parameters = new HashMap<String, Object>();
      // The request sends the user's api id and the current delivery location id.
      parameters.put("api_id", getUserSession().getUser().apiId);
      parameters.put("loc_id", getUserSession().getDeliveryLocation().value);
      createApiService()
          .getRecentOrders(parameters)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(@NonNull Object o) {
              handleResponse((RecentOrderResponse) o);
            }

            public void handleResponse(RecentOrderResponse response) {
              recentOrderResponse = response;
            }

            @Override
            public void onError(@NonNull Throwable e) {
              RestaurantData restaurantDataTemp = new RestaurantData();
              RecentOrderResponse recentOrderResponseTemp = new RecentOrderResponse();
              List<RecentOrder> recentOrder = new ArrayList<>();
              recentOrderResponseTemp.setRecentOrders(recentOrder);
              recentOrderResponseTemp.setMessage("");
              restaurantDataTemp.setRecentOrders(recentOrderResponseTemp);
              restaurantDataTemp.setType(1);
              // The error path builds the same empty type-1 row as the empty-list cases in
              // onComplete below.
              adapter.replaceItem(2, restaurantDataTemp);
            }

            @Override
            public void onComplete() {
              if (recentOrderResponse.getRecentOrders() != null) {
                if (recentOrderResponse.getRecentOrders().size() > 0) {
                  RestaurantData restaurantDataTemp = new RestaurantData();
                  restaurantDataTemp.setType(1);
                  restaurantDataTemp.setRecentOrders(recentOrderResponse);
                  adapter.replaceItem(2, restaurantDataTemp);
                  pageCount++;
                } else {
                  RestaurantData restaurantDataTemp = new RestaurantData();
                  RecentOrderResponse recentOrderResponseTemp = new RecentOrderResponse();
                  List<RecentOrder> recentOrder = new ArrayList<>();
                  recentOrderResponseTemp.setRecentOrders(recentOrder);
                  recentOrderResponseTemp.setMessage("");
                  restaurantDataTemp.setRecentOrders(recentOrderResponseTemp);
                  restaurantDataTemp.setType(1);
                  adapter.replaceItem(2, restaurantDataTemp);
                }
              } else {
                RestaurantData restaurantDataTemp = new RestaurantData();
                RecentOrderResponse recentOrderResponseTemp = new RecentOrderResponse();
                List<RecentOrder> recentOrder = new ArrayList<>();
                recentOrderResponseTemp.setRecentOrders(recentOrder);
                recentOrderResponseTemp.setMessage("");
                restaurantDataTemp.setRecentOrders(recentOrderResponseTemp);
                restaurantDataTemp.setType(1);
                adapter.replaceItem(2, restaurantDataTemp);
              }
            }
          });
    } catch (Exception ex) {
      LogUtils.logError("Exception occurred while calling api", ex);
    }
  }

  /**
   * Both referral flags stay false unless the response reports 1. isReferralAllowed and isLoggedIn
   * return these flags.
   */
  private void fetchReferralStatus() {
    try {
      createApiService()
          .getReferralStatus(getUserSession().getUser().apiId)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(@NonNull Object o) {
              handleResponse((ReferralStatusResponse) o);
            }

            public void handleResponse(ReferralStatusResponse response) {
              referralStatusResponse = response;
            }

            @Override
            public void onError(@NonNull Throwable e) {
              allowFlag = false;
              allowFreeDelivery = false;
            }

            @Override
            public void onComplete() {
              // onNext has already stored referralStatusResponse, because onComplete follows the
              // single emitted value.
              allowFlag = (referralStatusResponse.getAllowFlag() == 1);
              allowFreeDelivery = (referralStatusResponse.getAllowFreeDelivery() == 1);
            }
          });
    } catch (Exception ex) {
      // If building the request throws, this is handled like an error response: both flags are
      // false.
      allowFlag = false;
      allowFreeDelivery = false;
    }
  }

  /**
   * Refreshes the cart footer and runs on every onResume. The first cart entry drives the footer,
   * and an empty list hides it. A parse failure, including a non-numeric total in showCartFooter,
   * sets cartList to empty and leaves the footer as it was. A network error changes nothing.
   */
  private void fetchCartList() {
    try {
      createApiService()
          .getCartList(getUserSession().getUser().apiId)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(@NonNull Object o) {
              handleResponse((Response) o);
            }

            public void handleResponse(Response response) {
              cartRaw = response;
            }

            @Override
            public void onError(@NonNull Throwable e) {
            }

            @Override
            public void onComplete() {
              try {
                JSONObject jsonObject = getUserSession().parseResponse(cartRaw);
                getUserSession().saveSession(jsonObject);

                // The session-parsed JSONObject is turned back into a string so Gson can map it
                // onto CartListAllResponse.
                CartListAllResponse response = gson.fromJson(String.valueOf(jsonObject), CartListAllResponse.class);

                cartList = response.getCartListAllData();
                if (cartList.size() > 0) {
                  showCartFooter((CartListAllData) cartList.get(0));
                } else {
                  showCartFooter(null);
                }
              } catch (Exception ex) {
                cartList = new ArrayList<>();
              }
            }
          });
    } catch (Exception ex) {
      LogUtils.logError("Exception occurred while calling api", ex);
    }
  }

  /**
   * Zip combiner that returns the array of emissions unchanged. Element i is therefore the result
   * of the i-th request added in fetchHomeData.
   */
  private static Object[] identity(final Object[] array) {
    return array;
  }

  /**
   * Loads the first restaurant page together with brands and offers. Observable.zip waits until
   * all three have emitted, so populateBatch gets them in one array. If any one of the three
   * fails, onError only logs and populateBatch never runs for this load.
   */
  private void fetchHomeData() {
    // Recording the location id here lets onResume tell whether the location changed after this
    // load.
    locationValue = getUserSession().getDeliveryLocation().value;
    offset = 0;
    try {
      List requests = new ArrayList<>();
      // "0,15" asks for start 0 and 15 items, the same start,count form that loadMore builds for
      // later pages. This request must stay first because populateBatch reads pendingData[0] as
      // the restaurant list.
      requests.add(createApiService()
          .getRestaurantList(getUserSession().getUser().apiId, getUserSession().getDeliveryLocation().value, "0,15", sortKey)
          .subscribeOn(Schedulers.computation())
          .observeOn(AndroidSchedulers.mainThread()));
      // Second element of the zipped array, read as BrandsResponse.
      requests.add(createApiService()
          .getBrands(getUserSession().getUser().apiId, getUserSession().getDeliveryLocation().value)
          .subscribeOn(Schedulers.computation())
          .observeOn(AndroidSchedulers.mainThread()));
      // Third element, read as OffersResponse. Offers also need the selected city id.
      requests.add(createApiService()
          .getOffers(getUserSession().getUser().apiId, getUserSession().getSelectedCity().id, getUserSession().getDeliveryLocation().value)
          .subscribeOn(Schedulers.computation())
          .observeOn(AndroidSchedulers.mainThread()));
      Observable.zip(requests, inp -> identity((Object[]) inp))
          .subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(@NonNull Object o) {
              handleResponse((Object[]) o);
            }

            public void handleResponse(Object[] o) {
              pendingData = o;
            }

            @Override
            public void onError(@NonNull Throwable e) {
              LogUtils.logError("Exception occurred while calling api", e);
            }

            @Override
            public void onComplete() {
              populateBatch();
            }
          });
    } catch (Exception ex) {
      LogUtils.logError("Exception occurred while calling api", ex);
    }
  }

  /**
   * Returns three rows sharing one loader-flagged RestaurantData. They are appended after the five
   * header rows as a skeleton of the restaurant list.
   */
  private List createLoadingItems() {
    List createLoadingList = new ArrayList<>();
    final RestaurantData loaderRow = new RestaurantData();
    loaderRow.setShowLoader(true);
    createLoadingList.add(loaderRow);
    createLoadingList.add(loaderRow);
    createLoadingList.add(loaderRow);
    return createLoadingList;
  }

  /**
   * Builds the filter placeholder (type 2) with five shared loader entries. fetchFilters replaces
   * it at index 4.
   */
  private RestaurantData createFilterPlaceholder() {
    RestaurantData restaurantDataTemp = new RestaurantData();
    List<FilterListData> filterListData = new ArrayList<>();
    FilterListData data = new FilterListData();
    data.setShowLoader(true);
    filterListData.add(data);
    filterListData.add(data);
    filterListData.add(data);
    filterListData.add(data);
    filterListData.add(data);
    restaurantDataTemp.setType(2);
    restaurantDataTemp.setFilterListData(filterListData);
    return restaurantDataTemp;
  }

  /**
   * Shows the top-restaurants bottom sheet only when the response reports error 0 and at least one
   * restaurant. Errors are ignored, so the sheet simply does not appear. loadContent calls this at
   * most once while DialogUtils.topRestaurantsShown is false.
   */
  private void fetchTopRestaurants() {
    try {
      createApiService()
          .getTopRestaurants(getUserSession().getDeliveryLocation().value, "30", "0")
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(@NonNull Object o) {
              handleResponse((TopRestaurantResponse) o);
            }

            public void handleResponse(TopRestaurantResponse response) {
              topRestaurantResponse = response;
            }

            @Override
            public void onError(@NonNull Throwable e) {
            }

            @Override
            public void onComplete() {
              if (topRestaurantResponse.getError() == 0) {
                if (topRestaurantResponse.getRestaurantData() != null) {
                  if (topRestaurantResponse.getRestaurantData().size() > 0) {
                    // Showing a DialogFragment after the state is saved throws
                    // IllegalStateException, and a finishing or destroyed activity cannot host
                    // one. In those cases the sheet is skipped rather than shown later.
                    if (!getSupportFragmentManager().isStateSaved()) {
                      if (!RestaurantHomeActivity.this.isFinishing() && !RestaurantHomeActivity.this.isDestroyed()) {
                        TopRestaurantBottomSheet topRestaurantBottomSheet = new TopRestaurantBottomSheet();
                        Bundle args = new Bundle();
                        // The whole response travels to the sheet as a Serializable argument under
                        // top_rest_list.
                        args.putSerializable("top_rest_list", topRestaurantResponse);
                        topRestaurantBottomSheet.setArguments(args);
                        topRestaurantBottomSheet.setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
                        topRestaurantBottomSheet.show(getSupportFragmentManager(), topRestaurantBottomSheet.getTag());
                      }
                    }
                  }
                }
              }
            }
          });
    } catch (Exception ex) {
      LogUtils.logError("Exception occurred while calling api", ex);
    }
  }

  /**
   * Runs when onAtTopChanged reports false. The bottom button always gets the search handler. The
   * icons collapse only if they are expanded, and then gridMode turns false and the button shows
   * the search icon.
   */
  private void setupBannerControls() {
    binding.bottomIcon.setOnClickListener(v -> openSearch(v));
    if (!gridMode) {
      return;
    }

    ViewAnimations.collapse(binding.filterPanel.first.icon);
    ViewAnimations.collapse(binding.filterPanel.second.icon);
    ViewAnimations.collapse(binding.filterPanel.third.icon);
    gridMode = false;
    binding.bottomIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.home_search_icon));
  }

  /**
   * Location lookup runs only while the static DialogUtils.locationStarted is false.
   * startLocationUpdates sets it, so a later instance of this screen goes straight to loadContent
   * with the saved location. The brand cards are set up in both cases.
   */
  private void initLocation() {
    if (!DialogUtils.locationStarted) {
      startLocationUpdates();
    } else {
      loadContent();
    }
    setupBrandCards();
  }

  private boolean isGpsEnabled(Context context) {
    LocationManager locationManager = (LocationManager) context.getSystemService(LOCATION_SERVICE);
    // Reports only the GPS provider. onLocationChanged uses it to choose between GPS fixes and the
    // network fallback.
    return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
  }

  /**
   * Counts only mobile and Wi-Fi connections. No active network, or any other network type,
   * returns false.
   */
  private boolean isNetworkConnected(Context context) {
    ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo networkInfo = conn.getActiveNetworkInfo();
    if (networkInfo != null) {
      switch (networkInfo.getType()) {
        case ConnectivityManager.TYPE_MOBILE:
        case ConnectivityManager.TYPE_WIFI: {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Footer tap. It logs the cart's restaurant and opens its cart with both the restaurant and the
   * branch id.
   */
  private void openCart(CartListAllData data, View view) {
    bundle = new Bundle();
    bundle.putString("Rest_List_Page", "rest_footer_cart");
    bundle.putString("rest_id", data.getRestId());
    bundle.putString("rest_name", data.getName());
    analytics.logEvent("rest_footer_cart", bundle);
    Intent intent = new Intent(this, RestaurantCartActivity.class);
    intent.putExtra("restaurant_id", data.getRestId());
    intent.putExtra("branch_id", data.getBranchId());
    startActivity(intent);
  }

  /**
   * Play Core UpdateAvailability 2 and 3 are UPDATE_AVAILABLE and
   * DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS, and update type 1 is IMMEDIATE. A new update starts
   * the flow only when the immediate type is allowed. An update already in progress resumes its
   * flow without that check.
   */
  private void handleResolution(AppUpdateInfo appUpdateInfo) {
    if (appUpdateInfo.updateAvailability() == 2
        && appUpdateInfo.isUpdateTypeAllowed(1)) {
      startResolution(appUpdateInfo);
    } else if (appUpdateInfo.updateAvailability() == 3) {
      startResolution(appUpdateInfo);
    }
  }

  /**
   * The grant result of the notification permission request is not used.
   */
  private static void handleNotificationResult(Boolean result) {
  }

  /**
   * Bottom-button handler set by setupBannerControls. It opens restaurant search with an empty
   * query.
   */
  private void openSearch(View v) {
    bundle = new Bundle();
    bundle.putString("Rest_List_Page", "search_button_click");
    analytics.logEvent("search_button_click", bundle);
    Intent intent = new Intent(this, RestaurantSearchActivity.class);
    intent.putExtra("key_input", "");
    startActivity(intent);
    onContextAttached(this);
  }

  /**
   * Posted 2000 ms after the first back press to close the double-press window.
   */
  private void resetBackPressed() {
    backPressed = false;
  }

  /**
   * Tapping the location text logs the event and opens the location dialog from the base class.
   */
  private void onLocationClick(View view) {
    bundle = new Bundle();
    bundle.putString("Rest_List_Page", "location_click");
    analytics.logEvent("location_button_click", bundle);
    showDialogFragment();
  }

  /**
   * Opens FilterActivity with an empty Filter list under filterKey and a bottom-to-top slide.
   */
  private void openFilter(View v) {
    ArrayList<Filter> filterList = new ArrayList<>();
    bundle = new Bundle();
    bundle.putString("Rest_List_Page", "filter_button_click");
    analytics.logEvent("filter_button_click", bundle);
    Intent intent = new Intent(this, FilterActivity.class);
    intent.putExtra(filterKey, filterList);
    startActivity(intent);
    overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top);
  }

  private void onChangeLanguageClick(View view) {
    changeLanguage();
  }

  /**
   * Clears the session's refresh-required flag before leaving. onResume sets it back to true when
   * this screen returns.
   */
  private void openGrocery(View view) {
    bundle = new Bundle();
    bundle.putString("Rest_List_Page", "grocery_button_click");
    analytics.logEvent("grocery_button_click", bundle);
    getUserSession().setRefreshRequired(false);
    Intent intent = new Intent(this, GroceryServicesActivity.class);
    startActivity(intent);
  }

  private void openPickup(View view) {
    bundle = new Bundle();
    bundle.putString("Rest_List_Page", "pickup_button_click");
    analytics.logEvent("pickup_button_click", bundle);
    Intent intent = new Intent(this, PickupHomeActivity.class);
    startActivity(intent);
  }

  /**
   * The close icon hides the pending-review card only for this session of the screen, and a later
   * fetch can show it again.
   */
  private void hideRestPending(View view) {
    binding.card.setVisibility(View.GONE);
  }

  /**
   * Passes only the first pending review, the same entry whose text showRestPendingReview put on
   * the card.
   */
  private void openAddReview(RestPendingReviewResponse restPendingReview, View view) {
    bundle = new Bundle();
    bundle.putString("Rest_List_Page", "btn_rate_click");
    analytics.logEvent("btn_rate_click", bundle);
    Intent intent = new Intent(this, RestaurantAddReviewActivity.class);
    intent.putExtra("pending_review", (Serializable) restPendingReview.getRestPendingReview().get(0));
    startActivity(intent);
    onContextAttached(this);
  }

  /**
   * Appends the first page and then a loader row for paging. If the adapter then holds fewer than
   * 20 rows, the loader comes off again. For example, 5 header rows, 10 restaurants plus inserted
   * rows and a loader give fewer than 20, so that page shows no trailing loader.
   */
  private void updateRestaurantList(List restaurantDataList) {
    adapter.addItems(restaurantDataList);
    adapter.addLoader();
    if (adapter.getItemCount() < 20) {
      adapter.removeLoader();
    }
  }

  private void openFavorites(View view) {
    bundle = new Bundle();
    bundle.putString("Rest_List_Page", "favorite_button_click");
    analytics.logEvent("favorite_button_click", bundle);
    Intent intent = new Intent(this, FavoritesActivity.class);
    intent.putExtra("is_pickup", false);
    startActivity(intent);
  }

  /**
   * Loads one further page for endless scrolling. On success the trailing loader row comes off,
   * the page is appended and a new loader is added for the next scroll. A null data list marks the
   * end instead and leaves the loader off. offset arrives as a start,count string such as "15,15".
   */
  private void fetchRestaurantList(String offset) {
    try {
      createApiService()
          .getRestaurantList(getUserSession().getUser().apiId, getUserSession().getDeliveryLocation().value, offset, sortKey)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(@NonNull Object o) {
              handleResponse((RestaurantListResponse) o);
            }

            public void handleResponse(RestaurantListResponse response) {
              restaurantListResponse = response;
            }

            // The loader row stays the last row, so the next page's onComplete still takes it off;
            // the failed page is asked for again on the next scroll.
            @Override
            public void onError(@NonNull Throwable e) {
              RestaurantHomeActivity.this.offset -= 15;
              loadingMore = false;
            }

            @Override
            public void onComplete() {
              adapter.removeLoader();
              loadingMore = false;
              if (restaurantListResponse.getRestaurantData() != null) {
                List<RestaurantData> restaurantData = restaurantListResponse.getRestaurantData();
                adapter.addItems(restaurantData);
                adapter.addLoader();
              } else {
                endReached = true;
              }
            }
          });
    } catch (Exception ex) {
      LogUtils.logError("Exception occurred while calling api", ex);
    }
  }

  /**
   * Fills row 1 the same way fetchRecentOrders fills row 2. Non-empty banners replace the
   * placeholder and bump pageCount. Empty, null or failed results put in a type-0 row with no
   * banners, so the loader cells go away.
   */
  private void fetchTopBanners() {
    try {
      createApiService()
          .getTopBanners(getUserSession().getUser().apiId, getUserSession().getSelectedCity().id, getUserSession().getDeliveryLocation().value)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(@NonNull Object o) {
              handleResponse((TopBannerResponse) o);
            }

            public void handleResponse(TopBannerResponse response) {
              topBannerResponse = response;
            }

            @Override
            public void onError(@NonNull Throwable e) {
              RestaurantData restaurantDataTemp = new RestaurantData();
              List<TopBannerData> topBanners = new ArrayList<>();
              restaurantDataTemp.setRestTopBanners(topBanners);
              restaurantDataTemp.setType(0);
              adapter.replaceItem(1, restaurantDataTemp);
            }

            @Override
            public void onComplete() {
              if (topBannerResponse.getTopBannerData() != null) {
                if (topBannerResponse.getTopBannerData().size() > 0) {
                  RestaurantData restaurantDataTemp = new RestaurantData();
                  restaurantDataTemp.setRestTopBanners(topBannerResponse.getTopBannerData());
                  restaurantDataTemp.setType(0);
                  adapter.replaceItem(1, restaurantDataTemp);
                  pageCount++;
                } else {
                  RestaurantData restaurantDataTemp = new RestaurantData();
                  List<TopBannerData> topBanners = new ArrayList<>();
                  restaurantDataTemp.setRestTopBanners(topBanners);
                  restaurantDataTemp.setType(0);
                  adapter.replaceItem(1, restaurantDataTemp);
                }
              } else {
                RestaurantData restaurantDataTemp = new RestaurantData();
                List<TopBannerData> topBanners = new ArrayList<>();
                restaurantDataTemp.setRestTopBanners(topBanners);
                restaurantDataTemp.setType(0);
                adapter.replaceItem(1, restaurantDataTemp);
              }
            }
          });
    } catch (Exception ex) {
      LogUtils.logError("Exception occurred while calling api", ex);
    }
  }

  /**
   * Second step of a reorder, started by onReorder once its request succeeds. It calls reorderCart
   * for the same order id, hides the loader that onReorder showed, and opens the cart for the
   * order's menu id. A failure hides the loader and shows the error.
   */
  private void reorder(RecentOrder order) {
    try {
      createApiService()
          .reorderCart(getUserSession().getUser().apiId, order.getOrderId())
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(@NonNull Object o) {
              handleResponse((Response) o);
            }

            public void handleResponse(Response response) {
              recentOrderRaw = response;
            }

            @Override
            public void onError(@NonNull Throwable e) {
              binding.loader.hide();
              ErrorDisplay.showError(RestaurantHomeActivity.this, e);
            }

            @Override
            public void onComplete() {
              binding.loader.hide();
              Intent intent = new Intent(RestaurantHomeActivity.this, RestaurantCartActivity.class);
              intent.putExtra("restaurant_id", order.getMenuId());
              startActivity(intent);
            }
          });
    } catch (Exception ex) {
      LogUtils.logError("Exception occurred while calling api", ex);
    }
  }

  /**
   * Asks only when the permission is not already granted. onCreate calls this only on API 33
   * (TIRAMISU) and up, where POST_NOTIFICATIONS is a runtime permission.
   */
  private void requestNotificationPermission() {
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) !=
        PackageManager.PERMISSION_GRANTED) {
      permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
    }
  }

  /**
   * Marks an address as the server-side default. The response and any error are ignored, and
   * nothing on screen depends on them.
   */
  public void setDefaultAddress(String addressId) {
    try {
      HashMap<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("api_id", getUserSession().getUser().apiId);
      parameters.put("address_id", addressId);
      createApiService()
          .setDefaultAddress(parameters)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(@NonNull Object o) {
              handleResponse((Response) o);
            }

            public void handleResponse(Response response) {
            }

            @Override
            public void onError(@NonNull Throwable e) {
            }

            @Override
            public void onComplete() {

            }
          });
    } catch (Exception ex) {
      LogUtils.logError("Exception occurred while calling api", ex);
    }
  }

  /**
   * Switches to the first supported locale whose language differs from the current one. With two
   * locales such as en and ar, this toggles between them. If every supported locale shares the
   * current language, the locale is left unchanged, but the screen still restarts.
   */
  private void changeLanguage() {
    Locale currentSelected = getUserSession().getLanguage();
    for (Locale locale : (List<Locale>) getUserSession().getSupportedLocales()) {
      if (!locale.getLanguage().equalsIgnoreCase(currentSelected.getLanguage())) {
        getUserSession().setLocale(locale);
        break;
      }
    }
    // finish followed by startActivity(getIntent()) rebuilds this screen so the new locale takes
    // effect, and the zero animations hide the swap.
    finish();
    overridePendingTransition(0, 0);
    startActivity(getIntent());
    overridePendingTransition(0, 0);
    getUserSession().setRefreshRequired(true);
  }

  /**
   * The horizontal pending-order strip and the pending-review card never show together. Orders
   * hide the card, and an empty order list hides the strip and fetches the review card instead.
   */
  private void showPendingOrders(PendingOrderResponse response) {
    if (response.getPendingOrderList().isEmpty()) {
      fetchRestPendingReview();
      binding.listView.setVisibility(View.GONE);
      return;
    }
    binding.listView.setVisibility(View.VISIBLE);
    // Clear, add and notifyDataSetChanged redraw the whole strip on each 30-second poll.
    pendingOrderAdapter.clear();
    pendingOrderAdapter.addAll(response.getPendingOrderList());
    pendingOrderAdapter.notifyDataSetChanged();
    binding.card.setVisibility(View.GONE);
  }

  /**
   * Reads the first pending review for both the title and the subtitle. An empty list throws here,
   * and fetchRestPendingReview's catch then hides the card.
   */
  private void showRestPendingReview(RestPendingReviewResponse response) {
    binding.titleText.setText(((RestPendingReview) response.getRestPendingReview().get(0)).getReviewText());
    binding.subtitleText.setText(((RestPendingReview) response.getRestPendingReview().get(0)).getReviewSubText());
    binding.card.setVisibility(View.VISIBLE);
    binding.closeIcon.setOnClickListener(v -> hideRestPending(v));
    binding.ratingText.setOnClickListener(v -> openAddReview(response, v));
  }

  /**
   * Merges the zipped first-load results into the restaurant page and hands it to the adapter. A
   * null restaurant list returns early and drops the brands and offers too. The offers row (type
   * 5) and the trending-brands row (type 6) are inserted into the page list before it is added.
   */
  private void populateBatch() {
    RestaurantListResponse restaurantListResponse = (RestaurantListResponse) pendingData[0];
    BrandsResponse brandsResponse = (BrandsResponse) pendingData[1];
    OffersResponse offersResponse = (OffersResponse) pendingData[2];

    if (restaurantListResponse.getRestaurantData() == null) {
      return;
    }
    List restaurantDataList = restaurantListResponse.getRestaurantData();

    if (offersResponse.getOffersData() != null && offersResponse.getOffersData().size() > 0) {
      RestaurantData restaurantDataTemp = new RestaurantData();
      restaurantDataTemp.setType(5);
      restaurantDataTemp.setSponsored(offersResponse);
      // Index 5 is counted within the page, not the whole adapter. With 15 restaurants the offers
      // row becomes the sixth page item. With 4 or fewer restaurants it goes last.
      if (restaurantDataList.size() > 4) {
        restaurantDataList.add(5, restaurantDataTemp);
      } else {
        restaurantDataList.add(restaurantDataTemp);
      }
    }

    if (brandsResponse.getBrandData() != null && brandsResponse.getBrandData().size() > 0) {
      RestaurantData restaurantDataTemp = new RestaurantData();
      restaurantDataTemp.setType(6);
      restaurantDataTemp.setTrendingBrands(brandsResponse);
      // This check runs after the offers insert. A 15-restaurant page has grown to 16, so brands
      // land at index 11. A 3-restaurant page gets offers and then brands appended at the end.
      if (restaurantDataList.size() > 10) {
        restaurantDataList.add(11, restaurantDataTemp);
      } else {
        restaurantDataList.add(restaurantDataTemp);
      }
    }

    // removeLastItems runs at once and the page is appended 400 ms later. loadingMore is cleared
    // right away, not after that delay.
    adapter.removeLastItems();
    new Handler().postDelayed(() -> {
      updateRestaurantList(restaurantDataList);
    }, 400);
    loadingMore = false;
  }

  /**
   * Labels and tints the three filter-panel cards: first shop-all, second pickup, third grocery.
   * The leading drawables are tinted after DrawableCompat.wrap, and the large icons are loaded
   * through Glide. Only the second and third cards get click listeners, in onCreate.
   */
  private void setupBrandCards() {
    binding.filterPanel.first.label.setText(getString(R.string.shop_all));
    binding.filterPanel.second.label.setText(getString(R.string.pickup));
    binding.filterPanel.third.label.setText(getString(R.string.desi_grocery));

    Drawable deliveryIcon = DrawableCompat.wrap(AppCompatResources.getDrawable(this, R.drawable.ic_delivery_truck));
    DrawableCompat.setTint(deliveryIcon, getColor(R.color.textBlack));

    Drawable shopIcon = AppCompatResources.getDrawable(this, 2131231261);
    DrawableCompat.setTint(DrawableCompat.wrap(shopIcon), getColor(R.color.red));

    Drawable pickupIcon = AppCompatResources.getDrawable(this, R.drawable.ic_shop);
    DrawableCompat.setTint(DrawableCompat.wrap(pickupIcon), getColor(R.color.textBlack));

    binding.filterPanel.first.label.setCompoundDrawablesRelativeWithIntrinsicBounds(shopIcon, null, null, null);
    binding.filterPanel.second.label.setCompoundDrawablesRelativeWithIntrinsicBounds(pickupIcon, null, null, null);
    binding.filterPanel.third.label.setCompoundDrawablesRelativeWithIntrinsicBounds(deliveryIcon, null, null, null);

    // Only the first card gets the beige background and dark text.
    binding.filterPanel.first.getRoot().setBackgroundTintList(AppCompatResources.getColorStateList(this, R.color.beige));
    binding.filterPanel.first.label.setTextColor(getColor(R.color.textDark));

    Glide.with(this).load(ContextCompat.getDrawable(this, R.drawable.ic_supermarket)).into(binding.filterPanel.first.icon);
    Glide.with(this).load(ContextCompat.getDrawable(this, R.drawable.ic_delivery)).into(binding.filterPanel.third.icon);
    Glide.with(this).load(ContextCompat.getDrawable(this, R.drawable.ic_packer)).into(binding.filterPanel.second.icon);
  }

  /**
   * Chooses a delivery location from a reverse-geocode response. The first saved address in
   * address_list wins over the first geocoded place in results. If its location id matches the
   * session's (case-insensitive), the text is refreshed and the content loads at once. Otherwise
   * the session location and city are replaced, a tooltip is shown and the load is delayed by 1
   * second.
   */
  private void parseLocation(JSONObject store) {
    try {
      JSONArray places = store.optJSONArray("results");
      JSONArray addressLocation = store.optJSONArray("address_list");

      if (addressLocation != null && addressLocation.length() > 0) {
        com.lorrovia.androidapp.models.Location location = new com.lorrovia.androidapp.models.Location();
        location.name = addressLocation.getJSONObject(0).getString("location_name");
        location.nameAr = addressLocation.getJSONObject(0).getString("ar_location_name");
        location.value = addressLocation.getJSONObject(0).getString("location_id");
        location.city = new City();
        location.city.id = addressLocation.getJSONObject(0).getString("loc_city_id");
        location.city.name = addressLocation.getJSONObject(0).getString("city_name");
        location.city.nameAr = addressLocation.getJSONObject(0).getString("ar_city_name");
        // Display text has the form "title : location, city", and the Arabic form uses the Arabic
        // location and city names.
        location.displayText = addressLocation.getJSONObject(0).getString("address_title") + " : " + addressLocation.getJSONObject(0).getString("location_name") + ", " + addressLocation.getJSONObject(0).getString("city_name");
        location.displayTextAr = addressLocation.getJSONObject(0).getString("address_title") + " : " + addressLocation.getJSONObject(0).getString("ar_location_name") + ", " + addressLocation.getJSONObject(0).getString("ar_city_name");

        if (getUserSession().getDeliveryLocation().value.equalsIgnoreCase(location.value)) {
          updateLocationText();
          loadContent();
        } else {
          getUserSession().setLocation(location, true);
          getUserSession().setCity(location.city, true);
          // Only a saved address has an id to mark as default, so the results branch below does
          // not call setDefaultAddress.
          setDefaultAddress(addressLocation.getJSONObject(0).getString("id"));
          new ToolTipPopup(this, "Your location updated").show(binding.priceText);
          updateLocationText();
          // loadContent runs one second after the tooltip is shown, on a fresh main-thread
          // Handler.
          new Handler().postDelayed(() -> loadContent(), 1000);
        }
      } else if (places != null && places.length() > 0) {
        com.lorrovia.androidapp.models.Location location = new com.lorrovia.androidapp.models.Location();
        location.city = new City();
        location.value = places.getJSONObject(0).getString("id");
        location.name = places.getJSONObject(0).getString("loc_name");
        location.nameAr = places.getJSONObject(0).getString("loc_name_ar");
        location.city.id = places.getJSONObject(0).getString("city_id");
        location.city.name = places.getJSONObject(0).getString("city_name");
        location.city.nameAr = places.getJSONObject(0).getString("city_name_ar");
        // Geocoded places have no address title, so the display text is just "location, city".
        location.displayTextAr = location.nameAr + ", " + location.city.nameAr;
        location.displayText = location.name + ", " + location.city.name;

        if (getUserSession().getDeliveryLocation().value.equalsIgnoreCase(location.value)) {
          updateLocationText();
          loadContent();
        } else {
          getUserSession().setLocation(location, true);
          getUserSession().setCity(location.city, true);
          new ToolTipPopup(this, "Your location updated").show(binding.priceText);
          updateLocationText();
          new Handler().postDelayed(() -> loadContent(), 1000);
        }
      } else {
        // Neither a saved address nor a geocoded place came back, so the user picks a location in
        // the dialog.
        showDialogFragment();
      }
    } catch (Exception ex) {
      // A missing key in either branch throws JSONException, which ends here and also opens the
      // location dialog.
      showDialogFragment();
      ex.printStackTrace();
    }
  }

  /**
   * A null entry hides the cart footer. Otherwise it shows the total and item count and routes
   * taps to openCart for that entry.
   */
  private void showCartFooter(CartListAllData data) {
    if (data != null) {
      binding.header.setVisibility(View.VISIBLE);
      // The total is parsed as a double and formatted with Locale.ENGLISH to two decimals, so
      // "12.5" shows as 12.50 with Western digits in any locale. A non-numeric total throws into
      // fetchCartList's catch.
      binding.amountText.setText(getString(R.string.amount_format, String.format(Locale.ENGLISH, "%.2f", Double.parseDouble(data.getTotalAmount()))));
      // Exactly "1" picks the singular string. "0", "2" and anything else use the plural form.
      if (data.getTotalItems().equalsIgnoreCase("1")) {
        binding.dateText.setText(getString(R.string.item_count_single, data.getTotalItems()));
      } else {
        binding.dateText.setText(getString(R.string.item_count_multiple, data.getTotalItems()));
      }
      binding.footer.setOnClickListener(v -> openCart(data, v));
    } else {
      binding.header.setVisibility(View.GONE);
    }
  }

  /**
   * Resets the list to the fixed layout that later callbacks patch by index: 0 the type -1 header
   * row, 1 banners, 2 recent orders, 3 favourite choices, 4 filters, then three loading rows.
   * Changing these positions means changing each replaceItem, insertItem and removeItem index in
   * this class.
   */
  private void buildHomeList() {
    RestaurantData recentOrders = new RestaurantData();
    recentOrders.setType(-1);
    adapter.clearItems();
    List restaurantDataList = new ArrayList<>();
    restaurantDataList.add(0, recentOrders);
    restaurantDataList.add(1, createBannerPlaceholder());
    restaurantDataList.add(2, createRecentOrderPlaceholder());
    restaurantDataList.add(3, createFavouritePlaceholder());
    restaurantDataList.add(4, createFilterPlaceholder());
    restaurantDataList.addAll(createLoadingItems());
    adapter.addItems(restaurantDataList);
  }

  /**
   * Sets locationStarted first, so initLocation does not start a second lookup. Without location
   * permission it only requests it. Otherwise one listener receives fixes from both providers and
   * turns the first usable fix into a fetchAddress call.
   */
  private void startLocationUpdates() {
    DialogUtils.locationStarted = true;
    locationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    // Request code 200 is matched in onRequestPermissionsResult, which calls back into this method
    // on a grant and loads content on a denial.
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 200);
    } else {
      locationListener = new LocationListener() {
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
          Log.d("Location", provider);
        }

        @Override
        public void onProviderEnabled(String provider) {
          Log.d("Location", provider);
        }

        @Override
        public void onProviderDisabled(String provider) {
          Log.d("Location", provider);
        }

        @Override
        public void onLocationChanged(Location location) {
          if (isGpsEnabled(RestaurantHomeActivity.this)) {
            if (location != null) {
              // The permission check sits right before getLastKnownLocation, which requires the
              // permission.
              if (ContextCompat.checkSelfPermission(RestaurantHomeActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(RestaurantHomeActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 200);
                return;
              }
              if (locationManager != null) {
                lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                List<String> providers = locationManager.getProviders(true);
                // getProviders(true) lists only enabled providers. The first one with a cached fix
                // is saved as coordinates, updates are removed so fetchAddress runs once, and the
                // method returns. If no provider has a fix, the screen loads with the saved
                // location.
                for (String provider : providers) {
                  Location l = locationManager.getLastKnownLocation(provider);
                  if (l != null) {
                    getUserSession().setCoordinates(l.getLatitude(), l.getLongitude());
                    locationManager.removeUpdates(locationListener);
                    Log.d("get_location", "location");
                    fetchAddress(l.getLatitude(), l.getLongitude());
                    return;
                  }
                }
                loadContent();
              } else {
                loadContent();
              }
            } else {
              loadContent();
            }
          } else if (isNetworkConnected(RestaurantHomeActivity.this)) {
            if (locationManager != null) {
              lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
              if (lastLocation != null) {
                locationManager.removeUpdates(locationListener);
                getUserSession().setCoordinates(lastLocation.getLatitude(), lastLocation.getLongitude());
                fetchAddress(lastLocation.getLatitude(), lastLocation.getLongitude());
              } else {
                loadContent();
              }
            } else {
              loadContent();
            }
          } else {
            loadContent();
          }
        }
      };
      // Both providers report to the same listener every 1000 ms or 1 metre. Each branch that
      // finds no fix calls loadContent, so later updates can load content again.
      locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 1, locationListener);
      locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 1, locationListener);
    }
  }

  /**
   * Runs when onAtTopChanged reports true, the reverse of setupBannerControls. The bottom button
   * opens favourites, and the icons expand only if they are collapsed, after which the heart icon
   * is shown.
   */
  private void setupFavoritesButton() {
    binding.bottomIcon.setOnClickListener(v -> openFavorites(v));
    if (gridMode) {
      return;
    }

    ViewAnimations.expand(binding.filterPanel.first.icon);
    ViewAnimations.expand(binding.filterPanel.second.icon);
    ViewAnimations.expand(binding.filterPanel.third.icon);
    gridMode = true;
    binding.bottomIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_heart));
  }

  /**
   * Asks Play Core for update info once from onCreate. Only success is handled, and a failed query
   * does nothing.
   */
  private void setupUpdateListener() {
    updateManager
        .getAppUpdateInfo()
        .addOnSuccessListener(result -> handleResolution(result));
  }

  /**
   * Request code 124 tags the update flow's result. onActivityResult here acts only on 222, so
   * that result is not handled in this class.
   */
  private void startResolution(AppUpdateInfo appUpdateInfo) {
    try {
      updateManager.startUpdateFlowForResult(
          appUpdateInfo,
          1,
          this, 124);
    } catch (IntentSender.SendIntentException e) {
      LogUtils.logError("Exception occurred while calling api", e);
    }
  }

  /**
   * Prefers the session's full display text in the current language. Without it, the text is built
   * from the location name and the city name. For example, name "Marina" and city "Doha" give
   * "Marina, Doha". A null name with a city gives ", Doha".
   */
  private void updateLocationText() {
    if (getUserSession().getDeliveryLocation() != null && getUserSession().getSelectedCity() != null) {
      String locationName = "";
      if (getUserSession().getDeliveryLocation().displayText != null) {
        if (getUserSession().getLanguage().getLanguage().equalsIgnoreCase("ar")) {
          locationName = getUserSession().getDeliveryLocation().displayTextAr;
        } else {
          locationName = getUserSession().getDeliveryLocation().displayText;
        }
      } else {
        if (getUserSession().getDeliveryLocation().name != null) {
          if (getUserSession().getLanguage().getLanguage().equalsIgnoreCase("ar")) {
            locationName = getUserSession().getDeliveryLocation().nameAr;
          } else {
            locationName = getUserSession().getDeliveryLocation().name;
          }
        }
        if (getUserSession().getSelectedCity().name != null) {
          if (getUserSession().getLanguage().getLanguage().equalsIgnoreCase("ar")) {
            locationName = locationName + ", " + getUserSession().getSelectedCity().nameAr;
          } else {
            locationName = locationName + ", " + getUserSession().getSelectedCity().name;
          }
        }
      }
      binding.priceText.setText(locationName);
    } else {
      // With no delivery location or city in the session, the location dialog opens instead.
      showDialogFragment();
    }
  }

  /**
   * Pull-to-refresh and location-change reload. It resets paging and sort to relevance, and
   * loadingMore stays true until populateBatch clears it so the scroll listener cannot page over
   * the rebuild.
   */
  private void reloadAll() {
    offset = 0;
    sortValue = "relevance";
    sortKey = "relevance";
    loadingMore = true;
    loadContent();
    // The refresh spinner stops at once, and the placeholder rows from buildHomeList show the
    // loading state instead.
    binding.refresher.setRefreshing(false);
  }

  /**
   * Inserts the everyone's-favourite row (type 7) at index 3, ahead of the row already there. This
   * happens only when error is 0 and the results list is not empty, and errors are ignored.
   */
  private void fetchFavorites() {
    try {
      createApiService()
          .getEveryoneFavorites(getUserSession().getUser().apiId, getUserSession().getDeliveryLocation().value)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(@NonNull Object o) {
              handleResponse((EveryOneFavoriteResponse) o);
            }

            public void handleResponse(EveryOneFavoriteResponse response) {
              everyOneFavoriteResponse = response;
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {
              if (everyOneFavoriteResponse.getError() == 0) {
                if (!everyOneFavoriteResponse.getResults().isEmpty()) {
                  RestaurantData data = new RestaurantData();
                  data.setType(7);
                  data.setEveryOneFavoriteResponse(everyOneFavoriteResponse);
                  adapter.insertItem(3, data);
                }
              }
            }
          });
    } catch (Exception ex) {
      LogUtils.logError("Exception occurred while calling api", ex);
    }
  }

  /**
   * Settings button handler. It opens the profile screen with the transition from
   * ActivityTransitions.
   */
  private void openChat(View v) {
    bundle = new Bundle();
    bundle.putString("Rest_List_Page", "setting_menu_click");
    analytics.logEvent("setting_menu_click", bundle);
    Intent intent = new Intent(this, ProfileNewActivity.class);
    startActivity(intent);
    ActivityTransitions.animate(this);
  }

  /**
   * Fills row 3. A non-empty list replaces the placeholder and bumps pageCount. An empty list or
   * an error removes row 3. In every case fetchFavorites runs one second later, so its insert
   * lands after this row change.
   */
  private void fetchFavouriteChoices() {
    try {
      createApiService()
          .getFavouriteChoices(getUserSession().getUser().apiId, getUserSession().getDeliveryLocation().value)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(@NonNull Object o) {
              handleResponse((FavouriteChoiceResponse) o);
            }

            public void handleResponse(FavouriteChoiceResponse response) {
              favouriteChoiceResponse = response;
            }

            @Override
            public void onError(@NonNull Throwable e) {
              adapter.removeItem(3);
              new Handler().postDelayed(() -> {
                fetchFavorites();
              }, 1000);
            }

            @Override
            public void onComplete() {
              if (favouriteChoiceResponse.getFavouriteChoiceData().size() > 0) {
                RestaurantData restaurantDataTemp = new RestaurantData();
                restaurantDataTemp.setType(4);
                restaurantDataTemp.setFavChoices(favouriteChoiceResponse);
                adapter.replaceItem(3, restaurantDataTemp);
                pageCount++;
              } else {
                adapter.removeItem(3);
              }
              new Handler().postDelayed(() -> {
                fetchFavorites();
              }, 1000);
            }
          });
    } catch (Exception ex) {
      LogUtils.logError("Exception occurred while calling api", ex);
    }
  }

  /**
   * Fills row 4 with the filter list returned by the API. A Sort by entry is prepended at index 0
   * with the literal value "Sort by" and a localised title. Errors are ignored and leave the
   * placeholder in place. onFilterSheetClick later reads filterListResponse from this call.
   */
  private void fetchFilters() {
    try {
      createApiService()
          .getFilters()
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(@NonNull Object o) {
              handleResponse((FilterListResponse) o);
            }

            public void handleResponse(FilterListResponse response) {
              filterListResponse = response;
            }

            @Override
            public void onError(@NonNull Throwable e) {
            }

            @Override
            public void onComplete() {
              RestaurantData restaurantDataTemp = new RestaurantData();
              restaurantDataTemp.setType(2);
              restaurantDataTemp.setFilterListData(filterListResponse.getFilterListData());
              FilterListData filterListData = new FilterListData();
              filterListData.setTitle(getString(R.string.sort_by));
              filterListData.setValue("Sort by");
              restaurantDataTemp.getFilterListData().add(0, filterListData);
              adapter.replaceItem(4, restaurantDataTemp);
              pageCount++;
            }
          });
    } catch (Exception ex) {
      LogUtils.logError("Exception occurred while calling api", ex);
    }
  }

  /**
   * Logs the tap and opens the menu with a shared-element transition. The tapped image is paired
   * with the transition name banner_image, which the menu screen uses for the animation.
   */
  @Override
  public void onRestaurantImageClick(RestaurantData data, ShapeableImageView imageView) {
    bundle = new Bundle();
    bundle.putString("Rest_List_Page", "rest_list_clicked");
    bundle.putString("Restaurant_Name", data.getName());
    bundle.putString("Restaurant_Id", data.getId());
    analytics.logEvent("rest_list_clicked", bundle);

    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, new Pair<>(imageView, "banner_image"));
    Intent intent = new Intent(this, RestaurantMenuActivity.class);
    intent.putExtra("restaurant_id", data.getId());
    // An empty image list sends a null URL instead of calling get(0).
    intent.putExtra("restaurant_image_url", data.getProfileImages().isEmpty() ? null : data.getProfileImages().get(0));
    intent.putExtra("rest_name", data.getName());
    intent.putExtra("rest_loc", data.getLocated());
    intent.putExtra("rest_cusin", data.getCuisine());
    startActivity(intent, options.toBundle());
  }

  /**
   * Polled from onResume and every 30 seconds after it. An empty list or a parse failure hides the
   * strip and falls through to fetchRestPendingReview. Network errors leave the view as it was
   * until the next poll.
   */
  public void fetchPendingOrders() {
    try {
      createApiService()
          .getPendingOrders(getUserSession().getUser().apiId)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(@NonNull Object o) {
              handleResponse((Response) o);
            }

            public void handleResponse(Response response) {
              pendingOrderRaw = response;
            }

            @Override
            public void onError(@NonNull Throwable e) {
            }

            @Override
            public void onComplete() {
              try {
                JSONObject jsonObject = getUserSession().parseResponse(pendingOrderRaw);
                getUserSession().saveSession(jsonObject);
                PendingOrderResponse pendingOrder = gson.fromJson(String.valueOf(jsonObject), PendingOrderResponse.class);
                showPendingOrders(pendingOrder);
              } catch (Exception ex) {
                fetchRestPendingReview();
                binding.listView.setVisibility(View.GONE);
              }
            }
          });
    } catch (Exception ex) {
      LogUtils.logError("Exception occurred while calling api", ex);
    }
  }

  /**
   * Loads the pending-review card. A parse failure, or an empty review list throwing inside
   * showRestPendingReview, hides the card, and network errors are ignored.
   */
  public void fetchRestPendingReview() {
    try {
      createApiService()
          .getRestPendingReviews(getUserSession().getUser().apiId)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(@NonNull Object o) {
              handleResponse((Response) o);
            }

            public void handleResponse(Response response) {
              restPendingRaw = response;
            }

            @Override
            public void onError(@NonNull Throwable e) {
            }

            @Override
            public void onComplete() {
              try {
                JSONObject jsonObject = getUserSession().parseResponse(restPendingRaw);
                getUserSession().saveSession(jsonObject);
                RestPendingReviewResponse restPendingReview = gson.fromJson(String.valueOf(jsonObject), RestPendingReviewResponse.class);
                showRestPendingReview(restPendingReview);
              } catch (Exception ex) {
                binding.card.setVisibility(View.GONE);
              }
            }
          });
    } catch (Exception ex) {
      LogUtils.logError("Exception occurred while calling api", ex);
    }
  }

  /**
   * Search callback from the list adapter. It does what openSearch(View) does, except for the
   * analytics event name.
   */
  @Override
  public void onSearchClick() {
    bundle = new Bundle();
    bundle.putString("Rest_List_Page", "search_button_clicked");
    analytics.logEvent("search_button_clicked", bundle);
    Intent intent = new Intent(this, RestaurantSearchActivity.class);
    intent.putExtra("key_input", "");
    startActivity(intent);
    onContextAttached(this);
  }

  /**
   * Only stores the choice. The sort takes effect when onReset applies it.
   */
  @Override
  public void onFilterSelected(FilterListData filterListData) {
    selectedSort = filterListData.getValue();
  }

  /**
   * firstLoad is set back to true before the full reload.
   */
  @Override
  protected void refreshContent() {
    firstLoad = true;
    reloadAll();
  }

  /**
   * Cancels any earlier banner timer before creating a new one, so binding the banner row again
   * never leaves two timers running.
   */
  @Override
  public void setupScrollListener(TopBannerAdapter adapter, LinearLayoutManager linearLayoutManager, RecyclerView recyclerView) {
    if (bannerRunnable != null) {
      bannerHandler.removeCallbacks(bannerRunnable);
    }
    // Auto-scrolls the banner carousel every 3 seconds, wrapping around at the end
    bannerRunnable = new Runnable() {
      int scrollPosition = 1;

      @Override
      public void run() {
        // With 4 banners the timer scrolls to 1, 2 and 3, then finds position 4 equal to the count
        // and wraps to 0. With zero banners the position resets to 0, fails the next check and the
        // timer stops without posting itself again.
        if (scrollPosition == adapter.getItemCount()) {
          scrollPosition = 0;
        }
        if (scrollPosition < adapter.getItemCount()) {
          recyclerView.smoothScrollToPosition(scrollPosition);
          bannerHandler.postDelayed(this, 3000);
          scrollPosition++;
        }
      }
    };
    bannerHandler.postDelayed(bannerRunnable, 3000);
  }

  /**
   * Opens the referral bottom sheet.
   */
  @Override
  public void onRetry() {
    bundle = new Bundle();
    bundle.putString("Rest_List_Page", "refer_click");
    analytics.logEvent("refer_click", bundle);
    ReferralBottomSheet referralBottomSheet = new ReferralBottomSheet();
    referralBottomSheet.setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    referralBottomSheet.show(getSupportFragmentManager(), referralBottomSheet.getTag());
  }

  /**
   * The flag is read back through isCardView, and refreshItems redraws the rows that use it.
   */
  @Override
  public void setCardView(boolean cardView) {
    showFlag = cardView;
    adapter.refreshItems();
  }

  /**
   * The new location text is shown before the content reloads for it.
   */
  @Override
  public void onLocationSaved() {
    updateLocationText();
    reloadAll();
  }

  /**
   * Sets the static DialogUtils.trackingOrder flag. It then opens live tracking when
   * getLiveTrack() is 1 and the order-accepted screen for any other value, passing the order id
   * either way.
   */
  @Override
  public void onOrderClicked(PendingOrderData pendingOrderData) {
    bundle = new Bundle();
    bundle.putString("Rest_List_Page", "btn_track_click");
    analytics.logEvent("btn_track_click", bundle);
    DialogUtils.trackingOrder = true;
    Intent intent;
    if (pendingOrderData.getLiveTrack() == 1) {
      intent = new Intent(this, LiveTrackingActivity.class);
    } else {
      intent = new Intent(this, OrderAcceptedActivity.class);
    }
    intent.putExtra("key_order_id", pendingOrderData.getOrderId());
    startActivity(intent);
  }

  /**
   * Returns the applied sort, which the adapter can use to mark the active filter entry.
   */
  @Override
  public String getSelectedSort() {
    return sortValue;
  }

  /**
   * Logs sort_filter_clear, puts both sort fields back to relevance and reloads.
   */
  @Override
  public void onApply() {
    bundle = new Bundle();
    bundle.putString("Rest_List_Page", "sort_filter_clear");
    analytics.logEvent("sort_filter_clear", bundle);
    sortKey = "relevance";
    sortValue = "relevance";
    loadingMore = true;
    loadContent();
  }

  @Override
  public boolean isDeliveryDisabled() {
    return false;
  }

  /**
   * Returns allowFreeDelivery from fetchReferralStatus.
   */
  @Override
  public boolean isLoggedIn() {
    return allowFreeDelivery;
  }

  /**
   * Opens FavouriteChoiceActivity with a single Filter built from the choice's id, name and
   * parameter.
   */
  @Override
  public void onChoiceSelected(FavouriteChoiceData data) {
    bundle = new Bundle();
    bundle.putString("Rest_List_Page", "Choice_clicked");
    bundle.putString("Choice_Name", data.getName());
    analytics.logEvent("Choice_clicked", bundle);
    ArrayList<Filter> filterList = new ArrayList<>();
    Intent intent = new Intent(this, FavouriteChoiceActivity.class);
    Filter filter = new Filter();
    filter.id = data.getId();
    filter.name = data.getName();
    filter.type = data.getParameter();
    filterList.add(filter);
    intent.putExtra(filterKey, filterList);
    startActivity(intent);
    onContextAttached(this);
  }

  /**
   * Applies the tapped entry's value as the sort at once and reloads from the first page.
   */
  @Override
  public void onFilterTapped(FilterListData filterListData) {
    bundle = new Bundle();
    bundle.putString("Rest_List_Page", "sort_filter_click");
    analytics.logEvent("sort_filter_click", bundle);
    sortValue = filterListData.getValue();
    sortKey = filterListData.getValue();
    loadingMore = true;
    loadContent();
  }

  /**
   * Logs apply_sort_filter_click with the pending sort, then applies selectedSort, stored by
   * onFilterSelected, to both sort fields and reloads.
   */
  @Override
  public void onReset() {
    bundle = new Bundle();
    bundle.putString("Rest_List_Page", "apply_sort_filter_click");
    bundle.putString("selected_sort", selectedSort);
    analytics.logEvent("apply_sort_filter_click", bundle);
    sortValue = sortKey = selectedSort;
    loadingMore = true;
    loadContent();
  }

  /**
   * Only the modules "restaurant" and "menu" are handled, case-insensitively, and any other module
   * is logged but does nothing. A restaurant banner becomes a one-item Filter list for
   * FavouriteChoiceActivity. A menu banner opens the menu for its parameter value.
   */
  @Override
  public void onBannerClick(TopBannerData topBannerData) {
    bundle = new Bundle();
    bundle.putString("Rest_List_Page", "rest_top_banner");
    bundle.putString("Module", topBannerData.getModule());
    bundle.putString("Param_value", topBannerData.getParameterValue());
    analytics.logEvent("rest_top_banner", bundle);
    if (topBannerData.getModule().equalsIgnoreCase("restaurant")) {
      ArrayList<Filter> filterList = new ArrayList<>();
      Intent intent = new Intent(this, FavouriteChoiceActivity.class);
      Filter filter = new Filter();
      filter.id = topBannerData.getParameterValue();
      filter.name = topBannerData.getTitle();
      filter.type = topBannerData.getParameterName();
      filterList.add(filter);
      intent.putExtra(filterKey, filterList);
      startActivity(intent);
      onContextAttached(this);
    } else if (topBannerData.getModule().equalsIgnoreCase("menu")) {
      Intent intent = new Intent(RestaurantHomeActivity.this, RestaurantMenuActivity.class);
      intent.putExtra("restaurant_id", topBannerData.getParameterValue());
      startActivity(intent);
      onContextAttached(this);
    }
  }

  /**
   * Opens the brand's restaurant menu.
   */
  @Override
  public void onBrandClick(BrandData brandData) {
    bundle = new Bundle();
    bundle.putString("Rest_List_Page", "rest_favr_brand");
    bundle.putString("Name", brandData.getName());
    analytics.logEvent("rest_favr_brand", bundle);
    Intent intent = new Intent(RestaurantHomeActivity.this, RestaurantMenuActivity.class);
    intent.putExtra("restaurant_id", brandData.getRestaurantId());
    startActivity(intent);
    onContextAttached(this);
  }

  /**
   * Same pattern as the banner timer, on trendingHandler. An earlier offers timer is cancelled
   * before a new one is posted.
   */
  @Override
  public void setupOffersList(RecyclerView recyclerView, OffersAdapter offersAdapter) {
    if (trendingRunnable != null) {
      trendingHandler.removeCallbacks(trendingRunnable);
    }
    // Auto-scrolls the offers carousel every 3 seconds, wrapping around at the end
    trendingRunnable = new Runnable() {
      int scrollPosition = 1;

      @Override
      public void run() {
        // With 3 offers the scroll order is 1, 2, then wrap to 0, 1, 2. An empty adapter ends the
        // timer.
        if (scrollPosition == offersAdapter.getItemCount()) {
          scrollPosition = 0;
        }
        if (scrollPosition < offersAdapter.getItemCount()) {
          recyclerView.smoothScrollToPosition(scrollPosition);
          trendingHandler.postDelayed(this, 3000);
          scrollPosition++;
        }
      }
    };
    trendingHandler.postDelayed(trendingRunnable, 3000);
  }

  /**
   * Request code 222 brings the chosen address back through onActivityResult.
   */
  @Override
  public void openCityPicker() {
    bundle = new Bundle();
    bundle.putString("Rest_List_Page", "add_new_address_click");
    analytics.logEvent("add_new_address_click", bundle);
    Intent intent = new Intent(this, AddEditAddressActivity.class);
    startActivityForResult(intent, 222);
    overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top);
  }

  /**
   * Passes the offer's image path as the restaurant image URL for the menu screen.
   */
  @Override
  public void onOfferSelected(OffersData data) {
    bundle = new Bundle();
    bundle.putString("Rest_List_Page", "rest_discount_rest");
    bundle.putString("Restaurant_Name", data.getRestaurantName());
    bundle.putString("Restaurant_Id", data.getRestaurantId());
    analytics.logEvent("rest_discount_rest", bundle);
    Intent intent = new Intent(RestaurantHomeActivity.this, RestaurantMenuActivity.class);
    intent.putExtra("restaurant_id", data.getRestaurantId());
    intent.putExtra("restaurant_image_url", data.getImagePath());
    startActivity(intent);
    onContextAttached(this);
  }

  /**
   * Opens the menu of the tapped favourite restaurant.
   */
  @Override
  public void onFavoriteClick(EveryOneFavorite choiceData) {
    Intent intent = new Intent(RestaurantHomeActivity.this, RestaurantMenuActivity.class);
    intent.putExtra("restaurant_id", choiceData.getId());
    startActivity(intent);
    onContextAttached(this);
  }

  @Override
  public boolean isPickupMode(RestaurantData data) {
    return false;
  }

  @Override
  public boolean isReferralAllowed() {
    return allowFlag;
  }

  /**
   * First step of a reorder. The loader is shown on subscribe. After the reorderOrder response is
   * parsed and saved, reorder runs the second request, which hides the loader and opens the cart.
   * A parse failure shows the error and hides the loader.
   */
  @Override
  public void onReorder(RecentOrder order) {
    bundle = new Bundle();
    bundle.putString("Rest_List_Page", "order_again_click");
    bundle.putString("order_id", order.getOrderId());
    analytics.logEvent("order_again_click", bundle);
    try {
      // delayError true makes any error wait until emitted values have reached onNext. 10 is the
      // buffer size.
      createApiService()
          .reorderOrder(getUserSession().getUser().apiId, order.getOrderId())
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread(), true, 10)
          .subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
              binding.loader.show();
            }

            @Override
            public void onNext(@NonNull Object o) {
              handleResponse((Response) o);
            }

            public void handleResponse(Response response) {
              recentOrderRaw = response;
            }

            @Override
            public void onError(@NonNull Throwable e) {
              ErrorDisplay.showError(RestaurantHomeActivity.this, e);
            }

            @Override
            public void onComplete() {
              try {
                JSONObject jsonObject = getUserSession().parseResponse(recentOrderRaw);
                getUserSession().saveSession(jsonObject);
                reorder(order);
              } catch (Exception ex) {
                ErrorDisplay.showError(RestaurantHomeActivity.this, ex);
                binding.loader.hide();
              }

            }
          });
    } catch (Exception ex) {
      binding.loader.hide();
      LogUtils.logError("Exception occurred while calling api", ex);
    }
  }

  /**
   * Handles only request 222 with RESULT_OK and non-null data. The returned UserAddress becomes
   * the session location and city, and it is also set as the server default.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK) {
      if (data != null) {
        if (requestCode == 222) {
          UserAddress address = (UserAddress) data.getSerializableExtra("address");
          com.lorrovia.androidapp.models.Location location = new com.lorrovia.androidapp.models.Location();
          location.name = address.getLocationName();
          location.nameAr = address.getLocationNameAr();
          location.value = address.getLocationId();
          location.city = new City();
          location.city.id = address.getLocCityId();
          location.city.name = address.getCityName();
          location.city.nameAr = address.getCityNameAr();
          // Saving the location changes the session's location id. onResume runs after this
          // result, finds it different from locationValue and reloads.
          getUserSession().setLocation(location, true);
          getUserSession().setCity(location.city, true);
          setDefaultAddress(address.getAddressId());
        }
      }
    }
  }


  /**
   * Double press to exit. The first press shows a toast and opens a 2-second window. A second
   * press inside it calls finishAffinity, which closes this activity and the ones below it in the
   * task.
   */
  @Override
  public void onBackPressed() {
    if (backPressed) {
      finishAffinity();
      return;
    }
    backPressed = true;
    Toast.makeText(this, getString(R.string.press_again_to_exit), Toast.LENGTH_SHORT).show();
    new Handler().postDelayed(this::resetBackPressed, 2000);
  }

  /**
   * Builds both lists and wires all listeners. The vertical list holds the home rows. The
   * horizontal pending-order strip snaps one card at a time through PagerSnapHelper and shows a
   * line indicator.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    getUserSession().setRefreshRequired(true);
    super.onCreate(savedInstanceState);
    resetNavigation();
    binding = ListPageBinding2.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    analytics = FirebaseAnalytics.getInstance(this);
    DialogUtils.homeScreenFlag = false;
    adapter = new RestaurantListAdapter(this);
    layoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    binding.restaurantList.setLayoutManager(layoutManager);
    binding.restaurantList.addItemDecoration(new SpacingItemDecoration(40, false));
    binding.restaurantList.setAdapter(adapter);
    // Keeps up to 20 off-screen rows cached, so scrolling back over the heavy header rows does not
    // rebind them.
    binding.restaurantList.setItemViewCacheSize(20);
    pendingOrderAdapter = new MultiTypeAdapter(this, this);
    binding.listView.setFocusable(false);
    pendingOrderAdapter.register(PendingOrderData.class, new PendingOrderDelegate());
    LinearLayoutManager pendingLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
    binding.listView.setLayoutManager(pendingLayoutManager);
    binding.listView.addItemDecoration(new LineIndicatorDecoration());
    binding.listView.setAdapter(pendingOrderAdapter);
    new androidx.recyclerview.widget.PagerSnapHelper().attachToRecyclerView(binding.listView);
    initLocation();
    buildHomeList();
    binding.priceText.setOnClickListener(v -> onLocationClick(v));
    // Drives paging and the bottom-button mode. isLastPage and isLoading read endReached and
    // loadingMore, so the listener requests a new page only when neither is set.
    binding.restaurantList.addOnScrollListener(new EndlessScrollListener(layoutManager) {
      @Override
      protected void onAtTopChanged(boolean up) {
        if (up) {
          setupFavoritesButton();
        } else {
          setupBannerControls();
        }
      }

      @Override
      public boolean isLastPage() {
        return endReached;
      }

      @Override
      public boolean isLoading() {
        return loadingMore;
      }

      @Override
      protected void loadMore() {
        bundle = new Bundle();
        bundle.putString("Rest_List_Page", "load_more");
        analytics.logEvent("load_more_restaurants", bundle);
        loadingMore = true;
        // offset steps by the page size before the request. From 0 it becomes 15 and asks for
        // "15,15", then 30 asks for "30,15".
        offset = offset + 15;
        fetchRestaurantList(offset + ",15");
      }
    });
    binding.settingsButton.setOnClickListener(v -> openChat(v));
    binding.refresher.setOnRefreshListener(() -> reloadAll());
    binding.filterButton.setOnClickListener(v -> openFilter(v));
    binding.languageButton.setOnClickListener(v -> onChangeLanguageClick(v));
    binding.filterPanel.second.getRoot().setOnClickListener(v -> openPickup(v));
    binding.filterPanel.third.getRoot().setOnClickListener(v -> openGrocery(v));
    updateManager = AppUpdateManagerFactory.create(getApplicationContext());
    setupUpdateListener();
    // The notification permission is requested only on API 33 and above.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      requestNotificationPermission();
    }
  }

  /**
   * Stops both carousel timers and location updates, so no callbacks reach this destroyed
   * activity.
   */
  @Override
  protected void onDestroy() {
    handler.removeCallbacksAndMessages(refreshRunnable);
    if (bannerRunnable != null) {
      bannerHandler.removeCallbacks(bannerRunnable);
    }
    if (trendingRunnable != null) {
      trendingHandler.removeCallbacks(trendingRunnable);
    }
    if (locationManager != null && locationListener != null) {
      locationManager.removeUpdates(locationListener);
    }
    super.onDestroy();
  }

  /**
   * A new intent to the running instance reloads everything from the first page.
   */
  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    reloadAll();
  }

  /**
   * paused stops any polling tick that is already running from posting itself again, and the
   * carousels stop while the screen is hidden.
   */
  @Override
  protected void onPause() {
    paused = true;
    handler.removeCallbacks(refreshRunnable);
    if (bannerRunnable != null) {
      bannerHandler.removeCallbacks(bannerRunnable);
    }
    if (trendingRunnable != null) {
      trendingHandler.removeCallbacks(trendingRunnable);
    }
    super.onPause();
  }

  /**
   * Only request code 200, the location request, is handled here. A grant restarts
   * startLocationUpdates. A denial or a cancelled dialog (empty results) loads content with the
   * saved location.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode == 200) {
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        startLocationUpdates();
      } else {
        loadContent();
      }
    }
  }

  /**
   * Refreshes the location text, pending orders and cart footer on every return to the screen, and
   * posts a new 30-second polling runnable.
   */
  @Override
  protected void onResume() {
    super.onResume();
    getUserSession().setRefreshRequired(true);
    paused = false;
    updateLocationText();
    fetchPendingOrders();

    // Polls pending orders every 30 seconds while the screen is active
    refreshRunnable = new Runnable() {
      @Override
      public void run() {
        if (!paused) {
          fetchPendingOrders();
          handler.postDelayed(this, 30000);
        }
      }
    };
    handler.postDelayed(refreshRunnable, 30000);
    com.lorrovia.androidapp.models.Location location = getUserSession().getDeliveryLocation();
    // A location changed elsewhere (city picker, map) since the last load reloads the content.
    // An empty locationValue means the first load from initLocation is still pending.
    if (!locationValue.isEmpty() && !locationValue.equalsIgnoreCase(location.value)) {
      reloadAll();
    }
    fetchCartList();
  }

  /**
   * Same timer cleanup as onPause, so no carousel or poll runs while the activity is stopped.
   */
  @Override
  protected void onStop() {
    handler.removeCallbacksAndMessages(refreshRunnable);
    if (bannerRunnable != null) {
      bannerHandler.removeCallbacks(bannerRunnable);
    }
    if (trendingRunnable != null) {
      trendingHandler.removeCallbacks(trendingRunnable);
    }
    super.onStop();
  }

  @Override
  public boolean isCardView() {
    return showFlag;
  }

  /**
   * Needs filterListResponse from fetchFilters. The sheet's selection comes back through
   * onFilterSelected.
   */
  @Override
  public void onFilterSheetClick() {
    FilterSheetFragment filterSheetFragment = new FilterSheetFragment(filterListResponse.getFilterListData());
    filterSheetFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    filterSheetFragment.show(getSupportFragmentManager(), filterSheetFragment.getTag());
  }

  /**
   * Opens order history on its first tab (index 0).
   */
  @Override
  public void onViewAllOrders() {
    bundle = new Bundle();
    bundle.putString("Rest_List_Page", "recent_order_more_click");
    analytics.logEvent("recent_order_more_click", bundle);
    Intent intent = new Intent(this, OrderHistoryNewActivity.class);
    intent.putExtra("tab", 0);
    startActivity(intent);
    onContextAttached(this);
  }

  /**
   * The current session language code, for example "ar" or "en".
   */
  @Override
  public String getLanguageCode() {
    return getUserSession().getLanguage().getLanguage();
  }

  /**
   * The loader in this layout is the one the base class shows and hides.
   */
  @Override
  protected LoaderLayout getLoaderLayout() {
    return binding.loader;
  }

  /**
   * Despite the name, opens the maps screen with a slide-up transition.
   */
  @Override
  public void openSearch() {
    bundle = new Bundle();
    bundle.putString("Rest_List_Page", "et_search_click");
    analytics.logEvent("et_search_click", bundle);
    Intent intent = new Intent(this, MapsActivity.class);
    startActivity(intent);
    overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top);
  }

  /**
   * Tap from the top-restaurants sheet. It logs the restaurant and opens its menu.
   */
  @Override
  public void onRestaurantClick(TopRestaurant restaurant) {
    bundle = new Bundle();
    bundle.putString("Rest_List_Page", "top_rest_click");
    bundle.putString("rest_id", restaurant.getRestaurantId());
    bundle.putString("rest_name", restaurant.getRestaurantName());
    analytics.logEvent("top_rest_click", bundle);
    Intent intent = new Intent(RestaurantHomeActivity.this, RestaurantMenuActivity.class);
    intent.putExtra("restaurant_id", restaurant.getRestaurantId());
    startActivity(intent);
    onContextAttached(this);
  }

  /**
   * Order matters: buildHomeList must lay out the placeholder rows before the requests below,
   * because each one patches a fixed index. The top-restaurant sheet is requested at most once
   * while the static flag is false, and the flag is set before the response arrives. Recent orders
   * are fetched one second after the other requests start.
   */
  void loadContent() {
    fetchReferralStatus();
    buildHomeList();
    if (!DialogUtils.topRestaurantsShown) {
      fetchTopRestaurants();
      DialogUtils.topRestaurantsShown = true;
    }
    fetchFavouriteChoices();
    fetchFilters();
    fetchHomeData();
    new Handler().postDelayed(() -> fetchRecentOrders(), 1000);
    fetchTopBanners();
  }
}
