/*
 * Drives the grocery home screen: a snapping, auto-advancing banner carousel fed from the server,
 * a fixed three-column grid of ten store categories, a cart summary card and a toolbar of three
 * service tabs. Each onResume shows the delivery location, or opens the location dialog when there
 * is none, and starts two independent requests, banners and cart count, whose subscriptions join
 * one CompositeDisposable cleared in onDestroy. Each observer keeps the item from onNext in a
 * field and does its work in onComplete, so those fields hold the last response. The carousel
 * runnable runs on one Handler and is removed in onPause, onStop and onDestroy and before every
 * reschedule, so a reload does not leave a second loop running. Picking an address on the address
 * screen writes location and city to the session and posts the chosen address id to the server.
 */
package com.lorrovia.androidapp.ui.grocerylisting.services;

import app.ui.binding.ShimmerPageBinding;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.bumptech.glide.Glide;
import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.core.ViewAnimations;
import com.lorrovia.androidapp.models.City;
import com.lorrovia.androidapp.models.Location;
import com.lorrovia.androidapp.models.grocery.BannerResponse;
import com.lorrovia.androidapp.models.grocerylist.GroceryCartCountResponse;
import com.lorrovia.androidapp.models.grocerylist.Service;
import com.lorrovia.androidapp.models.home.HomeBannerData;
import com.lorrovia.androidapp.models.useraddress.UserAddress;
import com.lorrovia.androidapp.ui.address.AddEditAddressActivity;
import com.lorrovia.androidapp.ui.cart.grocery.GroceryCartCheckoutActivity;
import com.lorrovia.androidapp.ui.grocerylisting.GroceryListingActivity;
import com.lorrovia.androidapp.ui.grocerylisting.grocerypage.grocerycategories.GroceryCategoriesActivity;
import com.lorrovia.androidapp.ui.pickup.pickuphome.PickupHomeActivity;
import com.lorrovia.androidapp.ui.profile.ProfileNewActivity;
import com.lorrovia.androidapp.ui.restauranthome.RestaurantHomeActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import app.error.ErrorDisplay;

import app.address.picker.LocationPickerListener;
import app.ui.base.DrawerBaseActivity;

import transitions.ActivityTransitions;

import java.util.HashMap;
import java.util.Locale;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;

import org.json.JSONObject;

import productflavor.MapsActivity;

import retrofit2.Response;

import binders.BannerItemBinder;
import binders.ServiceItemBinder;

public class GroceryServicesActivity extends DrawerBaseActivity implements LocationPickerListener {

