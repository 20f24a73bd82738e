/*
 * Keeps the app's session state in a Paper Book, including user, language, city, delivery
 * location, coordinates, address, Firebase token, flags and profile image. Backend calls go
 * through the Retrofit ApiService. Responses pass through parseResponse, which turns a 2xx body
 * into a JSONObject, and most also pass through checkApiResponse, which throws ApiException when
 * the reply carries a nonzero "error". Both pass checked exceptions on undeclared through
 * sneakyThrow. Changing the user or the delivery location posts an event on the app event bus and
 * refreshes the SessionRefresher. Many public methods are further names that forward to one of
 * these core methods.
 */
package app.network;

import app.api.ApiCache;
import app.api.ApiParser;
import api.ApiService;
import app.error.ApiException;
import app.error.ErrorType;

import com.lorrovia.androidapp.events.EventCartUpdated;
import com.lorrovia.androidapp.events.EventDeliveryLocationUpdated;
import com.lorrovia.androidapp.events.EventUserUpdated;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.models.Address;
import com.lorrovia.androidapp.models.Cart;
import com.lorrovia.androidapp.models.City;
import com.lorrovia.androidapp.models.Location;
import com.lorrovia.androidapp.models.User;
import com.lorrovia.androidapp.models.profile.ProfileImage;
import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.messaging.FirebaseMessaging;

