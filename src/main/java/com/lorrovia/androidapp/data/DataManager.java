package com.lorrovia.androidapp.data;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.data.api.ApiCache;
import com.lorrovia.androidapp.data.api.ApiService;
import com.lorrovia.androidapp.data.api.JSONParse;
import com.lorrovia.androidapp.errors.AppError;
import com.lorrovia.androidapp.errors.AppException;
import com.lorrovia.androidapp.events.EventCartUpdated;
import com.lorrovia.androidapp.events.EventDeliveryLocationUpdated;
import com.lorrovia.androidapp.events.EventUserUpdated;
import com.lorrovia.androidapp.models.Address;
import com.lorrovia.androidapp.models.Cart;
import com.lorrovia.androidapp.models.City;
import com.lorrovia.androidapp.models.Country;
import com.lorrovia.androidapp.models.Location;
import com.lorrovia.androidapp.models.Notification;
import com.lorrovia.androidapp.models.ResAddToCart;
import com.lorrovia.androidapp.models.ResRemoveFromCart;
import com.lorrovia.androidapp.models.RestaurantCartInfo;
import com.lorrovia.androidapp.models.RestaurantDetail;
import com.lorrovia.androidapp.models.RestaurantMenu;
import com.lorrovia.androidapp.models.User;
import com.lorrovia.androidapp.models.UserNotification;
import com.lorrovia.androidapp.models.restaurantreview.RestaurantReview;
import com.google.android.gms.iid.InstanceID;
import com.google.firebase.installations.FirebaseInstallations;