    /**
     * View binding for the shimmer page layout; it is set in onCreate, so every other method
     * relies on onCreate having run first.
     */
    private ShimmerPageBinding binding;
    /**
     * Backs the category grid in secondaryList and holds only Service items, which
     * addDefaultServices fills once.
     */
    private MultiTypeAdapter serviceAdapter;
    /**
     * Backs the banner carousel in primaryList; it is cleared and refilled with HomeBannerData on
     * each successful banner load.
     */
    private MultiTypeAdapter bannerAdapter;
    /**
     * Kept as a field so the auto-scroll runnable can ask which banner is fully on screen.
     */
    private GridLayoutManager bannerLayoutManager;
    /**
     * Created while the activity is constructed on the main thread, so it posts to the main
     * looper; it carries the carousel runnable.
     */
    private final Handler handler = new Handler();
    /**
     * Stays null until the first banner load that has at least one banner; each lifecycle method
     * checks for null before removing it.
     */
    private Runnable autoScrollRunnable;
    /**
     * Tracks only whether the three toolbar tab images are expanded; pauseAutoScroll and
     * resumeAutoScroll use it to skip repeat animations, and the carousel runnable does not read
     * it.
     */
    private boolean autoScrollEnabled = true;
    /**
     * Set by the first back press and cleared 2 seconds later by resetExitPending.
     */
    boolean exitPending = false;
    /**
     * Last raw banner response, written in onNext and parsed in onComplete.
     */
    private Response groceryResponse;
    private BannerResponse bannerResponse;
    /**
     * Grocery id from the last cart-count response; the checkout click reads cartCountResponse
     * instead of this field.
     */
    public String groceryId;
    /**
     * Last cart-count response, stored by onCartCountLoaded and read by onComplete and by the
     * checkout click.
     */
    private GroceryCartCountResponse cartCountResponse;
    private String count;
    private FirebaseAnalytics analytics;
    private Gson gson = new Gson();
    /**
     * Holds the subscriptions of all three requests and is cleared in onDestroy, so callbacks stop
     * reaching the views once the activity is gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();


    /**
     * Fills the grid with ten fixed store categories, built locally with no network call. Each
     * tile's id is what openGroceryListing passes on, so changing an id changes which listing
     * opens. With three columns, the ten tiles lay out as rows of 3, 3, 3 and 1. This must run
     * after serviceAdapter exists and has the Service binder registered, which onCreate arranges.
     */
    private void addDefaultServices() {
        Service supermarkets = new Service();
        supermarkets.setId("14");
        supermarkets.setName("Supermarkets");
        supermarkets.setPhoto(ResourcesCompat.getDrawable(getResources(), 2131231658, null));
        serviceAdapter.add(supermarkets);

        Service pharmacies = new Service();
        pharmacies.setId("18");
        pharmacies.setName("Pharmacies");
        pharmacies.setPhoto(ResourcesCompat.getDrawable(getResources(), 2131231602, null));
        serviceAdapter.add(pharmacies);

        Service butchery = new Service();
        butchery.setId("19");
        butchery.setName("Butchery Shops");
        butchery.setPhoto(ResourcesCompat.getDrawable(getResources(), 2131230993, null));
        serviceAdapter.add(butchery);

        Service fruits_vegetable = new Service();
        fruits_vegetable.setId("21");
        fruits_vegetable.setName("Fruits & Vegetables");
        fruits_vegetable.setPhoto(ResourcesCompat.getDrawable(getResources(), 2131231079, null));
        serviceAdapter.add(fruits_vegetable);

        Service flowershops = new Service();
        flowershops.setId("16");
        flowershops.setName("Flower Shops");
        flowershops.setPhoto(ResourcesCompat.getDrawable(getResources(), 2131231077, null));
        serviceAdapter.add(flowershops);

        Service giftshops = new Service();
        giftshops.setId("17");
        giftshops.setName("Gift Shops");
        giftshops.setPhoto(ResourcesCompat.getDrawable(getResources(), 2131231084, null));
        serviceAdapter.add(giftshops);


        Service petshops = new Service();
        petshops.setId("22");
        petshops.setName("Pet Shops");
        petshops.setPhoto(ResourcesCompat.getDrawable(getResources(), 2131231601, null));
        serviceAdapter.add(petshops);


        Service stores = new Service();
        stores.setId("26");
        stores.setName("Specialty Stores");
        stores.setPhoto(ResourcesCompat.getDrawable(getResources(), 2131231653, null));
        serviceAdapter.add(stores);

        Service organicstores = new Service();
        organicstores.setId("25");
        organicstores.setName("Organic Stores");
        organicstores.setPhoto(ResourcesCompat.getDrawable(getResources(), 2131231599, null));
        serviceAdapter.add(organicstores);


        Service gourmetstores = new Service();
        gourmetstores.setId("27");
        gourmetstores.setName("Gourmet Stores");
        gourmetstores.setPhoto(ResourcesCompat.getDrawable(getResources(), 2131231087, null));
        serviceAdapter.add(gourmetstores);


        // Does one full refresh after all ten adds instead of one per item.
        serviceAdapter.notifyDataSetChanged();
    }

