/*
 * Shows the splash screen and decides which screen comes next. On create it checks for a network
 * connection; without one it shows a no-internet error and stops. Otherwise startNavigation takes
 * a link from a VIEW intent's data or from a "link" string extra and resolves it through
 * LinkLoadTask; with neither, it posts a 3-second redirect that uses no link. launchForLink turns
 * the resolved link into a target intent and then routes through the tutorial, login or
 * device-token update. If the stored delivery location or address is missing, location selection
 * comes before the target. The pending redirect, the load task and the token subscription are
 * shared state, and back navigation and onDestroy cancel them.
 */
package com.lorrovia.androidapp.ui.splash;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.AsyncDataLoader;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.models.AppLink;
import com.lorrovia.androidapp.models.Cuisine;
import com.lorrovia.androidapp.models.Filter;
import com.lorrovia.androidapp.models.FoodType;
import com.lorrovia.androidapp.models.User;
import com.lorrovia.androidapp.ui.authnew.MobileLoginActivity;
import com.lorrovia.androidapp.ui.grocerylisting.grocerypage.grocerycategories.GroceryCategoriesActivity;
import com.lorrovia.androidapp.ui.home.FavouriteChoiceActivity;
import com.lorrovia.androidapp.ui.location.SelectLocationActivity;
import com.lorrovia.androidapp.ui.restaurant.RestaurantMenuActivity;
import com.lorrovia.androidapp.ui.restauranthome.RestaurantHomeActivity;

import app.api.ApiParser;
import app.error.ApiException;
import app.error.ErrorDisplay;
import app.error.ErrorType;
import app.ui.base.DrawerBaseActivity;