import io.paperdb.Book;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class DataManager {
  private final Context mContext;
  private final ApiService mApiService;
  private final Book mBook;
  private final ApiCache mApiCache;
  private final SyncHelper mSyncHelper;

  // Keys for locally stored objects
  private final String KEY_LOGGED_IN_USER = "logged_in_user";
  private final String KEY_APP_LANGUAGE = "app_language";
  private final String KEY_SELECTED_CITY = "selected_city";
  private final String KEY_CODE_CITY = "code_city";
  private final String KEY_DELIVERY_LOC = "delivery_location";
  /**
   * This one key is shared by the GCM path, the Firebase path and the "temp-" fallback. Whichever
   * writes first is kept, since every writer checks exist() first. These key strings are the names
   * Paper stores data under, so renaming one orphans values already saved on devices.
   */
  private final String KEY_GCM_TOKEN = "firebase_token";
  private final String KEY_NOTIFICATION_STATUS = "notification_status";
  private final String KEY_LONGITUDE = "longitude";
  private final String KEY_LATITUDE = "latitude";
  private final String KEY_Address = "address";
  private final String KEY_IS_FOOD_DELIVERY = "is_food_delivery";

  /**
   * The fields are assigned before the sticky posts because getLoggedInUser and
   * getDeliveryLocation read mBook. mSyncHelper is created last, so setDeliveryLocation and
   * setLoggedInUser must not be reached from inside this constructor.
   */
  DataManager(Context context, ApiService apiService, Book book,ApiCache apiCache) {
    mContext = context;
    mApiService = apiService;
    mBook = book;
    mApiCache = apiCache;
    // Provide initial values for some sticky events
    App.getEventBus().postSticky(new EventUserUpdated(getLoggedInUser()));
    App.getEventBus().postSticky(new EventDeliveryLocationUpdated(getDeliveryLocation()));
    mSyncHelper = new SyncHelper();
    mSyncHelper.trigger(); // Trigger a sync request
  }

  /**
   * This returns the versionName string, not a numeric version code, and null when the package
   * lookup fails.
   */
  public String getAppVersionName() {
    String versionName = null;
    try {

      PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
      versionName = packageInfo.versionName;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return versionName;
  }


  ApiService getApiService() {
    return mApiService;
  }

  //region CORE OPERATIONS
  //=========================================================================

  /**
   * A helper that provides some common functionalities for execution calls and caching them.
   *
   * @param call Api call
   * @param ttl Time to live for cache
   * @return returns the JSON response from the provided Api call or the cached data if present.
   * @throws Exception
   */
  private JSONObject executeWithCache(Call<ResponseBody> call, long ttl) throws Exception {
    String url = call.request().url().toString();
    // The cache key is the full request URL including its query string, so calls that differ only
    // in parameters get separate entries.
    byte[] data = mApiCache.getCached(url);
    // A cached hit is wrapped in a synthetic successful Response so it goes through the same
    // parsing as a live call. It is not re-checked with hasError, because only error-free
    // responses are ever saved below.
    if (data != null) {
      // Return cached response and skip making an actual network call
      return getResponseJson(Response.success(ResponseBody.create(
          MediaType.parse("application/json"), data
      )));
    }
    try {
      JSONObject jsonResponse = getResponseJson(call.execute());
      // Save the response to cache
      if (!hasError(jsonResponse)) {
        mApiCache.saveToCache(url, jsonResponse.toString().getBytes(), ttl);
      } else {
        mApiCache.deleteFromCache(url);
      }
      return jsonResponse;
    } catch (Exception e) {
      mApiCache.deleteFromCache(url); // Remove useless cache
      throw e;
    }
  }

  /**
   * Returns the JSON response from the provided Retrofit Response Object,
   * Throws AppException in case of an HTTP Error.
   *
   * @param res Retrofit Response
   * @return returns a JSONObject representing the API response
   * @throws Exception
   */
  public JSONObject getResponseJson(Response<ResponseBody> res) throws Exception {
    // A non-2xx response throws before the body is read. A successful body must hold a JSON
    // object, otherwise a JSONException is thrown.
    if (!res.isSuccessful()) throw new AppException(AppError.HTTP_REQUEST_FAILED);
    return new JSONObject(res.body().string());
  }

  /**
   * Returns true if the response object has some error, false otherwise.
   * The response object is considered to have error when the response object contains a key
   * called *error* and the value of this key is a valid one (not empty or 0 or null)
   *
   * @param resJson API response object
   * @return returns a boolean indicating if there is an error in the resposne or not.
   */
  private boolean hasError(JSONObject resJson) {
    // The checks run in this order: a missing key, JSON null, or a value optInt reads as 0 all
    // mean no error. For example {"error":0}, {"error":"0"} and {"error":null} are false, while
    // {"error":1} is true.
    boolean hasError = true;
    if (!resJson.has("error")) {
      hasError = false;
    } else if (resJson.isNull("error")) {
      hasError = false;
    } else if (resJson.optInt("error", 1) == 0) {
      hasError = false;
    } else {
      String value = resJson.optString("error", null);
      if (value == null || value.isEmpty() || "null".equalsIgnoreCase(value) || "0".equalsIgnoreCase(value) || "false".equalsIgnoreCase(value)) {
        hasError = false;
      }
    }
    return hasError;
  }

  /**
   * Returns the error message or code from the response JSON. The error can be represented using
   * multiple keys in the response JSON. The following keys are checked in order;
   * the value of the first key present is returned.
   *
   * - error_message
   * - message
   * - error
   *
   * @param resJson API response object
   * @return returns a String value representing the error message or code.
   */
  public String getError(JSONObject resJson) {
    String error;
    // Precedence is error_message, then message, then error. For example
    // {"message":"a","error_message":"b"} yields "b". optString returns "" when the chosen key
    // holds nothing usable.
    if (!resJson.has("message") && !resJson.has("error_message")) {
      error = resJson.optString("error");
    } else if (resJson.has("error_message")) {
      error = resJson.optString("error_message");
    } else {
      error = resJson.optString("message");
    }
    return error;
  }

  /**
   * A helper that throws an AppException with AppError.API_REQUEST_FAILED
   * if the api response json has an 'error'
   *
   * @param resJson API response object
   * @throws AppException
   */
  public void ensureNoError(JSONObject resJson) throws AppException {
    if (hasError(resJson)) {
      throw new AppException(AppError.API_REQUEST_FAILED, getError(resJson));
    }
  }

  //endregion

  //region GLOBAL HELPER
  //=========================================================================

  /**
   * Returns the loggedInUser object from locally stored data.
   *
   * @return returns the loggedInUser object from locally stored data or throws an AppException with AppError.LOGIN_REQUIRED
   * @throws Exception
   */
  public User ensureLogin() throws Exception {
    User user = getLoggedInUser();
    if (user == null) throw new AppException(AppError.LOGIN_REQUIRED);
    return user;
  }

  /**
   * Returns the next delivery location from locally stored data.
   *
   * @return returns the next delivery location from locally stored data or throws an AppException with AppError.DELIVERY_LOCATION_REQUIRED
   * @throws Exception
   */
  public Location ensureLocation() throws Exception {
    Location l = getDeliveryLocation();
    if (l == null) throw new AppException(AppError.DELIVERY_LOCATION_REQUIRED);
    return l;
  }
  //endregion

  //region APP LOCALE / I18N
  //=========================================================================

  /**
   * Returns a list of Locale objects of all available locale options in the app
   *
   * @return List of Locale objects of all available locale options in the app.
   */
  public List<Locale> getLocaleOptions() {
    // Only these two locales are offered. getAppLocale compares them by display name.
    return Arrays.asList(Locale.ENGLISH, new Locale("ar", "SA"));
  }

  /**
   * Sets the Locale of the app
   *
   * @param locale Locale to be set
   */
  public void setAppLocale(Locale locale) {
    // The value is not checked against getLocaleOptions, and getAppLocale returns whatever is
    // stored here.
    mBook.write(KEY_APP_LANGUAGE, locale);
  }

  /**
   * Returns true if the user has ever selected any locale, false otherwise.
   *
   * @return true if the user has ever selected any locale, false otherwise.
   */
  public boolean isAppLocaleSelected() {
    return mBook.exist(KEY_APP_LANGUAGE);
  }

  /**
   * Returns the default Locale of the app for the current user
   *
   * @return the default Locale of the app for the current user
   */
  public Locale getAppLocale() {
    // If no locale has been stored, this matches the system locale by display name against the
    // options. Locale.ENGLISH has no country, so a system locale of en_US ("English (United
    // States)") does not match, but it still ends up as English below. A system locale of ar_SA
    // matches, while ar_EG falls back to English. The fallback is never written, so
    // isAppLocaleSelected stays false.
    Locale l = mBook.read(KEY_APP_LANGUAGE, null);
    if (l == null) {
      // Try to get the system locale or English
      Locale systemLocale = Locale.getDefault();
      List<Locale> options = getLocaleOptions();
      for (Locale locale : options) {
        if (systemLocale.getDisplayName().equals(locale.getDisplayName())) {
          l = locale;
          break;
        }
      }
    }
    if (l == null) l = Locale.ENGLISH;
    return l;
  }


  private void sendRegistrationToServer(final String token) {
    // Add custom implementation, as needed.
  }

  public void setIsFoodDelivery(boolean isFoodDelivery) {
    mBook.write(KEY_IS_FOOD_DELIVERY, isFoodDelivery);
  }

  /**
   * This defaults to false when the key has never been written.
   */
  public boolean getIsFoodDelivery() {
    boolean isFoodDelivery = false;

    if (mBook.contains(KEY_IS_FOOD_DELIVERY))
      isFoodDelivery =(boolean) mBook.read(KEY_IS_FOOD_DELIVERY);

    return isFoodDelivery;
  }

  //endregion

  //region CITY + LOCATION
  //=========================================================================

  /**
   * Get's the grouped list of all countries and cities
   *
   * @return grouped list of all countries and cities
   * @throws Exception
   */
  public Map<Country, List<City>> getCountryCities() throws Exception {
    // Both this and getCities parse the same endpoint's response, grouped by country here and as a
    // flat list there.
    JSONObject resJson = getResponseJson(mApiService.getCities().execute());
    return JSONParse.parseCountryCities(resJson);
  }

  public List<City> getCities() throws Exception {
    JSONObject resJson = getResponseJson(mApiService.getCities().execute());
    return JSONParse.parseCities(resJson);
  }

  /**
   * Get's the list of locations for the given coordinates
   *
   * @return list of locations, empty if the response has no results
   * @throws Exception
   */
  public List<Location> getLocationsForCoordinates(double lat, double lng) throws Exception {
    JSONObject resJson = getResponseJson(mApiService.getLocations(lat, lng).execute());
    ensureNoError(resJson);
    // A missing "results" array yields an empty list rather than an exception.
    JSONArray resultArrayData = resJson.optJSONArray("results");
    if (resultArrayData != null)
      return JSONParse.parseLocationsGeoLookup(resultArrayData);

    return new ArrayList<>();
  }

  /**
   * Stores the provided city object as the 'selected city'
   *
   * @param city city to be stored
   */
  public void setSelectedCity(City city, boolean sync) {
    // Null clears the stored city. The remote task runs only for a non-null city with sync true,
    // and its run() is called directly on this thread.
    if (city == null) {
      mBook.delete(KEY_SELECTED_CITY);
    } else {
      mBook.write(KEY_SELECTED_CITY, city);
    }
    if (city != null && sync) new SyncTasks.ApiSetCityTask(city).run();
  }

  public void setSelectedCodesCity(City city) {
    if (city == null) {
      mBook.delete(KEY_CODE_CITY);
    } else {
      mBook.write(KEY_CODE_CITY, city);
    }
  }


  /**
   * Returns the currently selected city
   *
   * @return currently selected city
   */
  public City getSelectedCity() {
    return mBook.read(KEY_SELECTED_CITY);
  }

  /**
   * This falls back to the selected city when no code city is stored.
   */
  public City getSelectedCodeCity() {
    City city = mBook.read(KEY_CODE_CITY);
    if(city==null) city = mBook.read(KEY_SELECTED_CITY);
    return city;
  }

  /**
   * Returns the delivery location
   *
   * @return delivery location
   */
  public Location getDeliveryLocation() {
    return mBook.read(KEY_DELIVERY_LOC);
  }

  /**
   * Sets the delivery location
   *
   * @param location location to be stored
   */
  public void setDeliveryLocation(Location location, boolean sync) {
    // A null location is also posted, so sticky subscribers see the cleared state. The sync is
    // triggered on every call, while the remote update runs only for a non-null location with sync
    // true.
    if (location == null) {
      mBook.delete(KEY_DELIVERY_LOC);
    } else {
      mBook.write(KEY_DELIVERY_LOC, location);
    }
    App.getEventBus().postSticky(new EventDeliveryLocationUpdated(location));
    mSyncHelper.trigger();
    if (location != null && sync) new SyncTasks.ApiSetLocationTask(location).run();
  }

  //endregion

  //region Maps
  //=========================================================================


  public void setCoordinates(Double latitude, Double longitude) {
    // The coordinates are stored as a pair: if either value is null, both are deleted. For example
    // setCoordinates(24.7, null) clears both.
    if (latitude == null || longitude == null) {
      mBook.delete(KEY_LATITUDE);
      mBook.delete(KEY_LONGITUDE);
    } else {
      mBook.write(KEY_LATITUDE, latitude);
      mBook.write(KEY_LONGITUDE, longitude);
    }
  }
  public Double getLatitude() {
    return mBook.read(KEY_LATITUDE);
  }

  public Double getLongitude() {
    return mBook.read(KEY_LONGITUDE);
  }

  /**
   * A null argument leaves any stored address unchanged.
   */
  public void setAddress(Address address) {
    if (address != null) {
      mBook.write(KEY_Address, address);
    }

  }

  public Address getAddress() {
    return mBook.read(KEY_Address);
  }

  //endregion

  //region USER Manager
  //=========================================================================

  /**
   * Returns true if the user has logged in, false otherwise
   *
   * @return true if the user has logged in, false otherwise
   */
  public boolean isUserLoggedIn() {
    return getLoggedInUser() != null;
  }

  /**
   * Stores the loggedInUser in locally stored data
   *
   * @param user loggedInUser object to be stored
   */
  public void setLoggedInUser(User user) {
    // The previous user is read before the overwrite so the logout task receives the old user's
    // credentials. The logout request runs only on a transition from logged-in to null.
    User prevUser = getLoggedInUser();
    if (user == null) {
      // On logout the city, delivery location and coordinates are cleared with sync false, so no
      // remote update is sent for them. The stored address is left in place.
      mBook.delete(KEY_LOGGED_IN_USER);
      setSelectedCity(null, false);
      setDeliveryLocation(null, false);
      setCoordinates(null,null);
    } else {
      mBook.write(KEY_LOGGED_IN_USER, user);
    }
    // The user event is posted after the clears, so subscribers see the location event first.
    App.getEventBus().postSticky(new EventUserUpdated(user));
    mSyncHelper.trigger(); // Trigger a re-sync
    if (prevUser != null && user == null) new SyncTasks.ApiLogoutTask(prevUser).run();
  }

  /**
   * Returns a User object of the logged in user from locally stored data.
   *
   * @return User object of the logged in user from locally stored data.
   */
  public User getLoggedInUser() {
    return (User) mBook.read(KEY_LOGGED_IN_USER);
  }

  /**
   * This function handles the response of -login-data- api for storing Selected city and location.
   *
   * @param resJson Json response of -login-data- api
   */
  public void updateCityLocationLogin(JSONObject resJson) throws Exception {
    // "user_data" is preferred over "user_details". If the chosen key maps to something other than
    // an object, userData becomes null and nothing is stored.
    JSONObject userData = new JSONObject();
    if (resJson.has("user_data")) {
      userData = resJson.optJSONObject("user_data");
    } else if (resJson.has("user_details")) {
      userData = resJson.optJSONObject("user_details");
    }
    if(userData==null) return;

    // The city is stored only when both keys exist, the id is not "0", and the name is neither "0"
    // nor "null". getString turns a JSON null into "null", which the name check catches. The city
    // is stored with sync false because these values came from the server.
    if (userData.has("current_city_id") && userData.has("current_city") && userData.getString("current_city_id") != null && !userData.getString("current_city_id").equals("0") && userData.getString("current_city") != null && !userData.getString("current_city").equals("null") && !userData.getString("current_city").equals("0")) {
      City city = new City();
      city.id = userData.getString("current_city_id");
      city.name = userData.getString("current_city");
      // "ar_city_name" takes precedence over "ar_current_city". The same ordering applies to the
      // location's Arabic name below.
      if (userData.has("ar_city_name")) {
        city.nameAr = userData.optString("ar_city_name");
      }else if (userData.has("ar_current_city")) {
        city.nameAr = userData.optString("ar_current_city");
      }
      setSelectedCity(city, false);
    }
    if (userData.has("current_location_id") && userData.has("current_location") && userData.getString("current_location_id") != null && !userData.getString("current_location_id").equals("0") && userData.getString("current_location") != null && !userData.getString("current_location").equals("null") && !userData.getString("current_location").equals("0")) {
      Location location = new Location();
      location.value = userData.getString("current_location_id");
      location.name = userData.getString("current_location");
      if (userData.has("ar_loc_name")) {
        location.nameAr = userData.optString("ar_loc_name");
      }else if (userData.has("ar_current_location")) {
        location.nameAr = userData.optString("ar_current_location");
      }
      setDeliveryLocation(location, false);
    }
  }

  /**
   * This function handles the response of -Social login- api for storing Selected city and location.
   *
   * @param resJson Json response of -Social login- api
   */
  public void updateCityLocationSocialLogin(JSONObject resJson) throws Exception {
    // Only "user_details" is read here, and no Arabic names are set.
    JSONObject userDetails = resJson.optJSONObject("user_details");
    if(userDetails==null) return;

    if (userDetails.has("current_city_id") && userDetails.has("current_city") && userDetails.getString("current_city_id") != null && !userDetails.getString("current_city_id").equals("0") && userDetails.getString("current_city") != null && !userDetails.getString("current_city").equals("null") && !userDetails.getString("current_city").equals("0")) {
      City city = new City();
      city.id = userDetails.getString("current_city_id");
      city.name = userDetails.getString("current_city");
      setSelectedCity(city, false);
    }
    if (userDetails.has("current_location_id") && userDetails.has("current_location") && userDetails.getString("current_location_id") != null && !userDetails.getString("current_location_id").equals("0") && userDetails.getString("current_location") != null && !userDetails.getString("current_location").equals("null") && !userDetails.getString("current_location").equals("0")) {
      Location location = new Location();
      location.value = userDetails.getString("current_location_id");
      location.name = userDetails.getString("current_location");
      setDeliveryLocation(location, false);
    }
  }

  /**
   * Updates the user name in the specified user object and returns the same user object.
   * The API Api call is made to update the user info on the remote
   * server as well.
   *
   * @param name Name Updated name
   * @param email Updated email, skipped when empty
   * @return returns the updated user object
   * @throws Exception
   */
  public User updateUserName(String name,String email) throws Exception {
    // The email is updated first, in a separate request. If the name request fails afterwards, the
    // email change has already been saved both remotely and locally. ensureLogin then reads the
    // user that updateUserEmail just stored.
    if(!email.equalsIgnoreCase("")) {
      updateUserEmail(email);
    }
    User user = ensureLogin();

    Map<String, String> params = new HashMap<>();
    params.put("api_id", user.apiId);
    params.put("name", name);
    JSONObject resJson = getResponseJson(getApiService().updateUserName(params).execute());
    ensureNoError(resJson);
    user.name = name;
    setLoggedInUser(user);
    return user;
  }

  /**
   * Updates the user email in the specified user object and returns the same user object.
   * The API Api call is made to update the user info on the remote
   * server as well.
   *
   * @param email Email Updated email
   * @return returns the updated user object
   * @throws Exception
   */
  public User updateUserEmail(String email) throws Exception {
    User user = ensureLogin();
    Map<String, String> params = new HashMap<>();
    params.put("api_id", user.apiId);
    params.put("email", email);
    JSONObject resJson = getResponseJson(getApiService().updateUserEmail(params).execute());
    // The local user changes only after the server reports no error. setLoggedInUser then posts
    // the user event and triggers a sync.
    ensureNoError(resJson);
    user.email = email;
    setLoggedInUser(user);
    return user;
  }

  /**
   * activates/Deactivate code Subscription of current User
   *
   * @return returns the message of the response
   * @throws Exception
   */
  public String setCodeSubscription() throws Exception {
    // No on/off value is sent; the server decides the new state. The returned message is "" when
    // the response has none.
    Map<String, String> params = new HashMap<>();
    User user = ensureLogin();
    params.put("api_id", user.apiId);
    JSONObject resJson = getResponseJson(getApiService().setCodeSubscription(params).execute());
    ensureNoError(resJson);
    return resJson.optString("message");
  }
  //endregion

  //region RESTAURANT MENU
  //=========================================================================

  /**
   * Returns a RestaurantDetail Object for the specified restaurantId. The API Api call is made to remote
   * server.
   *
   * @param restaurantId The ID of the restaurant to be fetched
   * @return returns the RestaurantDetail object
   * @throws Exception
   */
  public RestaurantDetail getRestaurantInfo(String restaurantId) throws Exception {
    // Callers must already have a delivery location stored, because this path reads l.value
    // without going through ensureLocation.
    Location l = getDeliveryLocation();
    Call<ResponseBody> call = mApiService.getRestaurantInfo(restaurantId, l.value);
    return getRestaurantInfo(call.execute());
  }

  private RestaurantDetail getRestaurantInfo(Response<ResponseBody> res) throws Exception {
    JSONObject resJson = getResponseJson(res);
    ensureNoError(resJson);
    return JSONParse.parseRestaurantInfo(resJson);
  }

  /**
   * Returns a RestaurantMenu Object for the specified restaurantId. The API Api call is made to remote
   * server.
   *
   * @param restaurantId The Id of the restaurant to be fetched
   * @return returns the RestaurantMenu object
   * @throws Exception
   */
  public RestaurantMenu getRestaurantMenu(String restaurantId) throws Exception {
    // The location is read before ensureLogin, and both a location and a login are needed for this
    // request.
    Location l = getDeliveryLocation();
    Call<ResponseBody> call = mApiService.getRestaurantMenu(restaurantId, l.value, ensureLogin().apiId);
    return getRestaurantMenu(call.execute());
  }

  private RestaurantMenu getRestaurantMenu(Response<ResponseBody> res) throws Exception {
    JSONObject resJson = getResponseJson(res);
    ensureNoError(resJson);
    return JSONParse.parseRestaurantMenu(resJson);
  }

  /**
   * The method only returns true; failures surface as exceptions.
   */
  public boolean saveRestaurant(String vendorId) throws Exception {
    User user = ensureLogin();
    Location l = ensureLocation();
    Call<ResponseBody> call = mApiService.saveRestaurant(vendorId, user.apiId, l.value);
    JSONObject resJson = getResponseJson(call.execute());
    ensureNoError(resJson);
    return true;
  }

  public boolean deleteSavedRestaurant(String vendorId) throws Exception {
    User user = ensureLogin();
    Call<ResponseBody> call = mApiService.deleteSavedRestaurant(vendorId, user.apiId);
    JSONObject resJson = getResponseJson(call.execute());
    ensureNoError(resJson);
    // The result is the restaurant's new favourite flag (ToggleFavTask stores it), so false.
    return false;
  }


  //endregion


  //region CART
  //=========================================================================

  /**
   * Returns a AddToCart Object for the specified restaurantId. The API Api call is made to remote
   * server.
   *
   * @param foodId The ID of the foodItem that is being added;  the specified foodId should belong to the specified menuId
   * @param menuId The Id of the cart to be added to
   * @param quantity  The quantity of the specified food item that is being added. i.e 1
   * @return returns the ResAddToCart object
   * @throws Exception
   */
  public ResAddToCart addItemToCart(String foodId, String menuId, int quantity) throws Exception {
    User user = ensureLogin();
    Location l = ensureLocation();
    Call<ResponseBody> call = mApiService.addToCart(user.apiId, l.value, foodId, quantity, menuId);
    JSONObject resJson = getResponseJson(call.execute());
    ensureNoError(resJson);
    ResAddToCart addToCart = new ResAddToCart();
    // A missing "choice" key throws a JSONException. When choice is 1, the response holds food
    // choices and no cart totals; otherwise totals come from results.cart_summary.
    addToCart.choice = resJson.getInt("choice") == 1;
    if (addToCart.choice){
      addToCart.foodChoices = JSONParse.parseFoodChoices(resJson);
    }else {
      JSONObject cartObject = resJson.getJSONObject("results").getJSONObject("cart_summary");
      addToCart.totalItems = cartObject.getInt("total_items");
      addToCart.price = cartObject.getInt("total_amount");
    }
    return addToCart;
  }

  /**
   * When "results" has several entries, the last one wins. total_items is taken from the last
   * entry that has it, and is 0 if no entry has it. total_amount is read from every entry with
   * getString, so each entry must carry it. For example
   * [{"total_items":"3","total_amount":"12.5"}] gives 3 and 12.5f. An empty array leaves
   * total_amount null, which Float.parseFloat rejects.
   */
  public ResRemoveFromCart reduceMenuCart(String foodId) throws Exception {
    User user = ensureLogin();
    Call<ResponseBody> call = mApiService.reduceMenuCart(user.apiId,foodId);
    JSONObject resJson = getResponseJson(call.execute());
    ensureNoError(resJson);
    ResRemoveFromCart resRemoveFromCart = new ResRemoveFromCart();
    JSONArray cart = resJson.getJSONArray("results");
    String total_items = null,total_amount = null;
    for (int i = 0; i < cart.length(); i++) {
      JSONObject objectCart = cart.getJSONObject(i);
      if (objectCart.has("total_items")) {
      total_items = objectCart.getString("total_items");}


      total_amount = objectCart.getString("total_amount");
    }
    resRemoveFromCart.total_items = total_items!=null?Integer.parseInt(total_items):0;
    resRemoveFromCart.total_amount = Float.parseFloat(total_amount);
    return resRemoveFromCart;
  }

  /**
   * The order type is fixed to "hd". The totals are read from results.cart_summary, in the same
   * shape as the non-choice branch of addItemToCart.
   */
  public ResAddToCart continueAddToCart(String foodId, String menuId, int quantity,String choices,String instruction) throws Exception {
    User user = ensureLogin();
    Map<String, Object> params = new HashMap<>();
    params.put("api_id", user.apiId);
    params.put("food_id", foodId);
    params.put("quantity", quantity);
    params.put("order_type", "hd");
    params.put("instruction", instruction);
    params.put("choice_id",choices);
    Log.d("choices",choices);
    Call<ResponseBody> call = mApiService.continueAddToCart(params,menuId);
    ResAddToCart addToCart = new ResAddToCart();
    JSONObject resJson = getResponseJson(call.execute());
    ensureNoError(resJson);
    JSONObject cartObject = resJson.getJSONObject("results").getJSONObject("cart_summary");
    addToCart.totalItems = cartObject.getInt("total_items");
    addToCart.price = cartObject.getInt("total_amount");
    return addToCart;
  }

  /**
   * Gets the cart summary and re-broadcasts an event across app to update the user
   * about new state of their carts.
   *
   * @return Returns the summary of users carts
   * @throws Exception
   */
  public Cart getAndUpdateCartSummary() throws Exception {
    // Without a user or a location, an empty cart is returned with no network call. The event is
    // posted in both branches so listeners reset, but it is not posted if the request throws.
    User user = getLoggedInUser();
    Location l = getDeliveryLocation();
    Cart cart;
    if (user == null || l == null) {
      cart = new Cart();
      cart.cartItems = new ArrayList<>();
    } else {
      JSONObject resJson = getResponseJson(mApiService.getCartSummary(l.value, user.apiId).execute());
      ensureNoError(resJson);
      cart = JSONParse.parseCart(resJson);
    }
    App.getEventBus().postSticky(new EventCartUpdated(cart));
    return cart;
  }

  /**
   * Clears a cart identified by the given menuId.
   * This assumes user is logged in and the session is valid.
   *
   * @param menuId cart id
   */
  public void clearCart(String menuId) throws Exception {
    User u = ensureLogin(); // Raises error if not logged in
    ensureLogin();
    Location l = ensureLocation();
    JSONObject resJson = getResponseJson(mApiService.clearCart(u.apiId, menuId, l.value, "HD").execute());
    ensureNoError(resJson);
    // This makes a second request. A failure there propagates even though the clear itself
    // succeeded.
    getAndUpdateCartSummary(); // Trigger a global update of cart summary
  }

  /**
   * Returns a RestaurantDetail Object for the specified restaurantId. The API Api call is made to remote
   * server.
   * @param restaurantId id of restaurant
   * @return returns the RestaurantDetail object
   * @throws Exception
   */
  public RestaurantDetail getRestaurantById(String restaurantId) throws Exception {
    // The menu must be fetched first because its menuId keys the quantity lookup. A null cart info
    // is replaced with an empty object.
    RestaurantDetail restaurantDetail = new RestaurantDetail();

    restaurantDetail.restaurantMenu = getRestaurantMenu(restaurantId);

    RestaurantCartInfo restaurantCartInfo = getRestaurantMenuQuantity(restaurantDetail.restaurantMenu.menuId);
    restaurantDetail.cartInfo = restaurantCartInfo != null ? restaurantCartInfo:new RestaurantCartInfo();


    return restaurantDetail;
  }

  /**
   * Returns a RestaurantDetail Object for the specified restaurantId. The API Api call is made to remote
   * server.
   * @param restaurantId id of restaurant
   * @return returns the RestaurantDetail object
   * @throws Exception
   */
  public RestaurantDetail getRestaurantDetailsById(String restaurantId) throws Exception {
    RestaurantDetail restaurantDetail = new RestaurantDetail();

    // The fetched info replaces the object created above. Reviews come from a second request, and
    // a failure in either request aborts the whole call.
    restaurantDetail = getRestaurantInfo(restaurantId);

    List<RestaurantReview> restaurantReviews = getRestaurantReviews(restaurantId);
    restaurantDetail.reviews = restaurantReviews;

    return restaurantDetail;
  }


  //endregion

  //region RESTAURANT ITEM QUANTITY
  //=========================================================================

  /**
   * Returns a RestaurantCartInfo Object
   * @param menuId The Id of the menuId items in the cart to be fetched
   * @return returns the RestaurantCartInfo object
   * @throws Exception
   */
  public RestaurantCartInfo getRestaurantMenuQuantity(String menuId) throws Exception {
    User user = ensureLogin();
    Call<ResponseBody> call = mApiService.getFoodItemCount(user.apiId, menuId);
    return getFoodItemQuantity(call.execute());
  }

  private RestaurantCartInfo getFoodItemQuantity(Response<ResponseBody> res) throws Exception {
    JSONObject resJson = getResponseJson(res);
    ensureNoError(resJson);
    return JSONParse.parseFoodItemQuantity(resJson);
  }

  //endregion

  //region RESTAURANT REVIEWS
  //=========================================================================

  /**
   * Returns List of RestaurantReviews Objects
   * @return returns the list of RestaurantReviews for the restaurant.
   * @throws Exception
   */
  public List<RestaurantReview> getRestaurantReviews(String restaurantId) throws Exception {
    Call<ResponseBody> call = mApiService.getRestaurantReviews(restaurantId);
    return getRestaurantReviews(call.execute());
  }

  private List<RestaurantReview> getRestaurantReviews(Response<ResponseBody> res) throws Exception {
    JSONObject resJson = getResponseJson(res);
    ensureNoError(resJson);
    return JSONParse.parseRestaurantReviews(resJson);
  }
  //endregion

  //region USER NOTIFICATIONS
  //=========================================================
  /**
   * Returns the notifications of the logged in user
   * @return returns the list of UserNotification objects, empty if the response has no results
   * @throws Exception
   */
  public List<UserNotification> getUserNotifications() throws Exception {
    User user = ensureLogin();
    // The token comes from getFireBaseToken, which may still be null before its asynchronous
    // request completes.
    Call<ResponseBody> call = mApiService.getNotificationList(user.apiId, App.getDataManager().getFireBaseToken());
    JSONObject resJson = getResponseJson(call.execute());
    ensureNoError(resJson);
    JSONArray jsonArray = resJson.optJSONArray("results");
    if(jsonArray!=null)
      return JSONParse.parseNotifications(jsonArray);
    return new ArrayList<>();
  }

  public void markUserNotificationAsRead(String notificationId) throws Exception {
    User user = ensureLogin();
    Call<ResponseBody> call = mApiService.markNotificationAsRead(user.apiId, notificationId);
    JSONObject resJson = getResponseJson(call.execute());
    ensureNoError(resJson);
  }

  public Notification updateNotificationStatus(String status) throws Exception {
      User user = ensureLogin();
      Call<ResponseBody> call = mApiService.updateNotificationsStatus(user.apiId, getFireBaseToken(), status);
      JSONObject resJson = getResponseJson(call.execute());
      ensureNoError(resJson);
      return JSONParse.parseNotificationStatus(resJson);
  }

  /**
   * The leading slash is stripped and the still-encoded query is appended. For example
   * /restaurant/12?ref=a becomes "restaurant/12?ref=a". The request requires both a login and a
   * delivery location.
   */
  public Object resolveAppLink(Uri data) throws Exception {
    HashMap<String, String> params = new HashMap<>();

    String path = data.getPath();
    if (path.startsWith("/")) path = path.substring(1); // Strip slash from "path"
    String query = data.getEncodedQuery();
    params.put("uri", !TextUtils.isEmpty(query) ? path + "?" + query : path);

    // Send user and location data as part of the request
    User u = ensureLogin();
    Location l = ensureLocation();
    params.put("api_id", u.apiId);
    params.put("dlocation_id", l.value);

    Call<ResponseBody> call = mApiService.resolveAppLinkUrl(params);
    JSONObject resJson = getResponseJson(call.execute());
    ensureNoError(resJson);
    return JSONParse.parseAppLinkObject(resJson);
  }

  //endregion
  //region FCM DEVICE TOKEN MANAGEMENT

  /**
   * Returns the GCM Token for the current device, null if unable to generate a token for
   * the current device.
   * This method is blocking and hence should be called on a separate thread.
   * @return Returns the GCM Token for the current device, null if unable to generate a token for
   *          the current device.
   * @throws Exception
   */
  public String getGcmToken() throws Exception {
    // Once a token is stored it is returned without a new request. Generation failures are logged
    // and swallowed, leaving the key absent, so null is returned. This call is blocking.
    if (!  mBook.exist(KEY_GCM_TOKEN)) {
      try {
        InstanceID iid = InstanceID.getInstance(mContext);
        String authorizedEntity = mContext.getString(R.string.gcm_sender_id);
        String scope = "GCM";  // e.g. communicating using GCM, but not as an app identity
        String token = iid.getToken(authorizedEntity, scope, null);
        mBook.write(KEY_GCM_TOKEN, token);
      } catch (Exception e) {
        Timber.e(e, "Error generating GCM ID");
      }
    }
    return mBook.read(KEY_GCM_TOKEN);
  }

  public String getFireBaseToken() throws Exception {
    // The token request finishes asynchronously, so the listener may write the key only after the
    // read at the end of this method has run. A first call can therefore return null even when the
    // token later arrives. The catch only covers exceptions thrown while starting the request; in
    // that case a "temp-" prefixed ANDROID_ID is stored in its place.
    if (!mBook.exist(KEY_GCM_TOKEN)) {
      try {
      FirebaseInstallations.getInstance().getToken(true)
          .addOnCompleteListener(task -> {
            if (task.isSuccessful() && task.getResult() != null) {
              mBook.write(KEY_GCM_TOKEN, task.getResult().getToken());
              Log.d("Installations", "Installation auth token received");
            }
          });
      }catch (Exception e){
        String TEMP_TOKEN = "temp-";
        String deviceToken = TEMP_TOKEN +
            Settings.Secure.getString(mContext.getContentResolver(),
                         Settings.Secure.ANDROID_ID);
        mBook.write(KEY_GCM_TOKEN, deviceToken);
      }
    }
    return mBook.read(KEY_GCM_TOKEN);
  }

  /**
   * This does nothing when any token, including a "temp-" fallback, is already stored. Unlike
   * getFireBaseToken it has no fallback and only logs failures.
   */
  public void registerFireBaseToken() throws Exception {
    if (!mBook.exist(KEY_GCM_TOKEN)) {
      FirebaseInstallations.getInstance().getToken(true)
          .addOnCompleteListener(task -> {
            if (task.isSuccessful() && task.getResult() != null) {
              mBook.write(KEY_GCM_TOKEN, task.getResult().getToken());
              Log.d("Installations", "Installation auth token received");
            } else {
              Log.e("Installations", "Unable to get Installation auth token");
            }
          });
    }
  }

  public void setNotificationStatus(String notificationStatus) {
    mBook.write(KEY_NOTIFICATION_STATUS, notificationStatus);
  }

  public String getNotificationStatus() {
    return mBook.read(KEY_NOTIFICATION_STATUS);
  }

  /**
   * This distinguishes a status that was never saved from a saved one, since getNotificationStatus
   * returns null in that case.
   */
  public boolean isNotificationStatusSaved() {
    return mBook.exist(KEY_NOTIFICATION_STATUS);
  }

  //endregion
}