    // Advances the banner carousel every 3 seconds, wrapping back to the first banner.
    private void scheduleAutoScroll() {
        // Each run re-reads the visible position, so the earlier value of the position field never
        // matters and a manual swipe becomes the new starting point.
        autoScrollRunnable = new Runnable() {
            int position = 0;
            @Override
            public void run() {
                // The next target is one past what bannerLayoutManager.findFirstCompletelyVisibleItemPosition() reports, wrapping to 0
                // at the end. With 3 banners, a report of 2 gives 3, which equals the count, so it
                // becomes 0.
                position = bannerLayoutManager.findFirstCompletelyVisibleItemPosition() + 1;
                if (position == bannerAdapter.getItemCount()) {
                    position = 0;
                }

                // Guards the empty carousel. With no fully visible banner, the layout manager
                // reports -1 (RecyclerView.NO_POSITION), which gives 0; with 3 items that scrolls
                // to the first banner, but with 0 items 0 equals the count, stays 0, fails this
                // test, and the runnable stops without reposting.
                if (position < bannerAdapter.getItemCount()) {
                    binding.primaryList.smoothScrollToPosition(position);
                    // Reposting from inside run keeps the loop going until removeCallbacks takes
                    // it off the queue.
                    handler.postDelayed(this, 3000);
                }
            }
        };
        // The first advance comes 3 seconds after scheduling, not immediately.
        handler.postDelayed(autoScrollRunnable, 3000);
    }