import java.io.IOException;
import java.util.ArrayList;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import transitions.ActivityTransitions;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class SplashActivity extends DrawerBaseActivity {

    /**
     * Bound to the main looper, so the delayed redirect runs on the UI thread, where starting
     * activities is allowed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single instance is kept so that removeCallbacks can remove exactly the runnable posted in
     * startNavigation.
     */
    private final NavigateRunnable redirectRunnable = new NavigateRunnable();
    private LoaderLayout loaderLayout;
    private ProgressBar progressBar;
    /**
     * At most one link load is in flight, because loadLink cancels the previous task before it
     * starts a new one.
     */
    private LinkLoadTask loadTask;
    /**
     * Held so that onDestroy can dispose the token request, which keeps onComplete from starting
     * activities after the splash is gone.
     */
    private Disposable tokenDisposable;

    /**
     * Default route used when there is no link: launchForLink(null) falls into its final else
     * branch.
     */
    private class NavigateRunnable implements Runnable {
        @Override
        public void run() {
            launchForLink(null);
        }
    }

    /**
     * The field is cleared after cancelling, so calling this again, or from both onBackPressed and
     * onDestroy, does nothing the second time.
     */
    private void cancelLoad() {
        if (loadTask != null) {
             loadTask.cancel();
             loadTask = null;
        }
    }

    /**
     * Only ACTION_VIEW intents count as deep links; any other action returns null even when the
     * intent carries data.
     */
    private Uri getDeepLinkUri() {
        Intent intent = getIntent();
        if (!Intent.ACTION_VIEW.equals(intent.getAction())) return null;
        return intent.getData();
    }

    /**
     * link is the object returned by resolveUri, or null. A null link or any unmatched type opens
     * RestaurantHomeActivity with is_from_deep_link false. The chosen intent is then passed
     * through one of the gate screens below rather than started directly.
     */
    private void launchForLink(Object link) {
        Intent intent;
        if (link instanceof AppLink.LinkRestaurant) {
            AppLink.LinkRestaurant rest = (AppLink.LinkRestaurant) link;
            intent = new Intent(this, RestaurantMenuActivity.class);
            intent.putExtra("restaurant_id", rest.restId);
            DialogUtils.deepLinkOpened = true;
        } else if (link instanceof AppLink.LinkRestaurantList) {
            AppLink.LinkRestaurantList list = (AppLink.LinkRestaurantList) link;
            intent = new Intent(this, RestaurantHomeActivity.class);
            // Sets the delivery location from the link before the home screen opens, so the
            // listing uses the linked area.
            if (list.location != null) {
                App.getApiManager().setDeliveryLocation(list.location, false);
            }

            // Becomes true as soon as one cuisine or food type is added. For example, one cuisine
            // and no food types gives a one-element list and switches the target to
            // FavouriteChoiceActivity.
            boolean usedBlacklist = false;
            ArrayList<Filter> filtersList = new ArrayList<>();

            if (list.filterCuisines != null) {
                for (Cuisine cuisine : list.filterCuisines) {
                    Filter filter = new Filter();
                    filter.id = cuisine.id;
                    filter.name = cuisine.name;
                    filter.type = "cuisines";
                    filtersList.add(filter);
                    usedBlacklist = true;
                }
            }
            if (list.filterFoodTypes != null) {
                for (FoodType foodType : list.filterFoodTypes) {
                    Filter filter = new Filter();
                    filter.id = foodType.id;
                    filter.name = foodType.name;
                    filter.type = "foodTypes";
                    filtersList.add(filter);
                    usedBlacklist = true;
                }
            }

            // When both filter lists are null or empty, the intent stays a plain
            // RestaurantHomeActivity and deepLinkOpened is left unchanged.
            if (usedBlacklist) {
                Intent homepageIntent = new Intent(this, FavouriteChoiceActivity.class);
                homepageIntent.putExtra("key_filter", filtersList);
                homepageIntent.putExtra("is_from_deep_link", true);
                intent = homepageIntent;
                DialogUtils.deepLinkOpened = true;
            }
        } else if (link instanceof AppLink.LinkGrocery) {
            AppLink.LinkGrocery grocery = (AppLink.LinkGrocery) link;
            intent = new Intent(this, GroceryCategoriesActivity.class);
            intent.putExtra("grocery_id", grocery.groceryId);
            DialogUtils.deepLinkOpened = true;
        } else {
            intent = new Intent(this, RestaurantHomeActivity.class);
            intent.putExtra("is_from_deep_link", false);
        }
        String apiId;

        // Any exception while reading the user is logged and treated as an empty apiId, which
        // sends the user to the tutorial path.
        try {
            apiId = App.getApiManager().getUser().apiId;
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
            apiId = "";
        }

        // An empty apiId leads to TutorialActivity. A non-empty one is stored in DialogUtils and
        // then goes to login, or to the token update when a session exists. In each case the
        // target intent travels along as the redirect.
        if (!apiId.equalsIgnoreCase("")) {
            DialogUtils.apiId = apiId;
            if (!App.getApiManager().isLoggedIn()) {
                // The target intent is handed over as the redirect, so the login screen can
                // continue to the linked screen afterwards.
                DrawerBaseActivity.launchWithRedirect(this, new Intent(this, MobileLoginActivity.class), intent, true, false);
                finish();
            } else {
                try {
                    // The app's integer version code is sent with the device token.
                    String versionCode = String.valueOf(getPackageManager().getPackageInfo(getPackageName(), 0).versionCode);
                    sendTokenAndLaunch(intent, versionCode);
                } catch (Exception e) {
                    LogUtils.logError("Exception occurred while calling api",e);
                }
            }
        } else {
            DrawerBaseActivity.launchWithRedirect(this, new Intent(this, TutorialActivity.class), intent, true, false);
            finish();
        }
    }

    /**
     * A VIEW deep link takes precedence over a "link" extra when both are present.
     */
    private void startNavigation() {
        Uri deepLinkUri = getDeepLinkUri();
        String linkExtra = getIntent().getStringExtra("link");
        if (deepLinkUri != null) {
            loadLink(deepLinkUri);
            return;
        }
        if (linkExtra != null) {
            Uri parsedLink = Uri.parse(linkExtra);
            loadLink(parsedLink);
        } else {
            // With no link at all, the screen waits 3000 ms and then navigates to the default home
            // route.
            handler.postDelayed(redirectRunnable, 3000);
        }
    }

    private void loadLink(Uri uri) {
        cancelLoad();
        loadTask = new LinkLoadTask(uri);
        loadTask.execute();
    }

    /**
     * The request runs on the io scheduler and is observed on the main thread, so onComplete can
     * start activities. Navigation happens only in onComplete.
     */
    private void sendTokenAndLaunch(final Intent intent, String versionCode) {
        try {
            createApiService().updateDeviceToken(getUserSession().getUser().apiId, getUserSession().getFirebaseToken(), versionCode)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer(){

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            tokenDisposable = disposable;
                        }

                        @Override
                        public void onNext(Object value) {
                            handleResponse((Response) value);
                        }

                        public void handleResponse(Response r) {
                            try {
                                // The user is parsed and saved only when the response's "error"
                                // field is 0. Parse or JSON failures are caught and logged here,
                                // so onNext returns normally and does not stop the navigation in
                                // onComplete.
                                JSONObject root = getUserSession().parseResponse(r);
                                int error = root.getInt("error");
                                if (error == 0) {
                                    User user = ApiParser.parseUserData(root);
                                    getUserSession().saveUser(user);
                                }
                            } catch (Exception e) {
                                LogUtils.logError("Exception occurred while calling api",e);
                            }
                        }

                        @Override
                        public void onComplete() {
                            // Both the delivery location and the address must be set to open the
                            // target directly. Otherwise SelectLocationActivity opens first,
                            // carrying the target as its redirect.
                            if (App.getApiManager().getDeliveryLocation()!=null && App.getApiManager().getAddress()!=null){
                                startActivity(intent);
                            }
                            else{
                                DrawerBaseActivity.launchWithRedirect(SplashActivity.this, new Intent(SplashActivity.this, SelectLocationActivity.class), intent, true, false);
                            }
                            // The transition is applied and the splash is finished, so the splash
                            // does not stay on the back stack behind the new screen.
                            ActivityTransitions.apply(SplashActivity.this);
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On error only the error layout is shown; no screen is launched and
                            // the splash stays open.
                            ErrorDisplay.showErrorInLayout(loaderLayout, e);
                        }
                    });
        } catch(Exception e){
            LogUtils.logError("Exception occurred while calling api",e);
        }
    }

    @Override
    protected void refreshContent() {
        if (App.isNetworkAvailable()) {
            loaderLayout.reset();
            startNavigation();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Removing the pending redirect and cancelling the load after leaving keeps either of them
        // from launching a screen later.
        handler.removeCallbacks(redirectRunnable);
        cancelLoad();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetNavigation();
        setContentView(R.layout.copy_of_activity_splash);
        loaderLayout = findViewById(R.id.loader_layout);
        progressBar = findViewById(R.id.progress_bar);
        // Without a network this returns early, before navigation starts and before splashShown is
        // cleared.
        if (!App.isNetworkAvailable()) {
            ApiException apiException = new ApiException(ErrorType.NO_INTERNET);
            ErrorDisplay.showErrorInLayout(loaderLayout, apiException);
            return;
        }
        startNavigation();
        DialogUtils.splashShown = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Same cleanup as back navigation, plus disposal of the token request.
        handler.removeCallbacks(redirectRunnable);
        cancelLoad();
        if (tokenDisposable != null) {
            tokenDisposable.dispose();
            tokenDisposable = null;
        }
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return loaderLayout;
    }

    /**
     * Resolves one URI through the API manager. It shows the progress bar while loading and hands
     * the outcome to launchForLink.
     */
    private class LinkLoadTask extends AsyncDataLoader {

        private final Uri uri;

        LinkLoadTask(Uri uri) {
            this.uri = uri;
        }

        @Override
        protected Object loadData() throws IOException, JSONException {
            return App.getApiManager().resolveUri(uri);
        }

        @Override
        protected void onPreLoad() {
            super.onPreLoad();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onLoadFinished(boolean complete, boolean canceled, Object result, Exception error) {
            progressBar.setVisibility(View.INVISIBLE);
            // A completed load passes its result on. A failure or a cancellation falls back to the
            // default route with a null link.
            if (complete) {
                launchForLink(result);
            } else {
                launchForLink(null);
            }
        }
    }

}