import io.paperdb.Book;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class ApiManager {
    /**
     * Keys under which each value is stored in the Book; a value is found again only under the
     * same key, and the language checks test appLanguageKey directly.
     */
    private final String loggedInUserKey = "logged_in_user";
    private final String appLanguageKey = "app_language";
    private final String selectedCityKey = "selected_city";
    private final String codeCityKey = "code_city";
    private final String deliveryLocationKey = "delivery_location";
    private final String firebaseTokenKey = "firebase_token";
    private final String notificationStatusKey = "notification_status";
    private final String longitudeKey = "longitude";
    private final String latitudeKey = "latitude";
    private final String currentLongitudeKey = "current_longitude";
    private final String currentLatitudeKey = "current_latitude";
    private final String addressKey = "address";
    private final String isFoodDeliveryKey = "is_food_delivery";
    private final String serviceChangedKey = "service_changed";
    private final String profileImageKey = "profile_image";
    private final Context context;
    private final ApiService api;
    private final Book book;
    private final ApiCache apiCache;
    /**
     * Refreshed at construction and on every call to setUser or setDeliveryLocation.
     */
    private final SessionRefresher interfaceCache;

    /**
     * Package-private and built by ApiManagerBuilder. The two posts only read the Book, so they
     * can run before interfaceCache exists; at startup, subscribers receive the stored user and
     * delivery location, either of which may be null.
     */
    ApiManager(final Context context, final ApiService api, final Book book, final ApiCache apiCache) {
        this.context = context;
        this.api = api;
        this.book = book;
        this.apiCache = apiCache;

        App.getEventBus().post(new EventUserUpdated(getUser()));
        App.getEventBus().post(new EventDeliveryLocationUpdated(getDeliveryLocation()));

        this.interfaceCache = new SessionRefresher();
        interfaceCache.refresh();
    }

    /**
     * Only a value that optInt reads as a nonzero number reaches the last branch. No "error" key,
     * JSON null, 0 or "0" all give false. 1 gives optString "1", which is neither "null" nor "0",
     * so the result is true.
     */
    private boolean hasError(final JSONObject response) {
        if(!response.has("error")) {
            return false;
        } else if(response.isNull("error")) {
            return false;
        } else if(response.optInt("error", 0) == 0) {
            return false;
        } else {
            String error = response.optString("error", null);
            return error != null && !"null".equalsIgnoreCase(error) && !"0".equalsIgnoreCase(error);
        }
    }

    /**
     * An empty or null token is replaced by "temp-" plus the device's ANDROID_ID, so the Book
     * always receives a value.
     */
    private void onTokenReceived(String token) {
        if (!android.text.TextUtils.isEmpty(token)) {
            Log.d("TAG", "retrieve token successful");
            book.write(firebaseTokenKey, token);
        } else{
            token = "temp-" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            book.write(firebaseTokenKey, token);
            Log.w("TAG", "token should not be null...");
        }
    }

    private void onTokenFailed(Exception failure) {
        String token = "temp-" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        book.write(firebaseTokenKey, token);
    }

    private void onTokenCanceled() {
        String token = "temp-" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        book.write(firebaseTokenKey, token);
    }

    /**
     * Task.getResult throws unless the task succeeded, so the catch stores the same "temp-"
     * fallback; on success it writes the token that the success listener also writes.
     */
    private void onTokenTask(Task<String> task) {
        try {
            if(task != null && task.getResult() != null) {
                book.write(firebaseTokenKey, task.getResult());
            } else {
                String token = "temp-" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                book.write(firebaseTokenKey, token);
            }
        } catch (Exception ex) {
            String token = "temp-" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            book.write(firebaseTokenKey, token);
        }
    }

    /**
     * A failed task writes nothing, so firebaseTokenKey stays absent and the next
     * fetchFirebaseToken call asks again.
     */
    private void onInstallationTokenTask(Task<InstallationTokenResult> task) {
        if (task.isSuccessful() && task.getResult() != null) {
            book.write(firebaseTokenKey, task.getResult().getToken());
            Log.d("Installations", "Installation auth token received");
        } else {
            Log.e("Installations", "Unable to get Installation auth token");
        }
    }

    /**
     * A non-2xx status throws ApiException(HTTP_REQUEST_FAILED) without reading the body; read and
     * JSON errors are rethrown unchanged and undeclared.
     */
    public JSONObject parseResponse(final Response<ResponseBody> response) {
        try {
            if(!response.isSuccessful()) {
                throw new ApiException(ErrorType.HTTP_REQUEST_FAILED);
            } else {
                return new JSONObject(response.body().string());
            }
        } catch (IOException | JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * The city the user chose, ignoring any code city; getCurrentCity applies the override.
     */
    public City getSelectedCity() {
        return book.read(selectedCityKey);
    }

    /**
     * The code city wins over the selected city: with code city B and selected city A stored, B is
     * returned; with no code city, A is returned.
     */
    public City getCurrentCity() {
        City codeCity = book.read(codeCityKey);
        return codeCity == null ? book.read(selectedCityKey) : codeCity;
    }

    public boolean isLoggedIn() {
        return getUser() != null;
    }

    /**
     * Runs only while no token is stored. getToken(true) forces a fresh Installation auth token,
     * which is written under the same key getFirebaseToken uses.
     */
    public void fetchFirebaseToken() {
        if(!book.exist(firebaseTokenKey)) {
            FirebaseInstallations.getInstance()
                    .getToken(true)
                    .addOnCompleteListener(task -> {
                        onInstallationTokenTask(task);
                    });
        }
    }

    /**
     * Example: a uri with path "/restaurant/12" and query "ref=a" is sent as
     * "restaurant/12?ref=a". A user and a delivery location are required before the request, so
     * without them ApiException is thrown and nothing is sent.
     */
    public Object resolveUri(final Uri uri) throws IOException, JSONException {
        final HashMap<String, String> params = new HashMap<>();
        String url = uri.getPath();

        if(url.startsWith("/")) {
            url = url.substring(1);
        }

        String query = uri.getEncodedQuery();

        if(!TextUtils.isEmpty(query)) {
            url = url + "?" + query;
        }

        Log.d("InputUrl", url);

        params.put("uri", url);
        params.put("api_id", requireUser().apiId);
        params.put("dlocation_id", requireDeliveryLocation().value);

        final JSONObject response = parseResponse(api.getUrlPattern(params).execute());
        checkApiResponse(response);
        return ApiParser.parseAppLink(response);
    }

    /**
     * A null address is ignored and the stored one stays, whereas the location setters delete on
     * null.
     */
    public void setAddress(final Address address) {
        if(address != null) {
            book.write(addressKey, address);
        }
    }

    /**
     * True once a language has been chosen and stored with setLanguage.
     */
    public boolean isLocaleSet() {
        return book.contains(appLanguageKey);
    }

    /**
     * Once stored, getLanguage returns this locale instead of matching the device default.
     */
    public void setLanguage(@NonNull final Locale locale) {
        book.write(appLanguageKey, locale);
    }

    /**
     * Both coordinates are written or both are deleted, so the Book never holds only half of a
     * pair.
     */
    public void setLocation(@Nullable final Double latitude, @Nullable final Double longitude) {
        if(latitude == null || longitude == null) {
            book.delete(latitudeKey);
            book.delete(longitudeKey);
        } else {
            book.write(latitudeKey, latitude);
            book.write(longitudeKey, longitude);
        }
    }

    /**
     * Same both-or-neither rule as setLocation, under the current-position keys.
     */
    public void setCurrentLocation(@Nullable Double latitude, @Nullable Double longitude) {
        if (latitude == null || longitude == null) {
            book.delete(currentLatitudeKey);
            book.delete(currentLongitudeKey);
        } else {
            book.write(currentLatitudeKey, latitude);
            book.write(currentLongitudeKey, longitude);
        }
    }

    /**
     * The event and the refresh happen for null too, so listeners learn of a cleared location.
     * UpdateLocationTask runs only for a non-null location with updateProfile set.
     */
    public void setDeliveryLocation(@Nullable final Location location, boolean updateProfile) {
        if(location != null) {
            book.write(deliveryLocationKey, location);
        } else {
            book.delete(deliveryLocationKey);
        }

        App.getEventBus().post(new EventDeliveryLocationUpdated(location));
        interfaceCache.refresh();

        if(location != null && updateProfile) {
            new UpdateLocationTask(location).execute();
        }
    }

    public void setFoodDelivery(final boolean isFoodDelivery) {
        book.write(isFoodDeliveryKey, isFoodDelivery);
    }

    /** Records that the user switched to another service (restaurants, grocery, pickup). */
    public void setServiceChanged(final boolean serviceChanged) {
        book.write(serviceChangedKey, serviceChanged);
    }

    /**
     * previousUser is read before the write so the logout task still gets the old user. Logging
     * out also clears the selected city, the delivery location and the saved coordinates. That
     * posts a null EventDeliveryLocationUpdated before the EventUserUpdated.
     */
    public void setUser(@Nullable final User user) {
        final User previousUser = getUser();

        if(user == null) {
            book.delete(loggedInUserKey);
            setSelectedCity(null, false);
            setDeliveryLocation(null, false);
            setLocation(null, null);
        } else {
            book.write(loggedInUserKey, user);
        }

        // Posted sticky, so a subscriber that registers later still gets the latest user, which is
        // null after logout.
        App.getEventBus().postSticky(new EventUserUpdated(user));
        interfaceCache.refresh();

        // Only the step from logged in to logged out runs UpdateUserTask; switching from one user
        // to another does not.
        if(previousUser != null && user == null) {
            new UpdateUserTask(previousUser).execute();
        }
    }

    public void setProfileImage(@NonNull final ProfileImage profileImage) {
        book.write(profileImageKey, profileImage);
    }

    /**
     * Unlike setDeliveryLocation, this posts no event and does not refresh interfaceCache.
     * UpdateCityTask runs only for a non-null city with updateProfile set.
     */
    public void setSelectedCity(@Nullable final City city, boolean updateProfile) {
        if(city == null) {
            book.delete(selectedCityKey);
        } else {
            book.write(selectedCityKey, city);
        }

        if(city != null && updateProfile) {
            new UpdateCityTask(city).execute();
        }
    }

    /**
     * While stored, the code city overrides the selected one in getCurrentCity; passing null
     * removes the override.
     */
    public void setCodeCity(@Nullable final City city) {
        if(city == null) {
            book.delete(codeCityKey);
        } else {
            book.write(codeCityKey, city);
        }
    }

    /**
     * Prefers "user_data" over "user_details". With neither key, the empty object fails every
     * check and nothing changes. A key whose value is not an object gives null and an early
     * return.
     */
    public void updateFromUserData(final JSONObject response) throws JSONException {
        JSONObject userData = new JSONObject();

        if (response.has("user_data")) {
            userData = response.optJSONObject("user_data");
        } else if (response.has("user_details")) {
            userData = response.optJSONObject("user_details");
        }

        if (userData == null)
            return;

        // A city is stored only when both keys exist, the id is not "0", and the name is neither
        // "null" nor "0". Example: id "7" with name "North" is stored; id "0" is skipped.
        if(userData.has("current_city_id") &&
                userData.has("current_city") &&
                userData.getString("current_city_id") != null &&
                !userData.getString("current_city_id").equals("0") &&
                userData.getString("current_city") != null &&
                !userData.getString("current_city").equals("null") &&
                !userData.getString("current_city").equals("0")) {
            City city = new City();
            city.id = userData.getString("current_city_id");
            city.name = userData.getString("current_city");

            // The Arabic name comes from "ar_city_name", else from "ar_current_city", and
            // otherwise stays unset.
            if (userData.has("ar_city_name")) {
                city.nameAr = userData.optString("ar_city_name");
            }else if (userData.has("ar_current_city")) {
                city.nameAr = userData.optString("ar_current_city");
            }
            // updateProfile is false, so no UpdateCityTask is sent. The location below goes
            // through setDeliveryLocation, which does post an event and refresh.
            setSelectedCity(city, false);
        }

        // Same acceptance rules as the city above, applied to the location keys.
        if(userData.has("current_location_id") &&
                userData.has("current_location") &&
                userData.getString("current_location_id") != null &&
                !userData.getString("current_location_id").equals("0") &&
                userData.getString("current_location") != null &&
                !userData.getString("current_location").equals("null") &&
                !userData.getString("current_location").equals("0")) {
            Location location = new Location();
            location.value = userData.getString("current_location_id");
            location.name = userData.getString("current_location");
            if (userData.has("ar_loc_name")) {
                location.nameAr = userData.optString("ar_loc_name");
            } else if (userData.has("ar_current_location")) {
                location.nameAr = userData.optString("ar_current_location");
            }
            setDeliveryLocation(location, false);
        }
    }

    /**
     * Reads only "user_details" and applies the same city and location rules as
     * updateFromUserData, but sets no Arabic names.
     */
    public void updateFromUserDetails(final JSONObject response) throws JSONException {
        final JSONObject userData = response.optJSONObject("user_details");

        if(userData == null) {
            return;
        }

        if(userData.has("current_city_id") &&
                userData.has("current_city") &&
                userData.getString("current_city_id") != null &&
                !userData.getString("current_city_id").equals("0") &&
                userData.getString("current_city") != null &&
                !userData.getString("current_city").equals("null") &&
                !userData.getString("current_city").equals("0")) {
            City city = new City();
            city.id = userData.getString("current_city_id");
            city.name = userData.getString("current_city");
            setSelectedCity(city, false);
        }

        if(userData.has("current_location_id") &&
                userData.has("current_location") &&
                userData.getString("current_location_id") != null &&
                !userData.getString("current_location_id").equals("0") &&
                userData.getString("current_location") != null &&
                !userData.getString("current_location").equals("null") &&
                !userData.getString("current_location").equals("0")) {
            Location location = new Location();
            location.value = userData.getString("current_location_id");
            location.name = userData.getString("current_location");
            setDeliveryLocation(location, false);
        }
    }

    /**
     * Clears the cart of the given restaurant for home delivery ("HD"), then reloads the cart so a
     * EventCartUpdated follows.
     */
    public void clearCart(String restaurantId) throws IOException, JSONException {
        // Checked first, so a missing user throws LOGIN_REQUIRED before the call is built; a
        // missing delivery location then throws DELIVERY_LOCATION_REQUIRED.
        requireUser();
        JSONObject response = parseResponse(
                api.clearCartCall(requireUser().apiId, restaurantId, requireDeliveryLocation().value, "HD").execute()
        );
        checkApiResponse(response);
        // Fetching cart again
        fetchCart();
    }

    /**
     * Throws instead of returning null, so callers can use the result directly in request
     * parameters.
     */
    public Location requireDeliveryLocation() throws ApiException {
        final Location location = getDeliveryLocation();

        if(location == null) {
            throw new ApiException(ErrorType.DELIVERY_LOCATION_REQUIRED);
        } else {
            return location;
        }
    }

    /**
     * Throws ApiException(LOGIN_REQUIRED) instead of returning null, so callers can read apiId
     * without a null check.
     */
    public User requireUser() throws ApiException {
        final User user = getUser();

        if(user == null) {
            throw new ApiException(ErrorType.LOGIN_REQUIRED);
        } else {
            return user;
        }
    }

    /**
     * The thrown ApiException carries the text chosen by getErrorMessage.
     */
    public void checkApiResponse(final JSONObject response) {
        if(hasError(response)) {
            throw sneakyThrow(new ApiException(ErrorType.API_REQUEST_FAILED, getErrorMessage(response)));
        }
    }

    public Address getAddress() {
        return book.read(addressKey);
    }

    /**
     * Without a user or a delivery location it returns an empty cart and sends no request; the
     * require calls below cannot throw, because both were just checked. In either case
     * EventCartUpdated is posted with the cart that is returned.
     */
    public Cart fetchCart() throws IOException, JSONException {
        Cart parsedCart = null;

        if(getUser() == null || getDeliveryLocation() == null) {
            parsedCart = new Cart();
            parsedCart.cartItems = new ArrayList<>();
        } else {
            final JSONObject response = parseResponse(api.getCartCall(requireDeliveryLocation().value, requireUser().apiId).execute());
            checkApiResponse(response);
            parsedCart = ApiParser.parseCart(response);
        }

        App.getEventBus().post(new EventCartUpdated(parsedCart));
        return parsedCart;
    }

    ApiService getApi() {
        return api;
    }

    /**
     * Uses the stored locale; otherwise it matches the device default's display name against
     * getSupportedLocales, and falls back to English. A device default of ar_SA shows the same
     * name as the supported ar_SA locale and is chosen. en_US ("English (United States)") matches
     * no entry and falls back to English, as does fr_FR.
     */
    public Locale getLanguage() {
        Locale defaultLocale = book.read(appLanguageKey, null);
        if(defaultLocale == null) {
            final Locale current = Locale.getDefault();
            for(final Locale locale : (List<Locale>) getSupportedLocales()) {
                if(current.getDisplayName().equals(locale.getDisplayName())) {
                    defaultLocale = locale;
                    break;
                }
            }
        }

        return defaultLocale == null ? Locale.ENGLISH : defaultLocale;
    }

    /**
     * Null when the package info cannot be read; the error is logged.
     */
    public String getAppVersion() {
        String versionName = null;

        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(),0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }

        return versionName;
    }

    public List fetchCityList() throws IOException, JSONException {
        return ApiParser.parseCityList(parseResponse(api.getCity().execute()));
    }

    public Double getCurrentLatitude() { return book.read(currentLatitudeKey); }

    public Double getCurrentLongitude() { return book.read(currentLongitudeKey); }

    public Location getDeliveryLocation() {
        return book.read(deliveryLocationKey);
    }

    /**
     * Priority is "error_message", then "message", then "error". Example:
     * {"error":1,"message":"Closed"} gives "Closed", and {"error":1} alone gives "1".
     */
    public String getErrorMessage(final JSONObject response) {
        if(!response.has("message") && !response.has("error_message")) {
            return response.optString("error");
        } else if(response.has("error_message")){
            return response.optString("error_message");
        } else {
            return response.optString("message");
        }
    }

    /**
     * Starts an asynchronous token fetch and returns what the Book holds now, so a fresh token
     * shows up only on a later call. The listeners write the token or the "temp-" fallback, and
     * the catch covers a fetch that cannot even start.
     */
    public String getFirebaseToken() {
        try {
            FirebaseMessaging.getInstance().getToken()
                    .addOnSuccessListener(token -> onTokenReceived(token))
                    .addOnFailureListener(e -> onTokenFailed(e))
                    .addOnCanceledListener(() -> onTokenCanceled())
                    .addOnCompleteListener(task -> onTokenTask(task));
        } catch (Exception ex){
            String token = "temp-" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            book.write(firebaseTokenKey, token);
        }
        return book.read(firebaseTokenKey);
    }

    /**
     * False until setFoodDelivery has stored a value.
     */
    public boolean isFoodDelivery() {
        if(book.contains(isFoodDeliveryKey)) {
            return (Boolean) book.read(isFoodDeliveryKey);
        } else {
            return false;
        }
    }

    public Double getLatitude() { return book.read(latitudeKey); }

    /**
     * English and Arabic (Saudi Arabia), as a new list on each call, in the order getLanguage
     * searches them.
     */
    public List getSupportedLocales() {
        final Locale arabic = new Locale("ar", "SA");
        return Arrays.asList(Locale.ENGLISH, arabic);
    }

    /**
     * The read of the stored user that isLoggedIn, requireUser, fetchCart and the user aliases go
     * through.
     */
    public User getUser() { return book.read(loggedInUserKey); }

    public Double getLongitude() { return book.read(longitudeKey); }

    /**
     * Without a stored image, each call builds a default one (id 1, not selected, icon from a
     * drawable resource) and does not store it.
     */
    public ProfileImage getProfileImage(Context context) {
        if(book.contains(profileImageKey)) {
            return book.read(profileImageKey);
        } else {
            ProfileImage profileImage = new ProfileImage();
            profileImage.setSelected(false);
            profileImage.setId(1);
            profileImage.setIcon(ContextCompat.getDrawable(context, 2131231118));
            return profileImage;
        }
    }

    // Session state the screens read and set besides the stored user, city and locations. It
    // lives as long as this manager, i.e. the app process.
    private String searchKey;
    private String filterValue;
    private Object startDate;
    private Object endDate;
    private boolean fromHome;
    private boolean sessionFlag;
    private boolean restaurantMode;
    private boolean refreshRequired;
    private boolean orderTabFlag;

    /**
     * Throws a checked exception without declaring it, as the callers of parseResponse and
     * checkApiResponse expect.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // T is inferred as RuntimeException at each call and the cast is unchecked after erasure,
        // so the original throwable leaves unchanged. The RuntimeException return type lets
        // callers write throw sneakyThrow(e).
        throw (T) t;
    }

    public Object resolveAppLink(final Uri uri) throws IOException, JSONException {
        return resolveUri(uri);
    }

    // Names the screens use for parseResponse: the body of a 2xx response as JSON.
    public JSONObject toJsonObject(final Response response) { return parseResponse(response); }
    public JSONObject extractJson(final Response response) { return parseResponse(response); }
    public JSONObject toJson(final Response response) { return parseResponse(response); }
    public JSONObject responseToJson(final Response response) { return parseResponse(response); }
    public JSONObject parseBody(final Response response) { return parseResponse(response); }
    public JSONObject getJson(final Response response) { return parseResponse(response); }
    public JSONObject parseSessionResponse(final Response response) { return parseResponse(response); }
    public JSONObject getResponseJson(final Response response) { return parseResponse(response); }

    // Names the screens use for checkApiResponse: throws ApiException when "error" is set.
    public void checkResponse(final JSONObject response) { checkApiResponse(response); }
    public void validateResponse(final JSONObject response) { checkApiResponse(response); }
    public void checkStatus(final JSONObject response) { checkApiResponse(response); }
    public void checkError(final JSONObject response) { checkApiResponse(response); }
    public void processResponse(final JSONObject response) { checkApiResponse(response); }
    public void handleResponse(final JSONObject response) { checkApiResponse(response); }

    /**
     * Checks the response for an error, then takes the city and delivery location the server
     * keeps for the user from its "user_data" / "user_details" object, if there is one.
     */
    public void saveSession(final JSONObject response) {
        // Runs first, so a reply with an error stores nothing.
        checkApiResponse(response);
        try {
            // A reply that carries the user (login, OTP) stores it as the session's user.
            if (response.has("user_details")) {
                setUser(app.api.ApiParser.parseUser(response));
            }
            // Runs after setUser, so the city and location from the reply are written once the new
            // user is in place. Without "user_data", it reads the same "user_details" object.
            updateFromUserData(response);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }
    /**
     * Further names for saveSession; each one runs it unchanged, error check included.
     */
    public void updateSession(final JSONObject response) { saveSession(response); }
    public void saveSessionData(final JSONObject response) { saveSession(response); }
    public void saveResponse(final JSONObject response) { saveSession(response); }
    public void save(final JSONObject response) { saveSession(response); }
    public void cacheResponse(final JSONObject response) { saveSession(response); }
    public void cacheJson(final JSONObject response) { saveSession(response); }
    public void saveJson(final JSONObject response) { saveSession(response); }
    public void saveUser(final JSONObject response) { saveSession(response); }
    public void saveUserData(final JSONObject response) { saveSession(response); }
    public void saveAuthData(final JSONObject response) { saveSession(response); }
    public void saveLoginResponse(final JSONObject response) { saveSession(response); }
    public void saveSocialLogin(final JSONObject response) { saveSession(response); }
    public void saveSocialUserData(final JSONObject response) { saveSession(response); }
    public void saveGuestLogin(final JSONObject response) { saveSession(response); }

    // The logged-in user under the names the screens use.
    public void saveUser(@Nullable final User user) { setUser(user); }
    public User getCurrentUser() { return getUser(); }
    public User getCredentials() { return getUser(); }
    public User getAuth() { return getUser(); }
    public User getUserData() { return getUser(); }
    public User getAppConfig() { return getUser(); }
    public User getApiInfo() { return getUser(); }
    public User getAccount() { return getUser(); }
    public User getConfig() { return getUser(); }
    public User getApiConfig() { return getUser(); }
    public User getAppSettings() { return getUser(); }
    public User getCountry() { return getUser(); }

    /**
     * Logs out: the user, city, delivery location and coordinates are removed.
     */
    public void clearSession() { setUser(null); }

    // The delivery location under the names the screens use.
    public Location getLocation() { return getDeliveryLocation(); }
    public Location getSelectedLocation() { return getDeliveryLocation(); }
    public Location getCurrentLocation() { return getDeliveryLocation(); }
    public Location getLanguageSetting() { return getDeliveryLocation(); }
    public Location getRequestOption() { return getDeliveryLocation(); }
    public Location getRegion() { return getDeliveryLocation(); }
    public Location getCurrentArea() { return getDeliveryLocation(); }
    public Location getCode() { return getDeliveryLocation(); }
    public Location getSelectedOption() { return getDeliveryLocation(); }
    public Location getSelectedArea() { return getDeliveryLocation(); }
    public Location getSearchRegion() { return getDeliveryLocation(); }
    public Location getDeliveryOption() { return getDeliveryLocation(); }
    /**
     * A location the user chose: the delivery location, and its area as the address, which the
     * start screens ask for besides it (the map screen then saves the exact address over it).
     */
    public void saveLocation(@Nullable final Location location, boolean updateProfile) {
        setDeliveryLocation(location, updateProfile);
        // A null location clears the delivery location but keeps the stored address.
        if (location != null) {
            // Only region is filled, taken from the location's name.
            Address area = new Address();
            area.region = location.name;
            setAddress(area);
        }
    }
    public void setSelectedLocation(@Nullable final Location location, boolean updateProfile) { setDeliveryLocation(location, updateProfile); }
    public void setLocation(@Nullable final Location location, boolean updateProfile) { setDeliveryLocation(location, updateProfile); }

    /**
     * The doubles are boxed and never null, so both coordinates are always written.
     */
    public void setCoordinates(double latitude, double longitude) { setLocation(latitude, longitude); }
    public void saveCoordinates(double latitude, double longitude) { setLocation(latitude, longitude); }
    public void saveAddress(final Address address) { setAddress(address); }

    // The selected city.
    public City getCity() { return getSelectedCity(); }
    /**
     * The raw code city with no fallback, unlike getCurrentCity.
     */
    public City getCodeCity() { return book.read(codeCityKey); }
    public void saveCity(@Nullable final City city, boolean updateProfile) { setSelectedCity(city, updateProfile); }
    public void setCity(@Nullable final City city, boolean updateProfile) { setSelectedCity(city, updateProfile); }

    // The app language.
    public Locale getLocale() { return getLanguage(); }
    public Locale getAppLocale() { return getLanguage(); }
    public void setLocale(@NonNull final Locale locale) { setLanguage(locale); }
    public boolean hasLocale() { return book.contains(appLanguageKey); }
    public boolean hasLanguage() { return book.contains(appLanguageKey); }
    public boolean isLanguageSelected() { return book.contains(appLanguageKey); }
    public List getLocales() { return getSupportedLocales(); }

    public boolean isFood() { return isFoodDelivery(); }
    public String getToken() { return getFirebaseToken(); }
    public void saveProfileImage(@NonNull final ProfileImage profileImage) { setProfileImage(profileImage); }
    /**
     * Returns the profile image, the same as getProfileImage.
     */
    public ProfileImage getCurrentLatitudeOrId(Context context) { return getProfileImage(context); }

    /**
     * The device's ANDROID_ID, which the device login and the token fallback use.
     */
    public String getDeviceId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getSearchKey() { return searchKey; }
    public void setSearchKey(String searchKey) { this.searchKey = searchKey; }
    public String getFilterValue() { return filterValue; }
    public void setFilterValue(String filterValue) { this.filterValue = filterValue; }
    public Object getStartDate() { return startDate; }
    public void setStartDate(Object startDate) { this.startDate = startDate; }
    public Object getEndDate() { return endDate; }
    public void setEndDate(Object endDate) { this.endDate = endDate; }
    public boolean isFromHome() { return fromHome; }
    public void setFromHome(boolean fromHome) { this.fromHome = fromHome; }
    public boolean getSessionFlag() { return sessionFlag; }
    public void setSessionFlag(boolean sessionFlag) { this.sessionFlag = sessionFlag; }
    public boolean isRestaurantMode() { return restaurantMode; }
    public void setRestaurantMode(boolean restaurantMode) { this.restaurantMode = restaurantMode; }
    public boolean isRefreshRequired() { return refreshRequired; }
    public void setRefreshRequired(boolean refreshRequired) { this.refreshRequired = refreshRequired; }
    public boolean getOrderTabFlag() { return orderTabFlag; }
    public void setOrderTabFlag(boolean orderTabFlag) { this.orderTabFlag = orderTabFlag; }
}