    /**
     * Requests the home banners for the current user, selected city and delivery location, showing
     * the shimmer while the request runs. It is called from every onResume, so each return to the
     * screen reloads the banners and reschedules the carousel.
     */
    private void loadBanners() {
        try {
            // An exception thrown while building the request, such as from the session getters,
            // skips the subscription, so neither the shimmer nor an error layout appears; it is
            // only logged.
            createApiService().getHomeGroceryBanners(
                    getUserSession().getUser().apiId,
                    getUserSession().getSelectedCity().id,
                    getUserSession().getDeliveryLocation().value
            ).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        // Restores the content view before showing the error so the loader layout
                        // is visible; the carousel contents are left as they were.
                        @Override
                        public void onError(Throwable e) {
                            binding.shimmerFrame.stopShimmer();
                            binding.shimmerFrame.setVisibility(View.GONE);
                            binding.coordinator.setVisibility(View.VISIBLE);
                            ErrorDisplay.showErrorInLayout(binding.contentLoader, e);
                        }

                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable d) {
                            // Registered first so onDestroy can cancel the request.
                            disposables.add(d);
                            // Hides the content and shows the shimmer frame until onComplete swaps them
                            // back.
                            binding.coordinator.setVisibility(View.GONE);
                            binding.shimmerFrame.setVisibility(View.VISIBLE);
                            binding.shimmerFrame.startShimmer();
                        }

                        @Override
                        public void onNext(Object o) {
                            onGroceryResponse((Response) o);
                        }

                        // Only stores the response; parsing waits for onComplete.
                        public void onGroceryResponse(Response apiResponse) {
                            groceryResponse = apiResponse;
                        }

                        @Override
                        public void onComplete() {
                            // Reads the response kept in groceryResponse by onGroceryResponse(), not a parameter.
                            // Any exception from toJson, checkStatus or Gson lands in the catch,
                            // which still swaps the shimmer for the content before showing the
                            // error.
                            try {
                                // Turns the raw response into JSON and checks its status; the
                                // parsed JSON is then serialised back to a string for Gson.
                                JSONObject jsonData = getUserSession().parseResponse(groceryResponse);
                                getUserSession().checkStatus(jsonData);
                                bannerResponse = gson.fromJson(String.valueOf(jsonData), BannerResponse.class);
                                if (bannerResponse.getHomeBannerData()!= null) {
                                    // Removes the running carousel loop before the list is
                                    // replaced, so the reschedule below does not add a second
                                    // loop.
                                    if (autoScrollRunnable != null){
                                        handler.removeCallbacks(autoScrollRunnable, null);
                                    }
                                    binding.primaryList.setVisibility(View.VISIBLE);
                                    // Clears the old banners even when the new list is empty, so a
                                    // reload never shows stale banners.
                                    bannerAdapter.clear();
                                    if (bannerResponse.getHomeBannerData().size() > 0){
                                        bannerAdapter.addAll(bannerResponse.getHomeBannerData());
                                        bannerAdapter.notifyDataSetChanged();
                                        // Only a non-empty list restarts the carousel; null or
                                        // empty data hides the strip and leaves no runnable
                                        // queued.
                                        scheduleAutoScroll();
                                    }else{
                                        binding.primaryList.setVisibility(View.GONE);
                                    }
                                }else{
                                    binding.primaryList.setVisibility(View.GONE);
                                }
                                binding.shimmerFrame.stopShimmer();
                                binding.shimmerFrame.setVisibility(View.GONE);
                                binding.coordinator.setVisibility(View.VISIBLE);
                            } catch (Exception e) {
                                binding.shimmerFrame.stopShimmer();
                                binding.shimmerFrame.setVisibility(View.GONE);
                                binding.coordinator.setVisibility(View.VISIBLE);
                                ErrorDisplay.showErrorInLayout(binding.contentLoader, e);
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }

    }

    /**
     * Fetches the user's grocery cart summary and shows or hides the cart card; a failed request
     * just hides the card, with no error message.
     */
    private void loadCart() {
        try {
            createApiService().getGroceryCartCount(
                    getUserSession().getUser().apiId
            ).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onError(Throwable e) {
                            binding.cardLayout.setVisibility(View.GONE);
                        }

                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(Object o) {
                            onCartCountLoaded((GroceryCartCountResponse) o);
                        }

                        public void onCartCountLoaded(GroceryCartCountResponse cartCountResponse) {
                            GroceryServicesActivity.this.cartCountResponse = cartCountResponse;
                        }

                        @Override
                        public void onComplete() {
                            // cartCountResponse here is the value from onNext; count and groceryId
                            // are copied before the null check, so both can be null when the card
                            // is hidden.
                            count = cartCountResponse.getCount();
                            groceryId = cartCountResponse.getGroceryId();
                            // A null count hides the card.
                            if (cartCountResponse.getCount() != null) {
                                binding.cardLayout.setVisibility(View.VISIBLE);
                                // The total is parsed as a double and printed with two decimals in
                                // English digits, so "12.5" becomes "12.50" whatever the device
                                // locale.
                                binding.subtitleText.setText(getString(2131951677,
                                        String.format(Locale.ENGLISH, "%.2f", Double.parseDouble(cartCountResponse.getTotalAmount()))));
                                // A count of exactly "1" picks the singular string and any other
                                // count the plural one; for digits the case-insensitive compare
                                // acts like equals.
                                if (cartCountResponse.getCount().equalsIgnoreCase("1")) {
                                    binding.captionText.setText(getString(2131952586, cartCountResponse.getCount()));
                                } else {
                                    binding.captionText.setText(getString(2131952587, cartCountResponse.getCount()));
                                }
                                // The listener is set on each successful load and replaces the
                                // previous one instead of adding another.
                                binding.titleText.setOnClickListener(view -> openCheckout(view));
                            } else {
                                binding.cardLayout.setVisibility(View.GONE);
                            }
                        }

                        // Reads cartCountResponse at click time, so it uses the most recent
                        // response, not the one from the load that set the listener.
                        private void openCheckout(View view) {
                            Intent intent = new Intent(GroceryServicesActivity.this, GroceryCartCheckoutActivity.class);
                            intent.putExtra("grocery_id",
                                    cartCountResponse.getGroceryId());
                            startActivity(intent);
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }

    }


    /**
     * Collapses the three toolbar tab images and marks them collapsed; the flag makes repeated
     * calls during one scroll do nothing. It does not touch the carousel runnable.
     */
    private void pauseAutoScroll() {
        if (!autoScrollEnabled)
            return;
        ViewAnimations.collapse(binding.toolbarInclude.restaurantTab.tabImage);
        ViewAnimations.collapse(binding.toolbarInclude.groceryTab.tabImage);
        ViewAnimations.collapse(binding.toolbarInclude.pickupTab.tabImage);
        autoScrollEnabled = false;
    }

    private void resetExitPending() {
        exitPending = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetNavigation();
        // Inflation and setContentView must come before any binding access below.
        binding = ShimmerPageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        analytics = FirebaseAnalytics.getInstance(this);

        // Hides the cart and menu entries of the base top bar and shows its location icon;
        // isGroceryMode is an inherited flag set before any loading starts.
        getTopBar().setShowNavCart(false);
        getTopBar().setMenuNavEnabled(false);
        setNavigationEnabled(false);
        getTopBar().setLocationIconShown(true, "");
        isGroceryMode = true;
        serviceAdapter = new MultiTypeAdapter(this, this);
        bannerAdapter = new MultiTypeAdapter(this, this);

        // The binder must be registered before addDefaultServices adds Service items.
        serviceAdapter.register(Service.class, new ServiceItemBinder());
        // Three equal columns for the category tiles.
        binding.secondaryList.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        binding.secondaryList.setAdapter(serviceAdapter);

        // A one-span horizontal grid behaves as a single-row carousel.
        bannerLayoutManager = new GridLayoutManager(GroceryServicesActivity.this, 1, LinearLayoutManager.HORIZONTAL, false);
        bannerAdapter.register(HomeBannerData.class, new BannerItemBinder());
        binding.primaryList.setLayoutManager(bannerLayoutManager);
        binding.primaryList.setAdapter(bannerAdapter);
        addDefaultServices();
        // Makes the carousel stop on whole banners, which lets
        // findFirstCompletelyVisibleItemPosition report a banner after each swipe or auto scroll.
        new PagerSnapHelper().attachToRecyclerView(binding.primaryList);
        binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(v,scrollX,scrollY,oldScrollX,oldScrollY));
        // Tapping the location footer opens the same dialog that onResume shows when no delivery
        // location is set.
        binding.footerText.setOnClickListener(v -> openLocationSheet(v));
        binding.avatarImage.setOnClickListener(v -> onProfileClicked(v));
        binding.toolbarInclude.restaurantTab.getRoot().setOnClickListener(v -> onRestaurantClicked(v));
        binding.toolbarInclude.pickupTab.getRoot().setOnClickListener(v -> onPickupClicked(v));

        setupViews();
    }

    // Collapses the tab images once the content is scrolled past 8%, expands them again above it.
    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // maxScroll is how far the page can scroll: content bottom minus viewport height. For a
        // content bottom of 3000 and a view height of 1000 it is 2000, so scrollY 200 gives 10%
        // and collapses the images, while scrollY 100 gives 5% and expands them.
        double maxScroll = v.getChildAt(0).getBottom() - v.getHeight();
        double currentScroll = v.getScrollY();
        double percentage = (currentScroll / maxScroll) * 100.0;
        Log.i("scrollview", "scroll Percent Y: " + (int) percentage);
        // When the content fits the screen, maxScroll is 0; at scrollY 0 the division is 0/0,
        // which is NaN, so this test fails and the images stay expanded.
        if (percentage > 8.0) {
            pauseAutoScroll();
        } else {
            resumeAutoScroll();
        }
    }

