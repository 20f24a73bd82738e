package app.network;

import app.api.ApiCache;
import app.api.ApiParser;
import api.RestApi;
import app.error.ApiException;
import app.error.ErrorType;

import events.CartUpdatedEvent;
import events.LocationUpdatedEvent;
import events.UserUpdatedEvent;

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

import lombok.SneakyThrows;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Calls the REST API and keeps session state (user, city, locations, token, language) in the Paper
 * book under the keys below.
 */
public class ApiManager {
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
    private final String profileImageKey = "profile_image";
    private final Context context;
    private final RestApi api;
    private final Book book;
    private final ApiCache apiCache;
    private final SessionRefresher interfaceCache;

    /**
     * Posts the stored user and delivery location at creation, so subscribers get the current
     * state at once; either value may be null.
     */
    ApiManager(final Context context, final RestApi api, final Book book, final ApiCache apiCache) {
        this.context = context;
        this.api = api;
        this.book = book;
        this.apiCache = apiCache;

        App.getEventBus().post(new UserUpdatedEvent(getUser()));
        App.getEventBus().post(new LocationUpdatedEvent(getDeliveryLocation()));

        this.interfaceCache = new SessionRefresher();
        interfaceCache.refresh();
    }

    /**
     * True only when "error" holds a non-zero number or numeric string. A missing, null or zero
     * value counts as no error. optInt gives 0 for non-numeric text, so that counts as no error
     * too.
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
     * An empty or null token falls back to "temp-" plus the device's ANDROID_ID, so some token is
     * always stored.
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

    /**
     * Failure and cancellation store the same ANDROID_ID-based fallback.
     */
    private void onTokenFailed(Exception failure) {
        String token = "temp-" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        book.write(firebaseTokenKey, token);
    }

    private void onTokenCanceled() {
        String token = "temp-" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        book.write(firebaseTokenKey, token);
    }

    /**
     * Runs on completion whatever the outcome. getResult throws on a failed or canceled task, and
     * the catch then writes the fallback.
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
     * On failure nothing is written, so fetchFirebaseToken will request again on its next call.
     */
    private void onInstallationTokenTask(Task<InstallationTokenResult> task) {
        if (task.isSuccessful() && task.getResult() != null) {
            book.write(firebaseTokenKey, task.getResult().getToken());
            Log.d("Installations", "Installation auth token received");
        } else {
            Log.e("Installations", "Unable to get Installation auth token");
        }
    }

    @SneakyThrows
    public JSONObject parseResponse(final Response<ResponseBody> response) {
        if(!response.isSuccessful()) {
            throw new ApiException(ErrorType.HTTP_REQUEST_FAILED);
        } else {
            return new JSONObject(response.body().string());
        }
    }

    public City getSelectedCity() {
        return book.read(selectedCityKey);
    }

    /**
     * A stored code city takes priority over the selected city.
     */
    public City getCurrentCity() {
        City code_city = book.read(codeCityKey);
        return code_city == null ? book.read(selectedCityKey) : code_city;
    }

    public boolean isLoggedIn() {
        return getUser() != null;
    }

    /**
     * Requests a token only when none is stored yet; getToken(true) forces a fresh one. The result
     * is stored asynchronously.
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
     * Rebuilds a relative link from the path and the still-encoded query. Example: "/menu/5" with
     * "x=1" gives "menu/5?x=1". The URI must have a path. Needs a user and a delivery location, or
     * throws ApiException. It blocks on the network, which Android rejects on the main thread.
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
     * A null address is ignored and the stored one is kept.
     */
    public void setAddress(final Address address) {
        if(address != null) {
            book.write(addressKey, address);
        }
    }

    public void setLanguage(@NonNull final Locale locale) {
        book.write(appLanguageKey, locale);
    }

    /**
     * Both coordinates are written or both deleted; one null clears both.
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
     * Same both-or-neither rule as setLocation, but under the current-location keys.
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
     * Order: persist, notify subscribers, refresh the session, then optionally push to the
     * profile. Null deletes the stored location and still posts the event.
     */
    public void setDeliveryLocation(@Nullable final Location location, boolean updateProfile) {
        if(location != null) {
            book.write(deliveryLocationKey, location);
        } else {
            book.delete(deliveryLocationKey);
        }

        App.getEventBus().post(new LocationUpdatedEvent(location));
        interfaceCache.refresh();

        if(location != null && updateProfile) {
            new UpdateLocationTask(location).execute();
        }
    }

    public void setFoodDelivery(final boolean isFoodDelivery) {
        book.write(isFoodDeliveryKey, isFoodDelivery);
    }