    private void onProfileClicked(View v) {
        startActivity(new Intent(this, ProfileNewActivity.class));
        ActivityTransitions.slideUp(this);
    }


    /**
     * Marks the service as changed in the session before leaving; this activity is not finished
     * and stays on the back stack.
     */
    private void onRestaurantClicked(View v) {
        getUserSession().setServiceChanged(true);
        startActivity(new Intent(this, RestaurantHomeActivity.class));
    }

    /**
     * Same as the restaurant tab, but opens the pickup home screen.
     */
    private void onPickupClicked(View v) {
        getUserSession().setServiceChanged(true);
        startActivity(new Intent(this, PickupHomeActivity.class));
    }

    /**
     * Labels the three toolbar tabs, puts a tinted icon at the start of each label, and gives the
     * grocery tab its own background tint and text colour to mark it as the current tab. It then
     * loads each tab's image through Glide.
     */
    private void setupViews() {
        binding.toolbarInclude.restaurantTab.tabText.setText(getString(2131951905));
        // The grocery label is a literal string, while the other two labels come from string
        // resources.
        binding.toolbarInclude.groceryTab.tabText.setText("Grocery");
        binding.toolbarInclude.pickupTab.tabText.setText(getString(2131952351));

        Drawable prersonicon = AppCompatResources.getDrawable(this, 2131231385);
        DrawableCompat.setTint(DrawableCompat.wrap(prersonicon), getColor(2131100883));

        Drawable restauranticon = AppCompatResources.getDrawable(this, 2131231261);
        DrawableCompat.setTint(DrawableCompat.wrap(restauranticon), getColor(2131100883));

        Drawable pickupicon = AppCompatResources.getDrawable(this, 2131231268);
        DrawableCompat.setTint(DrawableCompat.wrap(pickupicon), getColor(2131100911));

        binding.toolbarInclude.restaurantTab.tabText.setCompoundDrawablesRelativeWithIntrinsicBounds(restauranticon, null, null, null);
        binding.toolbarInclude.groceryTab.tabText.setCompoundDrawablesRelativeWithIntrinsicBounds(pickupicon, null, null, null);
        binding.toolbarInclude.pickupTab.tabText.setCompoundDrawablesRelativeWithIntrinsicBounds(prersonicon, null, null, null);

        binding.toolbarInclude.groceryTab.getRoot().setBackgroundTintList(AppCompatResources.getColorStateList(this, 2131099722));
        binding.toolbarInclude.groceryTab.tabText.setTextColor(getColor(2131100889));

        Glide.with(this).load(ContextCompat.getDrawable(this,2131231488)).into(binding.toolbarInclude.restaurantTab.tabImage);
        Glide.with(this).load(ContextCompat.getDrawable(this,2131231384)).into(binding.toolbarInclude.pickupTab.tabImage);
        Glide.with(this).load(ContextCompat.getDrawable(this,2131231491)).into(binding.toolbarInclude.groceryTab.tabImage);
    }

    /**
     * Mirror of pauseAutoScroll: it expands the three tab images only when they are collapsed,
     * then marks them expanded.
     */
    private void resumeAutoScroll() {
        if (autoScrollEnabled)
            return;
        ViewAnimations.expand(binding.toolbarInclude.restaurantTab.tabImage);
        ViewAnimations.expand(binding.toolbarInclude.groceryTab.tabImage);
        ViewAnimations.expand(binding.toolbarInclude.pickupTab.tabImage);
        autoScrollEnabled = true;
    }

    /**
     * Both the footer tap and the missing-location case in onResume end in showDialogFragment.
     */
    private void openLocationSheet(View v) {
        showDialogFragment();
    }



    /**
     * Gives the base activity the same loader view that this screen's error displays use.
     */
    @Override
    protected LoaderLayout getLoaderLayout() {
        return binding.contentLoader;
    }

    /**
     * Acts only when the network is up; it resets the loader and calls onResume directly, which
     * re-reads the location and starts both requests again.
     */
    @Override
    protected void refreshContent() {
        if (App.isNetworkAvailable()) {
            binding.contentLoader.reset();
            onResume();
        }
    }

    /**
     * Reruns onResume after a location is saved, so the footer text, banners and cart follow the
     * new location.
     */
    @Override
    public void onLocationSaved() {
        onResume();
    }

    /**
     * Request code 222 is the one onActivityResult checks for the returned address.
     */
    @Override
    public void openCityPicker() {
        startActivityForResult(new Intent(this, AddEditAddressActivity.class), 222);
        overridePendingTransition(2130772013, 2130772055);
    }

    @Override
    public void openSearch() {
        startActivity(new Intent(this, MapsActivity.class));
        overridePendingTransition(2130772013, 2130772055);
    }