    /**
     * previousUser is read before the write so the logout task still gets the old user. Logging
     * out also clears the selected city, the delivery location and the saved coordinates. That
     * posts a null LocationUpdatedEvent before the UserUpdatedEvent.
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

        App.getEventBus().post(new UserUpdatedEvent(user));
        interfaceCache.refresh();

        if(previousUser != null && user == null) {
            new UpdateUserTask(previousUser).execute();
        }
    }

    public void setProfileImage(@NonNull final ProfileImage profileImage) {
        book.write(profileImageKey, profileImage);
    }

    /**
     * Unlike setDeliveryLocation, this posts no event and does not refresh the session.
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

    public void setCodeCity(@Nullable final City city) {
        if(city == null) {
            book.delete(codeCityKey);
        } else {
            book.write(codeCityKey, city);
        }
    }

    /**
     * Reads "user_data", else "user_details". If neither key exists, the empty object applies
     * nothing. A value that is not an object gives null and returns early.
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

        // Applied only when the id is not "0" and the name is neither "0" nor "null", which is the
        // text getString returns for a JSON null. It is saved with updateProfile false, so nothing
        // is sent back.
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

            if (userData.has("ar_city_name")) {
                city.nameAr = userData.optString("ar_city_name");
            }else if (userData.has("ar_current_city")) {
                city.nameAr = userData.optString("ar_current_city");
            }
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
            if (userData.has("ar_loc_name")) {
                location.nameAr = userData.optString("ar_loc_name");
            } else if (userData.has("ar_current_location")) {
                location.nameAr = userData.optString("ar_current_location");
            }
            setDeliveryLocation(location, false);
        }
    }

    /**
     * Same rules as updateFromUserData, but it reads only "user_details" and sets no Arabic names.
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
     * Sends the note with the literal "HD", then reloads the cart so a CartUpdatedEvent follows.
     */
    public void submitOrderNote(String note) throws IOException, JSONException {
        requireUser();
        JSONObject response = parseResponse(
                api.clearCartCall(requireUser().apiId, note, requireDeliveryLocation().value, "HD").execute()
        );
        checkApiResponse(response);
        // Fetching cart again
        fetchCart();
    }

    public Location requireDeliveryLocation() throws ApiException {
        final Location location = getDeliveryLocation();

        if(location == null) {
            throw new ApiException(ErrorType.DELIVERY_LOCATION_REQUIRED);
        } else {
            return location;
        }
    }

    public User requireUser() throws ApiException {
        final User user = getUser();

        if(user == null) {
            throw new ApiException(ErrorType.LOGIN_REQUIRED);
        } else {
            return user;
        }
    }

    @SneakyThrows
    public void checkApiResponse(final JSONObject response) {
        if(hasError(response)) {
            throw new ApiException(ErrorType.API_REQUEST_FAILED, getErrorMessage(response));
        }
    }

    public Address getAddress() {
        return book.read(addressKey);
    }

    /**
     * Without a user or a delivery location, an empty cart is returned and no request is made. The
     * event is posted in both cases.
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

        App.getEventBus().post(new CartUpdatedEvent(parsedCart));
        return parsedCart;
    }

    RestApi getApi() {
        return api;
    }

    /**
     * Uses the stored choice first, then a supported locale whose display name equals the system
     * default's, then English. Display names include the country: en_US gives "English (United
     * States)", which does not match "English", but it still ends at English.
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
     * Returns null if the package lookup fails.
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
     * Priority: "error_message", then "message", then "error" itself. optString gives "" when the
     * value is absent.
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
     * The listeners run later, so this returns what is already stored; on a first call that may be
     * null. The fallback is written at once only when starting the request throws.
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
     * False until setFoodDelivery has been called.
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
     * A new fixed-size list on each call, ordered English then Arabic (Saudi Arabia).
     */
    public List getSupportedLocales() {
        final Locale arabic = new Locale("ar", "SA");
        return Arrays.asList(Locale.ENGLISH, arabic);
    }

    public User getUser() { return book.read(loggedInUserKey); }

    public Double getLongitude() { return book.read(longitudeKey); }

    /**
     * Without a stored image, this returns a default with id 1 that is not persisted.
     */
    public ProfileImage getProfileImage(Context context) {
        if(book.contains(profileImageKey)) {
            return (ProfileImage) book.read(profileImageKey);
        } else {
            ProfileImage profileImage = new ProfileImage();
            profileImage.setSelected(false);
            profileImage.setId(1);
            profileImage.setIcon(ContextCompat.getDrawable(context, 2131231118));
            return profileImage;
        }
    }
}