    /**
     * Only a successful result with data from request 222 is handled; anything else is ignored
     * apart from the super call.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 222) {
                // The address screen returns a serialised UserAddress under "address"; its fields
                // are copied into a new Location and City because the session stores those types.
                UserAddress address = (UserAddress) data.getSerializableExtra("address");
                Location location = new Location();
                location.name = address.getLocationName();
                location.nameAr = address.getLocationNameAr();
                location.value = address.getLocationId();
                City city = new City();
                city.id = address.getLocCityId();
                city.name = address.getCityName();
                city.nameAr = address.getCityNameAr();
                // The city is attached to the location and is also saved on its own below.
                location.city = city;
                getUserSession().setLocation(location, true);
                getUserSession().setCity(city, true);
                // The session is updated first, then the server is told which address is selected;
                // the next onResume shows the new location name.
                updateAddress(address.getAddressId());
            }
        }
    }

    // A second back press within 2 seconds closes the app.
    @Override
    public void onBackPressed() {
        if (exitPending) {
            // finishAffinity closes this activity together with the activities below it in the
            // same task.
            finishAffinity();
            return;
        }
        exitPending = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        // A new Handler on the main thread clears the flag after 2000 ms; a press after that
        // starts over with the toast.
        new Handler().postDelayed(() -> resetExitPending(), 2000L);
    }

    @Override
    protected void onResume() {
        // Runs on every return to the screen, and also from refreshContent and onLocationSaved.
        super.onResume();
        // The delivery location comes from App's API manager, while the city name comes from the
        // session. With no delivery location, the footer keeps its old text and the dialog opens,
        // yet both requests below still start.
        if (App.getApiManager().getDeliveryLocation() != null) {
            String buildLocationName = App.getApiManager().getDeliveryLocation().name + ", " + getUserSession().getSelectedCity().name;
            binding.footerText.setText(buildLocationName);
        } else {
            showDialogFragment();
        }
        // Both requests run in parallel and update different views.
        loadBanners();
        loadCart();
    }

    /**
     * Stops the carousel; only the next loadBanners, started from onResume, schedules it again.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (autoScrollRunnable != null) {
            handler.removeCallbacks(autoScrollRunnable, null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still running so its callbacks do not reach the destroyed views.
        disposables.clear();
        if (autoScrollRunnable != null) {
            handler.removeCallbacks(autoScrollRunnable, null);
        }
    }

    /**
     * Stops the carousel as soon as the screen loses focus; onResume reloads the banners and
     * restarts it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (autoScrollRunnable != null) {
            handler.removeCallbacks(autoScrollRunnable, null);
        }
    }

    /**
     * Opens the categories of the grocery a banner points to, passing the banner's parameter value
     * as grocery_id and marking the screen as not opened from home.
     */
    public void openGroceryCategories(HomeBannerData banner) {
        Intent intent = new Intent(this, GroceryCategoriesActivity.class);
        intent.putExtra("grocery_id",
                banner.getParameterValue());
        intent.putExtra(GroceryCategoriesActivity.fromHomeKey, false);
        startActivity(intent);
        ActivityTransitions.slideIn(this);
    }

    /**
     * Opens the store listing for a category tile; the id passed is one of those set in
     * addDefaultServices.
     */
    public void openGroceryListing(Service service) {
        Intent intent = new Intent(this, GroceryListingActivity.class);
        intent.putExtra(GroceryListingActivity.serviceIdKey,
                service.getId());
        startActivity(intent);
        ActivityTransitions.slideIn(this);
    }


    /**
     * Tells the server which saved address is now selected. Success needs no handling; failures
     * reach the screen through the loader layout's error display, and a failure while building the
     * request is only logged.
     */
    public void updateAddress(String addressId) {
        try {
            // api_id and address_id are the only request parameters.
            HashMap<String, Object> params = new HashMap();
            params.put("api_id", getUserSession().getUser().apiId);
            params.put("address_id", addressId);
            createApiService().selectAddress(
                    params
            ).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(binding.contentLoader, e);
                        }

                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(Object o) {
                            onResponse((Response) o);
                        }

                        public void onResponse(Response apiResponse) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

}
